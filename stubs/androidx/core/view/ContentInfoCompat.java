package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** Content being inserted into a view; only its builder interface is used, by copied code. */
public final class ContentInfoCompat {
    private ContentInfoCompat() {
    }

    /** Builds the content info; the app's implementation builds its own holder type. */
    public interface BuilderCompat {
        Object build();

        void setFlags(int flags);

        void setLinkUri(Uri uri);

        void setExtras(Bundle extras);

        /**
         * These two do nothing unless overridden; the library declares both abstract.
         */
        default void setClip(ClipData clip) {
        }

        default void setSource(int source) {
        }
    }
}
