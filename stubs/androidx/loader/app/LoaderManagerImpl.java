package androidx.loader.app;

import androidx.lifecycle.ViewModel;

/** The loader manager; only its view model is made, by a copied view-model factory. */
public final class LoaderManagerImpl {
    private LoaderManagerImpl() {
    }

    /** Holds an owner's loaders; there are none here. */
    public static class LoaderViewModel extends ViewModel {
    }
}
