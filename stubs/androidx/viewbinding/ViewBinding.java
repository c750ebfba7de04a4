package androidx.viewbinding;

import android.view.View;

/** A generated view binding: the root of its layout. */
public interface ViewBinding {
    View getRoot();
}
