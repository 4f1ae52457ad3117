/*
 * Shows stickers in a five-column grid and turns touches on the cells into clicks and a
 * press-and-hold preview. The view registers itself as the adapter's listener, so the adapter
 * reports clicks, long presses and touches back here. Each handler reads the StickerItem stored as
 * the cell's tag. A long press opens the preview on tablets or in large mode, and later touch
 * events close it when the finger lifts or slides off. Download results refresh the matching cell,
 * and also the preview if that sticker is being previewed.
 */
package com.belrozo.videobox.view.mm.sticker;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.MessengerInstance;
import us.zoom.proguard.StickerPreviewHelper;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.ConnectivityUtil;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.SpacingItemDecoration;
import us.zoom.proguard.StickerItem;
import us.zoom.videomeetings.R;

public class PrivateStickerListView extends RecyclerView implements StickerAdapter.OnStickerListener {
    private static final String TAG = "PrivateStickerListView";

    private StickerAdapter adapter;
    /**
     * Read once in initView when the grid layout manager is created; changing it afterwards does
     * not alter the grid.
     */
    private int spanCount = 5;
    private StickerClickListener clickListener;
    private StickerPreviewHelper previewHelper;

    public PrivateStickerListView(@NonNull Context context) {
        super(context, null);
        initView();
    }

    public PrivateStickerListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PrivateStickerListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shared by all three constructors, so every instance gets the same adapter, grid and spacing
     * however it was created.
     */
    private void initView() {
        previewHelper = new StickerPreviewHelper(getContext());
        adapter = new StickerAdapter(getContext());
        adapter.setOnStickerListener(this);
        setAdapter(adapter);
        setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        addItemDecoration(new SpacingItemDecoration.Builder(getContext()).setDividerColor(R.color.zm_transparent)
                .setHorizontalSpacing(25.0F).setVerticalSpacing(16.0F).setIncludeEdge(false).build());
    }

    /**
     * The list is copied into a new List<Object> because the adapter takes Object items, so later
     * changes to the caller's list do not reach the adapter. The list must be non-null, because
     * addAll on null throws NullPointerException.
     */
    public void submitStickers(MessengerInstance messengerInstance, List<StickerItem> list) {
        if (adapter != null) {
            adapter.setMessengerInstance(messengerInstance);
            List<Object> items = new ArrayList<>();
            items.addAll(list);
            adapter.submitList(items);
        }
    }

    /**
     * Only a result of 0 is acted on; any other value is ignored.
     */
    public void onStickerDownloaded(MessengerInstance messengerInstance, String src, int result) {
        if (result == 0) {
            ZMLog.i(TAG, "onStickerDownloaded id: %s", src);
            // The sticker id is resolved from src first as a sticker file, then as a preview file.
            // If neither yields an id, nothing is refreshed.
            String stickerId = StickerResolver.getStickerIdByFile(src);
            if (StringUtil.isEmptyOrNull(stickerId)) {
                stickerId = StickerResolver.getStickerIdByPreview(src);
            }

            if (StringUtil.isEmptyOrNull(stickerId)) {
                return;
            }

            refreshSticker(messengerInstance, stickerId);

            if (previewHelper != null && previewHelper.isShowing()
                    && StringUtil.isSameString(stickerId, previewHelper.getStickerId())) {
                // The cell is looked up with stickerId.hashCode() as its item id. It is found only
                // if the adapter reports that value as the item id and the cell is currently
                // bound; otherwise the open preview is left as it was.
                RecyclerView.ViewHolder viewHolder = findViewHolderForItemId(stickerId.hashCode());
                if (viewHolder != null) {
                    previewHelper.show(messengerInstance, viewHolder.itemView, stickerId);
                }
            }
        }
    }

    private void refreshSticker(MessengerInstance messengerInstance, String stickerId) {
        if (adapter != null) {
            adapter.updateSticker(messengerInstance, stickerId);
        }
    }

    @Override
    public void onItemClick(View targetView) {
        // With no listener, clicks are dropped. Cells whose tag is not a StickerItem are ignored
        // as well.
        if (clickListener == null) {
            return;
        }
        Object tag = targetView.getTag();
        if (tag instanceof StickerItem) {
            StickerItem sticker = (StickerItem) tag;
            clickListener.onStickerClick(sticker);
        }
    }

    @Override
    public void onItemLongClick(MessengerInstance messengerInstance, View targetView) {
        Context context = getContext();
        // Previews open only on a tablet or in large mode; elsewhere a long press does nothing.
        if (context == null || (!ConnectivityUtil.isTabletDevice() && !ActivityUtils.isLargeMode(context))) {
            return;
        }
        Object tag = targetView.getTag();
        if (tag instanceof StickerItem) {
            StickerItem sticker = (StickerItem) tag;
            if (previewHelper != null) {
                previewHelper.show(messengerInstance, targetView, sticker.getStickerId());
                // The pressed background marks the previewed cell; onItemTouch restores the normal
                // background when the preview closes.
                targetView.setBackgroundResource(R.drawable.zm_mm_private_sticker_press_bg);
            }
        }
    }

    @Override
    public void onItemTouch(View targetView, MotionEvent event) {
        Object tag = targetView.getTag();
        if (!(tag instanceof StickerItem)) {
            return;
        }
        StickerItem sticker = (StickerItem) tag;

        // Events for any cell other than the one being previewed are ignored, as are cells with no
        // sticker id.
        if (sticker.getStickerId() == null || previewHelper == null
                || !sticker.getStickerId().equals(previewHelper.getStickerId())) {
            return;
        }

        // Dismiss the preview when the finger is lifted or leaves the sticker.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            previewHelper.dismiss();
            targetView.setBackgroundResource(R.drawable.zm_mm_private_sticker_bg);
        } else {
            // Any other action, including move, dismisses only once the raw pointer
            // lies outside the cell's visible rectangle.
            Rect rect = new Rect();
            targetView.getGlobalVisibleRect(rect);
            if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                previewHelper.dismiss();
                targetView.setBackgroundResource(R.drawable.zm_mm_private_sticker_bg);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // While a preview is showing, the grid refuses to intercept, so it does not take over a
        // drag as a scroll. The pressed cell keeps receiving the moves and the final up or cancel,
        // which onItemTouch needs to close the preview.
        if (previewHelper != null && previewHelper.isShowing()) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    public interface StickerClickListener {
        void onStickerClick(StickerItem sticker);
    }

    /**
     * Replaces any earlier listener; passing null makes onItemClick ignore clicks.
     */
    public void setOnStickerClickListener(StickerClickListener listener) {
        this.clickListener = listener;
    }


}
