package com.belrozo.annotate.share.selectcontact;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.share.selectcontact.spans.InviteContactItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.BaseDialogFragment;
import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's
 * com.belrozo.annotate.share.selectcontact.ZmWhiteboardSelecteContactsDialog (not served): the
 * contact picker of the share dialog. The list shows the document's contacts whose name or email
 * holds the typed text; a tapped contact is added to those invited; invite shares the document
 * with them (or with the typed address when none was picked), with the role to view.
 */
public class ZmWhiteboardSelecteContactsDialog extends BaseDialogFragment {
    private static final String TAG = ZmWhiteboardSelecteContactsDialog.class.getName();
    public static final int DEFAULT_ROLE = 4;

    private final List<InviteContactItem> invited = new ArrayList<>();
    @Nullable
    private ZmWhiteboardContactAdapter adapter;
    @Nullable
    private TextView selected;
    @Nullable
    private SelectEndEditText search;

    public static void show(@Nullable FragmentManager fm) {
        if (shouldShow(fm, TAG, null)) {
            new ZmWhiteboardSelecteContactsDialog().show(fm, TAG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zm_whiteboard_select_contacts, container, false);
        search = root.findViewById(R.id.etSearchContact);
        selected = root.findViewById(R.id.tvInvited);
        RecyclerView list = root.findViewById(R.id.rvContacts);
        adapter = new ZmWhiteboardContactAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((a, view, position) -> pick(adapter.getItem(position)));
        list.setLayoutManager(new LinearLayoutManager(root.getContext()));
        list.setAdapter(adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        root.findViewById(R.id.btnInvite).setOnClickListener(v -> invite());
        root.findViewById(R.id.btnCancelInvite).setOnClickListener(v -> dismiss());
        filter("");
        return root;
    }

    private void filter(String text) {
        AnnoUIControllerMgr controller = AnnoUtil.getAnnoUIControllerMgr();
        if (adapter != null) {
            adapter.setList(controller == null ? new ArrayList<>() : controller.searchContacts(text));
        }
    }

    private void pick(@Nullable ZmWhiteboardContactUser user) {
        if (user == null || selected == null) {
            return;
        }
        invited.add(new InviteContactItem(user));
        StringBuilder names = new StringBuilder();
        for (InviteContactItem item : invited) {
            names.append(names.length() == 0 ? "" : ", ").append(item.getUser().getDisplayName());
        }
        selected.setText(names);
    }

    private void invite() {
        List<InviteContactItem> items = new ArrayList<>(invited);
        String typed = search == null || search.getText() == null ? "" : search.getText().toString().trim();
        if (items.isEmpty() && !typed.isEmpty()) {
            items.add(new InviteContactItem(typed));
        }
        List<AnnotationProtos.CloudWBUser> users = new ArrayList<>();
        for (InviteContactItem item : items) {
            AnnotationProtos.CloudWBUser user = item.convertToCloudWBUser(DEFAULT_ROLE);
            if (user != null) {
                users.add(user);
            }
        }
        AnnoUIControllerMgr controller = AnnoUtil.getAnnoUIControllerMgr();
        if (controller != null && !users.isEmpty()) {
            controller.asyncShare(users);
        }
        dismiss();
    }
}
