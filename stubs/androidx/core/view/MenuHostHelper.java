package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

/** Holds a host's menu providers; the copied Toolbar code reads the list as {@code c}. */
public class MenuHostHelper {
    @SuppressWarnings("rawtypes")
    public final CopyOnWriteArrayList c = new CopyOnWriteArrayList();
    private final Runnable onInvalidateMenuCallback;

    public MenuHostHelper(Runnable onInvalidateMenuCallback) {
        this.onInvalidateMenuCallback = onInvalidateMenuCallback;
    }

    @SuppressWarnings("unchecked")
    public void addMenuProvider(Object provider) {
        c.add(provider);
        onInvalidateMenuCallback.run();
    }

    public void removeMenuProvider(Object provider) {
        c.remove(provider);
        onInvalidateMenuCallback.run();
    }
}
