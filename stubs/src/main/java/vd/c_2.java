package vd;

import android.util.Log;

/**
 * Stands in for Firebase Crashlytics (FirebaseCrashlytics.getInstance().recordException), which
 * the build does not have: a() gives the shared instance, b(error) writes the error to the log.
 */
public final class c_2 {

    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    public static c_2 a() {
        return INSTANCE;
    }

    public void b(Throwable error) {
        Log.e("Crashlytics", "Non-fatal exception recorded", error);
    }
}
