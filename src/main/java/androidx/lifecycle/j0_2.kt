/*
 * Builds one of several values chosen by m, casting n to whatever that branch needs: a view model
 * fetched from a provider under a fixed key, a supplier's result, a database open helper built
 * from a config, or an array of nulls. The lambda takes no arguments, so the chosen case and its
 * input are both fixed when it is constructed.
 */
package androidx.lifecycle

import android.os.Build
import holder.ValueHolder
import items.Item
import java.io.File
import kotlin.jvm.internal.Lambda
import parts.Part
import provider.ModelProvider
import sqlite.DatabaseConfig
import sqlite.OpenHelper
import supplier.ValueSupplier
import viewmodel.InitializerFactory
import viewmodel.ModelInitializer

class j0_2(
    val m: Int,
    val n: Any?,
) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        // If n's runtime type does not match the branch m selects, the cast throws
        // ClassCastException.
        when (m) {
            0 -> {
                val owner = n as q0_2
                val initializers = ArrayList<ModelInitializer>()
                initializers.add(ModelInitializer(l0_2::class.java))
                val factory = InitializerFactory(*initializers.toTypedArray())
                return ModelProvider(
                    owner,
                    factory,
                ).get(l0_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM")
            }

            1 -> {
                return (n as ValueSupplier).supply()
            }

            2 -> {
                val config = n as DatabaseConfig
                // on API 23+ a named database may be stored in the no-backup directory
                return if (Build.VERSION.SDK_INT >= 23 && config.name != null && config.useNoBackupDirectory) {
                    // The name is resolved against the no-backup directory and passed as an
                    // absolute path, rather than as the bare name used in the else branch.
                    OpenHelper(
                        config.context,
                        File(config.context.noBackupFilesDir, config.name).absolutePath,
                        ValueHolder(18, null),
                        config.callback,
                        config.allowDataLoss,
                    ).apply {
                        setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                    }
                } else {
                    OpenHelper(config.context, config.name, ValueHolder(18, null), config.callback, config.allowDataLoss)
                        .apply { setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled) }
                }
            }

            else -> {
                // The result has one empty slot per Part, so an empty input array gives an empty
                // result.
                return arrayOfNulls<Item>((n as Array<Part>).size)
            }
        }
    }
}
