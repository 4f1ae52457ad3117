/*
 * Process-wide singleton pool of PooledWebView instances. Each view is built on a
 * MutableContextWrapper, so a view created with the application context can be lent out under a
 * caller's context and later switched back. initPool pre-creates up to getMaxPoolSize idle views
 * on a ThreadHelper task. Obtaining a view takes an idle one or creates a new one, tags it as
 * lent, counts it in activeCount and warns listeners once usage reaches the maximum. Recycling
 * strips the view's state, clears the tag and either keeps it idle or destroys it. Memory-trim
 * callbacks destroy every idle view.
 */
package us.zoom.uicommon.safeweb.core;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.LogUtils;
import us.zoom.proguard.ThreadHelper;

/**
 * WebView 池，请按有效时间使用，例如到activity/fragment为止。
 *
 */
public class WebViewPool implements ComponentCallbacks2 {

    private static final String TAG = "WebViewPool";

    /**
     * Pool usage is normal. active count is less than {@link #getMaxPoolSize()}.
     */
    public static final int LEVEL_NONE = 0;

    /**
     * Pool usage is low. active count is {@link #getMaxPoolSize()}.
     */
    public static final int LEVEL_LOW = 1;

    /**
     * Pool usage is moderate. active count is {@link #getMaxPoolSize() times 1.5} ~ {@link #getMaxPoolSize() times 2}.
     */
    public static final int LEVEL_MODERATE = 2;

    /**
     * Pool usage is critically high. active count is at least {@link #getMaxPoolSize() times 2}.
     */
    public static final int LEVEL_CRITICAL = 3;

    private static int defaultPoolSize() {
        // Fixed at 4. This caps both the views initPool creates and the number of idle views kept
        // on recycle.
        return 4;
    }

    private static final int maxPoolSize = defaultPoolSize();

    private static final WebViewPool instance;

    static {
        // Created eagerly when the class loads, so getInstance never returns null.
        instance = new WebViewPool();
    }

    public static final WebViewPool getInstance() {
        return instance;
    }

    public static interface PoolListener {
        /**
         * Called when pool usage changed.
         * 
         * @param activeCount total amount of pooled items that are active.
         * @param level one of the pool usage levels.
         * @see WebViewPool#LEVEL_NONE
         * @see WebViewPool#LEVEL_LOW
         * @see WebViewPool#LEVEL_MODERATE
         * @see WebViewPool#LEVEL_CRITICAL
         */
        public void onPoolUsageChanged(int activeCount, int level); 
    }

    public static int getMaxPoolSize() {
        return maxPoolSize;
    }

    /**
     * A non-null poolTag means the view is currently lent out; a null tag means it is idle or was
     * never handed out.
     */
    public static class PooledWebView extends ZmSafeWebView {
        private MutableContextWrapper contextWrapper;
        private String poolTag;

        public static String getPoolTag(PooledWebView webView) {
            return webView.poolTag;
        }

        public static boolean isUnused(PooledWebView webView) {
            return webView.isTagEmpty();
        }

        /**
         * Returns the tag it was given, unchanged.
         */
        public static String setPoolTag(PooledWebView webView, String poolTag) {
            webView.poolTag = poolTag;
            return poolTag;
        }

        public static MutableContextWrapper getWrapperOf(PooledWebView webView) {
            return webView.contextWrapper;
        }

        private boolean isTagEmpty() {
            return poolTag == null;
        }

        public PooledWebView(MutableContextWrapper context) {
            super(context);
            // Keeps the wrapper so the pool can swap its base context between the caller's context
            // and the application context.
            this.contextWrapper = context;
        }

        public MutableContextWrapper getContextWrapper() {
            return contextWrapper;
        }

        /**
         * Unlike the parent, which destroys the view, this hands the view back to the pool.
         */
        @Override
        public void release() {
            WebViewPool.getInstance().recycleWebView(this);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void finalize() throws Throwable {
            // a webview still holding a tag was never recycled
            if (!isTagEmpty()) {
                ThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.logException(new IllegalStateException("please call recycleWebView manually. webview tag is " + poolTag));

                    }
                });
                ThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        recycleFromPool(getInstance(), PooledWebView.this, false);
                    }
                });
            }
            super.finalize();
        }
    }
    /**
     * Set by initPool; it stays null until initPool has been called.
     */
    private Context appContext;
    /**
     * Guards idleWebViews across the init task, obtain, recycle and trim.
     */
    private Object poolLock = new Object();
    /**
     * Idle views. push adds at the head and pop takes from the head, so the most recently recycled
     * view is reused first.
     */
    private LinkedList<PooledWebView> idleWebViews = new LinkedList<>();
    private List<PoolListener> poolListeners = new ArrayList<>();
    /**
     * Views handed out minus views recycled.
     */
    private int activeCount = 0;

    public Context getAppContext() {
        return appContext;
    }

    public void initPool(final int poolSize, Application application) {
        appContext = application.getApplicationContext();
        // The context and callback registration happen at once; only view creation is deferred to
        // the scheduled task.
        application.registerComponentCallbacks(this);
        ThreadHelper.schedule(new Runnable() {
            @Override
            public void run() {
                // The requested size is clamped to the range 0 to 4. For example, 10 becomes 4 and
                // -2 becomes 0. A creation failure is logged and skipped, so fewer views may end
                // up idle.
                int definitePoolSize = Math.min(getMaxPoolSize(), poolSize);
                definitePoolSize = Math.max(0, definitePoolSize);
                synchronized (poolLock) {
                    for (int i = 0; i < definitePoolSize; i++) {
                        try{
                            PooledWebView webView = new PooledWebView(new MutableContextWrapper(appContext));
                            idleWebViews.push(webView);
                        }catch (Throwable e){
                            ZMLog.e(TAG, "create webview failed!!!", e);
                        }
                    }
                }
            }
        });

    }

    /**
     * The tag must not be null, since tag.equals is called on it. Returns null only when creating
     * a new view throws.
     */
    private ZmSafeWebView obtainWebView(Context context, String tag) {
        PooledWebView obtained = null;
        synchronized (poolLock) {
            Iterator<PooledWebView> iterator = idleWebViews.iterator();
            while (iterator.hasNext()) {
                PooledWebView next = iterator.next();
                // Prefers an idle view whose pool tag equals the requested tag; failing that, it
                // takes the head of the idle list, or creates a fresh view when the list is empty.
                if (tag.equals(PooledWebView.getPoolTag(next))) {
                    obtained = next;
                    iterator.remove();
                    break;
                }
            }
            if (obtained == null) {
                if (idleWebViews.size() > 0) {
                    obtained = idleWebViews.pop();
                } else {
                    try {
                        obtained = new PooledWebView(new MutableContextWrapper(appContext));
                    } catch (Throwable e) {
                        ZMLog.e(TAG, "create webview failed!!!", e);
                        return null;
                    }
                }
            }
        }
        // Setting the tag marks the view as lent, which lets doRecycle accept it later.
        PooledWebView.setPoolTag(obtained, tag);
        // The view runs under the caller's context until recycle restores the application context.
        obtained.getContextWrapper().setBaseContext(context);
        // Settings are reapplied on every obtain, so each borrower starts from the locked-down
        // defaults, JavaScript disabled included.
        obtained.configureSettings();

        // The level uses the count before this view is added. With the maximum at 4: a count of 4
        // or 5 gives LOW, 6 or 7 gives MODERATE (6 ≥ 4 × 1.5), and 8 or more gives CRITICAL. Below
        // 4 no listener is called.
        if (activeCount >= maxPoolSize) {
            Iterator<PoolListener> iterator = poolListeners.iterator();
            while (iterator.hasNext()) {
                int level = LEVEL_NONE;
                if (activeCount >= maxPoolSize * 2) {
                    level = LEVEL_CRITICAL;
                } else if (activeCount >= maxPoolSize * 1.5) {
                    level = LEVEL_MODERATE;
                } else if (activeCount >= maxPoolSize) {
                    level = LEVEL_LOW;
                }
                iterator.next().onPoolUsageChanged(activeCount, level);
            }
        }
        // The increment comes after the listeners run, so they see how many views were already out
        // before this one.
        activeCount++;
        ZMLog.d(TAG, "obtain webview from pool: " + obtained);
        return obtained;
    }

    public void recycleWebView(ZmSafeWebView webView) {
       // recycle=true lets the view return to the idle list if there is room.
       doRecycle(webView, true);
    }

    private static void recycleFromPool(WebViewPool webViewPool, ZmSafeWebView webView, boolean recycle) {
       webViewPool.doRecycle(webView, recycle);
    }

    private void doRecycle(ZmSafeWebView webView, boolean recycle) {
        ZMLog.d(TAG, "recycle webview to pool: " + webView);
        // Only views created by this pool are accepted; any other view is left untouched.
        if (!(webView instanceof PooledWebView)) {
            ZMLog.w(TAG, "recycle webveiw failed, this webview(" + webView + ") is not created from this pool.");
            return;
        }
        PooledWebView pooledWebView = (PooledWebView)webView;
        // A view with no tag is already idle, so recycling it twice returns here and activeCount
        // is not decremented a second time.
        if (PooledWebView.isUnused(pooledWebView)) {
            // ignore
            return;
        }
        ViewParent parent = pooledWebView.getParent();
        // A parent that is not a ViewGroup can't remove the view, so the method returns early. The
        // view keeps its tag, its state and its place in activeCount.
        if (parent != null && !(parent instanceof ViewGroup)) {
            ZMLog.w(TAG, "recycle webview from a view parent but not a ViewGroup, the view parent is " + parent);
            return;
        }
        // 在此处统一清除 WebView 引用
        pooledWebView.setAppId(null);
        pooledWebView.stopLoading();
        // Loading empty HTML replaces whatever page was shown, so the next borrower doesn't see
        // it.
        pooledWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        pooledWebView.destroyDrawingCache();
        pooledWebView.removeAllViews();
        pooledWebView.setSafeWebClient(null);
        pooledWebView.setSafeWebChromeClient(null);
        pooledWebView.getBuilderParams().clear();
        pooledWebView.removeJsInterfaces();
        pooledWebView.clearCache(true);
        pooledWebView.clearHistory();
        // The view is detached from its parent before its base context goes back to the
        // application context.
        if (parent != null) {
            ((ViewGroup)parent).removeView(pooledWebView);
        }
        PooledWebView.getWrapperOf(pooledWebView).setBaseContext(appContext);
        // 当复用该 webview 前 getApplicationContext 就是它的 baseContext
        PooledWebView.setPoolTag(pooledWebView, null);
        // 允许复用
        synchronized (poolLock) {
            // A view is kept only while fewer than 4 are idle and recycle is true. For example,
            // with 4 already idle the view is destroyed. The finalize path always passes false.
            if (idleWebViews.size() < maxPoolSize && recycle) {
                idleWebViews.push(pooledWebView);
            } else {
                pooledWebView.destroy();
            }
            // Decremented whether the view is kept or destroyed.
            activeCount--;
        }
    }

    /**
     * Private, so the static instance is the only pool.
     */
    private WebViewPool() {}

    @Override
    public void onTrimMemory(int level) {
        // The level argument is ignored; every trim callback destroys all idle views. Lent views
        // and activeCount are unaffected.
        synchronized (poolLock) {
            for (ZmSafeWebView safeWebView : idleWebViews) {
                safeWebView.destroy();
            }
            idleWebViews.clear();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    public void registerPoolListener(PoolListener poolListener) {
        // Guarded by the list's own monitor rather than poolLock. Registering a listener that is
        // already present does nothing.
        synchronized (poolListeners) {
            if (!poolListeners.contains(poolListener)) {
                poolListeners.add(poolListener);
            }
        }
    }

    public void unregisterPoolListener(PoolListener poolListener) {
        synchronized (poolListeners) {
            poolListeners.remove(poolListener);
        }
    }
}
