package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.proguard.ZmApplication;

/**
 * Stands in for the meeting SDK's chat pane com.belrozo.videobox.fragment.ChatSessionFragment (not
 * served): the chat named by the arguments groupId or buddyId, shown in the tablet's right pane and
 * titled with its name from the messenger.
 */
public class ChatSessionFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        Bundle args = getArguments();
        ZoomMessenger messenger = ZmApplication.getInstance().getZoomMessenger();
        if (args != null && messenger != null) {
            String sessionId = args.getBoolean("isGroup") ? args.getString("groupId") : args.getString("buddyId");
            ZoomGroup group = messenger.getGroupById(sessionId);
            title.setText(group != null ? group.getGroupName() : sessionId);
        }
        return title;
    }
}
