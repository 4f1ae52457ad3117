/*
 * Shared base for grid meeting toolbars. It inflates the subclass layout, makes this view the
 * click listener of the five toolbar buttons, and keeps a horizontal list of minimize-lobby
 * entries followed by transfer-meeting entries. updateToolbarState is the refresh entry point: it
 * reloads the transfer list, which builds the list adapters on first use, and then chains to the
 * parent toolbar. Subclasses supply the layout and the FragmentManager used for the transfer
 * dialog. The list's final visibility comes from updateMinimizeLobbyVisibility, which runs after
 * the transfer data has been applied.
 */
package com.belrozo.videobox.view.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.view.BaseMeetingToolbar;
import com.belrozo.videobox.view.ToolbarButton;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.ZmModules;
import us.zoom.module.api.zapp.internal.IZmZappInternalService;
import us.zoom.module.data.types.ZmZappMsgType;
import us.zoom.proguard.AccessibilityUtil;
import us.zoom.proguard.MinimizeLobbyHelper;
import us.zoom.proguard.MinimizeLobbyInfo;
import us.zoom.proguard.ListUtils;
import us.zoom.proguard.MessageEvent;
import us.zoom.proguard.ServiceLocator;
import us.zoom.proguard.TransferAdapter;
import us.zoom.proguard.TransferUtils;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public abstract class ZmBaseGridMeetingToolbar extends BaseMeetingToolbar {
    /**
     * Created together with transferAdapter in initTransferList, and null until then.
     */
    private MinimizeLobbyHelper minimizeLobbyHelper;
    /**
     * Pixel size of the big toolbar button, read in initView and reused by subclasses whenever
     * they restyle a button.
     */
    protected int toolbarBigSize;
    /**
     * Non-null once initTransferList has run; its null state is the guard that stops the adapters
     * from being built twice.
     */
    private TransferAdapter transferAdapter;
    private ZMRecyclerView transferListView;

    public ZmBaseGridMeetingToolbar(Context context) {
        this(context, null);
    }

    public ZmBaseGridMeetingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int getLayoutId();

    public abstract FragmentManager getParentFragmentMgr();

    /**
     * Buttons are looked up and styled before the final updateToolbarState call, because the
     * subclass overrides of that method dereference them. Start begins orange and the other four
     * begin blue.
     */
    @Override
    public void initView(Context context) {
        View.inflate(context, getLayoutId(), this);
        this.toolbarBigSize = getResources().getDimensionPixelSize(R.dimen.zm_toolbar_big_size);
        ToolbarButton toolbarButton = (ToolbarButton) findViewById(R.id.btnJoin);
        btnJoin = toolbarButton;
        setButtonStyle(toolbarButton, this.toolbarBigSize, R.drawable.zm_btn_big_toolbar_blue);
        ToolbarButton toolbarButton2 = (ToolbarButton) findViewById(R.id.btnStart);
        btnStart = toolbarButton2;
        setButtonStyle(toolbarButton2, this.toolbarBigSize, R.drawable.zm_btn_big_toolbar_orange);
        ToolbarButton toolbarButton3 = (ToolbarButton) findViewById(R.id.btnShareScreen);
        btnShareScreen = toolbarButton3;
        setButtonStyle(toolbarButton3, this.toolbarBigSize, R.drawable.zm_btn_big_toolbar_blue);
        ToolbarButton toolbarButton4 = (ToolbarButton) findViewById(R.id.btnSchedule);
        btnSchedule = toolbarButton4;
        setButtonStyle(toolbarButton4, this.toolbarBigSize, R.drawable.zm_btn_big_toolbar_blue);
        ToolbarButton toolbarButton5 = (ToolbarButton) findViewById(R.id.btnCallRoom);
        btnCallRoom = toolbarButton5;
        setButtonStyle(toolbarButton5, this.toolbarBigSize, R.drawable.zm_btn_big_toolbar_blue);
        btnJoin.setOnClickListener(this);
        btnStart.setOnClickListener(this);
        btnSchedule.setOnClickListener(this);
        btnShareScreen.setOnClickListener(this);
        btnCallRoom.setOnClickListener(this);
        // The layout may lack this list; the list methods check for null and then skip the list
        // work.
        this.transferListView = (ZMRecyclerView) findViewById(R.id.transferListView);
        updateToolbarState();
    }

    /**
     * Uses the subclass FragmentManager, which may be null when no host is available.
     */
    private void openTransferDialog(String meetingId, String domain) {
        TransferUtils.showTransferDialog(meetingId, domain, getParentFragmentMgr());
    }

    /**
     * refreshData goes straight to getTransferMeeting, and updateToolbarState always passes true.
     * The adapters are built before the data is read, so setData has a target on the very first
     * call.
     */
    public void updateTransferList(boolean refreshData) {
        MeetingInfoProtos.arrTransferMeeting arrTransferMeetings;
        if (this.transferListView != null) {
            boolean isEnable = TransferUtils.isTransferEnabled();
            // Starts as View.GONE (8) and changes to View.VISIBLE (0) only when the transfer data
            // is non-empty.
            int i = 8;
            // With transfer disabled the transfer data is skipped, but the adapters are still set up
            // and the minimize-lobby refresh decides the list visibility.
            if (!isEnable) {
                this.transferListView.setVisibility(8);
                initTransferList(getContext());
                updateMinimizeLobbyVisibility();
                return;
            }
            this.transferListView.setVisibility(0);
            initTransferList(getContext());
            arrTransferMeetings = ZmPTApp.getInstance().getConfApp().getTransferMeeting(refreshData);
            boolean isEmptyData = true;
            // A null result counts as empty, so the list is set to GONE and the adapter receives
            // null.
            if (arrTransferMeetings != null) {
                // The proto list is copied only to test emptiness and to log it.
                List<MeetingInfoProtos.TransferMeetingInfo> transferMeetingInfos = new ArrayList<>(arrTransferMeetings.getTransferMeetingInfoList());
                isEmptyData = ListUtils.isEmpty(transferMeetingInfos);
                ZMLog.d("MeetingToolbar", "transferMeetingInfos==" + transferMeetingInfos.toString() + " isEmptyData==" + isEmptyData);
            }
            ZMRecyclerView zMRecyclerView = this.transferListView;
            if (!isEmptyData) {
                i = 0;
            }
            zMRecyclerView.setVisibility(i);
            TransferAdapter transferAdapter2 = this.transferAdapter;
            if (transferAdapter2 != null) {
                transferAdapter2.setData(arrTransferMeetings);
            }
            // This can override the visibility just set. With transfer enabled, it shows the list
            // whenever the internal service is found. For example, empty transfer data first sets
            // GONE above, and then this call sets VISIBLE.
            updateMinimizeLobbyVisibility();
        }
    }

    /**
     * Builds the list at most once, and only when the list view and context exist. On tablets the
     * item animator is removed and transfer items get stable ids. The ConcatAdapter puts the
     * minimize-lobby helper's items before the transfer items in one row.
     */
    private void initTransferList(Context context) {
        if (this.transferListView != null && context != null && this.transferAdapter == null) {
            boolean isTablet = AccessibilityUtil.isTabletLayout(context);
            this.minimizeLobbyHelper = new MinimizeLobbyHelper(new MinimizeLobbyHelper.Listener() {
                @Override
                public void onOpenMinimizeLobby() {
                    ZmBaseGridMeetingToolbar.this.openMinimizeLobby();
                }
            });
            this.transferAdapter = new TransferAdapter(isTablet, new TransferAdapter.OnTransferListener() {
                @Override
                public void onOpenTransfer(String meetingId, String domain) {
                    ZmBaseGridMeetingToolbar.this.openTransferDialog(meetingId, domain);
                }
            });
            if (isTablet) {
                this.transferListView.setItemAnimator(null);
                this.transferAdapter.setHasStableIds(true);
            }
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
            this.transferListView.setLayoutManager(new LinearLayoutManager(context, 0, false));
            ConcatAdapter adapter = new ConcatAdapter(this.minimizeLobbyHelper, this.transferAdapter);
            this.transferListView.setAdapter(adapter);
        }
    }

    private void openMinimizeLobby() {
        // Posts an event addressed by enum ordinals with a null payload, so the receiver acts on
        // module and message type alone.
        ServiceLocator.getInstance().post(new MessageEvent(ZmModules.MODULE_ZAPP_INTERNAL.ordinal(), ZmZappMsgType.OPEN_MINIMIZE_LOBBY_CONTEXT.ordinal(), null));
    }

    /**
     * Refreshes the transfer list first and then runs the inherited state update. Subclasses call
     * this after their own button changes.
     */
    @Override
    public void updateToolbarState() {
        updateTransferList(true);
        super.updateToolbarState();
    }

    /**
     * Hides the list only when transfer is disabled and the lobby params are null or empty;
     * otherwise it shows the list. If the internal service can't be found, neither the visibility
     * nor the params change.
     */
    public void updateMinimizeLobbyVisibility() {
        IZmZappInternalService zappInternalService = ServiceLocator.getInstance().get(IZmZappInternalService.class);
        if (zappInternalService != null) {
            List<MinimizeLobbyInfo.Param> minimizeLobbyParams = zappInternalService.getMinimizeLobbyParams();
            boolean transferEnable = TransferUtils.isTransferEnabled();
            boolean hideList = !transferEnable && (minimizeLobbyParams == null || minimizeLobbyParams.size() == 0);
            ZMRecyclerView zMRecyclerView = this.transferListView;
            if (zMRecyclerView != null) {
                zMRecyclerView.setVisibility(hideList ? 8 : 0);
            }
            // The helper exists only after initTransferList. Until then, params are not pushed
            // anywhere.
            MinimizeLobbyHelper minimizeLobbyHelper2 = this.minimizeLobbyHelper;
            if (minimizeLobbyHelper2 != null) {
                minimizeLobbyHelper2.updateParams(minimizeLobbyParams);
            }
        }
    }
}
