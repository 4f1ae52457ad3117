package com.belrozo.annotate.share.dcs;

import android.content.Context;
import android.view.View;

import com.belrozo.annotate.popup.BaseToolbarPopup;

import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.share.dcs.ZmWhiteboardShareDCSPopup (not
 * served): the popup form of the document's users list (ZmWhiteboardShareDCSView, as in
 * ZmWhiteboardShareDCSFragment): a choice other than 0 (cannot follow) or back closes it.
 */
public class ZmWhiteboardShareDCSPopup extends BaseToolbarPopup {
    public ZmWhiteboardShareDCSPopup(Context context) {
        super(context);
        View content = getContentView();
        ZmWhiteboardShareDCSView dcsView = content.findViewById(R.id.mZmWhiteboardShareDCSView);
        dcsView.setOnItemClickListener(capability -> {
            if (capability != 0) {
                dismiss();
            }
        });
        content.findViewById(R.id.btnBack).setOnClickListener(v -> dismiss());
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_share_dcs_fragment;
    }
}
