// Stand-in for com.theartofdev.edmodo.cropper.CropImageOptions: the crop screen's options, carried in the start intent.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    // The same option under the names other app versions set it by (d obfuscated, mode renamed);
    // validate() takes it from there.
    public CropImageView.Guidelines d;
    public CropImageView.Guidelines mode;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
    }

    /**
     * Only guidelines is checked here; the library's validate() checks many other options too.
     */
    public void validate() {
        if (d != null) {
            guidelines = d;
        } else if (mode != null) {
            guidelines = mode;
        }
        if (guidelines == null) {
            throw new IllegalArgumentException("Cannot set guidelines to null");
        }
    }

    public void a() {
        validate();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
