package androidx.fragment.app;

/**
 * R8-renamed menu provider of a FragmentManager ({@code a} is the manager), reached only from copied
 * Toolbar menu code (version/Handler2.java, app/core/TaggedDelegate.kt) that the stand-ins never call.
 */
public final class B_2 {
    public final FragmentManager a;

    public B_2(FragmentManager manager) {
        this.a = manager;
    }
}
