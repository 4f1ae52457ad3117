/*
 * Popup for shape fill-color choices that adds a SeekBar below the inherited menu list. The
 * four-argument constructor finds the SeekBar in the content view and attaches the caller's
 * listener. The two-argument constructor leaves colorFillSeekBar null, so getSeekBar returns null
 * and setSeekBarProgress does nothing.
 */
package com.belrozo.annotate.popup.menupopup.cdc;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import com.belrozo.annotate.popup.menupopup.MenuListAdapter;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;

import us.zoom.videomeetings.R;

public class ShapeColorFillPopup extends MenuListPopup {

    /**
     * Drawables for the seek bar's enabled and disabled looks; this class only exposes them and
     * never applies them itself.
     */
    public final static int SEEKBAR_ENABLE = R.drawable.zm_whiteboard_menu_popup_shape_color_fill_seekbar;
    public final static int SEEKBAR_DISENABLE = R.drawable.zm_whiteboard_menu_popup_shape_color_fill_seekbar_disable;
    private SeekBar colorFillSeekBar;

    public ShapeColorFillPopup(Context context, int layoutId, MenuListAdapter adapter, SeekBar.OnSeekBarChangeListener listener) {
        super(context, layoutId, adapter);
        View view = getContentView();
        if (view != null) {
            colorFillSeekBar = (SeekBar) view.findViewById(R.id.iv_Shape_ColorFill_Seekbar);
            if (colorFillSeekBar != null) {
                colorFillSeekBar.setOnSeekBarChangeListener(listener);
            }
        }
    }

    public ShapeColorFillPopup(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_menu_popup_shape_color_fill;
    }

    public SeekBar getSeekBar() {
        return colorFillSeekBar;
    }


    /**
     * When the value changes, SeekBar.setProgress also calls the attached listener's
     * onProgressChanged with fromUser false.
     */
    public void setSeekBarProgress(int progress) {
        if (colorFillSeekBar != null) {
            colorFillSeekBar.setProgress(progress);
        }
    }
}
