/*
 * Toolbar popup with one row that toggles the cursor indicator. afterShow reads the current
 * indicator visibility on every show and shows a check mark when it is on; a tap writes the
 * opposite value and closes the popup.
 */
package com.belrozo.annotate.more;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.data.ZmAnnoUtils;
import com.belrozo.annotate.popup.BaseToolbarPopup;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class ZmWhiteboardMoreViewPopup extends BaseToolbarPopup implements View.OnClickListener {
    private final static String TAG = "ZmWhiteboardMoreViewPopup";

    /**
     * Refreshed in afterShow; it stays false when no annotation instance exists, so a tap then
     * turns the indicator on.
     */
    private boolean mIsCheckedCursor = false;

    public ZmWhiteboardMoreViewPopup(@NonNull Context context) {
        super(context, false);
        View contentView = getContentView();
        View llCursor = contentView.findViewById(R.id.llCursor);
        if (llCursor != null) {
            llCursor.setOnClickListener(this);
        }
    }

    private void onClickCursor() {
        // Toggles relative to the value read at the last show, then closes the popup.
        ZmAnnoUtils.setIndicatorVisibility(!mIsCheckedCursor);
        dismiss();
    }

    @Override
    public void afterShow() {
        View contentView = getContentView();

        if (contentView == null) {
            return;
        }

        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance != null) {
            mIsCheckedCursor = annotationInstance.getAnnoUIControllerMgr().isIndicatorVisible();
        }

        ZMLog.d(TAG, "ZmWhiteboardMoreViewPopup: mIsCheckedCursor:" + mIsCheckedCursor);


        View imgCursor = contentView.findViewById(R.id.img_cursor);
        if (imgCursor != null) {
            // INVISIBLE keeps the check mark's space, so the row layout does not shift when it
            // toggles.
            imgCursor.setVisibility(mIsCheckedCursor ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_popup_more_view;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        int id = v.getId();
        if (id == R.id.llCursor) {
            onClickCursor();
        }
    }
}
