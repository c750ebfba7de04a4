package androidx.core.graphics;

/**
 * Four inset sizes. The other app version reads them under the obfuscated names a, b, c, d
 * ({@code H.c_2}), which hold the same values as left, top, right, bottom.
 */
public final class Insets {
    public static final Insets NONE = new Insets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public final int a;
    public final int b;
    public final int c;
    public final int d;

    private Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    public static Insets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new Insets(left, top, right, bottom);
    }

    public static Insets of(android.graphics.Rect r) {
        return of(r.left, r.top, r.right, r.bottom);
    }

    public static Insets add(Insets x, Insets y) {
        return of(x.left + y.left, x.top + y.top, x.right + y.right, x.bottom + y.bottom);
    }

    public static Insets max(Insets x, Insets y) {
        return of(Math.max(x.left, y.left), Math.max(x.top, y.top), Math.max(x.right, y.right), Math.max(x.bottom, y.bottom));
    }

    public static Insets toCompatInsets(android.graphics.Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public android.graphics.Insets toPlatformInsets() {
        return android.graphics.Insets.of(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Insets)) {
            return false;
        }
        Insets other = (Insets) o;
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }
}
