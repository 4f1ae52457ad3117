/*
 * Adds a text size button to the text styles bar. An observer on the size LiveData is registered
 * in initObserver and removed in removeAllObserver; it writes the size, or the auto label, on the
 * button, and skips null or Integer.MIN_VALUE. The size popup is built once from SIZES. A choice
 * is stored as a MenuItemStatus with willCallSDK true, passed to the controller when there is one,
 * and closes the popup.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.popup.menubar.cdc.CDCNoteConfigSaver;
import com.belrozo.annotate.popup.menubar.cdc.MenuItemStatus;
import com.belrozo.annotate.popup.menupopup.MenuTextSizePopup;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.popup.menubar.TextMenuBar (not served): the
 * text styles bar (CommonTextMenuBar) over a text box: its colour is the text colour, and its size
 * button opens the text size popup (the size chosen goes to the document and shows on the button);
 * forOther is the bar over a text box being edited by another user.
 */
public class TextMenuBar extends CommonTextMenuBar {
    public static final int DEFAULT_COLOR = -14341584;
    private static final int[] SIZES = {MenuTextSizePopup.SIZE_AUTO, 12, 16, 24, 36, 48, 72};

    private final boolean forOther;
    private final Observer<MenuItemStatus> sizeObserver = this::showTextSize;
    @Nullable
    private MenuTextSizePopup sizePopup;

    public TextMenuBar(Context context, CDCNoteConfigSaver saver) {
        this(context, saver, false);
    }

    public TextMenuBar(Context context, CDCNoteConfigSaver saver, boolean forOther) {
        super(context, saver);
        this.forOther = forOther;
        getContentView().findViewById(R.id.tvTextSize).setOnClickListener(this);
    }

    public boolean isForOther() {
        return forOther;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_wb_menubar_text;
    }

    @Override
    public int getDefaultColor() {
        return DEFAULT_COLOR;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public MutableLiveData getColorLiveData() {
        return configSaver.mTextColorLiveData;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        configSaver.mTextSizeLiveData.observeForever(sizeObserver);
    }

    @Override
    public void removeAllObserver() {
        super.removeAllObserver();
        configSaver.mTextSizeLiveData.removeObserver(sizeObserver);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvTextSize) {
            showTextSizePopup(v);
        }
    }

    private void showTextSize(@Nullable MenuItemStatus status) {
        if (status == null || status.getValue() == Integer.MIN_VALUE) {
            return;
        }
        TextView button = getContentView().findViewById(R.id.tvTextSize);
        if (status.getValue() == MenuTextSizePopup.SIZE_AUTO) {
            button.setText(R.string.zm_whiteboard_text_menu_auto);
        } else {
            button.setText(String.valueOf(status.getValue()));
        }
    }

    private void showTextSizePopup(View anchor) {
        if (sizePopup == null) {
            sizePopup = new MenuTextSizePopup(anchor.getContext());
            List<MenuTextSizePopup.SizePopupModel> sizes = new ArrayList<>();
            for (int size : SIZES) {
                sizes.add(new MenuTextSizePopup.SizePopupModel(size, size));
            }
            sizePopup.setData(sizes);
            sizePopup.setListener((value, show) -> {
                configSaver.mTextSizeLiveData.setValue(new MenuItemStatus(value, true));
                AnnoUIControllerMgr controller = getAnnoUIControllerMgr();
                if (controller != null) {
                    controller.setTextSize(value);
                }
                sizePopup.dismiss();
            });
        }
        MenuItemStatus current = configSaver.mTextSizeLiveData.getValue();
        if (current != null) {
            sizePopup.setSelectedValue(current.getValue());
        }
        sizePopup.showMenubarPopup(anchor, showLocX, showLocY);
    }
}
