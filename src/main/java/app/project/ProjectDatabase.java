/*
 * SQLite helper for the user_projects table in database html_editor_db, at schema version 2.
 * insertProject, loadProject, listProjects, uniqueTitle and updateProject each obtain the helper's
 * database themselves. Only insertProject and updateProject close the writable handle. Rows are
 * mapped to ProjectDetails for a single project and to ProjectInfo for list items, with
 * project_type passed through a_2.a in both.
 */
package app.project;

import app.model.ProjectDetails;
import app.projects.ProjectInfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.solver.IntOps;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ProjectDatabase extends SQLiteOpenHelper {
    public ProjectDatabase(Context context) {
        // A null cursor factory selects default cursors; version 2 makes SQLiteOpenHelper call
        // onUpgrade or onDowngrade when a stored database has another version.
        super(context, "html_editor_db", (SQLiteDatabase.CursorFactory) null, 2);
    }

    /**
     * Formats the current time as day, abbreviated month name and four-digit year joined by
     * hyphens, using the default locale for the month name.
     */
    public static String currentDate() {
        DateFormat dayFormat = new SimpleDateFormat("dd");
        DateFormat monthFormat = new SimpleDateFormat("MMM");
        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        return dayFormat.format(new Date()) + "-" + monthFormat.format(new Date()) + "-" + yearFormat.format(new Date());
    }

    public final int insertProject(String title, String description, String code, int type) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("project_title", title);
        values.put("project_description", description);
        values.put("project_code", code);
        values.put("last_modified", currentDate());
        values.put("project_type", Integer.valueOf(type));
        writableDatabase.insert("user_projects", null, values);
        writableDatabase.close();
        // The new row's id is not taken from insert(); it is read back as the largest id in the
        // table through a fresh readable handle.
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT * FROM user_projects WHERE id = (SELECT MAX(id) FROM user_projects)", null);
        // Stays 0 if the query returns no row.
        int id = 0;
        if (rawQuery.moveToFirst()) {
            do {
                id = rawQuery.getInt(rawQuery.getColumnIndex("id"));
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return id;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Fresh installs get project_type as INTEGER defaulting to 0, plus project_path.
        db.execSQL("CREATE TABLE user_projects (id INTEGER PRIMARY KEY AUTOINCREMENT, project_title TEXT DEFAULT '',project_description TEXT DEFAULT '',project_code TEXT DEFAULT '',last_modified TEXT DEFAULT '',project_type INTEGER DEFAULT 0,project_path TEXT DEFAULT '')");
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Downgrading discards every stored project and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS user_projects");
        db.execSQL("CREATE TABLE user_projects (id INTEGER PRIMARY KEY AUTOINCREMENT, project_title TEXT DEFAULT '',project_description TEXT DEFAULT '',project_code TEXT DEFAULT '',last_modified TEXT DEFAULT '',project_type INTEGER DEFAULT 0,project_path TEXT DEFAULT '')");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            // Databases from version 1 gain both columns; existing rows receive project_type 1
            // here, not the 0 that onCreate declares.
            db.execSQL("ALTER TABLE user_projects ADD COLUMN project_type TEXT DEFAULT 1");
            db.execSQL("ALTER TABLE user_projects ADD COLUMN project_path TEXT DEFAULT ''");
        }
    }

    public final ProjectDetails loadProject(int id) {
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT * FROM user_projects WHERE id = " + id, null);
        // Text fields start empty, so an id with no row yields an object with blank strings and
        // type left as constructed.
        ProjectDetails appProject = new ProjectDetails();
        appProject.title = "";
        appProject.description = "";
        appProject.code = "";
        appProject.lastModified = "";
        if (rawQuery.moveToFirst()) {
            do {
                rawQuery.getInt(rawQuery.getColumnIndex("id"));
                appProject.title = rawQuery.getString(rawQuery.getColumnIndex("project_title"));
                appProject.description = rawQuery.getString(rawQuery.getColumnIndex("project_description"));
                appProject.code = rawQuery.getString(rawQuery.getColumnIndex("project_code"));
                appProject.lastModified = rawQuery.getString(rawQuery.getColumnIndex("last_modified"));
                appProject.type = com.google.android.gms.internal.play_billing.a_2.a(rawQuery.getInt(rawQuery.getColumnIndex("project_type")));
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return appProject;
    }

    /**
     * Returns ProjectInfo items sorted by title when sortByTitle is true, otherwise by ascending
     * id; an empty table gives an empty list.
     */
    public final ArrayList listProjects(boolean sortByTitle) {
        Cursor rawQuery;
        SQLiteDatabase readableDatabase = getReadableDatabase();
        if (sortByTitle) {
            rawQuery = readableDatabase.rawQuery("SELECT * FROM user_projects ORDER BY project_title", null);
        } else {
            rawQuery = readableDatabase.rawQuery("SELECT * FROM user_projects ORDER BY id", null);
        }
        ArrayList arrayList = new ArrayList();
        if (rawQuery.moveToFirst()) {
            int row = 0;
            do {
                row++;
                // Only rows after the first get this flag, and only when ordered by id
                boolean showDivider = !sortByTitle && row > 1;
                int id = rawQuery.getInt(rawQuery.getColumnIndex("id"));
                String title = rawQuery.getString(rawQuery.getColumnIndex("project_title"));
                String description = rawQuery.getString(rawQuery.getColumnIndex("project_description"));
                String code = rawQuery.getString(rawQuery.getColumnIndex("project_code"));
                String lastModified = rawQuery.getString(rawQuery.getColumnIndex("last_modified"));
                int type = com.google.android.gms.internal.play_billing.a_2.a(rawQuery.getInt(rawQuery.getColumnIndex("project_type")));
                rawQuery.getString(rawQuery.getColumnIndex("project_path"));
                ProjectInfo info = new ProjectInfo();
                info.id = id;
                info.title = title;
                info.description = description;
                info.code = code;
                // The list item's subtitle shows the last_modified text.
                info.subtitle = lastModified;
                info.colorType = type;
                // The divider flag computed above is what fills isOwnProject.
                info.isOwnProject = showDivider;
                info.kind = 1;
                arrayList.add(info);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Returns baseTitle if no row has that exact title, otherwise the first free "baseTitle (n)"
     * for n = 1, 2, and so on. For example, if "Page" and "Page (1)" exist, it returns "Page (2)".
     */
    public final String uniqueTitle(String baseTitle) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        String title = baseTitle;
        int suffix = 1;
        while (true) {
            // The title is bound as a query argument rather than concatenated into the SQL.
            Cursor rawQuery = writableDatabase.rawQuery("SELECT 1 FROM user_projects WHERE project_title = ?", new String[]{title});
            boolean exists = rawQuery.getCount() > 0;
            rawQuery.close();
            if (!exists) {
                return title;
            }
            // Each retry is built from baseTitle, so suffixes replace one another rather than
            // stacking.
            title = baseTitle + " (" + suffix + ")";
            suffix++;
        }
    }

    /**
     * Updates only the column group that updateKind selects; the other parameters are ignored for
     * that call.
     */
    public final void updateProject(int id, String title, String description, String code, int type, int updateKind) {
        ContentValues values = new ContentValues();
        // Result 0 writes title and description, 1 writes code and refreshes last_modified, and 2
        // writes type. Any other result leaves values empty, which SQLiteDatabase.update rejects
        // with IllegalArgumentException.
        switch (IntOps.decrement(updateKind)) {
            case 0:
                values.put("project_title", title);
                values.put("project_description", description);
                break;
            case 1:
                values.put("project_code", code);
                values.put("last_modified", currentDate());
                break;
            case 2:
                values.put("project_type", Integer.valueOf(type));
                break;
        }
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // Matches the row by binding the id as a string argument; an id with no row updates
        // nothing.
        writableDatabase.update("user_projects", values, "id=?", new String[]{String.valueOf(id)});
        writableDatabase.close();
    }
}
