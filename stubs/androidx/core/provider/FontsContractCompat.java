package androidx.core.provider;

import android.net.Uri;

/** Downloadable fonts; only its {@link FontInfo} is used, by copied emoji font-loading code. */
public final class FontsContractCompat {
    private FontsContractCompat() {
    }

    /** A fetched font: where it is and whether fetching worked (0). */
    public static final class FontInfo {
        /**
         * There is no ttc index, weight or italic flag, unlike the library's FontInfo.
         */
        private final Uri uri;
        private final int resultCode;

        public FontInfo(Uri uri, int resultCode) {
            this.uri = uri;
            this.resultCode = resultCode;
        }

        public Uri getUri() {
            return uri;
        }

        public int getResultCode() {
            return resultCode;
        }
    }
}
