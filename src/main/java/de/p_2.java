package de;

/** Shrunk string helpers: h joins three strings, k starts a StringBuilder with a string. */
public final class p_2 {
    private p_2() {
    }

    public static String h(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder k(String start) {
        return new StringBuilder(start);
    }
}
