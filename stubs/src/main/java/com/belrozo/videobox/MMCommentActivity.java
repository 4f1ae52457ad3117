package com.belrozo.videobox;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.belrozo.videobox.view.mm.MMChatActionHelper;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Stands in for the meeting SDK's thread screen com.belrozo.videobox.MMCommentActivity (not served):
 * the thread named by the extras isGroup, groupId or buddyId, and threadId, shown by the thread
 * fragment (MMChatActionHelper).
 */
public class MMCommentActivity extends ZMActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(FrameLayout.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), MMChatActionHelper.class, getIntent().getExtras())
                    .commitNow();
        }
    }
}
