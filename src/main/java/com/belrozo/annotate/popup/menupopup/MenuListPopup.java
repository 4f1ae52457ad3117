/*
 * Hosts a MenuListAdapter in a grid RecyclerView inside a toolbar popup and reports taps to a
 * listener. A tap first marks the tapped item's value as selected in the adapter, then calls
 * onPopupFuncSelect with that value and the item's source id. Callers can also read or set the
 * selection directly and replace the items with setData. Subclasses can supply their own adapter
 * through the three-argument constructor, or choose color rendering by overriding isColorItem.
 */
package com.belrozo.annotate.popup.menupopup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.annotate.popup.BaseToolbarPopup;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.BaseShareAdapter;
import us.zoom.videomeetings.R;

public class MenuListPopup extends BaseToolbarPopup {
    public interface OnPopupFuncSelectedListener {
        void onPopupFuncSelect(int value, int show);
    }

    protected final MenuListAdapter mAdapter;
    private OnPopupFuncSelectedListener mListener;

    /**
     * mAdapter is set before initRecy because initRecy attaches the click handler to it and binds
     * the list to it.
     */
    public MenuListPopup(Context context, int columnNum, MenuListAdapter adapter) {
        super(context);
        View rootView = getContentView();
        mAdapter = adapter;
        if (rootView != null) {
            final RecyclerView mRvList = rootView.findViewById(R.id.rvList);
            if (mRvList != null) {
                initRecy(context, columnNum, mRvList);
            }
        }
    }

    public MenuListPopup(Context context, int columnNum) {
        super(context);
        final RecyclerView mRvList = getContentView().findViewById(R.id.rvList);
        // isColorItem runs here, inside the superclass constructor, before any subclass field is
        // initialized, so an override must return a value that needs no such fields.
        mAdapter = new MenuListAdapter(new ArrayList<>(), isColorItem());
        initRecy(context, columnNum, mRvList);
    }

    private void initRecy(Context context, int columnNum, RecyclerView mRvList) {
        if(mAdapter != null){
            mAdapter.setOnItemClickListener((adapter, view, position) -> handleItemClick(adapter, view, position));
        }
        if (mRvList != null) {
            mRvList.setAdapter(mAdapter);
            // columnNum sets how many items share a row.
            mRvList.setLayoutManager(new GridLayoutManager(context, columnNum));
        }

    }

    private void handleItemClick(@NonNull BaseShareAdapter<?, ?> adapter, @NonNull View view, int position) {
        CommonPopupModel data = mAdapter.getData().get(position);
        if (data == null) {
            return;
        }
        mAdapter.setCurrentValue(data.getValue());
        if (mListener != null) {
            // The second argument carries the item's drawable or color id, not a display value.
            mListener.onPopupFuncSelect(data.getValue(), data.getSrcResId());
        }
    }

    public boolean isColorItem() {
        return false;
    }

    public void setListener(OnPopupFuncSelectedListener listener) {
        this.mListener = listener;
    }

    public void setData(List<CommonPopupModel> list) {
        if (mAdapter != null) {
            mAdapter.setList(list);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_menu_popup_common;
    }

    public int getSelectedValue() {
        // Returns -1 when there is no adapter, the same value the adapter uses for no selection.
        return mAdapter != null ? mAdapter.getCurrentValue() : -1;
    }

    public void setSelectedValue(int value) {
        if (mAdapter != null) {
            mAdapter.setCurrentValue(value);
        }
    }


}
