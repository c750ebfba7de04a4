package adresponse;

/** The loaded-ad answer that the Mobile Ads SDK hands to its ad-loader listener (no public name known). */
public class AdResponse {
}
