/*
 * Custom FrameLayout that shows the whiteboard user list and runs follow actions when a row's
 * follow button is tapped. init inflates the layout and builds the adapter with the
 * capability-and-permission flag on. onAttachedToWindow subscribes to the activity's
 * CloudDocViewModel live data and loads the list, and onDetachedFromWindow removes those
 * subscriptions. List and loading events replace the adapter data from the view model, while
 * avatar events only redraw existing rows. After each handled click the optional listener receives
 * the item's capability.
 */
package com.belrozo.annotate.share.dcs;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.data.CloudDocUserData;
import com.belrozo.annotate.data.CloudDocViewModel;
import com.belrozo.annotate.share.ZmWhiteboardShareUserItem;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.BaseShareAdapter;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.proguard.OnItemChildClickListener;
import us.zoom.proguard.ToastUtils;
import us.zoom.videomeetings.R;

public class ZmWhiteboardShareDCSView extends FrameLayout {

    private RecyclerView sharedList;

    /**
     * Stays null when no FragmentActivity is found for this view, which makes showList a no-op.
     */
    @Nullable
    protected CloudDocViewModel mViewModel;
    /**
     * Holds the observer registrations; they are added on each attach and released on detach.
     */
    @NonNull
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();

    /**
     * Null when the layout lacks sharedList, in which case showList and refresh do nothing.
     */
    private ZmWhiteboardShareDCSAdapter mShareAdapter;
    private OnItemClickListener mOnItemClickListener;

    public ZmWhiteboardShareDCSView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZmWhiteboardShareDCSView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZmWhiteboardShareDCSView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZmWhiteboardShareDCSView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Acts on the capability: 0 shows the cannot-follow tip, 1 follows the user and 2 summons the
     * user, both by userIndex, and 4 summons all users and shows a toast; other values do nothing.
     * Without a UI controller it returns before the listener is told.
     */
    private void onClickUserItem(@NonNull ZmWhiteboardShareUserItem item) {
        AnnoUIControllerMgr annoUIControllerMgr = AnnoUtil.getAnnoUIControllerMgr();
        if (annoUIControllerMgr == null) {
            return;
        }
        switch (item.getCapablity()) {
            case 0:
                showCannotFollowTip();
                break;
            case 1:
                annoUIControllerMgr.followUser(item.getUserIndex());
                break;
            case 2:
                annoUIControllerMgr.summonUser(item.getUserIndex());
                break;
            case 4:
                annoUIControllerMgr.summonAllUsers(true);
                showInviteAllToast();
                break;
            default:
                break;
        }
        // The listener receives the capability even for 0 or unknown values, so the host decides
        // whether to close.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onClickItem(item.getCapablity());
        }
    }

    private void showCannotFollowTip() {
        if (getContext() == null) {
            return;
        }
        ToastUtils.a(R.string.zm_wb_follow_mode_can_not_follow_tip_383781,0);
    }

    private void showInviteAllToast() {
        if (getContext() == null) {
            return;
        }
        ToastUtils.a(R.string.zm_wb_follow_mode_summon_success_tip_383781,0);
    }

    /**
     * Returns without subscribing when no FragmentActivity is found, leaving mViewModel null.
     */
    private void reigisterViewModel() {
        FragmentActivity activity = ActivityUtils.c(this);
        if (activity == null) {
            return;
        }
        mViewModel = CloudDocViewModelProvider.a(activity);
        // Each observer ignores null events and otherwise acts without reading the value, so any
        // non-null posting triggers an update.
        HashMap<ZmAnnoLiveDataType, Observer> observerMap = new HashMap<>();
        observerMap.put(ZmAnnoLiveDataType.AnnoNewDCSUserDataListChanged, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean event) {
                if (event == null) {
                    return;
                }
                showList();
            }
        });
        observerMap.put(ZmAnnoLiveDataType.AnnoNewDoLoading, new Observer<Pair<Boolean, Integer>>() {
            @Override
            public void onChanged(Pair<Boolean, Integer> event) {
                if (event == null) {
                    return;
                }
                showList();
            }
        });

        observerMap.put(ZmAnnoLiveDataType.AnnoNewDcsAvatarChanged, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean event) {
                if (event == null) {
                    return;
                }
                refresh();
            }
        });

        observerMap.put(ZmAnnoLiveDataType.AnnoNewSetProfileAvatarVisible, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean event) {
                if (event == null) {
                    return;
                }
                refresh();
            }
        });
        mLiveDataImpl.addObservers(activity, activity, mViewModel, true, observerMap);
    }

    /**
     * Redraws the current rows without new data, so a newly arrived avatar or a visibility change
     * shows when rows rebind.
     */
    private void refresh() {
        if (mShareAdapter != null) {
            mShareAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the whole adapter list with the view model's current DCS user list.
     */
    private void showList() {
        if (mShareAdapter != null && mViewModel != null) {
            CloudDocUserData userData = mViewModel.getAnnoUserData();
            List<ZmWhiteboardShareUserItem> data = userData.getShowDCSUserList();
            mShareAdapter.setList(data);
        }
    }

    public void init(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.zm_whiteboard_share_dcs_view, this);
        sharedList = findViewById(R.id.sharedList);
        if (sharedList != null) {
            // Passing true here sets the flag that the adapter negates for the follow button and
            // permission label.
            mShareAdapter = new ZmWhiteboardShareDCSAdapter(new ArrayList<>(), true);

            mShareAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseShareAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The item is looked up by position at click time; when getItem yields null
                    // the click is dropped.
                    ZmWhiteboardShareUserItem item = mShareAdapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    onClickUserItem(item);
                }
            });

            sharedList.setAdapter(mShareAdapter);
            sharedList.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    /**
     * Registration must run before showList, because showList needs mViewModel to be set.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        reigisterViewModel();
        showList();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the observers registered on attach, so a detached view no longer reacts to
        // events.
        mLiveDataImpl.unInitLiveDatas();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    /**
     * The int passed is the clicked item's capability, despite the parameter name.
     */
    public interface OnItemClickListener {
        void onClickItem(int role);
    }
}
