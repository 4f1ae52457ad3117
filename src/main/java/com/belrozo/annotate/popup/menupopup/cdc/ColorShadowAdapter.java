/*
 * Binds each color menu item into a ShapeIconView, choosing between a fill and an outline
 * rendering from the colorStatus given at construction. convert looks up the icon and draws it
 * either as a color swatch through setColorImage or as a plain resource icon, depending on the
 * inherited isColorItem. It then sets the icon's accessibility text from the item and marks the
 * row selected when the item's value equals the inherited currentValue.
 */
package com.belrozo.annotate.popup.menupopup.cdc;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.popup.icon.ShapeIconView;
import com.belrozo.annotate.popup.menubar.ShapeMenuBar;
import com.belrozo.annotate.popup.menupopup.CommonPopupModel;
import com.belrozo.annotate.popup.menupopup.MenuListAdapter;

import java.util.List;

import us.zoom.proguard.BaseViewHolder;
import us.zoom.videomeetings.R;

public class ColorShadowAdapter extends MenuListAdapter {
    public static final int FILL = 0;
    public static final int OUTLINE = 1;
    /**
     * Fixed for the adapter's lifetime, since no setter exists; only OUTLINE selects the outline
     * path, so FILL and any other number both draw filled swatches.
     */
    private int colorStatus;

    public ColorShadowAdapter(@Nullable List<CommonPopupModel> list, boolean isColorItem, int colorStatus) {
        super(list, isColorItem);
        this.colorStatus = colorStatus;
    }

    /**
     * 绑定显示数据的方法
     */
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CommonPopupModel item) {
        if (item == null) {
            return;
        }
        ShapeIconView view = (ShapeIconView) baseViewHolder.itemView.findViewById(R.id.ivItem);
        if (view != null) {
            if (isColorItem) {
                setColorImage(view, item);
            } else {
                view.setBaseDrawableWithResId(item.getSrcResId());
            }
            String content = baseViewHolder.itemView.getContext().getString(item.getContentDesResId());
            view.setContentDescription(content);
        }
        // Selection is recomputed on every bind, so a change to currentValue shows only after the
        // rows are bound again.
        baseViewHolder.itemView.setSelected(item.getValue() == currentValue);
    }

    private void setColorImage(ShapeIconView view, CommonPopupModel item) {
        if (item == null && view == null) {
            return;
        }
        // Black gets its own shadow drawable in both branches instead of the usual swatch call,
        // e.g. a Color.BLACK item in fill mode uses COLOR_FILL_SHADOW rather than setShowColor.
        if (colorStatus != OUTLINE) {
            if (item != null) {
                if (item.getValue() == Color.BLACK) {
                    view.setPressDrawableWithoutFillColor(ShapeMenuBar.COLOR_FILL_SHADOW);
                } else {
                    view.setShowColor(item.getSrcResId());
                }
            }
        } else {
            if (item != null) {
                if (item.getValue() == Color.BLACK) {
                    view.setPressDrawableWithoutFillColor(ShapeMenuBar.COLOR_OUTLINE_SHADOW);
                } else {
                    view.setShowColorForSpecialDrawable(item.getSrcResId(), ShapeMenuBar.COLOR_OUTLONE_DRAWABLE);
                }
            }
        }
    }
}
