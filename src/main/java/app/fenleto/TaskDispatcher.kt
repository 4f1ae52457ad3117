/*
 * Runs one of several small jobs on whatever thread executes it, choosing the job by the integer
 * kind and casting target and argument to the types that job needs. A kind whose values are of
 * other types fails with ClassCastException. Jobs cover buffering a deferred value into a shared
 * queue, running a runnable under a thread priority and StrictMode policy, completing a future
 * from a callable, flushing a data transport and counting down a latch, and completing a task
 * source from messaging work. Others load a saved PDF into a view and forward calls to static
 * helpers.
 */
package app.fenleto

import android.database.SQLException
import android.os.Process
import android.os.StrictMode
import android.view.View
import app.callbacks.PdfViewRunnable
import app.pdf.zoom.ZoomablePdfView
import app.ui.functional.PdfViewDelegate
import com.google.firebase.messaging.FirebaseMessaging
import com.zentatra.medace.ui.PdfViewFragment
import com.belrozo.videobox.livedata.RemindersLivedata
import com.belrozo.videobox.ptapp.mm.ZoomBuddy
import com.belrozo.videobox.view.mm.MMPersonalNoteAlertView
import completion.ResultSetter
import concurrent.FutureState
import concurrent.PrioritizedTask
import deferred.DeferredValue
import futures.FutureSupport
import transport.TransportWorker
import java.io.File
import java.io.IOException
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

class TaskDispatcher(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        // Kinds 0 and 2 to 10 have their own branch except 1 and 5, so 1, 5 and every other value,
        // negative ones included, fall through to the final else branch.
        when (kind) {
            0 -> {
                val queue = target as ResultQueue
                val item = argument as DeferredValue
                // Locking the queue makes the null check and the add one step for any other code
                // that also locks the queue, so an item cannot land in pending after resolved has
                // been set and pending drained.
                synchronized(queue) {
                    // Until resolved exists, items wait unread in pending; afterwards each item is
                    // read with get() right away and its value is added to resolved.
                    if (queue.resolved == null) {
                        queue.pending.add(item)
                    } else {
                        queue.resolved!!.add(item.get())
                    }
                }
            }
            2 -> {
                val prioritizedTask = target as PrioritizedTask
                val runnable = argument as Runnable
                // Both the priority and any StrictMode policy stay on this thread after the
                // runnable returns, so later work on the same pooled thread inherits them.
                Process.setThreadPriority(prioritizedTask.priority)
                val threadPolicy = prioritizedTask.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
            3 -> {
                val callable = target as Callable<Any?>
                val resultSetter = argument as ResultSetter<Any?>
                try {
                    val value = callable.call()
                    val future = resultSetter.future as FutureState
                    // A null result is stored as a sentinel so the future still counts as set
                    val valueToSet = value ?: FutureSupport.NULL_VALUE
                    // The value is stored only if the future still holds null; if it was already
                    // set, for example with an exception, the compare-and-set fails, complete is
                    // skipped and the new value is dropped.
                    if (FutureSupport.atomicHelper.casValue(future, null, valueToSet)) {
                        FutureSupport.complete(future)
                    }
                } catch (exception: Exception) {
                    // Only exceptions thrown by call() or by the completion steps reach here;
                    // errors that are not Exceptions propagate out of run.
                    resultSetter.setException(exception)
                }
            }
            4 -> {
                val worker = target as TransportWorker
                val countDownLatch =
                    argument as CountDownLatch
                try {
                    // Sends the pending events of this transport now, at the highest priority.
                    com.google.android.datatransport.runtime.ForcedSender.sendBlocking(
                        worker.transport as com.google.android.datatransport.Transport<*>,
                        com.google.android.datatransport.Priority.HIGHEST
                    )
                } catch (ignored: SQLException) {
                }
                // Reached after success or a caught SQLException; a transport that is not a
                // datatransport Transport throws ClassCastException above and skips this countdown.
                countDownLatch.countDown()
            }
            6 -> {
                val messaging =
                    target as FirebaseMessaging
                val taskSource = argument as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                // Tasks.await blocks until the token task finishes, and it refuses to run on the
                // main thread, so this kind needs a background executor; any failure, including
                // that refusal, goes to the task source.
                try {
                    // The messaging token, waited for on this worker thread.
                    taskSource.setResult(com.google.android.gms.tasks.Tasks.await(messaging.token))
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }
            7 -> {
                val messagingTask = target as com.google.firebase.messaging.m_2
                val taskSource = argument as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                try {
                    // The value returned, or any Exception thrown, completes the task source, so a
                    // waiter on its task always gets an outcome for Exceptions.
                    taskSource.setResult(messagingTask.a())
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }
            8 -> {
                val delegate =
                    target as PdfViewDelegate
                val file = argument as File
                val callback = delegate.callback
                // The callback hears about the saved file before the view is attached, even if
                // setup later fails.
                if (callback != null) {
                    callback.onSaved(file)
                }
                try {
                    delegate.container.addView(delegate.mView as View)
                    val pdfView = delegate.mView as ZoomablePdfView
                    pdfView.setup(file)
                } catch (exception: IOException) {
                    // An IOException from setup reports through PdfViewRunnable with code 2 on the
                    // UI thread; with no listener the failure goes unreported.
                    val listener = delegate.listener
                    if (listener != null) {
                        val fragment = listener as PdfViewFragment
                        fragment.requireActivity().runOnUiThread(PdfViewRunnable(fragment, 2))
                    }
                } catch (exception: Exception) {
                    // Any other Exception, including from addView or the view cast, reports with
                    // code 1 instead.
                    val listener = delegate.listener
                    if (listener != null) {
                        val fragment = listener as PdfViewFragment
                        fragment.requireActivity().runOnUiThread(PdfViewRunnable(fragment, 1))
                    }
                }
            }
            9 -> {
                // Hands the target and the set to the static member, with no work of its own.
                RemindersLivedata.d.e(target as RemindersLivedata, argument as HashSet<*>)
            }
            10 -> {
                MMPersonalNoteAlertView.a(target as MMPersonalNoteAlertView, argument as ZoomBuddy)
            }
            else -> {
                // Every kind without its own branch ends here, so target and argument must have
                // these types or the casts throw.
                com.belrozo.videobox.view.mm.i_2.i4(
                    target as com.belrozo.videobox.view.mm.i_2,
                    argument as Map.Entry<*, *>
                )
            }
        }
    }
}
