// Stand-in for AndroidX WorkManager's workDataOf.
package androidx.work

fun workDataOf(vararg pairs: Pair<String, Any?>): Data = Data(mapOf(*pairs))
