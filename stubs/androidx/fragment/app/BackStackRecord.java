package androidx.fragment.app;

/**
 * The transaction that a {@link FragmentManager} runs; the other app version calls it
 * {@code androidx.fragment.app.a_2} and builds it directly ({@code new a_2(manager)} is
 * beginTransaction). Obfuscated names kept: field {@link #p} is the manager,
 * {@link #f(int, Fragment, String, int)} is doAddOp, {@link #h(Fragment)} is hide,
 * {@link #d(boolean)} is commitInternal, and {@code b(Op)} (inherited) adds an operation.
 */
public final class BackStackRecord extends FragmentTransaction implements FragmentManager.BackStackEntry {
    public final FragmentManager p;
    boolean committed;
    int index = -1;

    public BackStackRecord(FragmentManager manager) {
        this.p = manager;
    }

    public void f(int containerViewId, Fragment fragment, String tag, int opcmd) {
        doAddOp(containerViewId, fragment, tag, opcmd);
    }

    public void h(Fragment fragment) {
        hide(fragment);
    }

    @Override
    public FragmentTransaction hide(Fragment fragment) {
        checkManager(fragment, "hide");
        return super.hide(fragment);
    }

    @Override
    public FragmentTransaction show(Fragment fragment) {
        checkManager(fragment, "show");
        return super.show(fragment);
    }

    @Override
    public FragmentTransaction remove(Fragment fragment) {
        checkManager(fragment, "remove");
        return super.remove(fragment);
    }

    @Override
    public FragmentTransaction detach(Fragment fragment) {
        checkManager(fragment, "detach");
        return super.detach(fragment);
    }

    private void checkManager(Fragment fragment, String what) {
        if (fragment.G_3 != null && fragment.G_3 != p) {
            throw new IllegalStateException("Cannot " + what + " Fragment attached to a different FragmentManager. Fragment "
                    + fragment + " is already attached to a FragmentManager.");
        }
    }

    /** Commits; with allowStateLoss false it fails once the manager's state is saved. */
    public int d(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        index = addToBackStack ? p.allocBackStackIndex() : -1;
        p.enqueueAction(this, allowStateLoss);
        return index;
    }

    @Override
    public int commit() {
        return d(false);
    }

    @Override
    public int commitAllowingStateLoss() {
        return d(true);
    }

    @Override
    public void commitNow() {
        disallowAddToBackStack();
        committed = true;
        p.execSingleAction(this, false);
    }

    @Override
    public void commitNowAllowingStateLoss() {
        disallowAddToBackStack();
        committed = true;
        p.execSingleAction(this, true);
    }

    @Override
    public int getId() {
        return index;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "BackStackEntry{" + Integer.toHexString(System.identityHashCode(this)) + (index >= 0 ? " #" + index : "")
                + (name != null ? " " + name : "") + "}";
    }
}
