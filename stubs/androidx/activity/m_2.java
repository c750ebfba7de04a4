package androidx.activity;

/**
 * R8-renamed ComponentActivity helper ({@code m_2.b(m_2)}), reached only from a copied lambda-group
 * branch (app/tasks2/DispatchRunnable.kt) that the stand-ins never call.
 */
public class m_2 {
    public static void b(m_2 target) {
    }
}
