/*
 * Shared flow for the WebView file-chooser selectors. A subclass sets intent and requestCode, then
 * calls start, which stores the page's callback, asks for media-read permissions picked by SDK
 * level and launches the intent through the PermissionHelper. If permissions are requested
 * instead, onRequestPermissionsResult launches the stored intent once all are granted, or answers
 * null on the first denial. deliverResult passes a result to the stored callback once and then
 * clears it.
 */
package us.zoom.libtools.hybrid.selector;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import compat.PermissionCompat;

import us.zoom.proguard.PermissionHelper;

abstract class BaseSelector implements IInerSelector {
    protected Intent intent;
    protected int requestCode;
    protected ValueCallback<Uri[]> filePathCallback;
    private final PermissionHelper permissionHelper;

    public BaseSelector(PermissionHelper permissionHelper) {
        this.permissionHelper = permissionHelper;
    }

    @Override
    public void onRequestPermissionsResult(Fragment fragment, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == IInerSelector.RequestCodes.PERMISSION_REQUEST) {
            // grantResults is read at the same index as permissions, and the loop stops at the
            // first denial.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deliverResult(null);
                    FragmentActivity activity = fragment.getActivity();
                    // A denial with no rationale to show is passed to the helper as a permanent
                    // denial of that permission.
                    if (activity != null && !PermissionCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        permissionHelper.onPermissionPermanentlyDenied(fragment, permissions[i]);
                    }
                    return;
                }
            }
            // A null callback means the request was already answered, so the chooser is not
            // launched.
            if (filePathCallback != null && intent != null) {
                permissionHelper.startActivityForResult(fragment, intent, this.requestCode);
            }
        }
    }

    @Override
    public void start(Fragment fragment, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.filePathCallback = valueCallback;
        // With no intent, as NoneSelector arranges, the page gets null at once and no permission
        // is asked.
        if (intent == null) {
            deliverResult(null);
            return;
        }

        // Android 13 replaced the storage permission with per-media permissions
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        // When this returns false, launching waits for onRequestPermissionsResult with
        // PERMISSION_REQUEST.
        if (permissionHelper.checkAndRequestPermissions(fragment, permissions, IInerSelector.RequestCodes.PERMISSION_REQUEST)) {
            permissionHelper.startActivityForResult(fragment, intent, requestCode);
        }
    }

    @Override
    public void deliverResult(Uri[] uris) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uris);
            // Clearing the callback keeps a later result or denial from answering the same page
            // twice.
            filePathCallback = null;
        }
    }
}
