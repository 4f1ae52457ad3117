/*
 * Bundles many unrelated jobs into one object: kind selects the job, and target is the object that
 * job works on, cast to the type the job expects. call runs kinds 0, 1, 9 and 10 itself, sends
 * kinds 2 to 8 through execute, and returns target for any other kind. Inside execute, kind 8
 * falls to the default Store branch. apply ignores its argument and also returns target. A kind
 * paired with a target of the wrong type throws ClassCastException when it runs.
 */
package app.tasks;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.e_2;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.z_2;
import com.google.firebase.messaging.q_2;

import app.billing.BillingResults;
import app.billing.BillingSetupTask;
import app.config.ConfigStore;
import app.config.Defaults;
import app.config.Listener;
import app.config.Updater;
import app.core.ControllerHolder;
import app.events.DownloadEvent;
import app.layout.ViewLayoutParamsHolder;
import app.logging.Logger2;
import app.queue.EventQueue;
import app.session.Session2;
import app.ui.listeners.Store;
import app.util.SelectionState;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import app.runnables.Request2;
import app.util.functional.ObjectFunction;

/**
 * Runs one of several background jobs on {@link #target}, selected by {@link #kind}.
 */
public final class TaskDispatcher implements Callable, ObjectFunction {
    /**
     * Fixed at construction; call and execute both switch on it.
     */
    public final int kind;
    /**
     * Cast per kind, so its type must suit the chosen job.
     */
    public final Object target;

    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void execute() throws IOException {
        // call reaches this only for kinds 2 to 8; every kind not listed here takes the Store
        // branch.
        switch (kind) {
            case 2:
                // Holding the session's monitor makes the trim, the rebuild check and the counter
                // reset one step for any other code synchronised on the same session.
                synchronized (target) {
                    // A session with no output is left untouched.
                    if (((Session2) target).output != null) {
                        ((Session2) target).trim();
                        // pendingCount is cleared only after a rebuild; a trim alone leaves it as
                        // it was.
                        if (((Session2) target).needsRebuild()) {
                            ((Session2) target).rebuild();
                            ((Session2) target).pendingCount = 0;
                        }
                    }
                }
                break;
            case 3:
                ControllerHolder state = (ControllerHolder) this.target;
                // Two threads running this job on the same holder cannot both create a
                // DownloadEvent.
                synchronized (((ViewLayoutParamsHolder) state.paramsHolder).lock) {
                    // An existing event is kept. A new one is built only when a device ID exists;
                    // otherwise a critical message is logged if the logger level is at least 0.
                    if (((DownloadEvent) state.downloadEvent) != null) {
                        ((Listener) state.listener).getClass();
                    } else if (((ConfigStore) state.configStore).getDeviceId() != null) {
                        state.downloadEvent = new DownloadEvent((CleverTapInstanceConfig) state.config,
                                ((ConfigStore) state.configStore).getDeviceId(), ((android.support.v4.media.session.k_2) state.helper).E((Context) state.context),
                                (ViewLayoutParamsHolder) state.paramsHolder, (Listener) state.listener, Defaults.INSTANCE);
                        ((Listener) state.listener).getClass();
                    } else if (Logger2.forConfig((CleverTapInstanceConfig) state.config).level >= 0) {
                        Log.i("CleverTap", "CRITICAL : No device ID found!");
                    }
                }
                break;
            case 4:
                ((ConfigStore) target).refresh();
                break;
            case 5:
                Updater updater = (Updater) target;
                // Re-applies the updater's own current value.
                updater.applyValue(updater.value);
                break;
            case 6:
                // Any Throwable, errors included, is logged as a failed daily sync instead of
                // propagating, so call still returns null.
                try {
                    Logger2.forConfig(((EventQueue) target).config)
                            .getClass();
                    Logger2.log(((EventQueue) target).config.getAccountId(), "Queuing daily events");
                    ((EventQueue) target).queueEvents(null, false);
                } catch (Throwable e) {
                    Logger2.forConfig(((EventQueue) target).config)
                            .getClass();
                    Logger2.logFailure(((EventQueue) target).config.getAccountId(),
                            "Daily profile sync failed", e);
                }
                break;
            case 7:
                // Order matters: the source is removed from the tracker, the queue is flushed, and
                // only then is s read again for the send. If s changes during the flush, the newer
                // action's payload is sent.
                final StaticPageNavAction action = (StaticPageNavAction) ((e_2) target).s;
                ((EventQueue) action.queue).tracker.remove(action.source);
                ((EventQueue) ((StaticPageNavAction) ((e_2) target).s).queue).flush();
                final StaticPageNavAction latest = (StaticPageNavAction) ((e_2) target).s;
                ((EventQueue) latest.queue).send(latest.source, (JSONObject) latest.payload, latest.extra);
                break;
            default:
                Store store = (Store) target;
                // Kind 8: passes the store's current value to its static dispatch.
                Store.dispatch(store, store.current);
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Always returns the stored target whatever the input, so this acts as a constant
        // function.
        return target;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0:
                // Each call wraps the animation data in a new LoadResult.
                return new LoadResult((AnimationData) target);
            case 1:
                BillingSetupTask setupTask = (BillingSetupTask) this.target;
                // Cancellation is checked once, before any probing; a cancelled setup returns null
                // and never calls onResult.
                synchronized (setupTask.lock) {
                    if (setupTask.cancelled) {
                        return null;
                    }
                }
                int resultCode;
                Bundle bundle = null;
                if (!TextUtils.isEmpty(null)) {
                    bundle = new Bundle();
                    bundle.putString("accountName", null);
                }
                // Starts non-zero so that an exception before the first reply still leads to the
                // failure report.
                int resultCode2 = 3;
                try {
                    String packageName = setupTask.client.context.getPackageName();
                    // Find the highest API level that supports subscriptions
                    int highestLevelSupportedForSubs = 20;
                    while (highestLevelSupportedForSubs >= 3) {
                        int resultCode3;
                        if (bundle == null) {
                            z_2 service = (z_2) setupTask.client.service;
                            Parcel request = service.z();
                            request.writeInt(highestLevelSupportedForSubs);
                            request.writeString(packageName);
                            request.writeString("subs");
                            // The first int read from the reply is taken as the result code, and
                            // the reply is recycled once read.
                            Parcel reply = service.D(request, 1);
                            resultCode3 = reply.readInt();
                            reply.recycle();
                        } else {
                            resultCode3 = ((z_2) setupTask.client.service).c(
                                    highestLevelSupportedForSubs, packageName, "subs", bundle);
                        }
                        resultCode2 = resultCode3;
                        if (resultCode2 == 0) {
                            p_2.d("BillingClient", "highestLevelSupportedForSubs: " + highestLevelSupportedForSubs);
                            break;
                        }
                        highestLevelSupportedForSubs--;
                    }
                    // When no level answered 0 the loop exits at 2, which is normalised to 0 here.
                    if (highestLevelSupportedForSubs < 3) {
                        highestLevelSupportedForSubs = 0;
                    }
                    boolean safe = true;
                    // Subscriptions count as supported only when some level from 3 to 20 answered
                    // 0.
                    setupTask.client.subscriptionsSupported = highestLevelSupportedForSubs < 3 ? false : true;
                    if (highestLevelSupportedForSubs < 3) {
                        p_2.d("BillingClient", "In-app billing API does not support subscription on this device.");
                        // resultCode only feeds the failure report; success depends on resultCode2
                        // alone.
                        resultCode = 9;
                    } else {
                        resultCode = 1;
                    }
                    // Find the highest API level that supports in-app purchases
                    for (int highestLevel = 20; highestLevel >= 3; highestLevel--) {
                        if (bundle == null) {
                            z_2 service = (z_2) setupTask.client.service;
                            Parcel request = service.z();
                            request.writeInt(highestLevel);
                            request.writeString(packageName);
                            request.writeString("inapp");
                            Parcel reply = service.D(request, 1);
                            resultCode2 = reply.readInt();
                            reply.recycle();
                        } else {
                            resultCode2 = ((z_2) setupTask.client.service).c(highestLevel, packageName, "inapp", bundle);
                        }
                        if (resultCode2 == 0) {
                            setupTask.client.inAppApiLevel = highestLevel;
                            p_2.d("BillingClient", "mHighestLevelSupportedForInApp: " + highestLevel);
                            break;
                        }
                    }
                    // Each flag is true once the in-app level reaches its threshold. A level of 17
                    // sets the flags for 17, 16, 15, 14, 9 and 6, but not 19 or 20.
                    setupTask.client.supportsApi20 = setupTask.client.inAppApiLevel >= 20;
                    setupTask.client.supportsApi19 = setupTask.client.inAppApiLevel >= 19;
                    setupTask.client.supportsApi17 = setupTask.client.inAppApiLevel >= 17;
                    setupTask.client.supportsApi16 = setupTask.client.inAppApiLevel >= 16;
                    setupTask.client.supportsApi15 = setupTask.client.inAppApiLevel >= 15;
                    setupTask.client.supportsApi14 = setupTask.client.inAppApiLevel >= 14;
                    setupTask.client.supportsApi9 = setupTask.client.inAppApiLevel >= 9;
                    setupTask.client.supportsApi6 = setupTask.client.inAppApiLevel < 6 ? false : safe;
                    // A stored in-app level below 3 replaces the code with 36.
                    if (setupTask.client.inAppApiLevel < 3) {
                        p_2.e("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        resultCode = 36;
                    }
                    // The client's state follows the last in-app reply. 0 sets state 2; any other
                    // reply sets state 0 and drops the service reference.
                    if (resultCode2 == 0) {
                        setupTask.client.state = 2;
                    } else {
                        setupTask.client.state = 0;
                        setupTask.client.service = null;
                    }
                } catch (Exception e) {
                    // Any exception while probing resets the client the same way and sets code 42;
                    // the outcome below still uses resultCode2 as last assigned.
                    p_2.f("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    setupTask.client.state = 0;
                    setupTask.client.service = null;
                    resultCode = 42;
                }
                // Both outcomes go to the reporter and to onResult, with 6 passed as the same
                // event argument either way.
                if (resultCode2 == 0) {
                    setupTask.client.reporter.reportSuccess(SelectionState.successEvent(6));
                    setupTask.onResult(BillingResults.SUCCESS);
                } else {
                    setupTask.client.reporter.reportFailure(SelectionState.failureEvent(resultCode, 6, BillingResults.FAILURE));
                    setupTask.onResult(BillingResults.FAILURE);
                }
                return null;
            case 2:
                execute();
                return null;
            case 3:
                execute();
                return null;
            case 4:
                execute();
                return null;
            case 5:
                execute();
                return null;
            case 6:
                execute();
                return null;
            case 7:
                execute();
                return null;
            case 8:
                execute();
                return null;
            case 9:
                try {
                    // Works on a copy of v, so removing fetch_min_interval_seconds leaves the
                    // original map intact; the remaining entries are written as JSON to
                    // config_settings.json.
                    Map map = new HashMap((Map) ((q_2) target).v);
                    map.remove(
                            "fetch_min_interval_seconds");
                    ((ViewLayoutParamsHolder) ((q_2) target).u).writeJson(((q_2) target).q(),
                            "config_settings.json", new JSONObject(map));
                } catch (Exception e) {
                    // A failed write is printed and logged, then reported as Boolean.FALSE instead
                    // of thrown.
                    e.printStackTrace();
                    Logger2.forConfig((CleverTapInstanceConfig) ((q_2) target).t).getClass();
                    Logger2.log(SelectionState.logTag((CleverTapInstanceConfig) ((q_2) target).t),
                            "UpdateConfigToFile failed: " + e.getLocalizedMessage());
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 10:
                Request2 instance = (Request2) target;
                return new r4_2(instance.payload);
            default:
                // Any kind outside 0 to 10 hands back the target unchanged, just as apply does.
                return target;
        }
    }
}
