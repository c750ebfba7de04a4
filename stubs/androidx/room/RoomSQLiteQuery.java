package androidx.room;

import java.util.ArrayList;

/** A query and its bound arguments (Room); used only by copied WorkManager code. */
public final class RoomSQLiteQuery {
    private final String sql;
    private final ArrayList<Object> args = new ArrayList<>();

    private RoomSQLiteQuery(String sql, int argumentCount) {
        this.sql = sql;
        for (int i = 0; i < argumentCount; i++) {
            args.add(null);
        }
    }

    public static RoomSQLiteQuery acquire(String query, int argumentCount) {
        return new RoomSQLiteQuery(query, argumentCount);
    }

    /** The copied code's argument order. */
    public static RoomSQLiteQuery acquire(int argumentCount, String query) {
        return new RoomSQLiteQuery(query, argumentCount);
    }

    public String getSql() {
        return sql;
    }

    public void bindString(int index, String value) {
        args.set(index - 1, value);
    }

    public void bindLong(int index, long value) {
        args.set(index - 1, value);
    }

    public void bindNull(int index) {
        args.set(index - 1, null);
    }

    /**
     * Does nothing here, unlike Room, whose release returns the query to the pool that acquire
     * draws from.
     */
    public void release() {
    }
}
