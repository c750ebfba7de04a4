package app.solver;

// Static helpers: checked int comparison and decrement, string concatenation and a prefix of 1..16.
public abstract class IntOps {
    /**
     * Holds 1 through 16 in order, so copyPrefix can return at most 16 values.
     */
    public static final int[] sequence = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

    /**
     * Throws NullPointerException when a is zero; otherwise plain equality.
     */
    public static boolean isEqual(int a, int b) {
        if (a == 0) {
            throw null;
        }
        return a == b;
    }

    public static StringBuilder concat(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Throws NullPointerException on zero, so the result is never negative for non-negative input.
     */
    public static int decrement(int x) {
        if (x == 0) {
            throw null;
        }
        return x - 1;
    }

    // Returns the first len values of sequence.
    public static int[] copyPrefix(int len) {
        int[] dest = new int[len];
        // A len above 16 or below zero throws, since sequence holds only 16 values.
        System.arraycopy(sequence, 0, dest, 0, len);
        return dest;
    }
}
