/*
 * Packs several unrelated zero-argument bodies into one Function0. The kind given at construction
 * picks the body, and target is cast to whatever that body needs. Some kinds build and return an
 * object: a compiled statement, a configured SQLite open helper, or an array of nulls sized to an
 * input array. The rest perform a side effect and return Unit. SharedSqlStatement uses kind 0 as
 * the initializer of its lazy statement. A kind paired with the wrong target type throws
 * ClassCastException only when invoke runs, not at construction.
 */
package app.work

import android.database.sqlite.SQLiteOpenHelper

import androidx.lifecycle.J_2
import androidx.lifecycle.V_2

import app.tasks2.DispatchRunnable
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import requests.PendingRequest
import slots.Slot
import specs.Spec
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.DBRefHolder
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl

import java.io.File

import kotlin.jvm.internal.Lambda

/**
 * Short names for the two credential callback types that kinds 2 and 3 report errors to.
 */
private typealias ClearStateCallback = androidx.credentials.CredentialManagerCallback<Void?, ClearCredentialException>
private typealias FailureCallback = androidx.credentials.CredentialManagerCallback<*, GetCredentialUnsupportedException>

// Several small lambda bodies, selected by kind.
class DispatchLambda(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    // Wraps any Function0 as kind 4, so invoke calls it, discards its result and returns Unit.
    constructor(function: Function0<*>) : this(function, 4)

    // Kinds 0 to 7 each have a branch. Any other value, including a negative one, falls to the
    // last branch, which treats target as a WorkManagerImpl.
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val instance = target as SharedSqlStatement
                return instance.createStatement()
            }
            1 -> {
                val configuration = target as FrameworkSQLiteOpenHelper
                val storage = configuration.name
                val ctx = configuration.context
                // The no-backup directory is used only when a name is set and the configuration
                // asks for it. A null name goes to the else branch, which passes the name through
                // unchanged.
                val helper: SQLiteOpenHelper = if (storage != null && configuration.useNoBackupDirectory) {
                    // Example: name work.db becomes the absolute path of work.db inside
                    // getNoBackupFilesDir(), so the file lives in the directory excluded from
                    // backup.
                    val clean = File(ctx.getNoBackupFilesDir(), configuration.name).absolutePath
                    OpenHelper(ctx, clean, DBRefHolder(), configuration.callback, configuration.allowDataLossOnRecovery)
                } else {
                    OpenHelper(ctx, configuration.name, DBRefHolder(), configuration.callback, configuration.allowDataLossOnRecovery)
                }
                // Write-ahead logging is set after construction, taken from the same
                // configuration.
                helper.setWriteAheadLoggingEnabled(configuration.writeAheadLoggingEnabled)
                return helper
            }
            2 -> {
                val launcher = target as ClearStateCallback
                // Reports the clear request as unsupported by calling onError on the callback. The
                // caller only gets Unit back.
                val error = ClearCredentialException("androidx.credentials.TYPE_CLEAR_CREDENTIAL_UNSUPPORTED_EXCEPTION", "Your device doesn't support credential manager")
                launcher.onError(error)
                return Unit
            }
            3 -> {
                val launcher = target as FailureCallback
                val error = GetCredentialUnsupportedException("Your device doesn't support credential manager", 5)
                launcher.onError(error)
                return Unit
            }
            4 -> {
                val myFunction = target as Function0<*>
                myFunction.invoke()
                return Unit
            }
            5 -> {
                val providers = target as Array<Spec>
                // Returns one null Slot position per Spec. For example, three specs give a
                // length-3 array of nulls that is filled in elsewhere.
                return arrayOfNulls<Slot>(providers.size)
            }
            6 -> {
                val context = target as V_2
                return J_2.e(context)
            }
            7 -> {
                val invalidationTracker = target as PendingRequest
                // The DispatchRunnable of kind 18 is run on the request's own executor rather than
                // on the calling thread.
                invalidationTracker.executor().execute(DispatchRunnable(invalidationTracker, 18))
                return Unit
            }
            else -> {
                val workerWrapper = target as WorkManagerImpl
                val workDatabase = workerWrapper.workDatabase
                // Hands workDatabase.o a ResponseRunnable of kind 23, which cancels unfinished
                // work tagged offline_ping_sender_work. Only after that does Schedulers.schedule
                // run with this manager's configuration and schedulers.
                workDatabase.o(ResponseRunnable(23, workDatabase, workerWrapper))
                Schedulers.schedule(workerWrapper.configuration, workerWrapper.workDatabase, workerWrapper.schedulers)
                return Unit
            }
        }
    }
}
