package androidx.activity;

/** R8-renamed ComponentActivity internal (a Runnable over a C_2 and an l_2), reached only from app/work/ResponseRunnable.kt. */
public class g_2 implements Runnable {
    public final C_2 a;
    public final l_2 b;

    public g_2(C_2 a, l_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
    }
}
