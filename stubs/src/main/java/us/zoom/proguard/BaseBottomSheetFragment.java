package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Stands in for the meeting SDK's BaseBottomSheetFragment (us.zoom.proguard, not served): a
 * Material bottom sheet whose content a subclass supplies from onGetContentView. The sheet can be
 * kept from being dragged down, and the SDK's top bar can be switched off (the stand-in draws no
 * top bar of its own).
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    private boolean showTopbar = true;
    private boolean draggable = true;

    /** The sheet's content, or null for none. */
    @Nullable
    public abstract View onGetContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onGetContentView(inflater, container);
    }

    public void setTopbar(boolean show) {
        this.showTopbar = show;
    }

    public boolean isTopbarShown() {
        return showTopbar;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
            behavior.setDraggable(draggable);
        }
    }

    public boolean isDraggable() {
        return draggable;
    }

    /** Dismisses the dialog fragment shown under that tag; false when there is none. */
    public static boolean dismiss(@Nullable FragmentManager fragmentManager, @NonNull String tag) {
        if (fragmentManager == null) {
            return false;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
            return true;
        }
        return false;
    }
}
