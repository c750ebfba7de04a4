/*
 * Adds native-ad options, native request options, custom targeting and two native-ad flags to the
 * general request settings.
 */
package ads;

import adrequest.NativeRequestOptions;
import nativeads.NativeOptions;

import java.util.Map;

public interface NativeAdRequestConfiguration extends RequestConfiguration {
    NativeOptions getNativeAdOptions();

    NativeRequestOptions getNativeAdRequestOptions();

    boolean isUnifiedNativeAdRequested();

    Map getCustomTargeting();

    boolean isNativeAdEnabled();
}
