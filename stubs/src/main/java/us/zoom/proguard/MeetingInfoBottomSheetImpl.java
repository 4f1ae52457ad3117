package us.zoom.proguard;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's concrete meeting-info sheet (the SDK's subclass of
 * MeetingInfoBottomSheet is not served): copying puts the meeting's invite link (or, without one,
 * its number) on the clipboard; the security settings open in SecuritySettingsDialog. The
 * stand-in meeting has no end-to-end encryption and no encryption exceptions, so those two
 * actions do nothing.
 */
public class MeetingInfoBottomSheetImpl extends MeetingInfoBottomSheet {
    public static final String TAG = "MeetingInfoBottomSheet";

    public static void show(@NonNull FragmentManager fragmentManager) {
        if (fragmentManager.findFragmentByTag(TAG) == null && !fragmentManager.isStateSaved()) {
            new MeetingInfoBottomSheetImpl().show(fragmentManager, TAG);
        }
    }

    @Override
    public void showEncryptionExceptions() {
    }

    @Override
    public void onE2eVerify() {
    }

    @Override
    public boolean copyMeetingUrl(boolean onlyInviteLink) {
        Context context = getContext();
        String text = MeetingInfoProvider.getInviteLink();
        if (text.isEmpty()) {
            text = MeetingInfoProvider.getMeetingId();
        }
        if (text.isEmpty() || !ZmMimeTypeUtils.copyText(context, text)) {
            return false;
        }
        ToastHelper.show(R.string.zm_meeting_info_copied, 0);
        return true;
    }

    @Override
    public void openSecuritySettings() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            SecuritySettingsDialog.show(activity.getSupportFragmentManager());
        }
    }
}
