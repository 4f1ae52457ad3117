/*
 * Adapter for the page thumbnail list, where each entry is either a real page or a create-page
 * placeholder. convert shows the add tile for a placeholder. For a real page it loads the
 * thumbnail bitmap from the cloud whiteboard page manager, toggles the reload, loading and delete
 * controls from the page status, and highlights the row whose page id matches mCurrentPageId.
 * Delete and reload taps are registered as child clicks in the constructor, and setCanDelete and
 * setCurrentPageId each trigger a full rebind.
 */
package com.belrozo.annotate.popup.pages;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.belrozo.annotate.AnnoNewPageInfo;
import com.belrozo.videobox.confapp.ZmCloudDocMgr;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.BaseShareAdapter;
import us.zoom.proguard.BaseViewHolder;
import us.zoom.videomeetings.R;

class PagesAdapter extends BaseShareAdapter<AnnoNewPageInfo, BaseViewHolder> {

    /**
     * Starts at -1; a row is highlighted only when its page id equals this value.
     */
    private long mCurrentPageId = -1;
    private boolean canDelete;
    /**
     * When true, createBaseViewHolder stretches each inflated row to the parent's width.
     */
    private boolean childMatchParent;

    public PagesAdapter(boolean childMatchParent) {
        super(R.layout.zm_whiteboard_popup_pages_item, new ArrayList<AnnoNewPageInfo>());
        this.canDelete = false;
        this.childMatchParent = childMatchParent;
        addChildClickViewIds(R.id.ivDelete);
        addChildClickViewIds(R.id.ivReload);
    }


    /**
     * Counts only real pages, skipping placeholders; convert uses it so delete appears only while
     * more than one real page exists, e.g. two pages plus the add tile gives 2 and allows
     * deletion, one page plus the add tile gives 1 and hides it.
     */
    private int noAddDataSize() {
        int count = 0;
        List<AnnoNewPageInfo> data = getData();
        for (AnnoNewPageInfo info : data) {
            if (!info.isCreatePage()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 绑定显示数据的方法
     */
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AnnoNewPageInfo item) {
        if (item == null) {
            return;
        }
        ImageView ivWhiteboard = (ImageView) baseViewHolder.getView(R.id.whiteboardThumbnail);
        View ivDelete = baseViewHolder.getView(R.id.ivDelete);
        View ivAddNew = baseViewHolder.getView(R.id.addNew);
        View ivReload = baseViewHolder.getView(R.id.ivReload);
        View reloadLoading = baseViewHolder.getView(R.id.flLoading);
        if (item.isCreatePage()) {
            showView(ivAddNew, true);
            // Clearing the bitmap and description matters because a recycled holder may still show
            // a previous page's thumbnail.
            ivWhiteboard.setImageBitmap(null);
            ivWhiteboard.setContentDescription(null);
            showView(ivDelete, false);
            showView(ivReload, false);
            showView(reloadLoading, false);
            baseViewHolder.itemView.setBackgroundResource(R.drawable.zm_whiteboard_popup_pages_new_bg);
            baseViewHolder.itemView.setSelected(false);
        } else {
            showView(ivAddNew, false);

            if (ivWhiteboard != null) {
                Context context = getContext();
                // Returning here leaves the reload, loading and delete views and the selection as
                // they were from the holder's last bind.
                if (context == null) {
                    return;
                }
                Bitmap bitmap = ZmCloudDocMgr.getInstance().getCloudWhiteboardPageMgr().getAnnoPageBitmapInfos().getShowPageBitmap(item.getPageId());
                if (bitmap != null) {
                    ivWhiteboard.setImageBitmap(bitmap);
                    // The description is formatted with the holder's adapter position, so the
                    // label follows list order, not page id.
                    ivWhiteboard.setContentDescription(context.getString(R.string.zm_whiteborad_accessibility_pages_sort_289013, baseViewHolder.getBindingAdapterPosition()));
                } else {
                    ivWhiteboard.setImageBitmap(null);
                    ivWhiteboard.setContentDescription(context.getString(R.string.zm_whiteborad_accessibility_pages_fail_289013));
                }
            }

            // Status 3 shows only the reload button and status 2 only the loading overlay; delete
            // needs status 1, canDelete and at least two real pages; any other status hides all
            // three.
            showView(ivReload, item.getWbPageStatus() == 3);
            showView(reloadLoading, item.getWbPageStatus() == 2);
            showView(ivDelete, item.getWbPageStatus() == 1 && canDelete && noAddDataSize() > 1);
            baseViewHolder.itemView.setBackgroundResource(R.drawable.zm_whiteboard_popup_pages_bg);
            baseViewHolder.itemView.setSelected(item.getPageId() == mCurrentPageId);
        }
    }

    private void showView(View view, boolean b) {
        if (view != null) {
            view.setVisibility(b ? View.VISIBLE : View.GONE);
        }

    }

    @NonNull
    @Override
    public BaseViewHolder createBaseViewHolder(@NonNull ViewGroup vg, int viewType) {
        // The row is inflated through the base class, then its width is forced to MATCH_PARENT
        // only when layout params exist and childMatchParent is set.
        View view = inflateView(vg, viewType);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && childMatchParent) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return createBaseViewHolder(view);
    }

    public long getCurrentPageId() {
        return mCurrentPageId;
    }

    /**
     * Rebinds every row because the delete button on each one depends on this flag.
     */
    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
        notifyDataSetChanged();
    }

    public void setCurrentPageId(long pageId) {
        this.mCurrentPageId = pageId;
        notifyDataSetChanged();
    }
}
