package m8;

import g7.j_2;

/**
 * Library leftover: a toString helper. Values are appended at the tail c of the list that starts
 * after the head b; toString gives "Name{value, value}".
 */
public final class g_2 {
    public final String a;
    public final j_2 b = new j_2(0);
    public j_2 c = b;

    public g_2(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(a).append('{');
        String separator = "";
        for (j_2 entry = b.c; entry != null; entry = entry.c) {
            text.append(separator).append(entry.b);
            separator = ", ";
        }
        return text.append('}').toString();
    }
}
