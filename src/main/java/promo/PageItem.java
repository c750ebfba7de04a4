package promo;

/** One page of the premium carousel: icon, header text, background colour and its tap action. */
public final class PageItem {
    public final int iconRes;
    public final String header;
    public final int color;
    /**
     * The tap listener of this page; it carries the page's own index.
     */
    public final PageItemAction action;

    public PageItem(int iconRes, String header, int color, PageItemAction action) {
        this.iconRes = iconRes;
        this.header = header;
        this.color = color;
        this.action = action;
    }
}
