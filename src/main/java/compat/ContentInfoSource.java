package compat;

import android.content.ClipData;
import android.view.ContentInfo;

/** Read access to a received content payload. */
public interface ContentInfoSource {
    ClipData getClip();

    int getFlags();

    /**
     * ContentInfo exists only from API 31 on.
     */
    ContentInfo getWrapped();

    int getSource();
}
