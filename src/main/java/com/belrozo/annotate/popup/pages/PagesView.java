/*
 * Shows the whiteboard's pages as a grid of tiles in a popup, keeps that grid in step with the
 * annotation view model, and sends taps on tiles to the annotation UI controller. When the view is
 * attached, reigisterViewModel subscribes to the current-page, user-update and page-list LiveData,
 * and refreshData applies the values they already hold. Each page list goes through setList, which
 * fills the adapter, may append a create-page tile, then recomputes the span count and spacing.
 * Taps lead to addNewPage, switchPage, deletePage or reloadPage, each ending in afterClickItem. On
 * detach the observers are removed and any pending snapshot request is cancelled.
 */
package com.belrozo.annotate.popup.pages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belrozo.annotate.AnnoNewPageInfo;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;
import com.belrozo.videobox.confapp.ZmCloudDocMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.proguard.BaseShareAdapter;
import us.zoom.proguard.CollectionUtils;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.OnItemChildClickListener;
import us.zoom.proguard.OnItemClickListener;
import us.zoom.proguard.SpaceItemDecoration;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public class PagesView extends FrameLayout {

    /**
     * Icons ordered by page count, so index 0 is the icon for one page; getToolbarResIdByPageSize
     * reads it at count minus one.
     */
    private static final int[] mPageDrawables =  new int[]{
        R.drawable.zm_ic_whiteboard_toolbar_page1_default,
        R.drawable.zm_ic_whiteboard_toolbar_page2_default,
        R.drawable.zm_ic_whiteboard_toolbar_page3_default,
        R.drawable.zm_ic_whiteboard_toolbar_page4_default,
        R.drawable.zm_ic_whiteboard_toolbar_page5_default,
        R.drawable.zm_ic_whiteboard_toolbar_page6_default,
        R.drawable.zm_ic_whiteboard_toolbar_page7_default,
        R.drawable.zm_ic_whiteboard_toolbar_page8_default,
        R.drawable.zm_ic_whiteboard_toolbar_page9_default,
        R.drawable.zm_ic_whiteboard_toolbar_page10_default,
        R.drawable.zm_ic_whiteboard_toolbar_page11_default,
        R.drawable.zm_ic_whiteboard_toolbar_page12_default
    };

    /**
     * setList offers the create-page tile only while the incoming list has fewer items than this,
     * so 11 pages get the extra tile and 12 do not.
     */
    private static final int MAX_PAGES_COUNT = 12;

    /**
     * Set in initViewModel only when the host activity is a ZMActivity; if it stays null,
     * reigisterViewModel subscribes nothing.
     */
    protected ZmAnnoViewModel mViewModel;

    private PagesListener mListener;

    private PagesAdapter mPagesAdapter;

    /**
     * Keeps the observers added on attach so onDetachedFromWindow can drop them all with one call.
     */
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();

    private ZMRecyclerView mRvPages;

    /**
     * Built on the first attach and then reused, so removeCallbacks always targets the same
     * instance that was posted.
     */
    private Runnable mRequestRunnable;

    /**
     * Any value of 0 or below leaves the parent's height spec untouched in onMeasure.
     */
    private int mMaxHeight = -1;

    public PagesView(Context context) {
        super(context);
        init(context);
    }

    public PagesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public PagesView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    public PagesView(Context context, AttributeSet attributeSet, int defStyle, int defRes) {
        super(context, attributeSet, defStyle, defRes);
        init(context);
    }

    /**
     * Runs from every constructor: inflates the layout, builds the adapter, wires the tap
     * handlers, sets up the grid and then resolves the view model.
     */
    private void init(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.zm_whiteboard_pages_view, this);

        // The flag passed is true exactly when the device is not a tablet.
        mPagesAdapter = new PagesAdapter(!AnnoUtil.isTablet(context));
        mPagesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseShareAdapter<?, ?> adapter, View view, int position) {
                AnnoNewPageInfo pageInfo = mPagesAdapter.getItem(position);
                if (pageInfo == null) {
                    return;
                }

                // When viewing pages is not allowed, every tap is ignored, including a tap on the
                // create-page tile.
                if (!AnnoUtil.canViewPage()) {
                    return;
                }

                // The create-page tile is not a real page, so it starts page creation instead of
                // switching to a page id.
                if (pageInfo.isCreatePage()) {
                    addNewPage();
                } else {
                    switchPage(pageInfo.getPageId());
                }
            }
        });
        mPagesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseShareAdapter<?, ?> adapter, View view, int position) {
                AnnoNewPageInfo pageInfo = mPagesAdapter.getItem(position);
                if (pageInfo == null) {
                    return;
                }

                // Child taps are routed by view id; taps on any other child view do nothing.
                if (view.getId() == R.id.ivDelete) {
                    deletePage(pageInfo.getPageId());
                } else if (view.getId() == R.id.ivReload) {
                    reloadPage(pageInfo.getPageId());
                }
            }
        });

        mRvPages = findViewById(R.id.pagesRv);
        if (mRvPages != null) {
            int screenWidth = ActivityUtils.getScreenWidth(context);
            // The data count of 0 makes the tablet path cap the span only by width and by 3; the
            // real item count is applied later in checkSpanCount.
            mRvPages.setLayoutManager(new GridLayoutManager(context, getCompatSpanCount(context, 0, screenWidth)));
            mRvPages.setAdapter(mPagesAdapter);
        }

        initViewModel();
    }

    /**
     * Maps a page count to a toolbar icon. A count below 1 returns -1 rather than a drawable id.
     * Counts from 1 to 12 pick the icon for that count, and anything larger is clamped to the last
     * entry, so a count of 15 returns the page-12 icon.
     */
    public static int getToolbarResIdByPageSize(int pageSize) {
        if (pageSize <= 0) {
            return -1;
        }

        if (pageSize > mPageDrawables.length - 1) {
            return mPageDrawables[mPageDrawables.length - 1];
        }

        return mPageDrawables[pageSize - 1];
    }

    private void initViewModel() {
        FragmentActivity activity = ActivityUtils.getFragmentActivity(this);
        if (activity instanceof ZMActivity) {
            mViewModel = CloudDocViewModelProvider.getAnnoViewModel((ViewModelStoreOwner) activity);
        }
    }

    /**
     * Needs both a host activity and mViewModel; if either is missing, the view gets no live
     * updates.
     */
    private void reigisterViewModel() {
        FragmentActivity activity = ActivityUtils.getFragmentActivity(PagesView.this);
        if (activity == null || mViewModel == null) {
            return;
        }

        HashMap<ZmAnnoLiveDataType, Observer> map = new HashMap<>();
        map.put(ZmAnnoLiveDataType.AnnoNewUpdateCurrentPage, new Observer<Long>() {
            @Override
            public void onChanged(Long myPageId) {
                // A null page id is ignored, so the highlighted page stays unchanged.
                if (myPageId == null) {
                    return;
                }

                setCurrentPageId(myPageId);
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNewOnCurrentUserUpdate, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                refreshPrivilege();
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNewUpdatePageList, new Observer<ArrayList<AnnoNewPageInfo>>() {
            @Override
            public void onChanged(ArrayList<AnnoNewPageInfo> annoNewPageInfoArrayList) {
                if (annoNewPageInfoArrayList == null) {
                    return;
                }

                setList(annoNewPageInfoArrayList);
            }
        });

        mLiveDataImpl.addObservers(activity, activity, mViewModel, true, map);
    }

    /**
     * Applies values the LiveData already holds, so the grid is filled on attach without waiting
     * for a new emission. Permissions are refreshed first. This method reads
     * AnnoUtil.getViewModel(), not mViewModel.
     */
    private void refreshData() {
        refreshPrivilege();

        ZmAnnoViewModel annoViewModel = AnnoUtil.getViewModel();
        if (annoViewModel == null) {
            return;
        }

        LiveData<Long> myPageIdLiveData = annoViewModel.getAnnoNewUpdateCurrentPage();

        if (myPageIdLiveData != null && myPageIdLiveData.getValue() != null) {
            setCurrentPageId(myPageIdLiveData.getValue());
        }

        LiveData<ArrayList<AnnoNewPageInfo>> pageListLiveData = annoViewModel.getAnnoNewUpdatePageList();
        if (pageListLiveData != null) {
            ArrayList<AnnoNewPageInfo> annoNewPageInfoArrayList = pageListLiveData.getValue();
            if (annoNewPageInfoArrayList != null) {
                setList(annoNewPageInfoArrayList);
            }
        }

    }

    /**
     * Brings the adapter in line with the current permissions. If adding pages is no longer
     * allowed, a trailing create-page tile is removed. Deleting is enabled only on a tablet with
     * delete permission.
     */
    private void refreshPrivilege() {
        if (ZmAnnotationMgr.getInstance() == null) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        boolean canAddPage = AnnoUtil.canAddPage();
        boolean canDeletePage = AnnoUtil.canDeletePage() && AnnoUtil.isTablet(context);

        if (mPagesAdapter != null) {
            List<AnnoNewPageInfo> pagesList = mPagesAdapter.getData();

            // Only the last item is checked because setList always appends the create-page tile at
            // the end.
            if (!canAddPage && !pagesList.isEmpty()) {
                AnnoNewPageInfo pageInfo = CollectionUtils.getItemFromEnd(pagesList, 1);
                if (pageInfo.isCreatePage()) {
                    int index = pagesList.size() - 1;
                    pagesList.remove(index);
                    mPagesAdapter.notifyItemRemoved(index);
                }
            }

            mPagesAdapter.setCanDelete(canDeletePage);
        }
    }

    /**
     * Replaces the adapter's items with the list, then adjusts the grid layout to the new item
     * count.
     */
    private void setList(List<AnnoNewPageInfo> list) {
        if (mPagesAdapter == null) {
            return;
        }

        boolean canAddPage = AnnoUtil.canAddPage();

        Context context = getContext();
        if (context == null) {
            return;
        }

        // If current pages count less than max pages count and current pages list empty
        // or current last page is not create page, then show create page button.
        boolean needAdd = list.size() < MAX_PAGES_COUNT
                && (list.isEmpty() || !CollectionUtils.getItemFromEnd(list, 1).isCreatePage());

        // The list is set before the tile is appended, so the tile always lands after the real
        // pages.
        mPagesAdapter.setList(list);

        if (canAddPage && needAdd) {
            mPagesAdapter.addData(new AnnoNewPageInfo(true));
        }

        // The span count uses the full screen width and the adapter's item count, which includes
        // any create-page tile.
        checkSpanCount(ActivityUtils.getScreenWidth(context));

        checkItemDecoration();

        if (mListener != null) {
            mListener.afterDataChange();
        }
    }

    /**
     * Replaces the grid spacing with a fresh decoration after each data or width change, so
     * spacing is not added twice.
     */
    private void checkItemDecoration() {
        if (mRvPages == null || mRvPages.getContext() == null) {
            return;
        }

        int count = mRvPages.getItemDecorationCount();
        for (int i = 0; i < count; i++) {
            mRvPages.removeItemDecorationAt(i);
        }

        SpaceItemDecoration
                spaceItemDecoration = new SpaceItemDecoration.Builder(mRvPages.getContext())
                .setBackgroundColor(R.color.zm_transparent)
                .setHorizontalSpace(R.dimen.zm_margin_smaller_size)
                .setVerticalSpace(R.dimen.zm_margin_smaller_size)
                .setIncludeEdge(false)
                .build();

        mRvPages.addItemDecoration(spaceItemDecoration);
    }

    /**
     * Computes the span for the given width and the current item count, then applies it to the
     * existing grid, or installs a new grid if none is set.
     */
    private void checkSpanCount(int screenWidth) {
        Context context = getContext();

        if (mRvPages == null
                || context == null
                || mPagesAdapter == null) {
            return;
        }

        int compatSpanCount = getCompatSpanCount(context, mPagesAdapter.getData().size(), screenWidth);

        // Relies on the GridLayoutManager that init installs.
        GridLayoutManager layoutManager = (GridLayoutManager) mRvPages.getLayoutManager();
        if (layoutManager == null) {
            mRvPages.setLayoutManager(new GridLayoutManager(context, compatSpanCount));
            return;
        }

        layoutManager.setSpanCount(compatSpanCount);
    }

    /**
     * Get span count compat to screen width
     *
     * @param context    Context
     * @param dataCount  current data count, 0 means not data
     * @param screenWith screen width
     * @return target span count
     */
    private int getCompatSpanCount(@NonNull Context context, int dataCount, int screenWith) {
        // For example, with a 1200px screen, 120dp equal to 240px and 200px tiles: (1200 - 240) /
        // 200 = 4.8, which becomes 4, is capped to 3, and is cut to 2 if only two items exist.
        // Math.max keeps at least one column when the screen is narrower than the margin.
        if (AnnoUtil.isTablet(context)) {
            int maxShowSize = 3;
            int compatSpanCount = (int) ((screenWith - ActivityUtils.dip2px(context, 120.0F)) / (float) context.getResources()
                    .getDimensionPixelSize(R.dimen.zm_cloud_whiteboard_pages_item_width));
            compatSpanCount = Math.min(compatSpanCount, maxShowSize);

            if (dataCount != 0) {
                compatSpanCount = Math.min(compatSpanCount, dataCount);
            }

            return Math.max(1, compatSpanCount);
        }

        // Phones divide the whole width by the tile width, with no cap and no item-count limit;
        // for example, 1080 / 300 gives 3 columns.
        return Math.max(1, (int) (screenWith / (float) context.getResources()
                .getDimensionPixelSize(R.dimen.zm_cloud_whiteboard_pages_item_width)));
    }

    private void setCurrentPageId(long myPageId) {
        if (mPagesAdapter != null) {
            mPagesAdapter.setCurrentPageId(myPageId);
        }
    }

    /**
     * Each page action returns silently when there is no annotation instance; otherwise it calls
     * the controller and then tells the listener.
     */
    private void addNewPage() {
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return;
        }

        annotationInstance.getAnnoUIControllerMgr().newPage();

        if (mListener != null) {
            mListener.afterClickItem();
        }
    }

    private void switchPage(long pageId) {
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return;
        }

        annotationInstance.getAnnoUIControllerMgr().switchPage(pageId);

        if (mListener != null) {
            mListener.afterClickItem();
        }
    }

    private void deletePage(long pageId) {
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return;
        }

        annotationInstance.getAnnoUIControllerMgr().deletePage(pageId);

        if (mListener != null) {
            mListener.afterClickItem();
        }
    }

    private void reloadPage(long pageId) {
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return;
        }

        annotationInstance.getAnnoUIControllerMgr().loadWbPage(pageId);

        if (mListener != null) {
            mListener.afterClickItem();
        }
    }

    /**
     * First subscribes, then applies current values, then queues the snapshot request. Removing an
     * already posted runnable before posting again prevents a second request when the view is
     * attached again before the first one runs.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        reigisterViewModel();
        refreshData();

        if (mRequestRunnable != null) {
            this.removeCallbacks(mRequestRunnable);
        } else {
            mRequestRunnable = new Runnable() {
                @Override
                public void run() {
                    // Runs later on the UI thread, after the current pass, through the view's
                    // message queue.
                    ZmCloudDocMgr.getInstance().getCloudWhiteboardPageMgr().requestShowPageSnapshot();
                }
            };
        }

        post(mRequestRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drops the observers so a detached view stops reacting to page updates.
        mLiveDataImpl.unInitLiveDatas();

        if (mRequestRunnable != null) {
            this.removeCallbacks(mRequestRunnable);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only a width change matters, because span count depends on width alone.
        if (w == oldw) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        // Tablets are skipped because their span count comes from the screen width, not the view
        // width.
        if (!AnnoUtil.isTablet(context)) {
            checkSpanCount(w);

            checkItemDecoration();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets the content be shorter than mMaxHeight but never taller. It replaces
        // whatever mode and size the parent gave.
        if (mMaxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Scrolls the grid so the tile of the current page is visible. If several items match, the
     * last one is used; if none match, nothing scrolls.
     */
    public void scrooToCompantPos() {
        if (mRvPages == null || mPagesAdapter == null) {
            return;
        }

        long currentPageId = mPagesAdapter.getCurrentPageId();
        List<AnnoNewPageInfo> pagesList = mPagesAdapter.getData();
        int currentPagePos = -1;

        for (int i = 0, size = pagesList.size(); i < size; i++) {
            AnnoNewPageInfo info = mPagesAdapter.getItem(i);
            if (info != null && info.getPageId() == currentPageId) {
                currentPagePos = i;
            }
        }

        if (currentPagePos == -1) {
            return;
        }

        mRvPages.scrollToPosition(currentPagePos);
    }

    public void setListener(@Nullable PagesListener listener) {
        mListener = listener;
    }

    public void setMaxHeight(int maxHeight) {
        this.mMaxHeight = maxHeight;
    }

    /**
     * afterClickItem is called after a page action goes to the controller; afterDataChange is
     * called at the end of each setList.
     */
    public interface PagesListener {

        void afterClickItem();

        void afterDataChange();

    }

}
