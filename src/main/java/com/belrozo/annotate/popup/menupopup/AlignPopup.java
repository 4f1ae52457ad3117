/*
 * Offers six alignment choices in a three-column grid, with horizontal options on the first row
 * and vertical options on the second, all built from the sAlignLists table. The constructor gives
 * MenuListPopup a TextAlignAdapter, keeps a typed reference to it, and fills it with one
 * CommonPopupModel per table row. Callers then push the current horizontal and vertical alignments
 * into that adapter through setCurrentHorAlign and setCurrentVerAlign. Static helpers map an
 * alignment value to its toolbar icon and sort an icon id into horizontal or vertical.
 */
package com.belrozo.annotate.popup.menupopup;

import android.content.Context;

import com.belrozo.annotate.popup.menupopup.cdc.TextAlignAdapter;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

/**
 * Align popup
 * Horizontal align:
 * 1.left align 2.horizontal center 3.right align
 * Vertical align:
 * 1.top align 2.Vertical center align 3.bottom align
 */
public class AlignPopup extends MenuListPopup {

    /**
     * The vertical values below reuse the same numbers 0 to 2, so a value alone does not tell the
     * two axes apart.
     */
    public static final int ALIGN_START = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_END = 2;

    public static final int ALIGN_TOP = 0;
    public static final int ALIGN_VERTICAL_CENTER = 1;
    public static final int ALIGN_BOTTOM = 2;

    public static final int ALIGN_START_RESOURCE_ID = R.drawable.zm_ic_whiteboard_note_align_left_normal;
    public static final int ALIGN_CENTER_RESOURCE_ID = R.drawable.zm_ic_whiteboard_note_align_center_normal;
    public static final int ALIGN_END_RESOURCE_ID = R.drawable.zm_ic_whiteboard_note_align_right_normal;

    public static final int ALIGN_TOP_RESOURCE_ID = R.drawable.zm_ic_whiteboard_note_align_top_normal;
    public static final int ALIGN_VERTICAL_CENTER_RESOURCE_ID = R.drawable.zm_ic_whiteboard_note_align_vertical_center_normal;
    public static final int ALIGN_BOTTOM_RESOURCE_ID = R.drawable.zm_ic_whiteboard_note_align_bottom_normal;

    /**
     * Each row holds an alignment value, its icon drawable and its accessibility string, in that
     * order, and the three horizontal rows come before the three vertical ones.
     */
    private final static int[][] sAlignLists = new int[][]{
            new int[]{ALIGN_START, ALIGN_START_RESOURCE_ID, R.string.zm_whiteboard_accessibility_text_align_left_289013},
            new int[]{ALIGN_CENTER, ALIGN_CENTER_RESOURCE_ID, R.string.zm_whiteboard_accessibility_text_align_center_289013},
            new int[]{ALIGN_END, ALIGN_END_RESOURCE_ID, R.string.zm_whiteboard_accessibility_text_align_right_289013},

            new int[]{ALIGN_TOP, ALIGN_TOP_RESOURCE_ID, R.string.zm_whiteboard_accessibility_text_align_top_431985},
            new int[]{ALIGN_VERTICAL_CENTER, ALIGN_VERTICAL_CENTER_RESOURCE_ID, R.string.zm_whiteboard_accessibility_text_align_vertical_center_431985},
            new int[]{ALIGN_BOTTOM, ALIGN_BOTTOM_RESOURCE_ID, R.string.zm_whiteboard_accessibility_text_align_bottom_431985},
    };

    private TextAlignAdapter alignAdapter;

    public AlignPopup(Context context) {
        // With three columns, each axis's three options sit on their own grid row.
        super(context, 3, new TextAlignAdapter(new ArrayList<>()));
        if (mAdapter instanceof TextAlignAdapter) {
            alignAdapter = (TextAlignAdapter) mAdapter;
        }
        List<CommonPopupModel> list = new ArrayList();
        for (int[] listData : sAlignLists) {
            list.add(new CommonPopupModel(listData[0], listData[1], listData[2]));
        }

        setData(list);
    }

    /**
     * Scans the rows in order and returns the icon of the first row whose value matches, so 1
     * yields ALIGN_CENTER_RESOURCE_ID, while a value not in the table yields -1.
     */
    public static int getToolbarResIdByAligh(int align) {
        for (int[] listData : sAlignLists) {
            if (listData[0] == align) {
                return listData[1];
            }
        }

        return -1;
    }

    /**
     * Expects a drawable id, such as one returned by getToolbarResIdByAligh, not one of the ALIGN_
     * values.
     */
    public static boolean isHorizontal(int align) {
        return align == ALIGN_START_RESOURCE_ID || align == ALIGN_CENTER_RESOURCE_ID || align == ALIGN_END_RESOURCE_ID;
    }

    public static boolean isVertical(int align) {
        return align == ALIGN_TOP_RESOURCE_ID || align == ALIGN_VERTICAL_CENTER_RESOURCE_ID || align == ALIGN_BOTTOM_RESOURCE_ID;
    }

    /**
     * Does nothing when the adapter passed to the superclass was not a TextAlignAdapter.
     */
    public void setCurrentHorAlign(int horAlign) {
        if (null != alignAdapter) {
            alignAdapter.setCurrentHorAlign(horAlign);
        }
    }

    public void setCurrentVerAlign(int verAlign) {
        if (null != alignAdapter) {
            alignAdapter.setCurrentVerAlign(verAlign);
        }
    }

}
