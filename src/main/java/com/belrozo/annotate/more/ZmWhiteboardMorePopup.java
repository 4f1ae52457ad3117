/*
 * Toolbar popup offering export, feedback, view and move-to-trash entries, each forwarded to an
 * OnMoreListener set by the caller. The constructor wires the export, feedback and view rows and
 * applies the SDK feedback setting once. afterShow, called on each show, re-checks export
 * permission and user role to show or hide the export and trash rows and their divider lines.
 * Clicks are debounced, and every entry except view closes the popup before it notifies the
 * listener.
 */
package com.belrozo.annotate.more;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.popup.BaseToolbarPopup;
import com.belrozo.annotate.sdk.SDKAnnoUIHelper;

import us.zoom.proguard.ActivityUtils;
import us.zoom.videomeetings.R;

public class ZmWhiteboardMorePopup extends BaseToolbarPopup implements View.OnClickListener {
    /**
     * Optional; when it is null, clicks still dismiss the popup but nothing else happens.
     */
    private ZmWhiteboardMorePopup.OnMoreListener mListener;

    public ZmWhiteboardMorePopup(@NonNull Context context) {
        super(context, false);

        View contentView = getContentView();
        // If there is no content view, no listeners are set and the feedback setting is not
        // applied.
        if (contentView == null) {
            return;
        }

        View importBtn = contentView.findViewById(R.id.llImport);
        if (importBtn != null) {
            importBtn.setOnClickListener(this);
        }

        View feedbackBtn = contentView.findViewById(R.id.llFeedback);
        if (feedbackBtn != null) {
            feedbackBtn.setOnClickListener(this);
        }

        View backBtn = contentView.findViewById(R.id.llView);
        if (backBtn != null) {
            backBtn.setOnClickListener(this);
        }

        boolean hideFeedbackButtonOnNewWhiteBoard = SDKAnnoUIHelper.getInstance().isHideFeedbackButtonOnNewWhiteBoard();
        if (feedbackBtn != null) {
            feedbackBtn.setVisibility(hideFeedbackButtonOnNewWhiteBoard ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Runs after each show, so changes to permission and role take effect the next time the popup
     * opens. The trash row's click listener is set only here.
     */
    @Override
    public void afterShow() {
        boolean canExport = AnnoUtil.canExport();
        View importBtn = getContentView().findViewById(R.id.llImport);
        if (importBtn != null) {
            importBtn.setVisibility(canExport ? View.VISIBLE : View.GONE);
        }
        View exportLineBtn = getContentView().findViewById(R.id.line_export);
        if (exportLineBtn != null) {
            exportLineBtn.setVisibility(canExport ? View.VISIBLE : View.GONE);
        }

        View trashBtn = getContentView().findViewById(R.id.llTrash);
        if (trashBtn != null) {
            trashBtn.setOnClickListener(this);
        }

        View trashLineBtn = getContentView().findViewById(R.id.line_trash);
        // A role value of 1 or below allows trash.
        boolean canTrash = AnnoUtil.getCDCUserRole() <= 1;

        if (trashBtn != null) {
            trashBtn.setVisibility(canTrash ? View.VISIBLE : View.GONE);
        }
        if (trashLineBtn != null) {
            trashLineBtn.setVisibility(canTrash ? View.VISIBLE : View.GONE);
        }
        // Replaces the divider visibility set just above: the trash divider shows only when trash
        // is allowed and the feedback button is not hidden. Example: canTrash true with feedback
        // hidden leaves it gone.
        if (trashLineBtn != null) {
            trashLineBtn.setVisibility(
                    !canTrash || SDKAnnoUIHelper.getInstance().isHideFeedbackButtonOnNewWhiteBoard() ?
                            View.GONE :
                            View.VISIBLE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_popup_more;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        // A repeat tap that comes too soon after the first is dropped.
        if (ActivityUtils.isFastDoubleClick(v)) {
            return;
        }

        int id = v.getId();
        // The import row triggers the export callback.
        if (id == R.id.llImport) {
            dismiss();
            if (mListener != null) {
                mListener.onExport();
            }
        } else if (id == R.id.llFeedback) {
            dismiss();
            if (mListener != null) {
                mListener.onFeedback();
            }
        } else if (id == R.id.llView) {
            // The view entry leaves the popup open while the listener reacts.
            if (mListener != null) {
                mListener.onView();
            }
        } else if (id == R.id.llTrash) {
            dismiss();
            if (mListener != null) {
                mListener.onMoveToTrash();
            }
        }
    }

    public void setListener(ZmWhiteboardMorePopup.OnMoreListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks for the four entries, implemented by whoever owns the popup.
     */
    public interface OnMoreListener {

        void onExport();

        void onFeedback();

        void onMoveToTrash();

        void onView();
    }
}
