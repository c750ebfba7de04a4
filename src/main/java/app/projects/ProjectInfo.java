/*
 * A mutable record for one list row. The three-argument constructor sets kind 5, empty code and
 * subtitle, colorType 0 and not-own, while the no-argument constructor leaves every string null
 * and every number zero.
 */
package app.projects;

public final class ProjectInfo {
   public String code;
   public int colorType;
   public String description;
   public int id;
   public boolean isOwnProject;
   public int kind;
   public String subtitle;
   public String title;

   public ProjectInfo(int id, String title, String description) {
      this.id = id;
      this.title = title;
      this.description = description;
      this.code = "";
      this.subtitle = "";
      this.colorType = 0;
      this.isOwnProject = false;
      this.kind = 5;
   }

   public ProjectInfo() {
   }
}
