package com.belrozo.videobox.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.fragment.PermissionGuideFragment (not served):
 * a page that explains a permission the SDK needs. R3 is R8's name for its "go to settings"
 * button (ui/clicklistener/DispatchClickListener): it opens the app's system settings page.
 */
public class PermissionGuideFragment extends Fragment {

    /** Which permission the page is about. */
    public enum PageType {
        CAMERA,
        MICROPHONE,
        NOTIFICATION
    }

    public static void R3(@NonNull PermissionGuideFragment fragment, @NonNull PageType pageType, @NonNull View view) {
        if (fragment.getContext() == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        try {
            fragment.startActivity(intent);
        } catch (RuntimeException ignored) {
            // no settings screen on this device
        }
    }
}
