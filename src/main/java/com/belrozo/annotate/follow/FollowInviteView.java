/*
 * Shows a short stack of incoming follow invitations, each naming the user who summoned this one,
 * and lets the user accept, close or swipe one away. The outer view inflates its layout, builds a
 * non-scrolling vertical list with swipe-to-dismiss, and looks up a view model from its host
 * activity while it is being constructed. Attaching to a window subscribes to two live data
 * streams, and detaching asks the live data manager to drop them. New invitations go in ahead of
 * the shown ones and the list is cut to a device-dependent cap, while the end-of-menu event
 * empties it. The nested adapter binds the avatar and text and handles the follow and close taps.
 */
package com.belrozo.annotate.follow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZDCUtil;
import com.belrozo.annotate.protos.AnnotationProtos.AnnoUserInfo;
import com.belrozo.annotate.share.ZmWhiteboardShareUserItem;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import us.zoom.proguard.BaseQuickAdapter;
import us.zoom.proguard.BaseViewHolder;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.proguard.OnItemChildClickListener;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * 关注邀请视图
 */
public class FollowInviteView extends FrameLayout {
    /**
     * Cap on visible invitations: one row on phones and three on tablets, chosen by
     * getMaxShowCount.
     */
    private final static int MAX_SHOW_ITEM_PHONE = 1;
    private final static int MAX_SHOW_ITEM_TABLET = 3;
    private RecyclerView rvInvite;
    private FollowInviteViewAdapter mAdapter;
    /**
     * Set only when the host activity is a ZMActivity; while it is null, reigisterViewModel
     * returns early and no live data is observed.
     */
    protected ZmAnnoViewModel mViewModel;
    /**
     * Holds the observers added on attach, so that onDetachedFromWindow can release them through
     * the same object.
     */
    private final @NonNull ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();

    public FollowInviteView(@NonNull Context context) {
        this(context, null);
    }

    public FollowInviteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Both constructors end here, so the layout, list and view model lookup are all done
        // before the view is attached.
        init(context, attrs);
    }

    /**
     * Merges a batch of invitations ahead of the rows already shown. The batch is reversed in
     * place, so its last entry ends up first, the existing rows follow, and the result is cut to
     * getMaxShowCount. Example on a tablet: shown [A, B] and batch [C, D] give [D, C, A, B],
     * trimmed to [D, C, A]; on a phone only [D] remains.
     */
    private void addNewMsg(@NonNull List<AnnoUserInfo> list) {
        if (mAdapter == null) {
            return;
        }

        List<AnnoUserInfo> tempList = mAdapter.getData();
        List<AnnoUserInfo> showList = new ArrayList<>();

        Collections.reverse(list);

        showList.addAll(list);
        showList.addAll(tempList);

        int maxShowCount = getMaxShowCount();
        // When there is no context the cap is 0, so any non-empty merge is cut to an empty list.
        if (showList.size() > maxShowCount) {
            // 更新数据源
            mAdapter.setList(showList.subList(0, maxShowCount));
        } else {
            // 更新数据源
            mAdapter.setList(showList);
        }
    }

    private int getMaxShowCount() {
        Context context = getContext();
        if (context == null) {
            return 0;
        }

        return AnnoUtil.isTablet(context) ? MAX_SHOW_ITEM_TABLET : MAX_SHOW_ITEM_PHONE;
    }

    /**
     * Builds the view in a fixed order: the layout must be inflated before rvInvite can be found,
     * and the adapter exists before it is attached. If the layout lacks rvInvite, the adapter is
     * still created and observers still update it, but nothing shows it.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.zm_wb_follow_invite_view, this);

        // Lets child views draw beyond this frame's bounds.
        setClipChildren(false);

        rvInvite = findViewById(R.id.rvInvite);

        mAdapter = new FollowInviteViewAdapter(context);

        if (rvInvite != null) {
            // Vertical scrolling is turned off, so only rows that fit are visible; the cap in
            // addNewMsg keeps the count at one or three.
            rvInvite.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            rvInvite.setAdapter(mAdapter);

            DefaultItemAnimator animator = new DefaultItemAnimator();
            // 关闭改变动画
            animator.setSupportsChangeAnimations(false);
            rvInvite.setItemAnimator(animator);

            // Touch handling allows swipes only: onMove returns false, so rows cannot be dragged
            // to a new order, and a swiped row is removed from the adapter.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public boolean onMove(
                        @NonNull RecyclerView recyclerView,
                        @NonNull RecyclerView.ViewHolder viewHolder,
                        @NonNull RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                    // Allows left and right in both the idle and swipe action states; no drag
                    // direction is set.
                    return ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) | ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
                }

                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                    // The position is read from the adapter binding at swipe time, because rows
                    // shift after earlier removals.
                    int pos = viewHolder.getBindingAdapterPosition();
                    if (mAdapter != null) {
                        mAdapter.removeAt(pos);
                    }
                }
            });

            itemTouchHelper.attachToRecyclerView(rvInvite);
        }

        // Runs last, inside the constructor, so the view model is already known when
        // onAttachedToWindow calls reigisterViewModel.
        initViewModel();
    }

    private void initViewModel() {
        // Only a ZMActivity host gets a view model from CloudDocViewModelProvider; any other host
        // leaves mViewModel null.
        FragmentActivity activity = ActivityUtils.getActivity(FollowInviteView.this);
        if (!(activity instanceof ZMActivity)) {
            return;
        }

        mViewModel = CloudDocViewModelProvider.get((ViewModelStoreOwner) activity);
    }

    /**
     * Builds a map from live data type to observer and hands it to mLiveDataImpl, bound to the
     * host activity. Does nothing when there is no activity or no view model.
     */
    private void reigisterViewModel() {
        FragmentActivity activity = ActivityUtils.getActivity(FollowInviteView.this);
        if (activity == null || mViewModel == null) {
            return;
        }

        HashMap<ZmAnnoLiveDataType, Observer> map = new HashMap<>();

        // LiveData:AnnoNewOnUserSummoned，监听有用户在召唤我们的事件
        Observer<List<AnnoUserInfo>> observer = new Observer<List<AnnoUserInfo>>() {
            @Override
            public void onChanged(List<AnnoUserInfo> annoUserInfos) {
                // A null value carries no invitations, so it is ignored and does not clear the
                // list.
                if (annoUserInfos == null) {
                    return;
                }

                addNewMsg(annoUserInfos);
            }
        };
        map.put(ZmAnnoLiveDataType.AnnoNewOnUserSummoned, observer);


        // LiveData:AnnoNewEndWBMenu，清空所有邀请
        Observer<Void> annoEndObserver = new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // The payload is unused; any emission clears every row.
                removeAllMsg();
            }
        };

        map.put(ZmAnnoLiveDataType.AnnoNewEndWBMenu, annoEndObserver);


        mLiveDataImpl.addObservers(activity, activity, mViewModel, true, map);
    }

    private void removeAllMsg() {
        if (mAdapter == null) {
            return;
        }

        // 更新数据源
        mAdapter.setList(new ArrayList<AnnoUserInfo>());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration happens on attach, so a view that is not attached does not receive
        // invitation events.
        reigisterViewModel();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Asks mLiveDataImpl to drop the observers that were registered on attach; the next attach
        // registers a new set.
        mLiveDataImpl.unInitLiveDatas();
    }

    /**
     * 邀请视图的adapter
     */
    public static class FollowInviteViewAdapter extends BaseQuickAdapter<AnnoUserInfo, BaseViewHolder> {

        public FollowInviteViewAdapter(@NonNull Context context) {
            // The row layout is chosen once from the device type. The follow text and the close
            // icon are registered as child click targets, and the listener routes them by view id
            // to onClickFollow or onClickClose.
            super(AnnoUtil.isTablet(context) ? R.layout.zm_wb_follow_invite_child_view_tablet : R.layout.zm_wb_follow_invite_child_view_phone, new ArrayList<>());

            addChildClickViewIds(R.id.tvFollow, R.id.ivInviteClose);

            setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (view.getId() == R.id.tvFollow) {
                        // 点击了"关注"
                        onClickFollow(position);
                    } else if (view.getId() == R.id.ivInviteClose) {
                        // 点击了"X"
                        onClickClose(position);
                    }
                }
            });
        }

        /**
         * 点击邀请条目中"X"图标的回调
         *
         * @param pos 点击位置
         */
        private void onClickClose(int pos) {
            removeAt(pos);
        }

        /**
         * 点击邀请条目中"关注"的回调
         *
         * @param pos 点击位置
         */
        private void onClickFollow(int pos) {
            // Returns early when no item exists at pos or no controller manager is available; in
            // both cases the row stays.
            AnnoUserInfo item = getItem(pos);
            if (item == null) {
                return;
            }

            AnnoUIControllerMgr mgr = AnnoUtil.getAnnoUIControllerMgr();
            if (mgr == null) {
                return;
            }

            // 关注
            mgr.followUser(item.getIndex());

            // The row is removed only after the follow request has been sent for the user's index.
            removeAt(pos);
        }

        /**
         * Binds one row. The avatar is loaded at a size taken from a tablet or phone dimension
         * resource and is labelled with the user name for accessibility. The text line is a
         * resource format string with the user name filled in.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, AnnoUserInfo item) {
            if (item == null) {
                return;
            }


            final Context ctx = getContext();
            if (ctx == null) {
                return;
            }

            ImageView avatarImage = helper.getView(R.id.ivAvatar);
            if (avatarImage != null) {
                int t = AnnoUtil.isTablet(ctx) ? R.dimen.zm_wb_follow_invite_avatar_size : R.dimen.zm_whiteboard_share_item_avatar_size;
                int size = (int) ctx.getResources().getDimension(t);
                ZDCUtil.loadAvatar(avatarImage, new ZmWhiteboardShareUserItem(item), size);

                avatarImage.setContentDescription(item.getName());
            }

            String userName = item.getName();
            String formatTip = ctx.getString(R.string.zm_wb_follow_mode_who_is_inviting_you_383781);
            String tip = String.format(formatTip, userName);
            helper.setText(R.id.tvUserName, tip);
        }
    }
}
