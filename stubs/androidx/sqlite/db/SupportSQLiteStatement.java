/*
 * Unlike AndroidX, extends Closeable directly rather than SupportSQLiteProgram.
 */
package androidx.sqlite.db;

/** A compiled SQL statement. */
public interface SupportSQLiteStatement extends java.io.Closeable {
    void execute();

    int executeUpdateDelete();

    long executeInsert();

    long simpleQueryForLong();

    String simpleQueryForString();

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void clearBindings();
}
