package androidx.activity;

/** R8-renamed ComponentActivity internal ({@code l_2.a.a(g_2)}), reached only from app/work/ResponseRunnable.kt. */
public class l_2 {
    public final Poster a = new Poster();

    public static final class Poster {
        public void a(Runnable runnable) {
            runnable.run();
        }
    }
}
