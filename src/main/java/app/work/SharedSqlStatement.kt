/*
 * Shares one compiled SQLite statement among callers. The first acquire claims the cached
 * statement, which is built lazily through DispatchLambda kind 0. While that statement is held,
 * further acquires compile a fresh one from createQuery. release frees the shared slot only when
 * handed the cached statement itself.
 */
package app.work

import androidx.work.impl.WorkDatabase

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedSqlStatement(
    val database: WorkDatabase
) {
    abstract fun createQuery(): String

    val lazyStatement = lazy(DispatchLambda(this, 0))
    val inUse = AtomicBoolean(false)

    fun acquire(): SupportSQLiteStatement {
        database.a()
        if (inUse.compareAndSet(false, true)) {
            return lazyStatement.value as SupportSQLiteStatement
        }
        return this.createStatement()
    }

    fun createStatement(): SupportSQLiteStatement {
        val sql = createQuery()
        val workDatabase = database
        workDatabase.a()
        workDatabase.b()
        val openHelper = workDatabase.h()
        return openHelper.writableDatabase().compileStatement(sql)
    }

    fun release(statement: SupportSQLiteStatement) {
        if (statement === lazyStatement.value) {
            inUse.set(false)
        }
    }
}
