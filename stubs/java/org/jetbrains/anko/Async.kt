// Stand-in for org.jetbrains.anko's doAsync / uiThread (Anko is not served by the Maven registry).
// Only the members the app calls: the task runs on a background thread, and a uiThread block
// inside it runs on the main looper afterwards.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: java.lang.ref.WeakReference<T>)

private val executor = Executors.newCachedThreadPool()

fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(java.lang.ref.WeakReference(this))
    return executor.submit<Unit> { context.task() }
}

fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.getMainLooper() == Looper.myLooper()) f(ref)
    else Handler(Looper.getMainLooper()).post { f(ref) }
    return true
}
