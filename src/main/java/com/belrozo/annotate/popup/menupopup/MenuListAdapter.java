/*
 * Binds CommonPopupModel items to icon cells, drawing each source id either as a color swatch or
 * as a drawable, and highlights every cell whose value equals currentValue.
 */
package com.belrozo.annotate.popup.menupopup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.popup.icon.ShapeIconView;

import java.util.List;

import us.zoom.proguard.BaseShareAdapter;
import us.zoom.proguard.BaseViewHolder;
import us.zoom.videomeetings.R;

public class MenuListAdapter extends BaseShareAdapter<CommonPopupModel, BaseViewHolder> {

    /**
     * -1 matches no item as long as item values are non-negative, so nothing is highlighted at
     * first.
     */
    protected int currentValue = -1;
    protected boolean isColorItem;

    public MenuListAdapter(List<CommonPopupModel> list) {
        this(list, false);
    }

    public MenuListAdapter(List<CommonPopupModel> list, boolean isColorItem) {
        super(R.layout.zm_whiteboard_menu_popup_common_item, list);
        this.isColorItem = isColorItem;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @Nullable CommonPopupModel item) {
        if (item == null) {
            return;
        }
        ShapeIconView ivItem = holder.itemView.findViewById(R.id.ivItem);
        if (ivItem != null) {
            // When true, the source id is passed on as a color rather than as a drawable resource.
            if (isColorItem) {
                ivItem.setShowColor(item.getSrcResId());
            } else {
                ivItem.setBaseDrawableWithResId(item.getSrcResId());
            }
            ivItem.setContentDescription(holder.itemView.getContext().getString(item.getContentDesResId()));
        }
        // Selection compares values, so every item that shares currentValue is highlighted.
        holder.itemView.setSelected(item.getValue() == currentValue);
    }

    public int getCurrentValue() {
        return currentValue;
    }

    /**
     * Rebinds all rows so that the previous highlight clears and the new one shows.
     */
    public void setCurrentValue(int value) {
        this.currentValue = value;
        notifyDataSetChanged();
    }
}
