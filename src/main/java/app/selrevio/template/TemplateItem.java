package app.selrevio.template;

/**
 * One project template in the grid: its display name, its folder under project_templates in the
 * assets, and whether only premium users may pick it.
 */
public final class TemplateItem {
    public final String name;
    public final String folder;
    public final boolean premium;

    /**
     * folder is a name under project_templates; premium true keeps the template for premium users.
     */
    public TemplateItem(String name, String folder, boolean premium) {
        this.name = name;
        this.folder = folder;
        this.premium = premium;
    }
}
