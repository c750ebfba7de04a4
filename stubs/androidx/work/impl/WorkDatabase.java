package androidx.work.impl;

import android.database.Cursor;
import android.database.MatrixCursor;

/**
 * WorkManager's database. The app schedules no work through it; it appears only in copied
 * WorkManager/Room code (app/work*, app/projects/BackgroundTask), whose obfuscated calls are kept:
 * {@link #a()} (assertNotMainThread), {@link #b()} (assertNotSuspendingTransaction), {@link #h()} (the
 * open helper), {@link #m(Object)} (query), {@link #u()} (the work-spec queries).
 */
public class WorkDatabase {

    public void a() {
    }

    public void b() {
    }

    public OpenHelper h() {
        return new OpenHelper();
    }

    /** No work is stored: every query is empty. */
    public Cursor m(Object query) {
        return new MatrixCursor(new String[]{"id"});
    }

    /** runInTransaction: runs the body at once. */
    public void o(Runnable body) {
        // No transaction is opened, unlike Room's runInTransaction.
        body.run();
    }

    public WorkSpecQueries u() {
        return new WorkSpecQueries(this);
    }

    /** The work-spec queries; {@code database} is the database they run on. */
    public static final class WorkSpecQueries {
        public final WorkDatabase database;

        WorkSpecQueries(WorkDatabase database) {
            this.database = database;
        }
    }

    /** The open helper of the copied SharedSQLiteStatement; statements are not compiled here. */
    public static final class OpenHelper {
        public Writable writableDatabase() {
            return new Writable();
        }
    }

    public static final class Writable {
        /** compileStatement. */
        public androidx.sqlite.db.SupportSQLiteStatement compileStatement(String sql) {
            // Always throws, unlike SupportSQLiteDatabase.compileStatement.
            throw new UnsupportedOperationException("WorkManager stand-in stores no work: " + sql);
        }
    }
}
