/*
 * Toolbar popup with editor, commenter and viewer buttons that reports a tap through its own
 * OnClickListener as the int 2, 3 or 4. The constructor calls init, which makes this popup the
 * click handler of each button found in the content view. Every click that reaches onClick with a
 * non-null view closes the popup, whether or not a listener was set.
 */
package com.belrozo.annotate.share;

import android.content.Context;
import android.view.View;

import com.belrozo.annotate.popup.BaseToolbarPopup;

import us.zoom.videomeetings.R;

public class ZmWBSharePermissionPopView extends BaseToolbarPopup implements View.OnClickListener {
    private OnClickListener onClickListener;

    /**
     * Receives only the values 2, 3 or 4 that onClick maps from the button ids.
     */
    public interface OnClickListener {
        void onClick(int permission);
    }

    public ZmWBSharePermissionPopView(Context context) {
        super(context, false);
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_share_dropdown_permission_view;
    }

    public void init() {
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        if (contentView.getContext() == null) {
            return;
        }
        // A button missing from the inflated layout is skipped instead of failing.
        for (int viewId : new int[]{R.id.btn_editor, R.id.btn_commenter, R.id.btn_viewer}) {
            View findViewById = contentView.findViewById(viewId);
            if (findViewById != null) {
                findViewById.setOnClickListener(this);
            }
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // With no listener set, a tap only closes the popup.
        if (this.onClickListener == null) {
            dismiss();
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_editor) {
            this.onClickListener.onClick(2);
        } else if (id == R.id.btn_commenter) {
            this.onClickListener.onClick(3);
        } else if (id == R.id.btn_viewer) {
            this.onClickListener.onClick(4);
        }
        // Also reached for a view id outside the three buttons, so such a click closes the popup
        // without a callback.
        dismiss();
    }
}
