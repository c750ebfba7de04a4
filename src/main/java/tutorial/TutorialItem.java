package tutorial;

/**
 * One row in the tutorial list; viewType 0 marks a header.
 */
public final class TutorialItem {

    public boolean underDevelopment;
    public boolean clickable;
    public String key;
    public String title;
    public int viewType;

    /**
     * New items start under development and clickable; the no-argument constructor leaves both
     * false.
     */
    public TutorialItem(int mode, String title, String key) {
        this.viewType = mode;
        this.title = title;
        this.key = key;
        clickable = true;
        this.underDevelopment = true;
    }

    public TutorialItem() {
    }
}
