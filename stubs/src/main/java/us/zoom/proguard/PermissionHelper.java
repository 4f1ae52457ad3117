package us.zoom.proguard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;

/**
 * Stands in for the meeting SDK's PermissionHelper (us.zoom.proguard, not served): runtime
 * permission checks and requests made on behalf of a fragment, and starting a picker for a
 * result. Uses the platform permission API only.
 */
public class PermissionHelper {
    private static final String TAG = "PermissionHelper";

    /** Request code of the follow-up requests made by requestPermission; no caller handles it. */
    private static final int REQUEST_CODE_FOLLOW_UP = 0;

    public PermissionHelper() {
    }

    /**
     * Returns true when every permission is already granted. Otherwise asks for the missing ones
     * with requestCode and returns false; the answer arrives in the fragment's
     * onRequestPermissionsResult.
     */
    public boolean checkAndRequestPermissions(@NonNull Fragment fragment, @NonNull String[] permissions, int requestCode) {
        Context context = fragment.getContext();
        if (context == null) {
            return false;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
        return false;
    }

    public void startActivityForResult(@NonNull Fragment fragment, @NonNull Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Called when the user denied a permission and asked not to be asked again. The stand-in only
     * logs it.
     */
    public void onPermissionPermanentlyDenied(@NonNull Fragment fragment, @NonNull String permission) {
        ZMLog.w(TAG, "permission permanently denied: %s", permission);
    }

    public static boolean hasMediaImagesPermission(@NonNull Fragment fragment) {
        Context context = fragment.getContext();
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return isGranted(context, Manifest.permission.READ_MEDIA_IMAGES);
        }
        return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * From Android 13 on, apps need no storage permission for their own files, so this is true
     * there.
     */
    public static boolean hasStoragePermission(@NonNull Fragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        Context context = fragment.getContext();
        return context != null && isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * True when storage access is held; otherwise asks for it with requestCode and returns false.
     */
    public static boolean checkStoragePermission(@NonNull Fragment fragment, int requestCode) {
        if (hasStoragePermission(fragment)) {
            return true;
        }
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        return false;
    }

    /**
     * Access needed to pick an image: READ_MEDIA_IMAGES from Android 13 on, storage before. True
     * when held; otherwise it is asked for with requestCode and false is returned.
     */
    public static boolean checkOrRequestPermission(@NonNull Fragment fragment, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (hasMediaImagesPermission(fragment)) {
                return true;
            }
            fragment.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, requestCode);
            return false;
        }
        return checkStoragePermission(fragment, requestCode);
    }

    /**
     * Asks once more for a permission the user denied, with a request code no screen handles, so
     * a second denial ends the flow.
     */
    public static void requestPermission(@NonNull Fragment fragment, @NonNull String permission) {
        fragment.requestPermissions(new String[]{permission}, REQUEST_CODE_FOLLOW_UP);
    }

    /**
     * Access needed to save images to the album: none from Android 13 on, storage before. True
     * when held; otherwise it is asked for with requestCode (the answer arrives in the activity)
     * and false is returned.
     */
    public static boolean requestPermission(@NonNull FragmentActivity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }
        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        return false;
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
