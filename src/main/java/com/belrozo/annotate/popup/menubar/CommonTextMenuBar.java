/*
 * Keeps the text-formatting toolbar of an annotation menu in step with a shared
 * CDCNoteConfigSaver. Each style (bold, italic, underline, strike-through, list type, horizontal
 * and vertical alignment, color) lives in a MutableLiveData of MenuItemStatus. Clicks and popup
 * picks write a new status with the SDK flag set. Observers registered in initObserver then update
 * the icon and, when that flag is set, forward the change to AnnoUIControllerMgr. initMenuBarData
 * pushes the styles read from the controller back into the same LiveData, so the toolbar mirrors
 * the current selection. removeAllObserver detaches the forever-observers registered by
 * initObserver.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.popup.icon.ShapeIconView;
import com.belrozo.annotate.popup.menubar.cdc.CDCNoteConfigSaver;
import com.belrozo.annotate.popup.menubar.cdc.MenuItemStatus;
import com.belrozo.annotate.popup.menupopup.AlignPopup;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;
import com.belrozo.annotate.popup.menupopup.cdc.ColorShadowAdapter;
import com.belrozo.annotate.protos.AnnotationProtos;

import java.util.ArrayList;

import us.zoom.videomeetings.R;

/**
 * Subclasses choose which LiveData carries the color (getColorLiveData) and the fallback shown
 * when it holds no usable value (getDefaultColor).
 */
public abstract class CommonTextMenuBar extends CommonSimpleMenuBar {

    /**
     * Shared store of per-style LiveData; every toolbar state change is routed through it rather
     * than written to the icons alone.
     */
    protected final CDCNoteConfigSaver configSaver;

    private ShapeIconView mIvBold;
    private ShapeIconView mIvItalic;
    private ShapeIconView mIvUnderLine;
    private ShapeIconView mIvAlign;
    private ShapeIconView mIvStrikeOut;
    private ShapeIconView mIvLink;
    private ShapeIconView mIvBulletedList;
    private ShapeIconView mIvNumberedList;
    private ShapeIconView mIvErase;

    private ShapeIconView mIvTextHightlight;

    private LinearLayout colorLayout;
    private LinearLayout highLightLayout;
    /**
     * Last highlight color applied to the icon, passed as the preselected entry when the highlight
     * popup opens; Color.BLACK stands for no highlight.
     */
    private Integer mHighlightSelectColor = Color.BLACK;
    public static int TEXT_SIZE_DEFAULT = 16;

    /**
     * Observers are kept in fields so the same instances can be removed later; lambdas created
     * anew could not be unregistered.
     */
    private Observer mBoldObserver;
    private Observer mItalicObserver;
    private Observer mUnderLineObserver;
    private Observer mAlignObserver;
    private Observer mVerticalAlignObserver;
    private Observer mColorObserver;
    private Observer mStrikeOutObserver;
    private Observer mBulletedList;

    /**
     * Both popups are created lazily on first use and then reused, so icon updates check them for
     * null.
     */
    private AlignPopup         mAlignPopup;
    private MenuListPopup mHighlightPopup;

    boolean mIsInitAttribute;

    /**
     * init runs after super(context), so the superclass content view already exists when the
     * buttons are looked up.
     */
    public CommonTextMenuBar(Context context, CDCNoteConfigSaver cdcNoteConfigSaver) {
        super(context);
        this.configSaver = cdcNoteConfigSaver;
        init(context);
    }

    /**
     * Any button may be missing from a subclass layout, hence each null check; every found view
     * routes clicks to this class's onClick.
     */
    private void init(Context context) {
        View contentView = getContentView();

        mIvBold = contentView.findViewById(R.id.ivBold);
        mIvItalic = contentView.findViewById(R.id.ivItalic);
        mIvUnderLine = contentView.findViewById(R.id.ivUnderLine);
        mIvAlign = contentView.findViewById(R.id.ivAlign);
        mIvStrikeOut = contentView.findViewById(R.id.ivmIvStrikeThrough);
        mIvTextHightlight = contentView.findViewById(R.id.ivTextHightlight);
        mIvLink = contentView.findViewById(R.id.ivLink);
        mIvBulletedList = contentView.findViewById(R.id.ivBulletedList);
        mIvNumberedList = contentView.findViewById(R.id.ivNumberedList);
        mIvErase = contentView.findViewById(R.id.ivErase);
        colorLayout = contentView.findViewById(R.id.ivColorLayout);
        highLightLayout = contentView.findViewById(R.id.ivHighLightLayout);

        if (mIvBold != null) {
            mIvBold.setOnClickListener(this);
        }
        if (mIvItalic != null) {
            mIvItalic.setOnClickListener(this);
        }
        if (mIvUnderLine != null) {
            mIvUnderLine.setOnClickListener(this);
        }
        if (mIvAlign != null) {
            mIvAlign.setOnClickListener(this);
        }
        if (mIvStrikeOut != null) {
            mIvStrikeOut.setOnClickListener(this);
        }
        if (mIvTextHightlight != null) {
            mIvTextHightlight.setOnClickListener(this);
        }

        if (mIvLink != null) {
            mIvLink.setOnClickListener(this);
        }
        if (mIvBulletedList != null) {
            mIvBulletedList.setOnClickListener(this);
        }
        if (mIvNumberedList != null) {
            mIvNumberedList.setOnClickListener(this);
        }
        if (mIvErase != null) {
            mIvErase.setOnClickListener(this);
        }
        if (colorLayout != null) {
            colorLayout.setOnClickListener(this);
        }
        if (highLightLayout != null) {
            highLightLayout.setOnClickListener(this);
        }
    }

    /**
     * Call before discarding the bar: observeForever registrations otherwise keep this bar
     * reachable from configSaver and keep updating its views.
     */
    public void removeAllObserver() {
        if (mBoldObserver != null) {
            configSaver.mNoteBoldLiveData.removeObserver(mBoldObserver);
        }
        if (mItalicObserver != null) {
            configSaver.mNoteItalicLiveData.removeObserver(mItalicObserver);
        }
        if (mUnderLineObserver != null) {
            configSaver.mNoteUnderLineLiveData.removeObserver(mUnderLineObserver);
        }
        if (mAlignObserver != null) {
            configSaver.mTextAlignLiveData.removeObserver(mAlignObserver);
        }
        if (mVerticalAlignObserver != null) {
            configSaver.mTextVerticalAlignLiveData.removeObserver(mVerticalAlignObserver);
        }
        if (mColorObserver != null) {
            getColorLiveData().removeObserver(mColorObserver);
        }
        if (mStrikeOutObserver != null) {
            configSaver.mStrikeThroughLiveData.removeObserver(mStrikeOutObserver);
        }
        if (mBulletedList != null) {
            configSaver.mBulletedListLiveData.removeObserver(mBulletedList);
        }
    }

    /**
     * LiveData dispatches its current value to an observer added with observeForever, so any value
     * already stored (for example by initMenuBarData) is applied to the icons right away.
     */
    public void initObserver() {
        if (mBoldObserver == null) {
            mBoldObserver = (Observer<MenuItemStatus>) status -> setBold(status);
        }
        configSaver.mNoteBoldLiveData.observeForever(mBoldObserver);

        if (mItalicObserver == null) {
            mItalicObserver = (Observer<MenuItemStatus>) status -> setItalic(status);
        }
        configSaver.mNoteItalicLiveData.observeForever(mItalicObserver);
        if (mUnderLineObserver == null) {
            mUnderLineObserver = (Observer<MenuItemStatus>) status -> setUnderline(status);
        }
        configSaver.mNoteUnderLineLiveData.observeForever(mUnderLineObserver);
        if (mStrikeOutObserver == null) {
            mStrikeOutObserver = (Observer<MenuItemStatus>) status -> setStrikeOut(status);
        }
        configSaver.mStrikeThroughLiveData.observeForever(mStrikeOutObserver);
        if (mBulletedList == null) {
            mBulletedList = (Observer<MenuItemStatus>) status -> setBulletedList(status);
        }
        configSaver.mBulletedListLiveData.observeForever(mBulletedList);

        if (mAlignObserver == null) {
            mAlignObserver = (Observer<MenuItemStatus>) status -> setHorizontalAlign(status);
        }
        configSaver.mTextAlignLiveData.observeForever(mAlignObserver);

        if (mVerticalAlignObserver == null) {
            mVerticalAlignObserver = (Observer<MenuItemStatus>) status -> setVerticalAlign(status);
        }
        configSaver.mTextVerticalAlignLiveData.observeForever(mVerticalAlignObserver);

        if (mColorObserver == null) {
            // Integer.MIN_VALUE marks an unset color and is ignored. super.setShowColor is called
            // because this class's setShowColor writes back into the LiveData and would loop.
            mColorObserver = (Observer<MenuItemStatus>) status -> {
                if (status.getValue() == Integer.MIN_VALUE) {
                    return;
                }
                super.setShowColor(status.getValue());
            };
        }
        getColorLiveData().observeForever(mColorObserver);
    }

    public abstract int getDefaultColor();

    public abstract MutableLiveData getColorLiveData();


    /**
     * The icon always follows the status; the controller is told only for statuses created with
     * the SDK flag, so values loaded from the controller are not sent back to it.
     */
    private void setBold(MenuItemStatus status) {
        if (mIvBold == null) {
            return;
        }
        boolean isBold = status.isSelected();
        mIvBold.setSelected(isBold);

        if (status.getWillCallSDK()) {
            AnnoUIControllerMgr annoUIControllerMgr = getAnnoUIControllerMgr();

            if (annoUIControllerMgr != null) {
                annoUIControllerMgr.setTextBold(isBold);
            }
        }
    }

    private void setItalic(MenuItemStatus status) {
        if (mIvItalic == null) {
            return;
        }
        boolean isItalic = status.isSelected();
        mIvItalic.setSelected(isItalic);

        if (status.getWillCallSDK()) {
            AnnoUIControllerMgr annoUIControllerMgr = getAnnoUIControllerMgr();

            if (annoUIControllerMgr != null) {
                annoUIControllerMgr.setTextItalic(isItalic);
            }
        }
    }

    /**
     * With no ZmAnnotationMgr instance, only the icon changes and nothing reaches the controller.
     */
    private void setUnderline(MenuItemStatus status) {
        if (mIvUnderLine == null) {
            return;
        }
        boolean isUnderline = status.isSelected();
        mIvUnderLine.setSelected(isUnderline);

        ZmAnnotationMgr zmAnnotationMgr = ZmAnnotationMgr.getInstance();
        if (zmAnnotationMgr == null) {
            return;
        }

        if (status.getWillCallSDK()) {
            AnnoUIControllerMgr annoUIControllerMgr = getAnnoUIControllerMgr();
            if (annoUIControllerMgr != null) {
                annoUIControllerMgr.setTextUnderline(isUnderline);
            }
        }
    }

    /**
     * Integer.MIN_VALUE means no alignment is known and skips everything. When AlignPopup has no
     * toolbar icon for the value (-1), the icon and popup stay unchanged, but a flagged status
     * still reaches the controller.
     */
    private void setHorizontalAlign(MenuItemStatus status) {
        if (status.getValue() == Integer.MIN_VALUE) {
            return;
        }
        int horizontalAlign = status.getValue();
        AnnoUIControllerMgr annoUIControllerMgr = getAnnoUIControllerMgr();

        int alignResId = AlignPopup.getToolbarResIdByAligh(horizontalAlign);
        if (alignResId != -1) {
            if (mIvAlign != null) {
                mIvAlign.setBaseDrawableWithResId(alignResId);
            }
            if (mAlignPopup != null) {
                mAlignPopup.setCurrentHorAlign(horizontalAlign);
            }
        }

        if (status.getWillCallSDK()) {
            if (annoUIControllerMgr != null) {
                annoUIControllerMgr.setTextAlignmentHorizontal(horizontalAlign);
            }
        }
    }

    /**
     * Unlike horizontal alignment there is no toolbar icon for vertical alignment; only the
     * popup's current choice and the controller are updated.
     */
    private void setVerticalAlign(MenuItemStatus status) {
        if (status.getValue() == Integer.MIN_VALUE) {
            return;
        }
        int verAlign = status.getValue();
        AnnoUIControllerMgr annoUIControllerMgr = getAnnoUIControllerMgr();

        if (status.getWillCallSDK()) {
            if (annoUIControllerMgr != null) {
                annoUIControllerMgr.setTextAlignmentVertical(verAlign);
            }
        }
        if (mAlignPopup != null) {
            mAlignPopup.setCurrentVerAlign(verAlign);
        }
    }

    private void setStrikeOut(MenuItemStatus status) {
        if (mIvStrikeOut == null) {
            return;
        }
        boolean isStrikeOut = status.isSelected();
        mIvStrikeOut.setSelected(isStrikeOut);

        if(status.getWillCallSDK()) {
            AnnoUIControllerMgr annoUIControllerMgr = getAnnoUIControllerMgr();
            if (annoUIControllerMgr != null) {
                annoUIControllerMgr.setTextStrikeout(isStrikeOut);
            }
        }
    }

    /**
     * Both list buttons must exist, because one value drives the two of them.
     */
    private void setBulletedList(MenuItemStatus status) {
        if (mIvBulletedList == null || mIvNumberedList == null) {
            return;
        }
        if (status.getValue() == Integer.MIN_VALUE) {
            return;
        }
        int type = status.getValue();

        // Value 0 clears both buttons, 1 selects bullets and any other value selects numbering;
        // for example 2 leaves only the numbered button selected.
        if (type == 0) {
            mIvBulletedList.setSelected(false);
            mIvNumberedList.setSelected(false);
        } else if (type == 1) {
            mIvBulletedList.setSelected(true);
            mIvNumberedList.setSelected(false);
        } else {
            mIvBulletedList.setSelected(false);
            mIvNumberedList.setSelected(true);
        }

        if (status.getWillCallSDK()) {
            AnnoUIControllerMgr annoUIControllerMgr = getAnnoUIControllerMgr();
            if (annoUIControllerMgr != null) {
                annoUIControllerMgr.setTextBulledList(type);
            }
        }
    }

    /**
     * Loads a style snapshot into every LiveData, using the form without the SDK flag that clicks
     * pass. Text size, background and text color are also stored for any other observers of those
     * LiveData. The highlight icon is set directly because it has no observer here.
     */
    public void initMenuBarData(AnnotationProtos.CDCTextSelStyles cdcTextSelStyles) {
        configSaver.mNoteBoldLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getIsBold()));
        configSaver.mNoteItalicLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getIsItalic()));
        configSaver.mStrikeThroughLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getIsStrikethrough()));
        configSaver.mNoteUnderLineLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getIsUnderline()));
        configSaver.mTextColorLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getTextColor()));
        configSaver.mBgColorLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getTextBkColor()));
        configSaver.mTextSizeLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getFontSize()));
        configSaver.mBulletedListLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getBulletedListType()));
        configSaver.mTextAlignLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getAlignType()));
        configSaver.mTextVerticalAlignLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getValignType()));
        setIvTextHighLight(cdcTextSelStyles.getTextBkColor());
    }

    /**
     * Refreshes the toolbar from the controller's current selection styles; a null result leaves
     * the toolbar unchanged.
     */
    public void notifyRichEditSelectChange() {
        AnnoUIControllerMgr annoUIControllerMgr = getAnnoUIControllerMgr();
        if (annoUIControllerMgr != null) {
            AnnotationProtos.CDCTextSelStyles styles = annoUIControllerMgr.getObjectAttributeForMenu(0);
            if (styles != null) {
                initMenuBarData(styles);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        Context context = v.getContext();
        if (context == null) {
            return;
        }

        // The superclass handles its own clicks first, then the chain below checks the views owned
        // by this class.
        super.onClick(v);
        if (v == mIvAlign) {
            showAlignPopup(context, mIvAlign);
        } else if (v == mIvBold) {
            // Toggle buttons read the stored state and write its inverse with the SDK flag; with
            // no stored status the click does nothing.
            MenuItemStatus status = configSaver.mNoteBoldLiveData.getValue();
            if (status != null) {
                configSaver.mNoteBoldLiveData.setValue(new MenuItemStatus(!status.isSelected(), true));
            }
        } else if (v == mIvItalic) {
            MenuItemStatus status = configSaver.mNoteItalicLiveData.getValue();
            if (status != null) {
                configSaver.mNoteItalicLiveData.setValue(new MenuItemStatus(!status.isSelected(), true));
            }
        } else if (v == mIvUnderLine) {
            MenuItemStatus status = configSaver.mNoteUnderLineLiveData.getValue();
            if (status != null) {
                configSaver.mNoteUnderLineLiveData.setValue(new MenuItemStatus(!status.isSelected(), true));
            }
        } else if (v == mIvStrikeOut) {
            MenuItemStatus status = configSaver.mStrikeThroughLiveData.getValue();
            if (status != null) {
                configSaver.mStrikeThroughLiveData.setValue(new MenuItemStatus(!status.isSelected(), true));
            }
        } else if (v == mIvLink) {
            MenuItemStatus status = configSaver.mLinkLiveData.getValue();
            if (status != null) {
                configSaver.mLinkLiveData.setValue(new MenuItemStatus(!status.isSelected(), true));
            }
        } else if (v == highLightLayout) {
            // The popup is opened with the last applied highlight color preselected.
            showHighlightColorPopup(context, highLightLayout, mHighlightSelectColor);
        } else if (v == colorLayout) {
            if (mIvColor != null) {
                showColorPopup(context, mIvColor, getColorPopupShowColor());
            }
        } else if(v == mIvBulletedList) {
            // One LiveData drives both list buttons. Clicking bullets while value is 1 sets 0
            // (off); from 0, 2 or unset it sets 1. The numbered button does the same with 2.
            MenuItemStatus status = configSaver.mBulletedListLiveData.getValue();
            if (status != null) {
                if (status.getValue() == 1) {
                    configSaver.mBulletedListLiveData.setValue(new MenuItemStatus(0, true));
                } else {
                    configSaver.mBulletedListLiveData.setValue(new MenuItemStatus(1, true));
                }
            }
            else {
                configSaver.mBulletedListLiveData.setValue(new MenuItemStatus(1, true));
            }
        } else if(v == mIvNumberedList) {
            MenuItemStatus status = configSaver.mBulletedListLiveData.getValue();
            if (status != null) {
                if (status.getValue() == 2) {
                    configSaver.mBulletedListLiveData.setValue(new MenuItemStatus(0, true));
                } else {
                    configSaver.mBulletedListLiveData.setValue(new MenuItemStatus(2, true));
                }
            }
            else {
                configSaver.mBulletedListLiveData.setValue(new MenuItemStatus(2, true));
            }
        } else if (v == mIvErase) {
            onEraseSelected();
        }
    }

    /**
     * Shows the stored color unless it is unset or Integer.MIN_VALUE; in that case getDefaultColor
     * is used.
     */
    @Override
    public int getColorPopupShowColor() {
        MenuItemStatus status = (MenuItemStatus) getColorLiveData().getValue();

        if (status == null || status.getValue() == Integer.MIN_VALUE) {
            return getDefaultColor();
        } else {
            return status.getValue();
        }
    }

    /**
     * Goes through the LiveData so the color observer updates the icon and other observers of that
     * LiveData see the change.
     */
    @Override
    public void setShowColor(int color) {
        getColorLiveData().setValue(new MenuItemStatus(color));
    }

    /**
     * The color observer ignores the SDK flag, so the controller is called here directly, and the
     * popup is closed afterwards.
     */
    @Override
    public void onColorPopupSelected(int color) {
        getColorLiveData().setValue(new MenuItemStatus(color, true));

        AnnoUIControllerMgr annoUIControllerMgr = getAnnoUIControllerMgr();
        if (annoUIControllerMgr != null) {
            annoUIControllerMgr.setTextColor(color);
        }
        if (mColorPopup != null) {
            mColorPopup.dismiss();
        }
    }

    /**
     * The popup is built once with the shadow color list and a listener; later calls only update
     * the preselected color and show it at the superclass's stored location.
     */
    public void showHighlightColorPopup(Context context, View view, int color) {
        if (mHighlightPopup == null) {
            mHighlightPopup = new MenuListPopup(context, getColorPopupSpanCount(),
                    new ColorShadowAdapter(new ArrayList<>(), true, 0)) {
                @Override
                public boolean isColorItem() {
                    return true;
                }
            };
            mHighlightPopup.setData(getShadowColorLists());
            mHighlightPopup.setListener((selectedColor, position) -> onHighlightColorPopupSelected(selectedColor, position));
        }
        mHighlightPopup.setSelectedValue(color);
        mHighlightPopup.showMenubarPopup(view, showLocX, showLocY);
    }

    /**
     * The icon always updates. The controller call and the dismiss happen only when
     * AnnoUtil.isCDCRichText is true. Black is sent as 0, matching setIvTextHighLight, which reads
     * 0 as no highlight.
     */
    private void onHighlightColorPopupSelected(int color, int position) {
        setIvTextHighLight(color);
        if (AnnoUtil.isCDCRichText) {
            AnnoUIControllerMgr annoUIControllerMgr = getAnnoUIControllerMgr();
            if (annoUIControllerMgr != null) {
                annoUIControllerMgr.setTextBgColor(color == Color.BLACK ? 0 : color);
            }
            mHighlightPopup.dismiss();
        }
    }

    /**
     * The subPos picked in the popup becomes the new alignment value. The alignment observers then
     * update the icon and popup and call the controller. An id that is neither horizontal nor
     * vertical changes nothing.
     */
    private void onAlignPopupSelected(int subPos, int id) {
        if (AlignPopup.isHorizontal(id)) {
            configSaver.mTextAlignLiveData.setValue(new MenuItemStatus(subPos, true));
        } else if (AlignPopup.isVertical(id)) {
            configSaver.mTextVerticalAlignLiveData.setValue(new MenuItemStatus(subPos, true));
        }

        if (AnnoUtil.isCDCRichText) {
            mAlignPopup.dismiss();
        }
    }

    /**
     * The listener is set on every show. Stored alignments, skipping the Integer.MIN_VALUE
     * sentinel, are pushed into the popup so it opens on the current choice.
     */
    private void showAlignPopup(Context context, View view) {
        if (mAlignPopup == null) {
            mAlignPopup = new AlignPopup(context);
        }
        mAlignPopup.setListener((subPos, id) -> onAlignPopupSelected(subPos, id));

        MenuItemStatus statusHor = configSaver.mTextAlignLiveData.getValue();
        if (statusHor != null) {
            if (statusHor.getValue() != Integer.MIN_VALUE) {
                mAlignPopup.setCurrentHorAlign(statusHor.getValue());
            }
        }

        MenuItemStatus statusVer = configSaver.mTextVerticalAlignLiveData.getValue();
        if (statusVer != null) {
            if (statusVer.getValue() != Integer.MIN_VALUE) {
                mAlignPopup.setCurrentVerAlign(statusVer.getValue());
            }
        }

        mAlignPopup.showMenubarPopup(view, showLocX, showLocY);
    }

    /**
     * 0 and Color.BLACK both mean no highlight and show the shadow drawable. Other colors are
     * drawn only once the highlight popup exists. The normalized value is remembered either way,
     * so 0 is stored as Color.BLACK.
     */
    private void setIvTextHighLight(@ColorInt int color) {
        if (color == 0) {
            color = Color.BLACK;
        }
        if (color == Color.BLACK) {
            if (highLightLayout != null && mIvTextHightlight != null) {
                mIvTextHightlight.setShowDrawable(R.drawable.zm_ic_whiteboard_menu_text_highlight_shadow);
            }
        } else if (mHighlightPopup != null) {
            setShowColor(mHighlightPopup, mIvTextHightlight, color);
        }

        mHighlightSelectColor = color;
    }

    /**
     * Resets the toolbar to plain text: icons are deselected directly, the color is reset through
     * the LiveData, the highlight is reset and alignment goes back to the start icon; then the
     * controller erases the formatting.
     */
    public void onEraseSelected() {
        if (mIvBold != null) {
            mIvBold.setSelected(false);
        }
        if (mIvItalic != null) {
            mIvItalic.setSelected(false);
        }
        if (mIvUnderLine != null) {
            mIvUnderLine.setSelected(false);
        }
        if (mIvStrikeOut != null) {
            mIvStrikeOut.setSelected(false);
        }
        if (mIvLink != null) {
            mIvLink.setSelected(false);
        }
        if (mIvBulletedList != null) {
            mIvBulletedList.setSelected(false);
        }
        if (mIvNumberedList != null) {
            mIvNumberedList.setSelected(false);
        }
        if (mIvAlign != null) {
            mIvAlign.setSelected(false);
        }
        if (mIvColor != null) {
            // A fixed color value written through setShowColor, so the color LiveData and icon
            // change together.
            setShowColor(-14341584);
        }
        if (mIvTextHightlight != null) {
            mIvTextHightlight.setShowDrawable(R.drawable.zm_ic_whiteboard_menu_text_highlight_shadow);
        }
        if (mHighlightPopup != null) {
            setIvTextHighLight(Color.BLACK);
        }

        // The start icon matches horizontal value 0 set in the popup just below; the popup's
        // vertical choice is reset to 1.
        if (mIvAlign != null) {
            mIvAlign.setBaseDrawableWithResId(AlignPopup.ALIGN_START_RESOURCE_ID);
        }
        if (mAlignPopup != null) {
            mAlignPopup.setCurrentHorAlign(0);
            mAlignPopup.setCurrentVerAlign(1);
        }

        AnnoUIControllerMgr annoUIControllerMgr = getAnnoUIControllerMgr();
        if (annoUIControllerMgr != null) {
            annoUIControllerMgr.setTextEraser();
        }
    }

    /**
     * Supplies the color-button background used by the superclass for this text bar.
     */
    @Override
    public int getColorBgDrawable() {
        return R.drawable.zm_ic_whiteboard_menu_text_color_line;
    }

}
