package overlay;

/** The Mobile Ads SDK's overlay session state (no public name known). */
public class OverlayController {
    public String sessionToken;
    public Object pendingRequest;
    public boolean active;
}
