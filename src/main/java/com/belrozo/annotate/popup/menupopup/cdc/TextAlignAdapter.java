/*
 * Binds text-alignment icons and keeps separate selected values for the horizontal and vertical
 * groups, both starting at 1. convert draws each icon and its description. It then asks AlignPopup
 * whether the item's resource id belongs to the horizontal or the vertical group, and compares the
 * item's value with that group's current value. Each setter stores a new value and rebinds the
 * whole list so the highlight moves.
 */
package com.belrozo.annotate.popup.menupopup.cdc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.popup.icon.ShapeIconView;
import com.belrozo.annotate.popup.menupopup.AlignPopup;
import com.belrozo.annotate.popup.menupopup.CommonPopupModel;
import com.belrozo.annotate.popup.menupopup.MenuListAdapter;

import java.util.List;

import us.zoom.proguard.BaseViewHolder;
import us.zoom.videomeetings.R;

public class TextAlignAdapter extends MenuListAdapter {
    private int currentVerAlign = 1;
    private int currentHorAlign = 1;

    public TextAlignAdapter(@Nullable List<CommonPopupModel> list, boolean isColorItem) {
        super(list, isColorItem);
    }

    public TextAlignAdapter(@Nullable List<CommonPopupModel> list) {
        super(list);
    }

    /**
     * 绑定显示数据的方法
     */
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CommonPopupModel item) {
        if (item == null) {
            return;
        }

        ShapeIconView iconView = (ShapeIconView) baseViewHolder.itemView.findViewById(R.id.ivItem);
        if (iconView != null) {
            iconView.setBaseDrawableWithResId(item.getSrcResId());
            String content = baseViewHolder.itemView.getContext().getString(item.getContentDesResId());
            iconView.setContentDescription(content);
        }

        // The group is decided by the icon resource id, not by the value; an item whose id is in
        // neither group keeps whatever selected state its recycled view already had.
        int id = item.getSrcResId();
        if (AlignPopup.isHorizontal(id)) {
            baseViewHolder.itemView.setSelected(item.getValue() == currentHorAlign);
        } else if (AlignPopup.isVertical(id)) {
            baseViewHolder.itemView.setSelected(item.getValue() == currentVerAlign);
        }
    }


    public int getCurrentHorAlign() {
        return currentHorAlign;
    }

    public int getCurrentVerAlign() {
        return currentVerAlign;
    }

    /**
     * A full notifyDataSetChanged is used because the old and new highlighted rows of the group
     * can be anywhere in the list.
     */
    public void setCurrentHorAlign(int currentHorAlign) {
        this.currentHorAlign = currentHorAlign;
        notifyDataSetChanged();
    }

    public void setCurrentVerAlign(int currentVerAlign) {
        this.currentVerAlign = currentVerAlign;
        notifyDataSetChanged();
    }
}
