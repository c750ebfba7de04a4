package app.model;

/**
 * One user_projects row as ProjectDatabase.loadProject reads it.
 */
public final class ProjectDetails {
    public String title;
    public String description;
    public String code;
    public String lastModified;
    /**
     * Fields start as null and zero until a row fills them.
     */
    public int type;
}
