/*
 * Checks ProjectDatabase on Robolectric's application context. It covers saving, loading,
 * updating, unique titles, listing order and flags, and upgrading a hand-made version-1 table.
 */
package app.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import app.model.ProjectDetails;
import app.projects.ProjectInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProjectDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void projectsAreSavedListedRenamedAndDeleted() {
        ProjectDatabase database = new ProjectDatabase(context);
        int first = database.insertProject("site", "my site", "<p>hi</p>", 0);
        int second = database.insertProject("blog", "", "", 2);
        // Ids come back in insertion order, one apart.
        assertEquals(first + 1, second);

        ProjectDetails details = database.loadProject(first);
        assertEquals("site", details.title);
        assertEquals("<p>hi</p>", details.code);
        // The project was inserted with type 0 but loads with type 1, so the stored type is not
        // simply the value passed in.
        assertEquals(1, details.type);

        database.updateProject(first, "", "", "<h1>new</h1>", 0, 2);
        assertEquals("<h1>new</h1>", database.loadProject(first).code);
        // This update passes an empty code string, yet the code from the previous update is still
        // there afterwards while the title changes to "home".
        database.updateProject(first, "home", "renamed", "", 0, 1);
        assertEquals("home", database.loadProject(first).title);
        assertEquals("<h1>new</h1>", database.loadProject(first).code);

        // An existing title gets " (1)" appended; a title not in use comes back unchanged.
        assertEquals("home (1)", database.uniqueTitle("home"));
        assertEquals("other", database.uniqueTitle("other"));

        // The row is deleted with raw SQL so listing and loading are checked against a missing id.
        // Loading it yields an empty title rather than a null result.
        SQLiteDatabase writable = database.getWritableDatabase();
        writable.delete("user_projects", "id=?", new String[]{String.valueOf(second)});
        writable.close();
        assertEquals(1, database.listProjects(false).size());
        assertEquals("", database.loadProject(second).title);
    }

    @Test
    public void freeListFlagsEveryRowAfterTheFirstAsLocked() {
        ProjectDatabase database = new ProjectDatabase(context);
        database.insertProject("b", "", "", 0);
        database.insertProject("a", "", "", 3);

        // With false, rows come oldest first; only the first row is marked as not own, whichever
        // project it is.
        ArrayList byId = database.listProjects(false);
        ProjectInfo oldest = (ProjectInfo) byId.get(0);
        ProjectInfo newest = (ProjectInfo) byId.get(1);
        assertEquals("b", oldest.title);
        assertFalse(oldest.isOwnProject);
        assertTrue(newest.isOwnProject);
        // Inserted with type 3, the newest row reports colorType 4 and kind 1, and its subtitle is
        // today's date from currentDate().
        assertEquals(4, newest.colorType);
        assertEquals(1, newest.kind);
        assertEquals(ProjectDatabase.currentDate(), newest.subtitle);

        ArrayList byTitle = database.listProjects(true);
        assertEquals("a", ((ProjectInfo) byTitle.get(0)).title);
        // Sorted by title, "b" moves to second place and is now the one marked not own, so the
        // flag follows list position.
        assertFalse(((ProjectInfo) byTitle.get(1)).isOwnProject);
    }

    @Test
    public void versionOneTablesGainTheTypeAndPathColumns() {
        // The file name must match the one ProjectDatabase opens, so that opening it runs the
        // upgrade from version 1. The table is built without the type and path columns.
        SQLiteDatabase old = context.openOrCreateDatabase("html_editor_db", 0, null);
        old.execSQL("CREATE TABLE user_projects (id INTEGER PRIMARY KEY AUTOINCREMENT, project_title TEXT DEFAULT '',project_description TEXT DEFAULT '',project_code TEXT DEFAULT '',last_modified TEXT DEFAULT '')");
        old.execSQL("INSERT INTO user_projects (project_title) VALUES ('legacy')");
        old.setVersion(1);
        old.close();

        ArrayList projects = new ProjectDatabase(context).listProjects(false);
        ProjectInfo legacy = (ProjectInfo) projects.get(0);
        assertEquals("legacy", legacy.title);
        // The migrated legacy row keeps its title and reports colorType 2.
        assertEquals(2, legacy.colorType);
    }
}
