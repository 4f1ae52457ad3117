/*
 * Keeps up to MAX_POOL_SIZE idle PooledWebView instances for one FragmentActivity so web views can
 * be handed out and reused. obtain takes an idle view from the pool or builds a new one, stamps
 * the caller's tag on it, configures it, counts it as out and warns listeners once the count
 * reaches the limit. recycle resets a view, detaches it from its parent and clears its tag, then
 * either pushes it back into the pool or destroys it. The pool is guarded by lock. Activity
 * destruction and every trim-memory callback destroy all idle views.
 */
package us.zoom.uicommon.safeweb.core

import android.content.ComponentCallbacks2
import android.content.MutableContextWrapper
import android.content.res.Configuration
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.LinkedList
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ThreadUtils

class WebViewPoolInActivity(private val fragment: FragmentActivity) : ComponentCallbacks2, DefaultLifecycleObserver {
    /**
     * Guards pool and the size checks on it; listeners is guarded by its own monitor in register
     * and unregister.
     */
    private val lock = Any()
    private val pool = LinkedList<PooledWebView>()
    private val listeners = ArrayList<PoolListener>()
    /**
     * Counts views handed out minus views recycled through the tag-checked path; it drives the
     * pressure warnings in obtain.
     */
    private var obtainCount = 0

    init {
        // Both registrations let onDestroy and onTrimMemory reach the pool. The application
        // registration is undone in onDestroy so it does not keep this object alive after the
        // activity.
        fragment.application.registerComponentCallbacks(this)
        fragment.lifecycle.addObserver(this)
    }

    interface PoolListener {
        fun onPressure(count: Int, level: Int)
    }

    class PooledWebView(private val owner: WebViewPoolInActivity, ctx: MutableContextWrapper) : ZmSafeWebView(ctx) {
        // Set while the view is handed out by the pool, null once it is recycled.
        internal var tag: String? = null
        internal val isTagNull: Boolean
            get() = tag == null

        @Throws(Throwable::class)
        fun finalize() {
            // A view collected while still tagged was never recycled. It is logged and recycled
            // with addToPool false, so it is destroyed rather than pooled.
            if (!this.isTagNull) {
                ThreadUtils.post(Runnable { ZMLog.e(TAG, "please call recycleWebView manually. webview tag is ${tag}") })
                ThreadUtils.post(Runnable { WebViewPoolInActivity.recycleViaInstance(owner, this, false) })
            }
        }

    }

    /**
     * Returns null only when creating a new PooledWebView throws; the error is logged.
     */
    fun obtain(tag: String): PooledWebView? {
        var b: PooledWebView? = null
        synchronized(this.lock) {
            val it = this.pool.iterator()
            while (true) {
                if (!it.hasNext()) {
                    break
                }
                val webView = it.next()
                if (tag == webView.tag) {
                    b = webView
                    it.remove()
                    break
                }
            }
            if (b == null) {
                if (this.pool.size > 0) {
                    // pop takes the head of the list, the same end that recycle pushes onto, so
                    // the most recently recycled view is reused first.
                    b = this.pool.pop()
                } else {
                    try {
                        // A MutableContextWrapper over the activity becomes the new view's
                        // context.
                        b = PooledWebView(this, MutableContextWrapper(this.fragment))
                    } catch (e: Throwable) {
                        ZMLog.e(TAG, "create webview failed!!!", e)
                        return null
                    }

                }
            }
        }
        // Every path that leaves b null has already returned, so b is set here.
        val webView = b!!
        webView.tag = tag
        webView.configureSettings()
        // Pressure is checked before the increment. With a limit of 4, counts 4 and 5 report level
        // 1, counts 6 and 7 report level 2 (6 >= 6.0), and 8 or more report level 3. So the fifth
        // outstanding obtain already reports level 1.
        if (this.obtainCount >= MAX_POOL_SIZE) {
            val iterator = this.listeners.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onPressure(this.obtainCount, if (this.obtainCount >= MAX_POOL_SIZE * 2) 3 else if (this.obtainCount.toDouble() >= MAX_POOL_SIZE.toDouble() * 1.5) 2 else if (this.obtainCount >= MAX_POOL_SIZE) 1 else 0)
            }
        }
        ++this.obtainCount
        ZMLog.d(TAG, "obtain webview from pool: $webView")
        return webView
    }

    fun recycle(webView: ZmSafeWebView) {
        recycleToPool(webView, true)
    }

    /**
     * Views not built by this pool, or already untagged, are left alone, so recycling the same
     * view twice has no effect.
     */
    private fun recycleToPool(webView: ZmSafeWebView, addToPool: Boolean) {
        ZMLog.d(TAG, "recycle webview to pool: $webView")
        if (webView !is PooledWebView) {
            ZMLog.w(TAG, "recycle webveiw failed, this webview($webView) is not created from this pool.")
        } else if (!webView.isTagNull) {
            val parent = webView.parent
            // A parent that is not a ViewGroup cannot remove the view, so the view is only logged
            // and left as it is.
            if (parent === null || parent is ViewGroup) {
                webView.setAppId(null)
                webView.stopLoading()
                // Empty HTML replaces the previous page before clients and JS interfaces are
                // detached and the cache and history are cleared.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                webView.destroyDrawingCache()
                webView.removeAllViews()
                webView.setSafeWebClient(null)
                webView.setSafeWebChromeClient(null)
                webView.builderParams.clear()
                webView.removeJsInterfaces()
                webView.clearCache(true)
                webView.clearHistory()
                if (parent != null) {
                    (parent as ViewGroup).removeView(webView)
                }

                // Clearing the tag marks the view idle; finalize and later recycle calls check it.
                webView.tag = null
                synchronized(this.lock) {
                    // The view is pooled only while fewer than four views are idle, addToPool is
                    // true and the activity is alive; for example, with four idle views a fifth is
                    // destroyed. obtainCount drops in both cases.
                    if (this.pool.size < MAX_POOL_SIZE && addToPool && !this.fragment.isDestroyed) {
                        this.pool.push(webView)
                    } else {
                        webView.destroy()
                    }

                    --this.obtainCount
                }
            } else {
                ZMLog.w(TAG, "recycle webview from a view parent but not a ViewGroup, the view parent is $parent")
            }
        }
    }

    /**
     * Destroys every idle view and empties the pool; views still handed out are not touched.
     */
    private fun destroyPooled() {
        synchronized(this.lock) {
            val iterator = this.pool.iterator()
            while (true) {
                if (iterator.hasNext()) {
                    val webView = iterator.next()
                    webView.destroy()
                    continue
                }
                this.pool.clear()
                break
            }

        }
    }

    fun getFragment(): FragmentActivity {
        return this.fragment
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onCreate(owner: LifecycleOwner) {}

    /**
     * Stops callbacks from the application and destroys the idle views.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        this.fragment.application.unregisterComponentCallbacks(this)
        this.destroyPooled()
    }

    override fun onLowMemory() {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    /**
     * Any trim level drops all idle views, the same as destroyPooled.
     */
    override fun onTrimMemory(level: Int) {
        synchronized(this.lock) {
            val iterator = this.pool.iterator()
            while (true) {
                if (iterator.hasNext()) {
                    val webView = iterator.next()
                    webView.destroy()
                    continue
                }
                this.pool.clear()
                break
            }

        }
    }

    fun registerPoolListener(listener: PoolListener) {
        // Adding a listener that is already registered is ignored.
        synchronized(this.listeners) {
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener)
            }

        }
    }

    fun unregisterPoolListener(listener: PoolListener) {
        synchronized(this.listeners) { this.listeners.remove(listener) }
    }

    companion object {
        private const val TAG = "WebViewPoolInActivity"
        /**
         * computeMaxSize returns 4, which caps the idle views and sets the pressure thresholds at
         * 4, 6 and 8.
         */
        private val MAX_POOL_SIZE = computeMaxSize()
        private fun computeMaxSize(): Int {
            return 4
        }

        /**
         * finalize uses this to reach the private recycleToPool.
         */
        @JvmStatic
        fun recycleViaInstance(activity: WebViewPoolInActivity, view: ZmSafeWebView, addToPool: Boolean) {
            activity.recycleToPool(view, addToPool)
        }

        /**
         * These are the 0 to 3 levels that obtain passes to onPressure.
         */
        const val LEVEL_NONE = 0
        const val LEVEL_LOW = 1
        const val LEVEL_MEDIUM = 2
        const val LEVEL_HIGH = 3
    }
}
