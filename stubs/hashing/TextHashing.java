package hashing;

import com.google.android.gms.internal.ads.rd_2;

import java.util.ArrayList;
import java.util.PriorityQueue;

/**
 * Stands in for an ad-SDK internal (text shingle hashing): tokens of a line, their hashes, the
 * rolling hash of a window of tokens (base 16785407 modulo 1073807359, token hashes offset by
 * 2147483647) and a bounded queue of the shingles kept.
 */
public final class TextHashing {
    private static final long BASE = 16785407L;
    private static final long MOD = 1073807359L;

    private TextHashing() {
    }

    /** The words of a line: runs of letters and digits. */
    public static String[] tokenize(String line, boolean keepApostrophes) {
        ArrayList<String> tokens = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (Character.isLetterOrDigit(c) || (keepApostrophes && c == '\'')) {
                current.append(c);
            } else if (current.length() > 0) {
                tokens.add(current.toString());
                current.setLength(0);
            }
        }
        if (current.length() > 0) {
            tokens.add(current.toString());
        }
        return tokens.toArray(new String[0]);
    }

    public static int tokenHash(String token) {
        return token.hashCode();
    }

    /** The rolling hash of the first count tokens. */
    public static long initialHash(String[] tokens, int count) {
        long hash = (tokenHash(tokens[0]) + 2147483647L) % MOD;
        for (int i = 1; i < count; i++) {
            hash = (hash * BASE % MOD + (tokenHash(tokens[i]) + 2147483647L) % MOD) % MOD;
        }
        return hash;
    }

    public static String joinTokens(String[] tokens, int start, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < start + count && i < tokens.length; i++) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(tokens[i]);
        }
        return sb.toString();
    }

    /** base raised to exponent, modulo 1073807359. */
    public static long modPow(int exponent, long base) {
        long result = 1;
        long b = base % MOD;
        for (int e = exponent; e > 0; e >>= 1) {
            if ((e & 1) != 0) {
                result = result * b % MOD;
            }
            b = b * b % MOD;
        }
        return result;
    }

    /** Adds the shingle unless already kept; keeps at most bound of them, dropping the smallest. */
    public static void offerHash(int bound, long hash, String shingle, int tokenCount, PriorityQueue queue) {
        rd_2 item = new rd_2(hash, shingle, tokenCount);
        for (Object kept : queue) {
            if (((rd_2) kept).a == hash && ((rd_2) kept).b.equals(shingle)) {
                return;
            }
        }
        queue.add(item);
        if (queue.size() > bound) {
            queue.poll();
        }
    }
}
