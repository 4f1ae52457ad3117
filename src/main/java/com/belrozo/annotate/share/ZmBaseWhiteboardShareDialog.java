/*
 * Base class for whiteboard share dialogs: a subclass supplies a layout id and a view setup step,
 * and this class inflates the layout in onCreateView and hands the root to initView. onViewCreated
 * then closes the dialog if no ZmAnnotationMgr instance exists, or else pads the view and installs
 * it as the AlertDialog content. The isTabletUI flag is fixed at construction and defaults to
 * true. It picks one of two paths: a dialog from AlertDialogHelper that ignores outside taps, or
 * the superclass dialog with a no-title style.
 */
package com.belrozo.annotate.share;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleObserver;

import com.belrozo.annotate.ZmAnnotationMgr;

import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.AlertDialogHelper;
import us.zoom.proguard.BaseDialogFragment;
import us.zoom.videomeetings.R;

public abstract class ZmBaseWhiteboardShareDialog extends BaseDialogFragment implements LifecycleObserver {
    /**
     * Read in both onCreate and onCreateDialog, so changing it after construction would leave the
     * style and the dialog type out of step.
     */
    protected boolean isTabletUI;

    public ZmBaseWhiteboardShareDialog() {
        this(true);
    }

    public ZmBaseWhiteboardShareDialog(boolean isTabletUI) {
        this.isTabletUI = isTabletUI;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only the phone path applies STYLE_NO_TITLE here, because the tablet path returns its own
        // dialog from onCreateDialog.
        if (!this.isTabletUI) {
            setStyle(1, R.style.ZMDialog_NoTitle);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        if (this.isTabletUI) {
            Dialog dialog = AlertDialogHelper.createDialog(requireContext(), 0.7f);
            // Tapping outside the tablet dialog does not dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
        return super.onCreateDialog(bundle);
    }

    public abstract int getLayoutResId();

    public abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View inflate = layoutInflater.inflate(getLayoutResId(), viewGroup, false);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ZmAnnotationMgr zmAnnotationMgr = ZmAnnotationMgr.getInstance();
        // Without the manager the dialog closes at once, skipping the padding and setView below.
        if (zmAnnotationMgr == null) {
            dismiss();
            return;
        }
        view.setPadding(0, 0, 0, ActivityUtils.dip2px(view.getContext(), 10.0f));
        Dialog dialog = getDialog();
        // The view is placed into the dialog only when it is an AlertDialog and the fragment is
        // showing as a dialog.
        if ((dialog instanceof AlertDialog) && getShowsDialog()) {
            ((AlertDialog) dialog).setView(view);
        }
    }
}
