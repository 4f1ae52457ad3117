/*
 * Shows a single-column list of text sizes in a toolbar popup and reports the one the user taps.
 * Each SizePopupModel carries a value that is sent to the listener and a show number that is both
 * the label and the selection key. A tap stores show as the adapter's current selection, then
 * calls onPopupFuncSelect(value, show). FuncAdapter renders show 0 as the localized Auto label and
 * any other show as its number, and highlights the row whose show equals the stored selection.
 */
package com.belrozo.annotate.popup.menupopup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.annotate.popup.BaseToolbarPopup;

import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.proguard.BaseShareAdapter;
import us.zoom.proguard.OnItemClickListener;
import us.zoom.proguard.ShareViewHolder;
import us.zoom.videomeetings.R;

public class MenuTextSizePopup extends BaseToolbarPopup {
    /**
     * This show value is rendered by FuncAdapter as the Auto label instead of a number.
     */
    public static final int SIZE_AUTO = 0;
    /**
     * These label text sizes go to TextView.setTextSize, which reads them as scaled pixels, and
     * the Auto label uses the smaller size.
     */
    public static final int TEXT_SIZE_AUTO = 10;
    public static final int TEXT_SIZE_NUMBER = 12;
    public static final int SIZE_MIX_DRAWABLE = R.drawable.zm_ic_whiteboard_text_size_mix;

    public interface OnPopupFuncSelectedListener {
        void onPopupFuncSelect(int value, int show);
    }

    private final FuncAdapter mAdapter;
    private OnPopupFuncSelectedListener mListener;

    public MenuTextSizePopup(Context context) {
        super(context);
        final RecyclerView mRvList = getContentView().findViewById(R.id.rvList);
        mAdapter = new FuncAdapter(context);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseShareAdapter<?, ?> adapter, View view, int position) {
                SizePopupModel data = mAdapter.getData().get(position);
                if (data == null) {
                    return;
                }
                // Selection is keyed by show, not by value, so setSelectedValue must also be given
                // a show number.
                mAdapter.setCurrentValue(data.getShow());
                if (mListener != null) {
                    mListener.onPopupFuncSelect(data.getValue(), data.getShow());
                }
            }

        });
        if (mRvList != null) {
            mRvList.setAdapter(mAdapter);
            // A single column stacks the sizes vertically.
            mRvList.setLayoutManager(new GridLayoutManager(mRvList.getContext(), 1));
        }
    }

    public void setListener(OnPopupFuncSelectedListener listener) {
        this.mListener = listener;
    }

    public void setData(List<SizePopupModel> list) {
        if (mAdapter != null) {
            mAdapter.setList(list);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_menu_popup_common;
    }

    public void setSelectedValue(int value) {
        if (mAdapter != null) {
            mAdapter.setCurrentValue(value);
        }
    }

    public static class SizePopupModel {
        private final int show;
        private final int value;

        /**
         * The arguments come in (value, show) order, the reverse of the field declarations.
         */
        public SizePopupModel(int value, int show) {
            this.show = show;
            this.value = value;
        }

        public int getShow() {
            return show;
        }

        public int getValue() {
            return value;
        }
    }


    public static class FuncAdapter extends BaseShareAdapter<SizePopupModel, ShareViewHolder> {

        /**
         * Starts at 0, which equals SIZE_AUTO, so an Auto row is highlighted until setCurrentValue
         * is called.
         */
        private int currentShow;

        public FuncAdapter(Context context) {
            super(R.layout.zm_whiteboard_menu_popup_textsize_item, new ArrayList<SizePopupModel>());
        }

        @Override
        public void convert(@NonNull ShareViewHolder holder, @Nullable SizePopupModel item) {
            if (item == null) {
                return;
            }
            holder.itemView.setSelected(item.getShow() == currentShow);
            TextView tvItem = holder.itemView.findViewById(R.id.tvItem);
            if (tvItem != null) {
                final int show = item.getShow();
                // For example, show 0 displays the Auto string at size 10, while show 24 displays
                // "24" at size 12.
                if (show == SIZE_AUTO) {
                    // The Auto label is set only when ZmBaseApplication.a() returns an instance,
                    // and otherwise the row keeps whatever text it already had.
                    if (ZmBaseApplication.a() != null) {
                        tvItem.setText(ZmBaseApplication.a().getString(R.string.zm_whiteboard_text_menu_auto));
                        tvItem.setTextSize(TEXT_SIZE_AUTO);
                    }
                } else {
                    tvItem.setText(String.valueOf(show));
                    tvItem.setTextSize(TEXT_SIZE_NUMBER);
                }
            }
        }

        public void setCurrentValue(int value) {
            this.currentShow = value;
            notifyDataSetChanged();
        }

    }
}
