package androidx.sqlite.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SQLite open helper over the framework's; its configuration fields and its {@link OpenHelper}
 * are used by copied Room code (app/work/DispatchLambda.kt), which makes the helper itself.
 */
public class FrameworkSQLiteOpenHelper {
    public final Context context;
    public final String name;
    public final Object callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;
    public boolean writeAheadLoggingEnabled;

    public FrameworkSQLiteOpenHelper(Context context, String name, Object callback, boolean useNoBackupDirectory,
            boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    /** Holds the database wrapper once it is opened. */
    public static final class DBRefHolder {
        public Object db;
    }

    /** The framework open helper; the schema is the callback's business, so create and upgrade do nothing here. */
    public static class OpenHelper extends SQLiteOpenHelper {
        public final DBRefHolder dbRef;
        public final Object callback;
        public final boolean allowDataLossOnRecovery;

        public OpenHelper(Context context, String name, DBRefHolder dbRef, Object callback, boolean allowDataLossOnRecovery) {
            super(context, name, null, 1);
            this.dbRef = dbRef;
            this.callback = callback;
            this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        }

        /**
         * Empty in this stub, unlike AndroidX, which passes create and upgrade on to the callback.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
