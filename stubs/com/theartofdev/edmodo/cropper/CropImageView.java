// Stand-in for com.theartofdev.edmodo.cropper.CropImageView: only its Guidelines option is used here.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    private CropImageView() {
    }
}
