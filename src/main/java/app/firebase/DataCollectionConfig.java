package app.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads whether data collection is enabled by default, from the shared preferences of the given
 * app name or, if it is not stored there, from the manifest meta-data.
 */
public final class DataCollectionConfig {

  public final boolean enabled;

  public DataCollectionConfig(Context context, String firebaseAppName) {
    // Direct-boot safe: device-protected storage where the platform has it, else the context itself.
    Context protectedContext = androidx.core.content.ContextCompat.createDeviceProtectedStorageContext(context);
    Context appContext = protectedContext != null ? protectedContext : context;
    // The preferences file name includes the app name, so each named app keeps its own stored
    // setting.
    SharedPreferences prefs = appContext.getSharedPreferences(
        "com.google.firebase.common.prefs:" + firebaseAppName, Context.MODE_PRIVATE
    );
     // A stored preference wins over the manifest; the fallback true is never used because the key
     // is known to exist.
     if (prefs.contains("firebase_data_collection_default_enabled")) {
         enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
     } else {
         // Stays true when the manifest lacks the key, has no meta-data, or the package lookup
         // fails.
         boolean manifestEnabled = true;
         try {
             PackageManager pm = appContext.getPackageManager();
             if (pm != null) {
                 ApplicationInfo applicationInfo =
                         pm.getApplicationInfo(appContext.getPackageName(),
                                 PackageManager.GET_META_DATA);
                 if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey(
                         "firebase_data_collection_default_enabled")) {
                     manifestEnabled =
                             applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                 }
             }
         } catch (PackageManager.NameNotFoundException e) {
             // This shouldn't happen since it's this app's package, but fall through to default
         }
         enabled = manifestEnabled;
     }

  }
}
