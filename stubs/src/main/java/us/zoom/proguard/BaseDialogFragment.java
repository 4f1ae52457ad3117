package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Stands in for the meeting SDK's base dialog fragment BaseDialogFragment (us.zoom.proguard, not
 * served): an AndroidX DialogFragment that can also be a whole screen (shown in SimpleActivity),
 * with the SDK's helpers to close that screen and to queue UI actions on it.
 */
public class BaseDialogFragment extends DialogFragment implements IUIElement {

    @Nullable
    private EventTaskManager eventTaskManager;

    /** 1 is the fragment manager the fragment lives in; other types give the child manager. */
    @Nullable
    public FragmentManager getFragmentManagerByType(int type) {
        if (!isAdded()) {
            return null;
        }
        return type == 1 ? getParentFragmentManager() : getChildFragmentManager();
    }

    /**
     * Closes the screen: a shown dialog is dismissed; a fragment that is the whole screen finishes
     * its activity (with a result of OK when setResult is true).
     */
    public void finishFragment(boolean setResult) {
        if (getShowsDialog() && getDialog() != null) {
            dismissAllowingStateLoss();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (setResult) {
                activity.setResult(android.app.Activity.RESULT_OK);
            }
            activity.finish();
        }
    }

    /** Closes the screen with that result code (see finishFragment(boolean)). */
    public void finishFragment(int resultCode) {
        if (getShowsDialog() && getDialog() != null) {
            dismissAllowingStateLoss();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }

    @NonNull
    public EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        if (eventTaskManager == null) {
            eventTaskManager = new EventTaskManager(this);
        }
        return eventTaskManager;
    }

    /** The screen's content view (the fragment's view). */
    @Nullable
    public android.view.View getContentView() {
        return getView();
    }

    /** A dialog with nothing in it, for when the real one can't be built. */
    @NonNull
    public Dialog createEmptyDialog() {
        return new Dialog(requireContext());
    }

    /** Whether a dialog with that tag may be shown: none with the tag is there yet. */
    public static boolean shouldShow(@Nullable FragmentManager fragmentManager, @NonNull String tag, @Nullable Bundle args) {
        return fragmentManager != null && fragmentManager.findFragmentByTag(tag) == null;
    }
}
