// Stand-in for com.theartofdev.edmodo.cropper.CropImage: the intent keys and result codes of the crop screen, and its result.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {
    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_BUNDLE = "CROP_IMAGE_EXTRA_BUNDLE";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    /**
     * Keeps only the uri and error, as fields; the library's result also holds the original uri,
     * crop points, rectangle, rotation and sample size behind getters like getUri().
     */
    public static final class ActivityResult implements Parcelable {
        // The cropped image (uri, also b) or the failure (error, also c).
        public final Uri uri;
        public final Uri b;
        public final Exception error;
        public final Exception c;

        public ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.b = uri;
            this.error = error;
            this.c = error;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
            dest.writeSerializable(error);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                Uri uri = in.readParcelable(Uri.class.getClassLoader());
                return new ActivityResult(uri, (Exception) in.readSerializable());
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
