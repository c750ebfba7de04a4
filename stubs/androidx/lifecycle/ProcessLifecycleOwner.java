package androidx.lifecycle;

/**
 * The lifecycle of the whole process. Its fields keep the obfuscated names that the copied
 * lifecycle code ({@code androidx.lifecycle.E_2}) reads: a = started count, b = resumed count,
 * c = pause sent, d = stop sent, f = the registry.
 */
public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final LifecycleRegistry f = new LifecycleRegistry(this);

    public static LifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}
