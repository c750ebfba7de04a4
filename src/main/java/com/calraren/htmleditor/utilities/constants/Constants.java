package com.calraren.htmleditor.utilities.constants;

public final class Constants {

    /** What the website-address screen does with the entered address. */
    public enum WebsiteAddressFeatureType {
        /**
         * Stored values are ordinal + 1, so VIEW_SOURCE_CODE is 1. Keep this order.
         */
        VIEW_SOURCE_CODE,
        IN_APP_BROWSER
    }
}
