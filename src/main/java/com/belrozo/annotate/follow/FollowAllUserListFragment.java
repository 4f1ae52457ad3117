/*
 * Shows a dialog that lists the users currently following this user's shared viewport, and keeps
 * that list current while the dialog's view is attached. show() creates the dialog under a fixed
 * tag, and dismissDialog() finds it again by the same tag. initView() builds the list adapter and
 * then fills it through showList(). Once the content view attaches to a window, observers on the
 * shared view model refresh the list when followers join or leave. They close the dialog when the
 * follow status stops being 2 or the whiteboard menu ends, and detaching removes them.
 */
package com.belrozo.annotate.follow;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.share.ZmBaseWhiteboardShareDialog;
import com.belrozo.annotate.share.ZmWhiteboardShareUserItem;
import com.belrozo.annotate.share.dcs.ZmWhiteboardShareDCSAdapter;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.BaseDialogFragment;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.videomeetings.R;

public class FollowAllUserListFragment extends ZmBaseWhiteboardShareDialog {
    /**
     * The class's full name, used both to add the dialog and to look it up, so show() and
     * dismissDialog() refer to the same instance.
     */
    private static final String TAG_NAME = FollowAllUserListFragment.class.getName();
    protected ZmAnnoViewModel mViewModel;
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();
    /**
     * Created in initView(); until then showList() returns at once, so refreshes that arrive
     * before the view is built are skipped.
     */
    private ZmWhiteboardShareDCSAdapter mAdapter;

    public FollowAllUserListFragment(boolean isTablet) {
        super(isTablet);
    }

    /**
     * The no-argument form defaults to the tablet layout.
     */
    public FollowAllUserListFragment() {
        this(true);
    }

    public static void dismissDialog(
            FragmentActivity activity) {
        // Only an instance of this class under TAG_NAME is dismissed; no fragment, or a fragment
        // of another type, is ignored.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG_NAME);
        if (fragment instanceof FollowAllUserListFragment) {
            ((FollowAllUserListFragment) fragment).dismiss();
        }
    }

    /**
     * Runs on each attach of the content view and needs that view to reach its activity; if either
     * is missing, no observers are added.
     */
    private void reigisterViewModel() {
        View view = getContentView();
        if (view == null) return;
        FragmentActivity activity = ActivityUtils.getActivity(view);
        if (activity == null) return;
        mViewModel = CloudDocViewModelProvider.get(activity);
        HashMap<ZmAnnoLiveDataType, Observer> observerHashMap = new HashMap<>();
        observerHashMap.put(ZmAnnoLiveDataType.AnnoNewOnFollowStatusUpdated, new Observer<AnnotationProtos.FollowStatusUpdatedInfo>() {
            @Override
            public void onChanged(AnnotationProtos.FollowStatusUpdatedInfo followStatus) {
                if (followStatus == null) return;
                // 2: this user is sharing the viewport
                if (followStatus.getFollowStatus() != 2) {
                    // Any status other than 2 closes the dialog.
                    dismiss();
                }
            }
        });

        observerHashMap.put(ZmAnnoLiveDataType.AnnoNewOnFollowerJoined, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Rebuilds the whole list from the controller instead of applying only the single
                // change.
                showList();
            }
        });

        observerHashMap.put(ZmAnnoLiveDataType.AnnoNewOnFollowerLeft, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                showList();
            }
        });

        observerHashMap.put(ZmAnnoLiveDataType.AnnoNewEndWBMenu, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                dismiss();
            }
        });

        // These observers are removed again by unInitLiveDatas() when the content view detaches.
        mLiveDataImpl.addObservers(activity, activity, mViewModel, true, observerHashMap);
    }

    public static void show(
            FragmentManager fragmentManager,
            boolean isTablet) {
        Bundle args = new Bundle();
        // shouldShow decides from the manager and tag whether a new dialog may be added; when it
        // refuses, nothing is created.
        if (!BaseDialogFragment.shouldShow(fragmentManager, TAG_NAME, args)) {
            return;
        }

        FollowAllUserListFragment dialog = new FollowAllUserListFragment(isTablet);
        dialog.setArguments(args);
        // showNow adds the fragment synchronously, so a later findFragmentByTag with TAG_NAME sees
        // it at once.
        dialog.showNow(fragmentManager, TAG_NAME);
    }

    /**
     * Replaces the adapter contents with one new item per follower from the controller, so three
     * followers give three items in the same order. A null list shows as empty, while a missing
     * adapter or controller leaves the current contents unchanged.
     */
    private void showList() {
        if (mAdapter == null) {
            return;
        }
        AnnoUIControllerMgr mgr = AnnoUtil.getAnnoUIControllerMgr();
        if (mgr == null) {
            return;
        }
        List<AnnotationProtos.AnnoUserInfo> list = mgr.getFollowersList();
        if (list != null) {
            ArrayList<ZmWhiteboardShareUserItem> arrayList = new ArrayList<>();
            for (AnnotationProtos.AnnoUserInfo data : list) {
                ZmWhiteboardShareUserItem user = new ZmWhiteboardShareUserItem(data);
                arrayList.add(user);
            }
            mAdapter.setList(arrayList);
        } else {
            mAdapter.setList(new ArrayList<>());
        }


    }

    @Override
    public int getLayoutResId() {
        return this.isTabletUI ? R.layout.zm_whiteboard_follow_all_user_dialog_tablet : R.layout.zm_whiteboard_follow_all_user_dialog_phone;
    }

    @Override
    public void initView(@NonNull View v) {
        Context context = v.getContext();
        if (context == null) {
            return;
        }

        RecyclerView recyclerView = v.findViewById(R.id.mFollowUserList);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
            ArrayList<ZmWhiteboardShareUserItem> list = new ArrayList<>();
            // The adapter starts empty; showList() at the end of initView() fills it.
            mAdapter = new ZmWhiteboardShareDCSAdapter(list, false);
            recyclerView.setAdapter(mAdapter);
        }

        // Observers are tied to window attachment: they are added on each attach and released on
        // each detach.
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                reigisterViewModel();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mLiveDataImpl.unInitLiveDatas();
            }
        });

        View btnClose = v.findViewById(R.id.btnClose);
        if (btnClose != null) {
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // Initial fill; later updates come from the join and leave observers.
        showList();
    }


}
