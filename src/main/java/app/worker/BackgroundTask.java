/*
 * Packs many small unrelated jobs into one Runnable. Each instance carries three untyped slots
 * (source, target, extra) and an integer kind, and run() switches on kind and casts the slots to
 * the types that job needs. The jobs include looking up and caching an app instance id, storing
 * default event parameters, evaluating event rules, replaying lifecycle callbacks, stepping a
 * scroll animation, sending a report with a backoff delay, and running logged tasks. Whoever
 * builds an instance must match the slot values to the chosen kind, since a mismatch only fails as
 * a ClassCastException once run() executes. Some kinds schedule more work: kind 2 posts a kind 1
 * task to a Handler, and kind 19 reposts itself each animation frame.
 */
package app.worker;

import posts.ActionRunner;
import posts.PostAdapter;
import posts.Session;
import providers.SessionProvider;
import callables.IndexedCallable;
import flow.FlowBuilder;
import flow.ProfileStore;
import storage.LocalStore;
import transport.TransportWorker;
import reports.Report;
import reports.SelectionState;
import tasks.TaskCompletionSource;
import fragments.FragmentViewModels;
import rxscheduler.Worker;
import events.EventQueue;
import events.EventCallback;
import logging.Logger2;
import callbacks.ResultCallback;
import listeners.TaskListener;
import listeners.TaskStatus;
import rules.EventRuleResult;
import nested.ScrollBehavior;
import views.ViewAnchor;
import binder.RemoteCall;
import connection.ConnectionInfo;
import connection.SessionInfo;
import compat.ViewUtils;
import layout.Source;
import layout.Target;
import layout.Utils;
import app.runnables.Request2;
import runnables.Repository;
import runnables.InstanceIdClient;
import runnables.InstanceIdTask;
import runnables.ReferrerHelper;
import runnables.EventHelper;
import runnables.AppServices;
import runnables.LogChannel;
import runnables.EventHandler;
import runnables.LogKey;
import runnables.AppLogger;
import app.runnables.TaskRunnable;
import runnables.EventBuilder;
import runnables.JobFinisher;
import runnables.ConsentManager;
import runnables.ConsentType;
import runnables.ReferrerReceiver;
import runnables.ServiceHolder;
import runnables.PrefsStore;
import runnables.Database;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.d_2;
import android.support.v4.media.session.w_2;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.f2_2;
import com.google.android.gms.internal.measurement.i2_2;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;
import measurement.internal.zzac;
import measurement.internal.zzau;
import measurement.internal.zzaw;
import measurement.internal.zzkw;
import measurement.internal.zzq;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.assetpacks.zzbn;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several queued jobs, chosen by kind.
public final class BackgroundTask implements Runnable {
    /**
     * First of the three untyped slots. What each slot holds depends entirely on kind, so read the
     * matching case in run() before changing a caller.
     */
    public final Object source;
    public final Object target;
    public final Object extra;
    /**
     * Selects the branch in run(). Any value without its own case falls to the default branch,
     * which resolves a layout result.
     */
    public int kind;

    /**
     * Takes the slots in the order target, source, extra. Kind 2 uses this order when it creates
     * its kind 1 follow-up task.
     */
    public BackgroundTask(Object target, Object source, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    // the trailing int only selects this argument order
    public BackgroundTask(Object source, Object extra, Object target, int kind, int orderMarker) {
        // Only the parameter order differs from the four-argument constructor. The extra int
        // parameter is what lets both signatures exist side by side.
        this.kind = kind;
        this.source = source;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Creates a kind 22 task through the four-argument constructor. The worker goes into target,
     * the report into source and the completion source into extra, which are the slots
     * waitForRetry reads.
     */
    public BackgroundTask(TransportWorker worker, Report report, TaskCompletionSource completion) {
        this(worker, report, completion, 22);
    }

    /**
     * Kind 16. Checks analytics-storage consent, asks the remote client for the instance id, and
     * caches a non-null answer in both the prefs store and the consent manager. Every exit,
     * including the early returns, passes through the finally block, so the waiting listener
     * always receives a value.
     */
    private final void fetchAppInstanceId() {
        zzq appInfo = (zzq) this.source;
        InstanceIdTask task = (InstanceIdTask) this.target;
        // Stays null unless the remote call succeeds. Because of that, the denied-consent,
        // missing-client and RemoteException paths all deliver null to the listener.
        String instanceId = null;

        try {
            ConsentManager consent = ((AppServices) task.appServices).consentManager;
            AppServices.requireInitialized(consent);
            // When consent is denied, both cached copies are cleared so that an earlier id is not
            // reused. The return that follows still runs the finally block, which delivers null.
            if (!consent.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                AppLogger logger = ((AppServices) task.appServices).logger;
                AppServices.requireActive(logger);
                logger.noticeChannel.logMessage("Analytics storage consent denied; will not get app instance id");
                PrefsStore prefs = ((AppServices) task.appServices).prefsStore;
                AppServices.requireComponent(prefs);
                prefs.cachedInstanceId.set(null);
                ConsentManager consentStore = ((AppServices) task.appServices).consentManager;
                AppServices.requireInitialized(consentStore);
                consentStore.appInstanceId.store(null);
                return;
            }

            InstanceIdClient client = task.client;
            // A null client means there is no connection to call. The failure is logged, and the
            // finally block still answers the listener with null.
            if (client == null) {
                AppServices services = (AppServices) task.appServices;
                AppLogger logger = services.logger;
                AppServices.requireActive(logger);
                logger.errorChannel.logMessage("Failed to get app instance id");
                return;
            }

            FragmentViewModels.checkNotNull(appInfo);
            instanceId = client.getAppInstanceId(appInfo);
            // A null id is simply not cached. afterRemoteCall below runs in either case, as long
            // as the call did not throw.
            if (instanceId != null) {
                PrefsStore prefs = ((AppServices) task.appServices).prefsStore;
                AppServices.requireComponent(prefs);
                prefs.cachedInstanceId.set(instanceId);
                ConsentManager consentStore = ((AppServices) task.appServices).consentManager;
                AppServices.requireInitialized(consentStore);
                consentStore.appInstanceId.store(instanceId);
            }

            task.afterRemoteCall();

        } catch (RemoteException e) {
            AppServices services = (AppServices) task.appServices;
            AppLogger logger = services.logger;
            AppServices.requireActive(logger);
            logger.errorChannel.logValue(e, "Failed to get app instance id");

        } finally {
            // the listener always gets an answer, null when none was obtained
            AppServices services = (AppServices) task.appServices;
            EventHelper helper = services.eventHelper;
            AppServices.requireInitialized(helper);
            helper.deliverInstanceId(instanceId, (k0_2) this.extra);
        }

        return;
    }

    /**
     * Kind 17. Forwards the Bundle held in extra as default event parameters, together with the
     * app info, to the remote client. When no client is available, or the call throws
     * RemoteException, the method only logs an error and nothing is retried.
     */
    private final void sendDefaultEventParams() {
        InstanceIdTask task = (InstanceIdTask) this.target;
        InstanceIdClient client = task.client;
        if (client == null) {
            AppServices services = (AppServices) task.appServices;
            AppLogger logger = services.logger;
            AppServices.requireActive(logger);
            logger.errorChannel.logMessage("Failed to send default event parameters to service");
            return;
        }

        try {
            zzq appInfo = (zzq) this.source;
            FragmentViewModels.checkNotNull(appInfo);
            client.setDefaultEventParameters((Bundle) this.extra, appInfo);

        } catch (RemoteException e) {
            AppServices services = (AppServices) task.appServices;
            AppLogger logger = services.logger;
            AppServices.requireActive(logger);
            logger.errorChannel.logValue(e, "Failed to send default event parameters to service");
        }

        return;
    }

    /**
     * Kind 19. Performs one frame of a fling or scroll animation. While the scroller still has
     * offset to compute, it moves the header to the scroller's current Y and posts this same task
     * for the next animation frame. Once the scroller is done, it updates the app bar's lifted
     * state. Nothing happens when the header or the scroller is null.
     */
    private void continueScroll() {
        View header = (View) this.extra;
        if (header != null) {
            ScrollBehavior behavior = (ScrollBehavior) this.target;
            if (behavior.scroller != null) {
                if (behavior.scroller.computeScrollOffset()) {
                    behavior.setOffset((CoordinatorLayout) this.source, (View) this.extra, behavior.scroller.getCurrY());
                    // Reposting this same instance is what keeps the animation going. It stops on
                    // the first frame where computeScrollOffset returns false.
                    ViewUtils.postOnAnimation((View) this.extra, this);
                } else {
                    AppBarLayout.Behavior baseBehavior = (AppBarLayout.Behavior) behavior;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.source;
                    AppBarLayout abl = (AppBarLayout) this.extra;
                    // Each getClass call throws NullPointerException if its reference is null, so
                    // these two lines act as null checks and have no other effect.
                    baseBehavior.getClass();
                    coordinatorLayout.getClass();
                    // Snapping to a child is internal to the app bar behavior; the lifted
                    // state follows whether the bar is scrolled.
                    if (abl.isLiftOnScroll()) {
                        // A non-zero top/bottom offset marks the bar as lifted. For example, an
                        // offset of -48 sets lifted to true, and an offset of 0 clears it.
                        abl.setLifted(baseBehavior.getTopAndBottomOffset() != 0);
                    }
                }
            }
        }

        return;
    }

    /**
     * Kind 21. Runs an IndexedCallable with index 9 on the bundle through the adapter's runner,
     * and treats its result as a Boolean. Only when that result is true does it post a kind 11
     * TaskRunnable to the adapter's handler and then update the current session.
     */
    private final void postDeferredUpdate() {
        PostAdapter adapter = (PostAdapter) this.source;
        Bundle bundle = (Bundle) this.extra;
        zzbn packState = (zzbn) this.target;

        ActionRunner runner = adapter.runner;
        // The cast unboxes the runner's result. A null result here would throw
        // NullPointerException instead of being read as false.
        if ((Boolean) runner.execute(new IndexedCallable(runner, bundle, 9))) {
            adapter.handler.post(new TaskRunnable(11, adapter, packState));
            ((Session) ((SessionProvider) adapter.sessionProvider).get()).update();
        }
    }

    /**
     * Kind 22. Sends the report first, resets the queue counter to zero, and then blocks the
     * current thread for a backoff delay before the next report can go out.
     */
    private void waitForRetry() {
        TransportWorker sender = (TransportWorker) this.target;
        sender.sendReport((Report) this.source, (TaskCompletionSource) this.extra);
        ((AtomicInteger) sender.queueState.count).set(0);

        TransportWorker worker = (TransportWorker) this.target;
        // The base delay in milliseconds comes from the per-minute rate. For example, a rate of
        // 1.0 gives 60000 ms and a rate of 4.0 gives 15000 ms.
        double baseDelay = 60000.0 / worker.ratePerMinute;
        double attempts = worker.attemptCount();
        double factor = Math.pow(worker.backoffBase, attempts);
        // The base delay is multiplied by backoffBase raised to the attempt count and capped at
        // 3600000 ms, which is one hour. For example, a base of 60000, backoffBase 2 and 3
        // attempts give 2^3 * 60000 = 480000 ms. A larger product stops at the cap.
        double delay = Math.min(3600000.0, factor * baseDelay);

        // Formats the delay in seconds with two decimals. Locale.US keeps the decimal point a dot,
        // so 480000 ms is logged as "480.00".
        String seconds = String.format(Locale.US, "%.2f", delay / 1000.0);
        String message = "Delay for: " + seconds + " s for report: " + ((Report) this.source).identifier;
        // Level 3 is Log.DEBUG, so the message is built but written only when debug logging is
        // enabled for that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, (Throwable) null);
        }

        try {
            // The cast truncates any fractional milliseconds. An interrupt ends the wait early,
            // and the method then returns normally.
            Thread.sleep((long) delay);
        } catch (InterruptedException ignored) {
        }

        return;
    }

    /**
     * Kind 23. Runs the Runnable in source and then disposes the worker in extra. The finally
     * block disposes the worker even when run() throws, and the exception still propagates to the
     * caller.
     */
    private void runAndRelease() {
        try {
            Runnable task = (Runnable) this.source;
            task.run();
        } finally {
            Worker worker = (Worker) this.extra;
            worker.dispose();
        }

        return;
    }

    /**
     * Default branch. Stores Utils.resolve(source, extra) into the target's result field, where
     * extra is an int array. The null check on source picks between two branches that both perform
     * the same assignment.
     */
    private void applyResult() {
        if ((Source) this.source == null) {
            ((Target) this.target).getClass();
            Target resultHolder = (Target) this.target;
            resultHolder.result = Utils.resolve((Source) this.source, (int[]) this.extra);
        } else {
            ((Target) this.target).getClass();
            Target resultHolder = (Target) this.target;
            resultHolder.result = Utils.resolve((Source) this.source, (int[]) this.extra);
        }
    }

    @Override
    public final void run() {
        // Each case casts the slots to its own types, so a kind must be created with slot values
        // that match the case below.
        switch (this.kind) {
            case 0: {
                // Kind 0 applies the typeface in extra to the state read from the holder, and does
                // nothing when that state is null.
                w_2 holder = (w_2) this.source;
                Typeface typeface = (Typeface) this.extra;
                SelectionState state = (SelectionState) holder.s;
                if (state != null) {
                    state.applyTypeface(typeface);
                }
                break;
            }

            case 1: {
                ((ResultCallback) this.source).accept(this.extra);
                break;
            }

            // Kind 2 runs the Callable on the current thread and then posts a kind 1 task to the
            // Handler in target, so the callback runs on the Handler's thread with the result.
            case 2: {
                Object result = null;
                try {
                    // Any Exception leaves result as null. The callback therefore cannot tell a
                    // failed call apart from a call that returned null.
                    result = ((Callable) this.source).call();
                } catch (Exception e) {
                    // a failed call is delivered as null
                }

                ResultCallback callback = (ResultCallback) this.extra;
                ((Handler) this.target).post(new BackgroundTask(this, callback, result, 1));
                break;
            }

            case 3: {
                ProfileStore store = (ProfileStore) this.target;
                // Creates the local store lazily on first use, from the Context in source and the
                // store's config.
                if (store.localStore == null) {
                    store.localStore = new LocalStore((Context) this.source, store.config);
                }

                // Copies the fetched profile into localProfile while holding localProfile's lock.
                // Other code that locks the same object will not see a half-filled profile.
                synchronized (store.localProfile) {
                    try {
                        JSONObject profile = store.localStore.fetchProfile((String) this.extra);
                        if (profile != null) {
                            Iterator<String> keys = profile.keys();
                            while (keys.hasNext()) {
                                try {
                                    String key = keys.next();
                                    Object value = profile.get(key);
                                    // Nested objects and arrays are read again through the typed
                                    // getters before being put. Any other value is copied as it
                                    // was returned by get.
                                    if (value instanceof JSONObject) {
                                        JSONObject nested = profile.getJSONObject(key);
                                        store.localProfile.put(key, nested);
                                    } else if (value instanceof JSONArray) {
                                        JSONArray array = profile.getJSONArray(key);
                                        store.localProfile.put(key, array);
                                    } else {
                                        store.localProfile.put(key, value);
                                    }

                                } catch (JSONException ignored) {
                                    continue;
                                }
                            }

                            // Logs the whole inflated profile, tagged with the account id, only
                            // after every key has been processed.
                            Logger2 logger = store.getLogger();
                            String tag = store.config.getAccountId();
                            StringBuilder builder = new StringBuilder().append("Local Data Store - Inflated local profile ");
                            String message = builder.append(store.localProfile.toString()).toString();
                            logger.getClass();
                            Logger2.logTagged(tag, message);
                        }

                    } catch (Throwable e) {
                        // inflating the profile is best effort
                    }
                }

                break;
            }

            // Kind 4 wraps a scheduled task. It records the current thread id, logs the task name
            // from source, and runs the Runnable in extra.
            case 4: {
                ProfileStore store = (ProfileStore) this.target;
                // The id is stored in a static field, so it reflects whichever thread most
                // recently started a kind 4 task.
                ProfileStore.executorThreadId = Thread.currentThread().getId();

                try {
                    Logger2 logger = store.getLogger();
                    String tag = store.config.getAccountId();
                    StringBuilder builder = new StringBuilder().append("Local Data Store Executor service: Starting task - ");
                    String message = builder.append((String) this.source).toString();
                    logger.getClass();
                    Logger2.logTagged(tag, message);

                    ((Runnable) this.extra).run();
                } catch (Throwable t) {
                    Logger2 logger = store.getLogger();
                    String tag = store.config.getAccountId();
                    logger.getClass();
                    Logger2.logTaggedError(tag, "Executor service: Failed to complete the scheduled task", t);
                }

                break;
            }

            case 5: {
                EventQueue queue = (EventQueue) this.target;
                // Kind 5 passes the Context and the callback to the queue's dispatcher.
                queue.dispatcher.dispatch((Context) this.source, (EventCallback) this.extra);
                break;
            }

            // Kind 6 runs the Callable in extra and logs its start, success or failure with the
            // task name and the current thread name. It then records the outcome on the task
            // object in target and notifies listeners.
            case 6: {
                String taskName = (String) this.source;
                d_2 task = (d_2) this.target;
                try {
                    Logger2 logger = Logger2.forConfig((CleverTapInstanceConfig) task.b);
                    StringBuilder message = new StringBuilder().append((String) task.a).append(" Task: ").append(taskName).append(" starting on...").append(Thread.currentThread().getName());
                    logger.getClass();
                    Logger2.log(message.toString());

                    Object result = ((Callable) this.extra).call();

                    Logger2 doneLogger = Logger2.forConfig((CleverTapInstanceConfig) task.b);
                    StringBuilder doneMessage = new StringBuilder().append((String) task.a).append(" Task: ").append(taskName).append(" executed successfully on...").append(Thread.currentThread().getName());
                    doneLogger.getClass();
                    Logger2.log(doneMessage.toString());

                    // On success the status becomes SUCCESS and the result is stored before the
                    // listeners in the list from field g are called. Each of them receives that
                    // stored result.
                    task = (d_2) this.target;
                    task.h = TaskStatus.SUCCESS;
                    task.f = result;

                    Iterator<TaskListener> listeners = ((List<TaskListener>) task.g).iterator();
                    while (listeners.hasNext()) {
                        listeners.next().handle(task.f);
                    }

                } catch (Exception e) {
                    // On failure the status becomes FAILED, and each listener in the list from
                    // field e receives the exception before it is logged and printed.
                    task = (d_2) this.target;
                    task.h = TaskStatus.FAILED;

                    Iterator<TaskListener> listeners = ((List<TaskListener>) task.e).iterator();
                    while (listeners.hasNext()) {
                        listeners.next().handle(e);
                    }

                    Logger2 logger = Logger2.forConfig((CleverTapInstanceConfig) task.b);
                    StringBuilder message = new StringBuilder().append((String) task.a).append(" Task: ").append(taskName).append(" failed to execute on...").append(Thread.currentThread().getName());
                    logger.getClass();
                    Logger2.logError(message.toString(), e);
                    e.printStackTrace();
                }

                break;
            }

            // Kind 7 replays lifecycle callbacks up to the recorded state, so a callback added
            // late catches up. For example, state 3 produces onCreate, onStart and onResume in
            // that order. State 0 produces no calls.
            case 7: {
                LifecycleCallback callback = (LifecycleCallback) this.source;
                ConnectionInfo info = (ConnectionInfo) this.target;
                if (info.state > 0) {
                    Bundle saved = info.savedState;
                    // onCreate receives the saved sub-bundle stored under the key in extra, or
                    // null when nothing was saved or that key is absent.
                    callback.onCreate(saved != null ? saved.getBundle((String) this.extra) : null);
                }
                if (info.state >= 2) {
                    callback.onStart();
                }
                if (info.state >= 3) {
                    callback.onResume();
                }
                if (info.state >= 4) {
                    callback.onStop();
                }
                if (info.state >= 5) {
                    // Reaching state 5 or more only null-checks the callback through getClass and
                    // makes no further call.
                    callback.getClass();
                }
                break;
            }

            // Kind 8 follows the same replay ladder as kind 7, but reads the stage and the saved
            // bundle from a SessionInfo.
            case 8: {
                LifecycleCallback callback = (LifecycleCallback) this.source;
                SessionInfo info = (SessionInfo) this.target;

                if (info.stage > 0) {
                    Bundle saved = info.savedBundle;
                    callback.onCreate(saved != null ? saved.getBundle((String) this.extra) : null);
                }

                if (info.stage >= 2) {
                    callback.onStart();
                }
                if (info.stage >= 3) {
                    callback.onResume();
                }
                if (info.stage >= 4) {
                    callback.onStop();
                }
                if (info.stage >= 5) {
                    callback.getClass();
                }
                break;
            }

            // Kind 9 sends a request carrying the receiver's package name to the install referrer
            // service through a raw binder transaction. It then logs a null response or any
            // exception, repeats the thread check, and ends by throwing IllegalStateException.
            case 9: {
                ReferrerReceiver receiver = (ReferrerReceiver) this.target;
                ServiceHolder holder = receiver.holder;
                b0_2 referrerService = (b0_2) this.source;
                AppServices services = holder.application;
                ReferrerHelper helper = services.referrerHelper;
                AppServices.requireActive(helper);
                helper.checkOnThread();

                Bundle request = new Bundle();
                // The request bundle holds a single entry, "package_name", set to the receiver's
                // package name.
                request.putString("package_name", receiver.packageName);

                try {
                    RemoteCall call = (z_2) referrerService;
                    Parcel data = call.obtainData();
                    y_2.c(data, request);
                    // Transaction code 1 is sent with the parcel prepared above. The reply parcel
                    // is recycled once the Bundle has been read from it.
                    Parcel reply = call.sendTransaction(data, 1);
                    Bundle response = (Bundle) y_2.a(reply, Bundle.CREATOR);
                    reply.recycle();

                    if (response == null) {
                        AppLogger logger = services.logger;
                        AppServices.requireActive(logger);
                        logger.errorChannel.logMessage("Install Referrer Service returned a null response");
                    }

                } catch (Exception e) {
                    AppLogger logger = services.logger;
                    AppServices.requireActive(logger);
                    String message = e.getMessage();
                    logger.errorChannel.logValue(message, "Exception occurred while retrieving the Install Referrer");
                }
                ReferrerHelper checker = services.referrerHelper;
                AppServices.requireActive(checker);
                checker.checkOnThread();

                // this path is not supported on the client
                Throwable throwable = new IllegalStateException("Unexpected call on client side");
                throw (IllegalStateException) throwable;
            }

            // Kind 10 cleans up the parameter Bundle in target, encodes it, and writes it as the
            // default event parameters row for the app id in extra.
            case 10: {
                EventHandler handler = (EventHandler) this.source;
                String appId = (String) this.extra;
                Bundle params = (Bundle) this.target;

                Repository repository = handler.repository;
                Database db = repository.database;
                Repository.ensureInitialized(db);
                db.verifyThread();
                db.verifyInitialized();

                zzau eventParams = null;
                ContentValues values = new ContentValues();

                AppServices services = (AppServices) db.owner;
                // Fails early when the app id is empty, before any parameter work is done.
                FragmentViewModels.checkNotEmpty(appId);
                FragmentViewModels.checkNotEmpty("dep");
                TextUtils.isEmpty("");

                // A null or empty Bundle is stored as an empty parameter set instead of being
                // skipped, so the row still gets written.
                if (params != null && !params.isEmpty()) {
                    // Works on a copy, so removing keys below does not touch the caller's Bundle.
                    Bundle bundle = new Bundle(params);
                    Iterator<String> names = bundle.keySet().iterator();

                    while (names.hasNext()) {
                        String name = names.next();
                        // Null names are dropped through the iterator, which removes them from the
                        // copy without breaking the loop.
                        if (name == null) {
                            AppLogger logger = services.logger;
                            AppServices.requireActive(logger);
                            logger.errorChannel.logMessage("Param name can't be null");
                            names.remove();
                            continue;
                        }

                        EventHelper helper = services.eventHelper;
                        AppServices.requireInitialized(helper);
                        Object value = helper.normalizeValue(bundle.get(name), name);
                        // A value that normalizes to null is dropped with a warning. Every other
                        // value is written back under the same name in its normalized form.
                        if (value == null) {
                            AppLogger logger = services.logger;
                            AppServices.requireActive(logger);
                            String formatted = services.formatter.formatParam(name);
                            logger.warningChannel.logValue(formatted, "Param value can't be null");
                            names.remove();
                        } else {
                            EventHelper putter = services.eventHelper;
                            AppServices.requireInitialized(putter);
                            putter.putValue(bundle, name, value);
                        }
                    }

                    eventParams = new zzau(bundle);
                } else {
                    eventParams = new zzau(new Bundle());
                }

                Repository parent = db.parentRepository;
                EventBuilder builder = parent.eventBuilder;
                Repository.ensureInitialized(builder);

                e2_2 paramsBuilder = f2_2.u();
                paramsBuilder.d();
                // Starts a new parameters message and sets its leading numeric field to 0 before
                // the parameters are added.
                f2_2.G(0L, (f2_2) paramsBuilder.s);

                Iterator keys = eventParams.r.keySet().iterator();

                while (keys.hasNext()) {
                    String key = (String) keys.next();

                    i2_2 param = j2_2.u();
                    param.g(key);

                    Object paramValue = eventParams.r.get(key);
                    // Values are expected to be non-null here because null values were already
                    // removed above.
                    FragmentViewModels.checkNotNull(paramValue);

                    builder.setParamValue(param, paramValue);
                    paramsBuilder.h(param);
                }

                f2_2 event = (f2_2) paramsBuilder.b();
                // The message bytes are what gets stored. Their length is logged as the data size.
                byte[] data = event.c();

                AppLogger logger = services.logger;
                AppServices.requireActive(logger);
                String formattedAppId = services.formatter.formatName(appId);
                Integer dataSize = data.length;
                logger.verboseChannel.logValues(formattedAppId, "Saving default event parameters, appId, data size", dataSize);

                values.put("app_id", appId);
                values.put("parameters", data);

                try {
                    SQLiteDatabase database = db.getWritableDb();
                    String table = "default_event_params";
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a new row that
                    // clashes with an existing row on a unique constraint replaces it.
                    long rowId = database.insertWithOnConflict(table, null, values, 5);

                    // A return value of -1 means the insert failed without throwing. That case is
                    // logged separately from the SQLiteException path.
                    if (rowId == -1L) {
                        AppLogger failureLogger = ((AppServices) db.owner).logger;
                        AppServices.requireActive(failureLogger);
                        LogKey wrappedAppId = AppLogger.wrapAppId(appId);
                        failureLogger.errorChannel.logValue(wrappedAppId, "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException e) {
                    AppLogger failureLogger = services.logger;
                    AppServices.requireActive(failureLogger);
                    LogKey wrappedAppId = AppLogger.wrapAppId(appId);
                    failureLogger.errorChannel.logValues(wrappedAppId, "Error storing default event parameters. appId", e);
                }

                break;
            }

            // Kind 11 runs on the verified worker thread. It removes the conditional property when
            // its value is null and saves it otherwise.
            case 11: {
                EventHandler handler = (EventHandler) this.target;
                Repository repo = handler.repository;
                repo.verifyWorkerThread();
                zzac property = (zzac) this.source;
                Object obj = property.t.e();
                zzq appInfo = (zzq) this.extra;
                if (obj == null) {
                    handler.repository.removeConditionalProperty(property, appInfo);
                } else {
                    handler.repository.saveConditionalProperty(property, appInfo);
                }
                break;
            }

            // Kind 12 sends an event through the optional event rule engine for the app and then
            // dispatches the result. The original event is dispatched whenever there is no config,
            // no loaded engine, or no applied rule.
            case 12: {
                EventHandler handler = (EventHandler) this.target;
                zzaw event = (zzaw) this.source;
                handler.getClass();

                // A "_cmp" event whose "_cis" parameter is "referrer broadcast" or "referrer API"
                // is renamed to "_cmpx" and keeps its parameters. Later steps therefore see the
                // renamed event.
                if ("_cmp".equals(event.r)) {
                    zzau params = event.s;
                    if (params != null && params.r.size() != 0) {
                        String origin = params.r.getString("_cis");
                        if ("referrer broadcast".equals(origin) || "referrer API".equals(origin)) {
                            AppLogger logger = handler.repository.getAppLogger();
                            String description = event.toString();
                            logger.infoChannel.logValue(description, "Event has been filtered ");
                            event = new zzaw("_cmpx", event.s, event.t, event.u);
                        }
                    }
                }

                String eventName = event.r;
                zzau eventParams = event.s;
                zzq appInfo = (zzq) this.extra;
                Repository repo = handler.repository;
                Request2 configStore = repo.configStore;

                EventBuilder builder = repo.eventBuilder;
                Repository.ensureInitialized(configStore);
                // Without a rule config for the app id, the event is dispatched unchanged and the
                // method returns straight away.
                if (!configStore.hasConfig(appInfo.r)) {
                    handler.dispatchEvent(event, appInfo);
                    return;
                }

                LogChannel verbose = repo.getAppLogger().verboseChannel;
                String appId = appInfo.r;
                verbose.logValue(appId, "EES config found for");
                Request2 configs = repo.configStore;
                Repository.ensureInitialized(configs);

                f0_2 engine = null;
                // An empty app id skips the lookup, which leaves engine null and leads to the "not
                // loaded" branch.
                if (!TextUtils.isEmpty(appId)) {
                    engine = (f0_2) configs.evaluators.get(appId);
                }

                if (engine != null) {
                    EventRuleResult rules = engine.c;
                    boolean applied = false;
                    try {
                        Repository.ensureInitialized(builder);
                        HashMap params = EventBuilder.toMap(eventParams.e(), true);
                        // The event name is mapped through the paired name tables before
                        // evaluation. When the name has no mapping, the original name is kept.
                        String mapped = FragmentViewModels.mapName(FlowBuilder.sourceNames, FlowBuilder.targetNames, eventName);
                        String name = mapped == null ? eventName : mapped;
                        applied = engine.b(new b_2(name, params, event.u));
                    } catch (u0_2 e) {
                        AppLogger logger = repo.getAppLogger();
                        String origin = appInfo.s;
                        logger.errorChannel.logValues(origin, "EES error. appId, eventName", eventName);
                    }

                    if (!applied) {
                        repo.getAppLogger().verboseChannel.logValue(eventName, "EES was not applied to event");
                        handler.dispatchEvent(event, appInfo);
                        return;
                    }

                    EventRuleResult outcome = engine.c;
                    // The edited event is dispatched only when the engine's current event differs
                    // from the original one. Otherwise the untouched event goes out.
                    if (!((b_2) outcome.current).equals((b_2) outcome.original)) {
                        repo.getAppLogger().verboseChannel.logValue(eventName, "EES edited event");
                        Repository.ensureInitialized(builder);
                        handler.dispatchEvent(EventBuilder.toEvent((b_2) rules.current), appInfo);
                    } else {
                        handler.dispatchEvent(event, appInfo);
                    }

                    // Each event the engine created is dispatched after the main event, in list
                    // order.
                    if (!((List) engine.c.createdEvents).isEmpty()) {
                        for (b_2 created : (List<b_2>) rules.createdEvents) {
                            AppLogger logger = repo.getAppLogger();
                            String createdName = created.a;
                            logger.verboseChannel.logValue(createdName, "EES logging created event");
                            Repository.ensureInitialized(builder);
                            handler.dispatchEvent(EventBuilder.toEvent(created), appInfo);
                        }
                    }
                } else {
                    repo.getAppLogger().verboseChannel.logValue(appId, "EES not loaded for");
                    handler.dispatchEvent(event, appInfo);
                }
                break;
            }

            // Kind 13 runs on the verified worker thread and hands the event and the origin string
            // in extra to the repository.
            case 13: {
                EventHandler handler = (EventHandler) this.target;
                Repository repo = handler.repository;
                repo.verifyWorkerThread();
                zzaw event = (zzaw) this.source;
                String origin = (String) this.extra;
                repo.processEvent(event, origin);
                break;
            }

            // Kind 14 mirrors kind 11 for user properties: a null value removes the property, and
            // any other value saves it.
            case 14: {
                EventHandler handler = (EventHandler) this.target;
                Repository repo = handler.repository;
                repo.verifyWorkerThread();
                zzkw property = (zzkw) this.source;
                Object obj = property.e();
                zzq appInfo = (zzq) this.extra;
                if (obj == null) {
                    handler.repository.removeUserProperty(property, appInfo);
                } else {
                    handler.repository.saveUserProperty(property, appInfo);
                }
                break;
            }

            // Kind 15 is the blocking form of kind 16. It stores the instance id, or null, into
            // the AtomicReference in source while holding that reference's lock, so that a caller
            // waiting on the reference can be woken.
            case 15: {
                AtomicReference result = (AtomicReference) this.source;
                synchronized (result) {
                    try {
                        InstanceIdTask task = (InstanceIdTask) this.target;
                        ConsentManager consent = ((AppServices) task.appServices).consentManager;
                        AppServices.requireInitialized(consent);
                        // With consent granted the remote client is asked for the id. With consent
                        // denied, both caches are cleared and the reference is set to null.
                        if (consent.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            InstanceIdTask connected = (InstanceIdTask) this.target;
                            InstanceIdClient client = connected.client;
                            // When the client is missing, only an error is logged. The reference
                            // keeps whatever value it held before, and the waiter is still woken.
                            if (client == null) {
                                AppServices services = (AppServices) connected.appServices;
                                AppLogger logger = services.logger;
                                AppServices.requireActive(logger);
                                logger.errorChannel.logMessage("Failed to get app instance id");
                            } else {
                                FragmentViewModels.checkNotNull((zzq) this.extra);
                                ((AtomicReference) this.source).set(client.getAppInstanceId((zzq) this.extra));

                                // Reads the value back from the reference and caches it in both
                                // stores only when it is non-null.
                                String instanceId = (String) ((AtomicReference) this.source).get();
                                if (instanceId != null) {
                                    AppServices services = (AppServices) ((InstanceIdTask) this.target).appServices;
                                    PrefsStore prefs = services.prefsStore;
                                    AppServices.requireComponent(prefs);
                                    prefs.cachedInstanceId.set(instanceId);
                                    services = (AppServices) ((InstanceIdTask) this.target).appServices;
                                    ConsentManager consentStore = services.consentManager;
                                    AppServices.requireInitialized(consentStore);
                                    consentStore.appInstanceId.store(instanceId);
                                }

                                InstanceIdTask finished = (InstanceIdTask) this.target;
                                finished.afterRemoteCall();
                            }
                        } else {
                            InstanceIdTask denied = (InstanceIdTask) this.target;
                            AppServices services = (AppServices) denied.appServices;
                            AppLogger logger = services.logger;
                            AppServices.requireActive(logger);
                            logger.noticeChannel.logMessage("Analytics storage consent denied; will not get app instance id");
                            denied = (InstanceIdTask) this.target;
                            services = (AppServices) denied.appServices;
                            PrefsStore prefs = services.prefsStore;
                            AppServices.requireComponent(prefs);
                            prefs.cachedInstanceId.set(null);
                            denied = (InstanceIdTask) this.target;
                            services = (AppServices) denied.appServices;
                            ConsentManager consentStore = services.consentManager;
                            AppServices.requireInitialized(consentStore);
                            consentStore.appInstanceId.store(null);
                            ((AtomicReference) this.source).set(null);
                        }
                    } catch (RemoteException e) {
                        InstanceIdTask task = (InstanceIdTask) this.target;
                        AppServices services = (AppServices) task.appServices;
                        AppLogger logger = services.logger;
                        AppServices.requireActive(logger);
                        logger.errorChannel.logValue(e, "Failed to get app instance id");
                    } finally {
                        // wakes the caller waiting on the result
                        ((AtomicReference) this.source).notify();
                    }
                }
                break;
            }

            case 16:
                this.fetchAppInstanceId();
                break;

            case 17:
                this.sendDefaultEventParams();
                break;

            // Kind 18 logs that the last upload request was processed and then finishes the job
            // with the JobParameters held in target.
            case 18: {
                p3_2 jobService = (p3_2) this.source;
                AppLogger logger = (AppLogger) this.extra;
                JobParameters params = (JobParameters) this.target;
                jobService.getClass();
                logger.verboseChannel.logMessage("AppMeasurementJobService processed last upload request.");

                JobFinisher finisher = (JobFinisher) jobService.r;
                finisher.finishJob(params);
                break;
            }

            case 19: {
                this.continueScroll();
                break;
            }

            // Kind 20 attaches the View in source to the FrameLayout in extra through the anchor
            // in target.
            case 20: {
                ViewAnchor anchor = (ViewAnchor) this.target;
                View view = (View) this.source;
                anchor.attach(view, (FrameLayout) this.extra);
                break;
            }

            case 21: {
                this.postDeferredUpdate();
                break;
            }

            // Kind 22 is the kind the three-argument constructor sets, and it runs the report-send
            // and backoff step.
            case 22: {
                waitForRetry();
                break;
            }

            case 23:
                runAndRelease();
                break;

            // Any other kind value ends up here, including values outside 0 to 23.
            default: {
                applyResult();
            }
        }
    }
}
