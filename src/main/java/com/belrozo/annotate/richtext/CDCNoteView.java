/*
 * Lays an in-place rich-text editor over an annotation canvas while a text box or sticky note is
 * edited, and shows the contextual style menus for text, notes and shapes. LiveData observers
 * added when the view attaches drive it. A begin event stores the CDCTextInfo, takes the canvas
 * scale and offset, builds and places the inner AnnoEditText, loads its styled text and moves from
 * NONE through EDIT to INPUT with the keyboard raised. Style commands arrive as (type, value)
 * pairs and become RichTextSpan subclasses on the selection or the whole text, while
 * mAttributeSaver mirrors the current style for new typing and mCDCNoteConfigSaver feeds the menu
 * bars. Selection changes are turned back into CDCTextSelStyles for the annotation window, and an
 * end event serializes text and spans into a new CDCTextInfo before hide() empties the view.
 */
package com.belrozo.annotate.richtext;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.AnnoWindow;
import com.belrozo.annotate.AnnoWindowInfo;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.data.CloudDocViewModel;
import com.belrozo.annotate.event.NoteEvent;
import com.belrozo.annotate.event.ShapeEvent;
import com.belrozo.annotate.event.TextEvent;
import com.belrozo.annotate.popup.PopupShowUtils;
import com.belrozo.annotate.popup.menubar.BaseMenuBar;
import com.belrozo.annotate.popup.menubar.CommonTextMenuBar;
import com.belrozo.annotate.popup.menubar.NoteMenuBar;
import com.belrozo.annotate.popup.menubar.ShapeMenuBar;
import com.belrozo.annotate.popup.menubar.TextMenuBar;
import com.belrozo.annotate.popup.menubar.cdc.CDCNoteConfigSaver;
import com.belrozo.annotate.popup.menubar.cdc.MenuItemStatus;
import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.render.AnnotateTextData;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.videobox.confapp.ZmCloudDocMgr;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.AlignmentSpan;
import us.zoom.proguard.BoldSpan;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.proguard.CollectionUtil;
import us.zoom.proguard.FontSizeSpan;
import us.zoom.proguard.IndentSpan;
import us.zoom.proguard.ItalicSpan;
import us.zoom.proguard.RichTextSpan;
import us.zoom.proguard.StrikethroughSpan;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.TextColorSpan;
import us.zoom.proguard.TextHighlightSpan;
import us.zoom.proguard.UnderlineSpan;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.utils.ZmKeyboardDetector2;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.ZMRichTextUtil;

/**
 * The view is GONE while idle and becomes visible only while an edit is in progress; positions and
 * sizes move between native canvas units and view pixels through mScaleParams in both directions.
 */
public class CDCNoteView extends RelativeLayout {
    private static final int BOTTOM = 4;
    private static final int CENTER = 9;
    private static final int LEFT = 1;
    private static final int LEFT_BOTTOM = 7;
    private static final int LEFT_TOP = 5;
    private static final int NONE = 0;
    private static final int RIGHT = 3;
    private static final int RIGHT_BOTTOM = 8;
    private static final int RIGHT_TOP = 6;
    private static final int SIDE_CENTER = 16;
    private static final int TOP = 2;
    private static final int[] DEFAULT_TEXT_SIZE_ARRAY = {10, 12, 16, 24, 36, 48, 56, 60, 64, 68, 72, 76, 80, 84, 88,
            100, 124};
    private static final String TAG = "Annotate_Log_CDCNoteView";
    /**
     * Delay in milliseconds between requesting or clearing focus and showing or hiding the soft
     * keyboard; checkMenuBarPos reuses it before it re-places the menus.
     */
    private static final long SHOW_SOFT_INPUT_DELAY = 200L;
    private static final long DOUBLE_CLICK_DURATION = 500L;
    /**
     * Maximum widths in native canvas units. initEditTextLayout multiplies them by the scale
     * factor, so at zoom 1.5 a type 1 text box can grow to 750 px and a type 3 or 4 note to 3000
     * px.
     */
    private static final int DEFAULT_TEXT_BOX_MAX_WIDTH = 500;
    private static final int DEFAULT_TEXT_NOTE_MAX_WIDTH = 2000;
    /**
     * Style state shown by the text menu bars: both TextMenuBar instances are built on it, and the
     * text menu handlers fill it from the selected object's CDCTextSelStyles before a menu is
     * shown.
     */
    public final CDCNoteConfigSaver mCDCNoteConfigSaver = new CDCNoteConfigSaver();
    /**
     * Style state of the text being edited. The style setters and initAttributeSaver write it,
     * hide() resets it to defaults, and the text watcher reads it to style the first characters
     * typed into an empty editor.
     */
    public final CDCNoteConfigSaver mAttributeSaver = new CDCNoteConfigSaver();
    private final int BORDER_COLOR_WHITE = -1;
    private final int BORDER_COLOR_BLUE = -15830291;
    private final int SIDE_TOUCH_WIDTH = 60;
    private final int SIDE_MOVE_AREA_MIN_LENGTH = 0;
    private final int CLICK_SIZE = 60;
    private final int DEFAULT_NOTE_WIDTH = 200;
    private final int DEFAULT_NOTE_HEIGHT = 200;
    private final int DEFAULT_TEXT_BOX_WIDTH = 400;
    private final int DEFAULT_TEXT_BOX_HEIGHT = 110;
    private final int DEFAULT_NOTE_MIN_WIDTH = 200;
    private final int DEFAULT_NOTE_MIN_HEIGHT = 200;
    private final int DEFAULT_TEXT_BOX_MIN_WIDTH = 40;
    private final int DEFAULT_TEXT_BOX_MIN_HEIGHT = 110;
    /**
     * Minimum sizes that repeat the note and text box minimum constants above as width and height
     * pairs.
     */
    private final Size mNoteMinSize = new Size(200, 200);
    private final Size mTextboxMinSize = new Size(40, 110);
    /**
     * Box of the edited object in native canvas units, rounded from the CDCTextInfo edges by
     * setDefaultData. It is the target area for auto font sizing, the size cap for type 2 text and
     * the box NoteLengthFilter measures against.
     */
    @NonNull
    private final Rect mInputRect = new Rect();
    /**
     * Anchor rectangle for the next menu bar. Each show method overwrites it just before calling
     * reallyShowToolbar, and the delayed placement reads it later, so only the latest request's
     * position is used.
     */
    @NonNull
    private final Rect mToolBarRect = new Rect();
    /**
     * Native-to-view transform, view = native * scaleFactor + offset. It is set from the text info
     * when editing begins and from the window info when an update arrives.
     */
    private final AnnoFontStyleHelper.ScaleParams mScaleParams = new AnnoFontStyleHelper.ScaleParams();
    private final Paint mBorderPaint = new Paint();
    private final Paint mBgPaint = new Paint();
    private final Matrix mDrawMatrix = new Matrix();
    private final int BG_COLORS_DEFAULT = Color.argb(76, 144, 144, 150);
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();
    /**
     * NONE while hidden, EDIT once the text is loaded with input disabled, INPUT once the keyboard
     * has been requested; the shape, note and second text menu bars refuse to dismiss on outside
     * touches while INPUT.
     */
    private NoteViewEditState mEditState = NoteViewEditState.NONE;
    private CommonTextMenuBar mMenuBar;
    private CommonTextMenuBar mTextMenuBarForOther;
    private NoteMenuBar mNoteMenuBar;
    private ShapeMenuBar mShapeToolBar;
    /**
     * Created on first use by initEdittext and reused for every later edit; hide() only empties
     * and disables it.
     */
    @Nullable
    private AnnoEditText mInnerEdittext;
    @Nullable
    private OnEditOverListener mOnEditOverListener;
    /**
     * Text type copied from the CDCTextInfo. Type 0 gets no layout or gravity, type 1 grows with
     * its content and watches for line wraps, type 2 is capped by mInputRect, and types 3 and 4
     * take a fixed size from the native box.
     */
    private int mCDCRichTextType = 0;
    /**
     * True when editing began on blank text; with vertical alignment 1 it makes type 3 and 4 boxes
     * center horizontally as well.
     */
    private boolean mBNewCreate;
    /**
     * Info of the object being edited, kept after begin so that update events and auto sizing can
     * read its box and flags again.
     */
    @Nullable
    private AnnotationProtos.CDCTextInfo mTextInfo;
    /**
     * Set just before stored text is loaded so the text watcher skips its styling pass once; the
     * watcher clears it again on that change.
     */
    private boolean mSkipApplyStyle = false;

    /**
     * Stays null unless the host activity is a ZMActivity; when null, menus are placed as if the
     * keyboard height were 0.
     */
    private ZmKeyboardDetector2 detector2;

    private int mLastOffsetHeight;

    /**
     * Both keyboard transitions re-place any showing menu bar, because the visible area under them
     * has changed.
     */
    private ZMKeyboardDetector.KeyboardListener mKeyboardListener = new ZMKeyboardDetector.KeyboardListener() {

        @Override
        public void onKeyboardOpen() {
            checkMenuBarPos();
        }

        @Override
        public void onKeyboardClosed() {
            checkMenuBarPos();
        }
    };

    /**
     * 是否铺满了长度
     */
    private boolean mIsMaxTextWidth = false;

    /**
     * When true the font size is refit to mInputRect after each text change. A font size command
     * of 0 sets it, any other size clears it, and getCDCTextData reports it as fontSizeAuto.
     */
    private boolean mIsAutoSize = false;

    /**
     * Last styles sent to the window from a selection change; an identical result is not sent
     * again.
     */
    private AnnotationProtos.CDCTextSelStyles mLastTextSelStyles;

    /**
     * Resolved once at construction from the hosting activity; observers are registered on it when
     * the view attaches.
     */
    protected CloudDocViewModel mViewModel;

    public enum NoteViewEditState {
        NONE, EDIT, INPUT
    }

    /**
     * Every constructor runs initParams, so the view model and keyboard detector are resolved from
     * the hosting activity at construction time.
     */
    public CDCNoteView(Context context) {
        super(context);
        initParams(context, null);
    }

    public CDCNoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context, attrs);
    }

    public CDCNoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams(context, attrs);
    }

    /**
     * A list type of 0 makes list spans (code 7) never match, so this form only removes non-list
     * styles.
     */
    private void removeSpan(int styleType, int start, int end) {
        removeSpan(styleType, 0, start, end);
    }

    /**
     * Removes spans of one style that overlap start..end. Codes map as 2 text color, 3 highlight,
     * 4 font size, 6 indent, 7 bullet or numbered list chosen by listType 1 or 2, 8 alignment, 200
     * italic, 202 strikethrough, 203 underline, 208 bold. Each matching span is removed whole, not
     * split at the range edges; any other code removes nothing.
     */
    private void removeSpan(int styleType, int listType, int start, int end) {
        if (mInnerEdittext == null) {
            return;
        }
        Editable editable = mInnerEdittext.getText();
        if (editable == null) {
            return;
        }
        RichTextSpan[] spans = editable.getSpans(start, end, RichTextSpan.class);
        for (RichTextSpan span : spans) {
            boolean matched;
            switch (styleType) {
                case 2:
                    matched = span instanceof TextColorSpan;
                    break;
                case 3:
                    matched = span instanceof TextHighlightSpan;
                    break;
                case 4:
                    matched = span instanceof FontSizeSpan;
                    break;
                case 6:
                    matched = span instanceof IndentSpan;
                    break;
                case 7:
                    //1为圆点列表，2为数字列表
                    if (listType == 1) {
                        matched = span instanceof AnnoBulletSpan;
                    } else if (listType == 2) {
                        matched = span instanceof AnnoNumberListSpan;
                    } else {
                        matched = false;
                    }
                    break;
                case 8:
                    matched = span instanceof AlignmentSpan;
                    break;
                case 200:
                    matched = span instanceof ItalicSpan;
                    break;
                case 202:
                    matched = span instanceof StrikethroughSpan;
                    break;
                case 203:
                    matched = span instanceof UnderlineSpan;
                    break;
                case 208:
                    matched = span instanceof BoldSpan;
                    break;
                default:
                    matched = false;
                    break;
            }
            if (matched) {
                editable.removeSpan(span);
            }
        }
    }

    /**
     * Only a ZMActivity host gets a keyboard detector; the listener added here is removed again in
     * onDetachedFromWindow.
     */
    private void addKeyboardListener() {
        FragmentActivity activity = ActivityUtils.getActivity(this);
        if (!(activity instanceof ZMActivity)) {
            return;
        }
        detector2 = ZmKeyboardDetector2.getInstance(activity);
        if (detector2 == null) {
            return;
        }

        detector2.addListener(mKeyboardListener);
    }

    /**
     * Extends an active list style to the range just typed, so new lines join the current bulleted
     * or numbered list. A list type of 0 or Integer.MIN_VALUE leaves the new text unstyled.
     */
    private void applyStyleTextList(final Editable text, final int start, final int end) {
        if (text == null) {
            return;
        }
        if (mInnerEdittext == null) {
            return;
        }
        //如果有List 的格式，要定一个格式在绘制的前面
        MenuItemStatus noteListType = mAttributeSaver.mBulletedListLiveData.getValue();
        if (noteListType != null) {
            int listType = noteListType.getValue();
            if ((listType != Integer.MIN_VALUE) && (listType != 0)) {
                ZmCloudDocMgr.getInstance().getCloudDocFontStyleMgr().applyStyle(mInnerEdittext, start, end, 7, listType);
            }
        }
    }

    /**
     * Only tablets have their fullscreen flag changed by setFullscreen and restoreFullscreen.
     */
    private boolean canChangeToFullscreen(final FragmentActivity fragmentActivity) {
        return AnnoUtil.isTablet(fragmentActivity);
    }

    //检查是否又换行
    private void checkIsNewLine() {
        // Only type 1 boxes without a fixed width are checked. On the first layout that shows two
        // or more lines, the current pixel width is pinned as the layout width so later text wraps
        // instead of widening the box, and the window is told the text now has a width.
        // mIsMaxTextWidth stops this from running again until hide() resets it.
        if (mCDCRichTextType != 1) {
            return;
        }
        if (mIsMaxTextWidth) {
            return;
        }
        TextView textView = mInnerEdittext;
        if (textView == null) {
            return;
        }
        int lineCount = textView.getLineCount();
        if (lineCount < 2) {
            return;
        }
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return;
        }
        ZMLog.d(TAG, "checkIsNewLine: editingCDCTextSetHasTextWidth");
        mIsMaxTextWidth = true;
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) this.mInnerEdittext.getLayoutParams();
        layoutParams.width = this.mInnerEdittext.getWidth();
        this.mInnerEdittext.setLayoutParams(layoutParams);
        AnnoWindow annoWindow = annotationInstance.getAnnoWindow();
        annoWindow.editingCDCTextSetHasTextWidth(true);
    }

    /**
     * Waits SHOW_SOFT_INPUT_DELAY for the keyboard change to settle, then re-shows each menu bar
     * that is still showing and requests a new layout. reallyShowToolbar adds its own 300 ms
     * delay, so a menu moves about half a second after the keyboard event.
     */
    private void checkMenuBarPos() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mMenuBar != null && mMenuBar.isShowing()) {
                    reallyShowToolbar(mMenuBar);
                }
                if (mNoteMenuBar != null && mNoteMenuBar.isShowing()) {
                    reallyShowToolbar(mNoteMenuBar);
                }
                if (mShapeToolBar != null && mShapeToolBar.isShowing()) {
                    reallyShowToolbar(mShapeToolBar);
                }
                CDCNoteView.this.requestLayout();
            }
        }, SHOW_SOFT_INPUT_DELAY);
    }

    /**
     * Measures text at a given pixel width with normal alignment, spacing multiplier 1, no extra
     * spacing and no font padding; NoteLengthFilter uses it to lay out a candidate string.
     */
    private static StaticLayout createNewStaticLayout(String msg, TextPaint textPaint, int width) {
        return new StaticLayout(msg, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px. Without a
     * context the dp value is returned unscaled.
     */
    private static int dp2px(@Nullable Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Starts from defaults of vertical alignment 1, alignment 0, size 36 and the default text
     * color, and types 3 and 4 with auto size report size 0. When the editor already holds text,
     * the styles are read from that text and its gravity instead and the defaults are discarded.
     */
    private AnnotationProtos.CDCTextSelStyles getAttributeForInitMenu() {
        AnnotationProtos.CDCTextSelStyles.Builder builder = AnnotationProtos.CDCTextSelStyles.newBuilder();
        int valign = 1;
        builder.setValignType(valign);
        int galign = 0;
        builder.setAlignType(galign);
        int fontsize = 36;
        builder.setFontSize(fontsize);
        int color = -14341584;
        builder.setTextColor(color);
        if (null != mTextInfo) {
            if (mCDCRichTextType == 3 || mCDCRichTextType == 4) {
                if (mTextInfo.getFontSizeAuto()) {
                    builder.setFontSize(0);
                }
            }
            if (null != mInnerEdittext) {
                Editable currEditable = mInnerEdittext.getText();
                if (!StringUtil.isEmpty(currEditable)) {
                    return AnnoFontStyleHelper.buildFromCharSequence(currEditable
                            , mInnerEdittext.getGravity(), mTextInfo.getFontSizeAuto());
                }
            }
        }
        return builder.build();
    }

    /**
     * Builds a style snapshot from mAttributeSaver. Unset bold, italic, underline, strikethrough,
     * color and size entries keep the proto defaults, while a missing alignment or vertical
     * alignment becomes 1 and a missing list type becomes 0.
     */
    private AnnotationProtos.CDCTextSelStyles getAttributeFormSaver() {
        AnnotationProtos.CDCTextSelStyles.Builder builder = AnnotationProtos.CDCTextSelStyles.newBuilder();
        MenuItemStatus itemStatus = mAttributeSaver.mNoteBoldLiveData.getValue();
        if (itemStatus != null) {
            builder.setIsBold(itemStatus.isSelected());
        }
        itemStatus = mAttributeSaver.mNoteItalicLiveData.getValue();
        if (itemStatus != null) {
            builder.setIsItalic(itemStatus.isSelected());
        }
        itemStatus = mAttributeSaver.mNoteUnderLineLiveData.getValue();
        if (itemStatus != null) {
            builder.setIsUnderline(itemStatus.isSelected());
        }
        itemStatus = mAttributeSaver.mStrikeThroughLiveData.getValue();
        if (itemStatus != null) {
            builder.setIsStrikethrough(itemStatus.isSelected());
        }
        itemStatus = mAttributeSaver.mTextColorLiveData.getValue();
        if (itemStatus != null) {
            builder.setTextColor(itemStatus.getValue());
        }
        itemStatus = mAttributeSaver.mTextHighlightLiveData.getValue();
        if (itemStatus != null) {
            builder.setTextBkColor(itemStatus.getValue());
        }
        itemStatus = mAttributeSaver.mTextSizeLiveData.getValue();
        if (itemStatus != null) {
            builder.setFontSize(itemStatus.getValue());
        }
        itemStatus = mAttributeSaver.mTextAlignLiveData.getValue();
        if (itemStatus != null) {
            builder.setAlignType(itemStatus.getValue());
        } else {
            builder.setAlignType(1);
        }
        itemStatus = mAttributeSaver.mTextVerticalAlignLiveData.getValue();
        if (itemStatus != null) {
            builder.setValignType(itemStatus.getValue());
        } else {
            builder.setValignType(1);
        }
        itemStatus = mAttributeSaver.mBulletedListLiveData.getValue();
        if (itemStatus != null) {
            builder.setBulletedListType(itemStatus.getValue());
        } else {
            builder.setBulletedListType(0);
        }
        return builder.build();
    }

    /**
     * Height left for text after the edit text's compound top and bottom padding, never under 10
     * px: a 110 px box with 8 px of padding on each side leaves 94.
     */
    private static int getContentHeight(final int curLayoutHeight, final EditText editText) {
        return Math.max(10, curLayoutHeight - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
    }

    /**
     * Width left for text after start and end compound padding, with the same 10 px floor;
     * NoteLengthFilter lays out candidate text at this width.
     */
    private static int getContentWidth(final int curLayoutWidth, final EditText editText) {
        return Math.max(10, curLayoutWidth - editText.getCompoundPaddingStart() - editText.getCompoundPaddingEnd());
    }

    /**
     * Height of the whiteboard top bar, passed to the popup helper as the top limit for menu
     * placement; 0 when there is no activity or no such bar.
     */
    private int getMenubarTopMarginLimit() {
        Activity fragmentActivity = ActivityUtils.getActivity(this);
        if (fragmentActivity == null) {
            return 0;
        }
        View topBarView = fragmentActivity.findViewById(R.id.whiteboardTopbar);
        if (topBarView != null) {
            return topBarView.getHeight();
        }
        return 0;
    }

    /**
     * Native to view: with scale 2 and offsetX 100, native 50 becomes 200. The result is
     * truncated, not rounded.
     */
    private int getNTransformPosX(final int x) {
        return (int) (mScaleParams.scaleFactor * x + mScaleParams.offsetX);
    }

    private int getNTransformPosY(final int y) {
        return (int) (mScaleParams.scaleFactor * y + mScaleParams.offsetY);
    }

    private int getOffsetHeight() {
        Activity fragmentActivity = ActivityUtils.getActivity(this);
        if (fragmentActivity == null) {
            return 0;
        }
        int[] toolbarLocation = new int[2];
        View mTmpView = fragmentActivity.findViewById(R.id.whiteboardToolbar);
        if (null == mTmpView) {
            return 0;
        }
        mTmpView.getLocationOnScreen(toolbarLocation);
        return toolbarLocation[0];
    }

    /**
     * Plain text of the editor after emoji replacement, or an empty string when there is no
     * editable or the helper returns null; getCDCTextData stores this as the text.
     */
    @NonNull
    private String getText(final Editable editable) {
        if (editable != null) {
            CharSequence charSequence = AnnoFontStyleHelper.getEmojiCharSequenceReplace(editable.toString());
            if (charSequence != null) {
                return charSequence.toString();
            }
        }
        return "";
    }

    /**
     * View to native, the inverse of getNTransformPosX: view 200 with scale 2 and offsetX 100
     * gives round(100 / 2) = 50.
     */
    private int getTransformPosX(final int x) {
        return Math.round(((x - mScaleParams.offsetX)) / mScaleParams.scaleFactor);
    }

    private int getTransformPosY(final int y) {
        return Math.round(((y - mScaleParams.offsetY)) / mScaleParams.scaleFactor);
    }

    /**
     * Maps a vertical alignment value to a Gravity constant. For types 1, 3 and 4, 0 is top, 1 is
     * center and 2 is bottom, and type 2 always centers; any other type or alignment value yields
     * 0, which carries no vertical gravity.
     */
    public static int getVerticalAlignType(final int type, final int align) {
        int gravity = 0;
        if (type == 1 || type == 4 || type == 3) {
            if (align == 0) {
                gravity = Gravity.TOP;
            } else if (align == 1) {
                gravity = Gravity.CENTER_VERTICAL;
            } else if (align == 2) {
                gravity = Gravity.BOTTOM;
            }
        } else if (type == 2) {
            gravity = Gravity.CENTER_VERTICAL;
        }
        return gravity;
    }

    /**
     * Returns the view to idle: edit state NONE, width pin and auto size cleared, view gone,
     * keyboard and every menu bar dismissed, and mAttributeSaver reset to plain text in the
     * default color, size 36, no highlight, alignment 0 and no list. The selection listener is
     * removed before the text is cleared, so emptying the editor sends no styles to the window.
     */
    private void hide(boolean confirm, boolean edittext) {
        ZMLog.d(TAG, "hide: ");
        mEditState = NoteViewEditState.NONE;
        mIsMaxTextWidth = false;
        mIsAutoSize = false;
        this.setVisibility(GONE);
        hideSoftInput();
        this.hideToolbar();
        mAttributeSaver.mNoteBoldLiveData.setValue(new MenuItemStatus(false));
        mAttributeSaver.mNoteItalicLiveData.setValue(new MenuItemStatus(false));
        mAttributeSaver.mNoteUnderLineLiveData.setValue(new MenuItemStatus(false));
        mAttributeSaver.mStrikeThroughLiveData.setValue(new MenuItemStatus(false));
        mAttributeSaver.mTextColorLiveData.setValue(new MenuItemStatus(-14341584));
        mAttributeSaver.mTextHighlightLiveData.setValue(new MenuItemStatus(0));
        mAttributeSaver.mTextAlignLiveData.setValue(new MenuItemStatus(0));
        mAttributeSaver.mTextSizeLiveData.setValue(new MenuItemStatus(36));
        mAttributeSaver.mBulletedListLiveData.setValue(new MenuItemStatus(0));
        // The editor is disabled and its scale returned to 1 along with the text, so the next edit
        // starts from an unscaled, non-editable editor.
        if (mInnerEdittext != null) {
            mInnerEdittext.removeOnSelectionChangedListener();
            mInnerEdittext.setEnabled(false);
            mInnerEdittext.setScaleX(1f);
            mInnerEdittext.setScaleY(1f);
            mInnerEdittext.setText("");

        }
    }

    /**
     * Dismisses every menu bar that exists. The two text bars also drop their observers, since
     * showToolbar and showTextToolbarForOther add them again through initObserver on each show.
     */
    private void hideToolbar() {
        if (null != mMenuBar) {
            mMenuBar.removeAllObserver();
            mMenuBar.dismiss();
        }
        if (null != mNoteMenuBar) {
            mNoteMenuBar.dismiss();
        }
        if (null != mShapeToolBar) {
            mShapeToolBar.dismiss();
        }
        if (null != mTextMenuBarForOther) {
            mTextMenuBarForOther.removeAllObserver();
            mTextMenuBarForOther.dismiss();
        }
    }

    /**
     * Copies every style field except vertical alignment into mAttributeSaver, then sends the same
     * styles to the annotation window so its controls match. With no annotation instance the saver
     * is still filled but the window is not told.
     */
    private void initAttributeSaver(AnnotationProtos.CDCTextSelStyles cdcTextSelStyles) {
        if (cdcTextSelStyles == null) {
            return;
        }
        mAttributeSaver.mBulletedListLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getBulletedListType()));
        mAttributeSaver.mTextAlignLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getAlignType()));
        mAttributeSaver.mTextSizeLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getFontSize()));
        mAttributeSaver.mNoteBoldLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getIsBold()));
        mAttributeSaver.mNoteItalicLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getIsItalic()));
        mAttributeSaver.mStrikeThroughLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getIsStrikethrough()));
        mAttributeSaver.mNoteUnderLineLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getIsUnderline()));
        mAttributeSaver.mTextColorLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getTextColor()));
        mAttributeSaver.mTextHighlightLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getTextBkColor()));
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return;
        }
        //通知UI更新
        AnnoWindow annoWindow = annotationInstance.getAnnoWindow();
        annoWindow.notifyCDCTextSelectChange(cdcTextSelStyles);
    }

    /**
     * Places and sizes the editor from mTextInfo and mScaleParams, then applies font size,
     * padding, text color and vertical alignment. It needs both the editor and the text info, and
     * does nothing at all for type 0.
     */
    private void initEditTextLayout() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (null == mInnerEdittext) {
            return;
        }
        if (null == mTextInfo) {
            return;
        }
        int cdcTextType = mTextInfo.getTextType();
        if (cdcTextType == 0) {
            return;
        }

        float nativeLeft = mTextInfo.getLeft();
        float nativeTop = mTextInfo.getTop();
        int marginLeft;
        int marginTop;

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) this.mInnerEdittext.getLayoutParams();
        // Type 1 is placed at its transformed top-left corner. With a stored width it is fixed to
        // (right - left) * scale, so native 100..300 at scale 1.5 gives 300 px; otherwise it wraps
        // its content between the scaled 40 and 500 limits.
        if (cdcTextType == 1) {
            marginLeft = Math.round(mScaleParams.scaleFactor * nativeLeft + mScaleParams.offsetX);
            layoutParams.leftMargin = marginLeft;
            marginTop = Math.round(nativeTop * mScaleParams.scaleFactor + mScaleParams.offsetY);
            layoutParams.topMargin = marginTop;
            if (mTextInfo.getHasTextWidth()) { // 算出右边界,作为目标宽度
                int endX = Math.round((mTextInfo.getRight() - nativeLeft) * mScaleParams.scaleFactor);
                layoutParams.width = endX;
            } else {
                layoutParams.width = LayoutParams.WRAP_CONTENT;
            }
            layoutParams.height = LayoutParams.WRAP_CONTENT;
            mInnerEdittext.setMinWidth(Math.round(mScaleParams.scaleFactor * DEFAULT_TEXT_BOX_MIN_WIDTH));
            mInnerEdittext.setMaxWidth(Math.round(mScaleParams.scaleFactor * DEFAULT_TEXT_BOX_MAX_WIDTH));
        } else if (cdcTextType == 2) {
            mInnerEdittext.setMinWidth(DEFAULT_TEXT_BOX_MIN_WIDTH);
            mInnerEdittext.setMaxWidth(mInputRect.width());
            mInnerEdittext.setMaxHeight(mInputRect.height());
        } else if (cdcTextType == 4 || cdcTextType == 3) {
            marginLeft = Math.round(mScaleParams.scaleFactor * nativeLeft + mScaleParams.offsetX);
            layoutParams.leftMargin = marginLeft;
            marginTop = Math.round(mScaleParams.scaleFactor * nativeTop + mScaleParams.offsetY);
            layoutParams.topMargin = marginTop;

            layoutParams.width = Math.round((mTextInfo.getRight() - nativeLeft) * mScaleParams.scaleFactor);
            layoutParams.height = Math.round((mTextInfo.getBottom() - nativeTop) * mScaleParams.scaleFactor);

            mInnerEdittext.setMinWidth(0);
            mInnerEdittext.setMaxWidth(Math.round(mScaleParams.scaleFactor * DEFAULT_TEXT_NOTE_MAX_WIDTH));
        }
        mInnerEdittext.setLayoutParams(layoutParams);
        // Auto size fits the font to the box. Otherwise the saved size, or 36 when unset, is
        // applied both as the view's pixel size (24 at scale 1.5 gives 36 px) and as one
        // FontSizeSpan over all the text.
        if (mIsAutoSize) {
            setEditTextViewAutoSize();
        } else {
            MenuItemStatus textSizes = mAttributeSaver.mTextSizeLiveData.getValue();
            if (textSizes != null) {
                int size = textSizes.getValue();
                mInnerEdittext.setTextSize(TypedValue.COMPLEX_UNIT_PX, size != Integer.MIN_VALUE ? size * mScaleParams.scaleFactor : mScaleParams.scaleFactor * 36);
                //设置一个默认字体大小
                setTextSize(size == Integer.MIN_VALUE ? 36 : size, 0, mInnerEdittext.length());
            }
        }
        // Zero padding and no font padding make the text area match the laid-out box exactly,
        // which the size and content measurements above assume.
        mInnerEdittext.setPadding(0, 0, 0, 0);
        mInnerEdittext.setIncludeFontPadding(false);
        mInnerEdittext.setTextColor(-14341584);
        setTextVerticalAlign(mTextInfo.getVerticalAlign());
    }

    /**
     * Creates the editor on first use and adds it as a wrap-content child, then lays it out for
     * the current text type. The filter array is replaced on every call with a single 2000
     * character limit.
     */
    private void initEdittext() {

        Context context = getContext();
        if (context == null) {
            return;
        }
        if (null == mInnerEdittext) {
            mInnerEdittext = new AnnoEditText(context);
            mInnerEdittext.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null);
            mInnerEdittext.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // Returning false leaves every editor action to the default handling.
            mInnerEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    return false;
                }
            });
            mInnerEdittext.addTextChangedListener(mEditMsgWatcher);
            addView(mInnerEdittext, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        initEditTextLayout();
        //默认无框
        mInnerEdittext.setBackground(null);
        mInnerEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000)});
        // Only type 1 needs layout callbacks, for wrap detection and size reports. Because the
        // editor is reused across edits, the listener is removed for other types in case an
        // earlier type 1 edit added it.
        if (mCDCRichTextType == 1) {
            mInnerEdittext.addOnLayoutChangeListener(mOnLayoutChangeListener);
        } else {
            mInnerEdittext.removeOnLayoutChangeListener(mOnLayoutChangeListener);
        }
    }

    /**
     * Runs at construction: resolves the view model and adds the keyboard listener. LiveData
     * observers are added later, in onAttachedToWindow.
     */
    private void initParams(Context context, AttributeSet attrs) {
        ZMLog.d(TAG, "initParams: ");
        initViewModel();
        addKeyboardListener();
    }

    private void initViewModel() {
        mViewModel = CloudDocViewModelProvider.get((ViewModelStoreOwner) ActivityUtils.getActivity(this));
    }

    /**
     * Applies one style command to the editor. With no selection the whole text is the target. A
     * size of 0 switches to auto fitting, and any other size turns auto fitting off and sets that
     * size. Indent and list commands always cover the whole text regardless of the selection, and
     * unknown types are ignored.
     */
    private void onSetTextAttributeEditingCDCText(int type, int value) {
        ZMLog.d(TAG, "onSetTextAttributeEditingCDCText: richStyleType = %d, value =%d", type, value);
        if (mInnerEdittext == null) {
            return;
        }
        Editable editable = mInnerEdittext.getText();
        if (editable == null) {
            return;
        }
        ZmCloudDocMgr.getInstance().getCloudDocFontStyleMgr().setEditText(mInnerEdittext);
        int start = mInnerEdittext.getSelectionStart();
        int end = mInnerEdittext.getSelectionEnd();
        if (start == end) {
            start = 0;
            end = editable.length();
        }
        if (!ZMRichTextUtil.a(editable, start, end)) {
            return;
        }
        // Length taken before any change, used as the end of the range for the whole-text indent
        // and list commands.
        int sourceLength = editable.length();

        switch (type) {
            case 2:
                setTextColor(value, start, end);
                break;
            case 3:
                setTextBgColor(value, start, end);
                break;
            case 4:
                if (value == 0) {
                    mIsAutoSize = true;
                    setEditTextViewAutoSize();
                } else {
                    mIsAutoSize = false;
                    setTextSize(value, start, end);
                }
                break;
            case 208:
                setBold(value == 1, start, end);
                break;
            case 200:
                setItalic(value == 1, start, end);
                break;
            case 203:
                setUnderline(value == 1, start, end);
                break;
            case 202:
                setStrikeOut(value == 1, start, end);
                break;
            case 6://贴纸的的缩进不用做处理
                setTextIndent(value, 0, sourceLength);
                break;
            case 8:
                setTextAlign(value, start, end);
                break;
            case 9:
                setTextVerticalAlign(value);
                break;
            case 7:
                setTextList(value, 0, sourceLength);
                break;
            default:
                break;
        }
    }

    /**
     * Resets the note menu's text color to the default before showing the note menu bar at the
     * event's rectangle with the note's background color.
     */
    private void onShowContextualMenuNoteEvent(float lm, float tm, float rm, float bm, int color32) {
        ZMLog.d(TAG, "onShowContextualMenuNoteEvent: ");
        mCDCNoteConfigSaver.mTextColorLiveData.setValue(new MenuItemStatus(-14341584));
        showNoteToolbar(lm, tm, rm, bm, color32);
    }

    /**
     * Creates the shape menu bar once, loads the shape's type, colors and whether it accepts text,
     * then anchors it at the event's rectangle. Outside touches dismiss it unless the editor is in
     * INPUT state, and a dismissal drops its observers.
     */
    private void onShowContextualMenuShape(float lm, float tm, float rm, float bm, int color32, int annoShapeType, int color32Shape, int color32Outline, int color32Fill, boolean canType) {

        FragmentActivity fragmentActivity = ActivityUtils.getActivity(this);
        if (fragmentActivity == null) {
            return;
        }
        if (null == mShapeToolBar) {
            mShapeToolBar = new ShapeMenuBar(fragmentActivity) {

                @Override
                public boolean shouldDismissWhenTouchOutSide() {
                    boolean mShouldDismiss = (mEditState != NoteViewEditState.INPUT);
                    if (mShouldDismiss && null != mShapeToolBar) {
                        mShapeToolBar.removeAllObserver();
                    }
                    return mShouldDismiss;
                }
            };
        }
        mShapeToolBar.initShapeMenuData(annoShapeType, color32Shape, color32Outline, color32Fill, canType);
        mToolBarRect.left = Math.round(lm);
        mToolBarRect.top = Math.round(tm);
        mToolBarRect.right = Math.round(rm);
        mToolBarRect.bottom = Math.round(bm);
        reallyShowToolbar(mShapeToolBar);

    }

    /**
     * Copies the selected object's styles into mCDCNoteConfigSaver and shows the main text menu
     * bar. If the window returns no styles, no menu is shown.
     */
    private void onShowContextualMenuTextEvent(float lm, float tm, float rm, float bm) {
        ZMLog.d(TAG, "onShowContextualMenuTextEvent: ");
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return;
        }

        AnnotationProtos.CDCTextSelStyles cdcTextSelStyles = annotationInstance.getAnnoUIControllerMgr().getObjectAttributeForMenu(0);
        if (cdcTextSelStyles != null) {
            mCDCNoteConfigSaver.mBulletedListLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getBulletedListType()));
            mCDCNoteConfigSaver.mTextAlignLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getAlignType()));
            mCDCNoteConfigSaver.mTextSizeLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getFontSize()));
            mCDCNoteConfigSaver.mNoteBoldLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getIsBold()));
            mCDCNoteConfigSaver.mNoteItalicLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getIsItalic()));
            mCDCNoteConfigSaver.mStrikeThroughLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getIsStrikethrough()));
            mCDCNoteConfigSaver.mNoteUnderLineLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getIsUnderline()));
            mCDCNoteConfigSaver.mTextColorLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getTextColor()));
            mCDCNoteConfigSaver.mTextHighlightLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getTextBkColor()));
            showToolbar(lm, tm, rm, bm);
        }
    }

    /**
     * Variant for the second text menu bar. It first dismisses every menu, then copies the styles
     * as above, except that an active auto size is shown as size 0, and shows
     * mTextMenuBarForOther.
     */
    private void onShowContextualMenuTextEventEx(float lm, float tm, float rm, float bm) {
        ZMLog.d(TAG, "onShowContextualMenuTextEventEx: ");
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return;
        }
        hideToolbar();
        AnnotationProtos.CDCTextSelStyles cdcTextSelStyles = annotationInstance.getAnnoUIControllerMgr().getObjectAttributeForMenu(0);
        if (cdcTextSelStyles != null) {
            mCDCNoteConfigSaver.mBulletedListLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getBulletedListType()));
            mCDCNoteConfigSaver.mTextAlignLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getAlignType()));
            if (mIsAutoSize) {
                mCDCNoteConfigSaver.mTextSizeLiveData.setValue(new MenuItemStatus(0));
            } else {
                mCDCNoteConfigSaver.mTextSizeLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getFontSize()));
            }
            mCDCNoteConfigSaver.mNoteBoldLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getIsBold()));
            mCDCNoteConfigSaver.mNoteItalicLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getIsItalic()));
            mCDCNoteConfigSaver.mStrikeThroughLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getIsStrikethrough()));
            mCDCNoteConfigSaver.mNoteUnderLineLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getIsUnderline()));
            mCDCNoteConfigSaver.mTextColorLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getTextColor()));
            mCDCNoteConfigSaver.mTextHighlightLiveData.setValue(new MenuItemStatus(cdcTextSelStyles.getTextBkColor()));
            showTextToolbarForOther(lm, tm, rm, bm);
        }
    }

    /**
     * Places a menu bar near mToolBarRect after a 300 ms delay. The anchor moves down by the
     * content view's window offset and up by 20 dp, and its top is capped so it stays above the
     * keyboard: with a 2000 px screen, an 800 px keyboard and 20 dp = 60 px, the top may be at
     * most 2000 - 800 - 60 = 1140. The bottom is not capped.
     */
    private void reallyShowToolbar(final PopupWindow menubar) {
        if (menubar == null) {
            return;
        }
        final Activity activity = ActivityUtils.getActivity(this);
        if (activity == null) {
            return;
        }
        final int[] appLocation = new int[2];
        View appView = activity.findViewById(android.R.id.content);
        // The content view offset is read now, while the keyboard height is read only when the
        // delayed task runs, after the layout has had time to change.
        appView.getLocationInWindow(appLocation);
        final int appOffSetY = appLocation[1];
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int key = 0;
                if (detector2 != null) {
                    key = detector2.getKeyboardHeight();
                }

                ZMLog.d(TAG, "reallyShowToolbar: appOffsetY" + appOffSetY + "；key:" + key);

                Context context = getContext();
                if (context == null) {
                    return;
                }
                int height = ActivityUtils.getScreenHeight(context);
                int offsetY = -ActivityUtils.dip2px(context, 20.0f);
                int top = mToolBarRect.top + appOffSetY + offsetY;
                int bottom = mToolBarRect.bottom + appOffSetY + offsetY;
                int yMax = height - key + offsetY;
                int showTop = Math.min(top, yMax);
                Rect showRect = new Rect(mToolBarRect.left, showTop, mToolBarRect.right, bottom);
                ZMLog.d(TAG, "showRect: %d, %d, %d, %d, %d", showRect.top, showRect.bottom, showRect.left, showRect.right, yMax);
                PopupShowUtils.offsetMenuBarRect(activity, showRect, true);
                // The popup helper shows the bar anchored to this view, with the top bar height as
                // the upper limit it must respect.
                PopupShowUtils.showTopPopup(menubar, CDCNoteView.this, showRect, getMenubarTopMarginLimit());
            }
        }, 300);
    }

    /**
     * Registers one observer per LiveData type with mLiveDataImpl, tied to the host activity;
     * onDetachedFromWindow removes them all. The editing, menu and set-attribute handlers ignore
     * events while AnnoUtil.isCDCRichText is false.
     */
    private void reigisterViewModel() {
        ZMLog.d(TAG, "reigisterViewModel: ");
        FragmentActivity fragmentActivity = ActivityUtils.getActivity(this);
        if (fragmentActivity == null || mViewModel == null) {
            return;
        }
        HashMap<ZmAnnoLiveDataType, Observer> observers = new HashMap<>();
        observers.put(ZmAnnoLiveDataType.AnnoNewOnCurrentUserUpdate, new Observer<Void>() {
            @Override
            public void onChanged(Void Void) {
                String msgKey = AnnoUtil.BUNDLE_RENDER_DATA;
            }
        });

        observers.put(ZmAnnoLiveDataType.AnnoNewFinishTextNoteEdit, new Observer<Pair<Boolean, Boolean>>() {
            @Override
            public void onChanged(Pair<Boolean, Boolean> bool) {

                if (bool == null) {
                    return;
                }
                String msgKey = AnnoUtil.BUNDLE_RENDER_DATA;
            }
        });
        // Begin events carry the info of the object to edit; a null info is ignored.
        observers.put(ZmAnnoLiveDataType.CDCTextEditingBegin, new Observer<AnnotationProtos.CDCTextInfo>() {
            @Override
            public void onChanged(AnnotationProtos.CDCTextInfo cdcTextInfo) {
                ZMLog.d(TAG, "onChanged:CDCTextEditingBegin ");
                if (cdcTextInfo == null) {
                    return;
                }
                if (!AnnoUtil.isCDCRichText) {
                    return;
                }
                onCDCTextBeginEditingEvent(cdcTextInfo);
            }
        });
        /**
         * 文本结束编辑
         */
        observers.put(ZmAnnoLiveDataType.CDCTextEditingEnd, new Observer<Void>() {
            @Override
            public void onChanged(Void Void) {
                if (!AnnoUtil.isCDCRichText) {
                    return;
                }
                ZMLog.d(TAG, "onChanged: CDCTextEditingEnd");
                onCDCTextEndEditingEvent();
            }
        });
        /**
         * 文本更新编辑
         */
        observers.put(ZmAnnoLiveDataType.CDCTextEditingUpdate, new Observer<Void>() {
            @Override
            public void onChanged(Void Void) {
                if (!AnnoUtil.isCDCRichText) {
                    return;
                }
                onCDCTextUpdateEditingEvent();
            }
        });
        observers.put(ZmAnnoLiveDataType.AnnoCDCNewShowMenuText, new Observer<TextEvent>() {
            @Override
            public void onChanged(TextEvent textEvent) {
                if (textEvent == null) {
                    return;
                }
                if (!AnnoUtil.isCDCRichText) {
                    return;
                }
                onShowContextualMenuTextEvent(textEvent.left, textEvent.top, textEvent.right, textEvent.bottom);
            }
        });
        observers.put(ZmAnnoLiveDataType.AnnoNewShowMenuTextEx, new Observer<TextEvent>() {
            @Override
            public void onChanged(TextEvent textEvent) {
                if (textEvent == null) {
                    return;
                }
                if (!AnnoUtil.isCDCRichText) {
                    return;
                }
                onShowContextualMenuTextEventEx(textEvent.left, textEvent.top, textEvent.right, textEvent.bottom);
            }
        });
        observers.put(ZmAnnoLiveDataType.AnnoCDCNewShowMenuNote, new Observer<NoteEvent>() {
            @Override
            public void onChanged(NoteEvent noteEvent) {
                if (noteEvent == null) {
                    return;
                }
                if (!AnnoUtil.isCDCRichText) {
                    return;
                }
                onShowContextualMenuNoteEvent(noteEvent.left, noteEvent.top, noteEvent.right, noteEvent.bottom, noteEvent.bgColor);
            }
        });
        observers.put(ZmAnnoLiveDataType.AnnoNewShowMenuShape, new Observer<ShapeEvent>() {
            @Override
            public void onChanged(ShapeEvent shapeEvent) {
                if (shapeEvent == null) {
                    return;
                }
                if (!AnnoUtil.isCDCRichText) {
                    return;
                }
                onShowContextualMenuShape(shapeEvent.left, shapeEvent.top, shapeEvent.right, shapeEvent.bottom, shapeEvent.color32, shapeEvent.annoShapeType, shapeEvent.shapeColor, shapeEvent.outlineColor, shapeEvent.fillAlpha, shapeEvent.isTextEditable);
            }
        });

        // A notification whose first value is 6 makes the menu bars refresh their selection state;
        // other values are ignored here.
        observers.put(ZmAnnoLiveDataType.AnnoNotifyUI, new Observer<Pair<Integer, Integer>>() {

            @Override
            public void onChanged(Pair<Integer, Integer> pair) {
                if (pair.first == 6) {
                    notifyRichEditSelectChange();
                }
            }
        });

        // Carries a style type and its value, applied to the current selection by
        // onSetTextAttributeEditingCDCText.
        observers.put(ZmAnnoLiveDataType.CDCTextEditingSetTextAttribute, new Observer<Pair<Integer, Integer>>() {
            @Override
            public void onChanged(Pair<Integer, Integer> pair) {
                if (pair == null) {
                    return;
                }
                if (!AnnoUtil.isCDCRichText) {
                    return;
                }
                onSetTextAttributeEditingCDCText(pair.first, pair.second);
            }
        });
        mLiveDataImpl.addObservers(fragmentActivity, fragmentActivity, mViewModel, true, observers);
    }

    //恢复
    private void restoreFullscreen() {
        // Passing the flag's complement with the flag as the mask clears only the fullscreen bit
        // and leaves the other window flags unchanged. As in setFullscreen, only tablets are
        // changed.
        FragmentActivity activity = ActivityUtils.getActivity(this);
        if (null != activity) {
            if (null != activity.getWindow()) {
                if (canChangeToFullscreen(activity)) {
                    activity.getWindow().setFlags(~WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        }
    }

    /**
     * Records the bold state for new typing, then adds a bold span over the range or removes bold
     * spans that overlap it. setItalic, setUnderline and setStrikeOut follow the same steps with
     * their own span classes and style codes.
     */
    private void setBold(boolean val, int start, int end) {
        mAttributeSaver.mNoteBoldLiveData.setValue(new MenuItemStatus(val));
        if (val) {
            setSpan(new BoldSpan(), start, end);
        } else {
            removeSpan(208, start, end);
        }
    }

    /**
     * Copies the type, the native box rounded to whole units, the width pin and the auto size flag
     * from the text info. It does not touch the editor; initEditTextLayout reads these values
     * afterwards.
     */
    private void setDefaultData(AnnotationProtos.CDCTextInfo cdcTextInfo) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        mCDCRichTextType = cdcTextInfo.getTextType();
        ZMLog.d(TAG, "setDefaultData: width=%f, height= %f", cdcTextInfo.getRight() - cdcTextInfo.getLeft(), cdcTextInfo.getBottom() - cdcTextInfo.getTop());
        ZMLog.d(TAG, "setDefaultData: zoomfactor=%f, offsetX= %f, offsetY =%f", mScaleParams.scaleFactor, mScaleParams.offsetX, mScaleParams.offsetY);
        mInputRect.left = Math.round(cdcTextInfo.getLeft());
        mInputRect.top = Math.round(cdcTextInfo.getTop());
        mInputRect.right = Math.round(cdcTextInfo.getRight());
        mInputRect.bottom = Math.round(cdcTextInfo.getBottom());
        ZMLog.d(TAG, "setDefaultData: left:%f, top=%f, left me=%d, top me = %d", cdcTextInfo.getLeft(), cdcTextInfo.getTop(), mInputRect.left, mInputRect.top);
        ZMLog.d(TAG, "setDefaultData: mIsAutoSize =%s", cdcTextInfo.getFontSizeAuto());
        mIsMaxTextWidth = cdcTextInfo.getHasTextWidth();
        mIsAutoSize = cdcTextInfo.getFontSizeAuto();
    }

    /**
     * Picks one font size for the whole text so its measured height fits mInputRect. The start
     * size is the largest FontSizeSpan present, or 36 when there is none. A copy of the text with
     * one extra character is measured at the box width by the annotation window, and if it is
     * within 2 units of the box height the start size is kept.
     */
    private void setEditTextViewAutoSize() {
        if (null == mTextInfo) {
            return;
        }
        if (mInnerEdittext == null) {
            return;
        }
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return;
        }
        AnnoWindow annoWindow = annotationInstance.getAnnoWindow();
        Editable editable = mInnerEdittext.getText();
        if (editable == null) {
            return;
        }
        FontSizeSpan[] spans = editable.getSpans(0, editable.length(), FontSizeSpan.class);
        float originFontSize = 36;
        if (spans != null && spans.length > 0) {
            originFontSize = 1;
            for (FontSizeSpan span : spans) {
                originFontSize = Math.max(originFontSize, span.getSize());
            }
        }
        SpannableString spannableString = new SpannableString(editable + "s");
        float width = mInputRect.width();
        float height = mInputRect.height();
        float minFontSize = 1;
        float maxFontSize = 500;

        float fontSize = originFontSize;
        int count = 0;

        spannableString.setSpan(new FontSizeSpan(16, (int) originFontSize, (int) originFontSize, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        float size = annoWindow.getNaturalSizeCDCText(spannableString, width, mCDCRichTextType, 1);
        //二分查找适合输入框高度的字号
        if (Math.abs(size - height) > 2) {
            // Otherwise the start size becomes one bound, with 1 or 500 as the other, and the
            // range is halved up to 15 times until a measurement lands within 2. For a box 110
            // high where size 36 measures 150, the search runs between 1 and 36 and first tries
            // 18.5. If the last try still overflows, the lower bound is used.
            if (size > height) {
                maxFontSize = originFontSize;
            } else {
                minFontSize = originFontSize;
            }
            while (count < 15) {
                fontSize = (minFontSize + maxFontSize) / 2;
                // Earlier trial size spans are removed before each new trial, so only the current
                // trial size is measured.
                FontSizeSpan[] fontSizeSpans = spannableString.getSpans(0, editable.length(), FontSizeSpan.class);
                for (FontSizeSpan span : fontSizeSpans) {
                    spannableString.removeSpan(span);
                }
                spannableString.setSpan(new FontSizeSpan(16, (int) fontSize, (int) fontSize, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                size = annoWindow.getNaturalSizeCDCText(spannableString, width, mCDCRichTextType, 1);
                if (size > height) {
                    maxFontSize = fontSize;
                    count++;
                } else if (Math.abs(size - height) < 2) {
                    break;
                } else {
                    minFontSize = fontSize;
                    count++;
                }
            }
            if (size > height) {
                fontSize = minFontSize;
            }
        }
        // The view size is in pixels, truncated after scaling, while the span keeps the native
        // size so getCDCTextData serializes native values.
        mInnerEdittext.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (fontSize * mScaleParams.scaleFactor));
        setTextSize((int) fontSize, 0, mInnerEdittext.length());

    }

    //设置全屏
    private void setFullscreen() {
        // Sets the fullscreen window flag, but only on tablets; restoreFullscreen clears it again
        // on detach.
        FragmentActivity activity = ActivityUtils.getActivity(this);
        if (null == activity) {
            return;
        }
        Window windowRoot = activity.getWindow();
        if (null == windowRoot) {
            return;
        }
        if (canChangeToFullscreen(activity)) {
            windowRoot.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void setItalic(boolean val, int start, int end) {
        mAttributeSaver.mNoteItalicLiveData.setValue(new MenuItemStatus(val));
        if (val) {
            setSpan(new ItalicSpan(), start, end);
        } else {
            removeSpan(200, start, end);
        }
    }

    //默认光标落在输入框最后
    private void setSelectionEndWithCursor() {
        if (null == mInnerEdittext) {
            return;
        }
        mInnerEdittext.setCursorVisible(true);
        mInnerEdittext.setSelection(mInnerEdittext.length());
    }

    /**
     * Inclusive at both ends, so characters typed at either edge of the range take on the style.
     */
    private void setSpan(final RichTextSpan richTextSpan, int start, int end) {
        if (mInnerEdittext == null) {
            return;
        }
        Spannable spannable = mInnerEdittext.getText();
        if (null == spannable) {
            return;
        }
        spannable.setSpan(richTextSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    }

    private void setStrikeOut(boolean val, int start, int end) {
        mAttributeSaver.mStrikeThroughLiveData.setValue(new MenuItemStatus(val));
        if (val) {
            setSpan(new StrikethroughSpan(), start, end);
        } else {
            removeSpan(202, start, end);
        }
    }

    /**
     * Replaces alignment on the range. Values 1 and 2 pass through and every other value, 0
     * included, becomes alignment 0, while the saver keeps the raw value.
     */
    private void setTextAlign(int val, int start, int end) {
        mAttributeSaver.mTextAlignLiveData.setValue(new MenuItemStatus(val));
        removeSpan(8, start, end);
        int alignType = 0;
        if (val == 1) {
            alignType = 1;
        } else if (val == 2) {
            alignType = 2;
        }
        setSpan(new AlignmentSpan(alignType), start, end);
    }

    private void setTextBgColor(int val, int start, int end) {
        mAttributeSaver.mTextHighlightLiveData.setValue(new MenuItemStatus(AnnoUtil.colorRGBAToARGB(val)));
        // The saver and the span both get the value converted to ARGB. The span is added only when
        // ZMRichTextUtil.a accepts the hex string.
        removeSpan(3, start, end);//移除之前的

        int mColorARGB = AnnoUtil.colorRGBAToARGB(val);
        String mColor = Integer.toHexString(mColorARGB);
        if (ZMRichTextUtil.a(mColor)) {
            setSpan(new TextHighlightSpan(ZMRichTextUtil.b(mColor, false)), start, end);
        }
    }

    /**
     * Same steps as setTextBgColor for the foreground color: the converted value goes to the
     * saver, color spans overlapping the range are removed, and a new span is added only when
     * ZMRichTextUtil.a accepts the hex string.
     */
    private void setTextColor(int val, int start, int end) {
        mAttributeSaver.mTextColorLiveData.setValue(new MenuItemStatus(AnnoUtil.colorRGBAToARGB(val)));
        removeSpan(2, start, end);//移除之前的

        int mColorARGB = AnnoUtil.colorRGBAToARGB(val);
        String mColor = Integer.toHexString(mColorARGB);
        if (ZMRichTextUtil.a(mColor)) {
            setSpan(new TextColorSpan(ZMRichTextUtil.b(mColor, false)), start, end);
        }
    }

    /**
     * Replaces any indentation overlapping the range with a single IndentSpan.
     */
    private void setTextIndent(int val, int start, int end) {
        removeSpan(6, start, end);
        setSpan(new IndentSpan(), start, end);
    }

    /**
     * A nonzero value hands the editor to the cloud document style manager as list style code 7,
     * while 0 removes both bullet and numbered list spans from the range. The saver records the
     * value so later typing continues the list through applyStyleTextList.
     */
    private void setTextList(int val, int start, int end) {
        if (mInnerEdittext == null) {
            return;
        }
        mAttributeSaver.mBulletedListLiveData.setValue(new MenuItemStatus(val));

        if (val != 0) {
            ZmCloudDocMgr.getInstance().getCloudDocFontStyleMgr().setSpan(mInnerEdittext, 7, val);
        } else {
            removeSpan(7, 1, start, end);
            removeSpan(7, 2, start, end);
        }
    }

    //对输入框文字大小进行更改
    private void setTextSize(int showSize, int start, int end) {
        // Replaces font size spans on the range with one carrying both the native size and its
        // scaled pixel size; 24 at scale 1.5 stores 24 and 36.
        ZMLog.d(TAG, "setTextSize: mScaleParams.scaleFactor =%f, showSize =%d", this.mScaleParams.scaleFactor, showSize);
        mAttributeSaver.mTextSizeLiveData.setValue(new MenuItemStatus(showSize));
        removeSpan(4, start, end);
        setSpan(new FontSizeSpan(16, showSize, (int) (showSize * mScaleParams.scaleFactor), true), start, end);
    }

    /**
     * The value is saved before the editor is checked, so the saver is updated even when no
     * gravity can be set. Types 1, 3 and 4 map 0, 1 and 2 to top, center and bottom, and a new
     * type 3 or 4 box centers both ways for 1. Type 2 and unknown values keep CENTER_VERTICAL.
     */
    private void setTextVerticalAlign(int val) {
        mAttributeSaver.mTextVerticalAlignLiveData.setValue(new MenuItemStatus(val));
        if (mInnerEdittext == null) {
            return;
        }
        if (mCDCRichTextType == 0) {
            return;
        }
        int mNGravity = Gravity.CENTER_VERTICAL;

        if (mCDCRichTextType == 1
                || mCDCRichTextType == 4
                || mCDCRichTextType == 3) {
            if (val == 0) {
                mNGravity = Gravity.TOP;
            } else if (val == 1) {
                if (mBNewCreate && (mCDCRichTextType == 4 || mCDCRichTextType == 3)) {
                    mNGravity = Gravity.CENTER;
                } else {
                    mNGravity = Gravity.CENTER_VERTICAL;
                }
            } else if (val == 2) {
                mNGravity = Gravity.BOTTOM;
            }
        }

        mInnerEdittext.setGravity(mNGravity);
    }

    /**
     * Loads stored text with its spans, scaled by mScaleParams, and leaves the cursor hidden until
     * showEdit. Non-blank text sets mSkipApplyStyle first so the watcher does not restyle it, and
     * the menu styles are then read back from the loaded text. Blank text loads nothing and seeds
     * the saver with the same defaults as getAttributeForInitMenu.
     */
    private void setTextWithoutCursor(AnnotationProtos.CDCTextInfo cdcTextInfo) {
        if (mInnerEdittext == null) {
            return;
        }
        String text = cdcTextInfo.getText();
        if (!StringUtil.isBlank(text)) {
            ZMLog.d(TAG, "setTextWithoutCursor: ");
            mSkipApplyStyle = true;
            CharSequence charSequence = AnnoFontStyleHelper.getEmojiCharSequenceReplace(text);
            if (charSequence == null) {
                return;
            }
            charSequence = AnnoFontStyleHelper.getCharSequenceFromMMMessageItem(charSequence, cdcTextInfo, true, mScaleParams);
            if (charSequence == null) {
                return;
            }
            mInnerEdittext.setText(charSequence);
            //初始化Attribute
            initAttributeSaver(getAttributeForInitMenu());
        } else {
            AnnotationProtos.CDCTextSelStyles.Builder builder = AnnotationProtos.CDCTextSelStyles.newBuilder();
            int valign = 1;
            builder.setValignType(valign);
            int galign = 0;
            builder.setAlignType(galign);
            int fontsize = 36;
            builder.setFontSize(fontsize);
            int color = -14341584;
            builder.setTextColor(color);
            if (null != mTextInfo) {
                if (mCDCRichTextType == 3 || mCDCRichTextType == 4) {
                    if (mTextInfo.getFontSizeAuto()) {
                        builder.setFontSize(0);
                    }
                }
            }
            initAttributeSaver(builder.build());
        }
        mInnerEdittext.setCursorVisible(false);//默认无光标
    }

    private void setUnderline(boolean val, int start, int end) {
        mAttributeSaver.mNoteUnderLineLiveData.setValue(new MenuItemStatus(val));
        if (val) {
            setSpan(new UnderlineSpan(), start, end);
        } else {
            removeSpan(203, start, end);
        }
    }

    //软件键盘弹出
    private void showEdit() {
        // Only an editor in EDIT or INPUT state moves to INPUT: it is enabled, the cursor goes to
        // the end if it was hidden, and the keyboard is requested.
        if (null != mInnerEdittext && (mEditState == NoteViewEditState.EDIT || mEditState == NoteViewEditState.INPUT)) {
            //弹出键盘
            mEditState = NoteViewEditState.INPUT;
            mInnerEdittext.setEnabled(true);
            if (!mInnerEdittext.isCursorVisible()) {
                setSelectionEndWithCursor();//默认光标落在输入框最后
            }
            showSoftInput();
        }
    }

    /**
     * Creates the note menu bar once, then rebinds its delete action and color and anchors it at
     * the given rectangle. Delete hides the editor only while an edit is in progress.
     */
    private void showNoteToolbar(float lm, float tm, float rm, float bm, int color32) {
        FragmentActivity fragmentActivity = ActivityUtils.getActivity(this);
        if (fragmentActivity == null) {
            return;
        }
        if (null == mNoteMenuBar) {
            mNoteMenuBar = new NoteMenuBar(fragmentActivity) {
                @Override
                public boolean shouldDismissWhenTouchOutSide() {
                    boolean mShouldDismiss = (mEditState != NoteViewEditState.INPUT);
                    if (mShouldDismiss && null != mNoteMenuBar) {
                        mNoteMenuBar.removeAllObserver();
                    }
                    return mShouldDismiss;
                }
            };
        }
        mNoteMenuBar.setListener(new BaseMenuBar.OnMenuBarListener() {
            @Override
            public void onDeleteClick() {
                if (mInnerEdittext == null || mEditState == NoteViewEditState.NONE) {
                    return;
                }
                hide(true, false);

            }
        });
        mNoteMenuBar.initNoteMenuData(color32);
        mToolBarRect.left = Math.round(lm);
        mToolBarRect.top = Math.round(tm);
        mToolBarRect.right = Math.round(rm);
        mToolBarRect.bottom = Math.round(bm);
        reallyShowToolbar(mNoteMenuBar);
    }

    //弹出软键盘
    private void showSoftInput() {
        // Focus is taken at once, but the keyboard is asked for SHOW_SOFT_INPUT_DELAY later with
        // SHOW_FORCED, which opens it even without an explicit user request.
        if (null != mInnerEdittext && null != mInnerEdittext.getContext()) {
            final InputMethodManager imm = (InputMethodManager) mInnerEdittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mInnerEdittext.requestFocus();
            mInnerEdittext.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mInnerEdittext && null != imm) {
                        imm.showSoftInput(mInnerEdittext, InputMethodManager.SHOW_FORCED);
                    }
                }
            }, SHOW_SOFT_INPUT_DELAY);
        }
    }

    //显示ToolBar
    private void showTextToolbarForOther(float lm, float tm, float rm, float bm) {
        // Builds the second text menu bar once on mCDCNoteConfigSaver. It dismisses on outside
        // touches unless the editor is in INPUT state, dropping its observers when it does, so
        // initObserver runs again on every show.
        FragmentActivity fragmentActivity = ActivityUtils.getActivity(this);
        if (fragmentActivity == null) {
            return;
        }

        if (null == mTextMenuBarForOther) {
            mTextMenuBarForOther = new TextMenuBar(fragmentActivity, mCDCNoteConfigSaver, true) {
                @Override
                public boolean shouldDismissWhenTouchOutSide() {
                    boolean mShouldDismiss = (mEditState != NoteViewEditState.INPUT);
                    if (mShouldDismiss && null != mTextMenuBarForOther) {
                        mTextMenuBarForOther.removeAllObserver();
                    }
                    return mShouldDismiss;
                }
            };
        }

        mTextMenuBarForOther.setListener(new BaseMenuBar.OnMenuBarListener() {
            @Override
            public void onDeleteClick() {
                if (mInnerEdittext == null || mEditState == NoteViewEditState.NONE) {
                    return;
                }
                hide(true, false);
            }
        });
        mTextMenuBarForOther.initObserver();
        mToolBarRect.left = Math.round(lm);
        mToolBarRect.top = Math.round(tm);
        mToolBarRect.right = Math.round(rm);
        mToolBarRect.bottom = Math.round(bm);
        reallyShowToolbar(mTextMenuBarForOther);
    }

    /**
     * The main text menu bar never dismisses on outside touches; only hideToolbar or finishEdit
     * closes it.
     */
    private void showToolbar(float lm, float tm, float rm, float bm) {
        FragmentActivity fragmentActivity = ActivityUtils.getActivity(this);
        if (fragmentActivity == null) {
            return;
        }
        if (null == mMenuBar) {
            mMenuBar = new TextMenuBar(fragmentActivity, mCDCNoteConfigSaver) {
                @Override
                public boolean shouldDismissWhenTouchOutSide() {
                    return false;
                }
            };

        }
        mMenuBar.setListener(new BaseMenuBar.OnMenuBarListener() {
            @Override
            public void onDeleteClick() {
                if (mInnerEdittext == null || mEditState == NoteViewEditState.NONE) {
                    return;
                }
                hide(true, false);
            }
        });
        mMenuBar.initObserver();
        mToolBarRect.left = Math.round(lm);
        mToolBarRect.top = Math.round(tm);
        mToolBarRect.right = Math.round(rm);
        mToolBarRect.bottom = Math.round(bm);
        reallyShowToolbar(mMenuBar);
    }

    //显示不带Edit 的EditText
    private void showWithoutEdit(AnnotationProtos.CDCTextInfo cdcTextInfo) {
        // Enters EDIT state: the editor is created or laid out, kept disabled, made visible and
        // filled. The selection listener is attached only after the text is set, so loading sends
        // no selection styles to the window.
        mEditState = NoteViewEditState.EDIT;
        initEdittext();
        if (mInnerEdittext == null) {
            return;
        }
        mInnerEdittext.setEnabled(false);//无Edit状态，不可输入
        setVisibility(VISIBLE);
        setTextWithoutCursor(cdcTextInfo);
        mInnerEdittext.addOnSelectionChangedListener(mSelectionChangedListener);
    }

    /**
     * checkIsNewLine runs on every layout, but the window hears about the size only when the
     * width, height or left edge actually changed.
     */
    private final View.OnLayoutChangeListener mOnLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            int w = right - left;
            int h = bottom - top;
            boolean sizeChanged = (oldRight - oldLeft) != w || (oldBottom - oldTop) != h;
            boolean leftChanged = left != oldLeft;
            checkIsNewLine();
            if (!sizeChanged && !leftChanged) {
                return;
            }
            onSizeChanged(w, h);
        }
    };
    /**
     * Every cursor move or selection change in the editor refreshes the styles shown by the
     * window.
     */
    private final AnnoEditText.OnSelectionChangedListener mSelectionChangedListener = new AnnoEditText.OnSelectionChangedListener() {
        @Override
        public void onEditTextSelectionChanged(final int selStart, final int selEnd) {
            updateToolBarState(selStart, selEnd);
        }
    };
    /**
     * Tracks each change so afterTextChanged can style it: originLength is the length before the
     * change and startPos..endPos the inserted range, so typing 'ab' at offset 3 gives 3..5.
     */
    private final TextWatcher mEditMsgWatcher = new TextWatcher() {
        private int originLength;
        private int startPos = 0;
        private int endPos = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            originLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            startPos = start;
            endPos = start + count;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A skipped change clears the flag again, so only the one programmatic load right
            // after it is left unstyled.
            if (mSkipApplyStyle) {
                mSkipApplyStyle = false;
                return;
            }
            // Auto size is refit on every change that is not skipped, deletions included.
            if (mIsAutoSize) {
                setEditTextViewAutoSize();
            }
            //从空文本开始输入时，按当前属性给全部文字设置样式
            if (editable != null && editable.length() != 0 && originLength <= 0) {
                // Typing into an empty editor puts every saved style over the whole text, since no
                // spans exist yet to extend. Size is skipped under auto size, alignment values
                // other than 1 and 2 become 0, and Integer.MIN_VALUE counts as unset. Later edits
                // only extend a list style.
                try {
                    MenuItemStatus itemStatus = mAttributeSaver.mNoteBoldLiveData.getValue();
                    if (itemStatus != null && itemStatus.isSelected()) {
                        editable.setSpan(new BoldSpan(), 0, editable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    itemStatus = mAttributeSaver.mNoteItalicLiveData.getValue();
                    if (itemStatus != null && itemStatus.isSelected()) {
                        editable.setSpan(new ItalicSpan(), 0, editable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    itemStatus = mAttributeSaver.mNoteUnderLineLiveData.getValue();
                    if (itemStatus != null && itemStatus.isSelected()) {
                        editable.setSpan(new UnderlineSpan(), 0, editable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    itemStatus = mAttributeSaver.mStrikeThroughLiveData.getValue();
                    if (itemStatus != null && itemStatus.isSelected()) {
                        editable.setSpan(new StrikethroughSpan(), 0, editable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    itemStatus = mAttributeSaver.mTextColorLiveData.getValue();
                    if (itemStatus != null) {
                        int color = itemStatus.getValue();
                        if (color != Integer.MIN_VALUE) {
                            editable.setSpan(new TextColorSpan(color), 0, editable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                    itemStatus = mAttributeSaver.mTextHighlightLiveData.getValue();
                    if (itemStatus != null) {
                        int bgColor = itemStatus.getValue();
                        if (bgColor != Integer.MIN_VALUE) {
                            editable.setSpan(new TextHighlightSpan(bgColor), 0, editable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                    if (!mIsAutoSize) {
                        itemStatus = mAttributeSaver.mTextSizeLiveData.getValue();
                        if (itemStatus != null) {
                            int size = itemStatus.getValue();
                            if (size != Integer.MIN_VALUE) {
                                editable.setSpan(new FontSizeSpan(16, size, (int) (size * mScaleParams.scaleFactor), true), 0,
                                        editable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                        }
                    }
                    itemStatus = mAttributeSaver.mTextAlignLiveData.getValue();
                    if (itemStatus != null) {
                        int align = itemStatus.getValue();
                        if (align != Integer.MIN_VALUE) {
                            int alignType = align == 1 ? 1 : align == 2 ? 2 : 0;
                            editable.setSpan(new AlignmentSpan(alignType), 0, editable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                    itemStatus = mAttributeSaver.mBulletedListLiveData.getValue();
                    if (itemStatus != null) {
                        int listType = itemStatus.getValue();
                        if (listType == 2 || listType == 1) {
                            setTextList(listType, 0, editable.length());
                        }
                    }
                } catch (Exception e) {
                    // A failure while styling is logged and the text keeps the styles applied
                    // before it.
                    ZMLog.e("ZMRichText", e, "applyStyle error");
                }
                return;
            }
            applyStyleTextList(editable, startPos, endPos);
        }
    };

    /**
     * Derives the styles at the selection and sends them to the window only when they differ from
     * the last ones sent. A cursor at 0 yields an empty sample, a cursor elsewhere samples the one
     * character before it ('abc' with the cursor at 2 samples 'b'), and a range samples its text
     * in either direction.
     */
    private void updateToolBarState(final int selStart, final int selEnd) {
        if (selStart < 0 || selEnd < 0) {
            return;
        }
        if (mInnerEdittext == null) {
            return;
        }
        final CharSequence text = mInnerEdittext.getText();
        if (text == null) {
            return;
        }

        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return;
        }
        AnnoWindow annoWindow = annotationInstance.getAnnoWindow();
        CharSequence subText;
        if (selStart == 0 && selEnd == 0) {
            subText = "";
        } else if (selStart == selEnd) {
            subText = text.subSequence(selEnd - 1, selEnd);
        } else if (selStart < selEnd) {
            subText = text.subSequence(selStart, selEnd);
        } else {
            subText = text.subSequence(selEnd, selStart);
        }
        ZMLog.d(TAG, "updateToolBarState: text=%s", subText);
        AnnotationProtos.CDCTextSelStyles cdcTextSelStyles = AnnoFontStyleHelper.buildFromCharSequence(subText, mInnerEdittext.getGravity(), mIsAutoSize);
        if (cdcTextSelStyles == null) {
            return;
        }
        if (mLastTextSelStyles != null) {
            boolean isSame = (cdcTextSelStyles.getIsBold() == mLastTextSelStyles.getIsBold()) &&
                    (cdcTextSelStyles.getIsItalic() == mLastTextSelStyles.getIsItalic()) &&
                    (cdcTextSelStyles.getIsUnderline() == mLastTextSelStyles.getIsUnderline()) &&
                            (cdcTextSelStyles.getIsStrikethrough() == mLastTextSelStyles.getIsStrikethrough()) &&
                    (cdcTextSelStyles.getTextColor() == mLastTextSelStyles.getTextColor()) &&
                    (cdcTextSelStyles.getTextBkColor() == mLastTextSelStyles.getTextBkColor()) &&
                    (cdcTextSelStyles.getFontSize() == mLastTextSelStyles.getFontSize()) &&
                    (cdcTextSelStyles.getAlignType() == mLastTextSelStyles.getAlignType()) &&
                    (cdcTextSelStyles.getValignType() == mLastTextSelStyles.getValignType()) &&
                    (cdcTextSelStyles.getBulletedListType() == mLastTextSelStyles.getBulletedListType());
            ZMLog.d(TAG, "updateToolBarState: isSame:" + isSame);
            if (isSame) {
                return;
            }
        }
        mLastTextSelStyles = cdcTextSelStyles;
        annoWindow.notifyCDCTextSelectChange(cdcTextSelStyles);
    }

    /**
     * Hides the editor only during an edit, but always dismisses the main text and note menu bars
     * when they exist.
     */
    public void finishEdit() {
        if (null != mInnerEdittext && (mEditState != NoteViewEditState.NONE)) {
            hide(true, true);
        }
        if (null != mMenuBar) {
            mMenuBar.dismiss();
        }
        if (null != mNoteMenuBar) {
            mNoteMenuBar.dismiss();
        }
    }

    /**
     * 获取数据
     **/
    @Nullable
    public AnnotationProtos.CDCTextInfo getCDCTextData() {
        // Serializes the editor into a new CDCTextInfo: text, whether it has non-blank text, view
        // size in native units, spans as text items, vertical alignment and auto size. Zero-width
        // spaces are first replaced in place by plain spaces, so the editor's own text changes
        // too.
        if (mInnerEdittext == null) {
            return null;
        }
        Context context = getContext();
        if (context == null) {
            return null;
        }
        Editable editable = mInnerEdittext.getText();
        if (editable == null) {
            return null;
        }
        //文字替换
        for (int i = 0; i < editable.length(); ++i) {
            if (editable.charAt(i) == '\u200b') {
                editable.replace(i, i + 1, " ");
            }
        }
        AnnotationProtos.CDCTextInfo.Builder builder = AnnotationProtos.CDCTextInfo.newBuilder();

        String text = getText(editable);
        builder.setText(text);
        boolean isBlank = !StringUtil.isBlank(text);
        builder.setIsHasText(isBlank);
        // Pixel size divided by scale gives native units: 300 px at scale 1.5 is 200.
        builder.setTextViewWidth(mInnerEdittext.getWidth() / mScaleParams.scaleFactor);
        builder.setTextViewHeight(mInnerEdittext.getHeight() / mScaleParams.scaleFactor);
        ZMLog.d(TAG, "getCDCTextData: width= %d, height= %d", mInnerEdittext.getWidth(), mInnerEdittext.getHeight());
        ZMLog.d(TAG, "getCDCTextData: sel str = %s, native length= %s, length = %s,s = %s, e = %s", text, text.length(), text.getBytes(StandardCharsets.UTF_8).length, mInnerEdittext.getSelectionStart(), mInnerEdittext.getSelectionEnd());
        List<AnnotationProtos.CDCTextItem> textItems = AnnoFontStyleHelper.buildFromCharSequence(editable, null);
        if (mInnerEdittext != null) {
            // Gravity is tested for top, then center, then bottom, and the first match wins; when
            // nothing matches the value 1 is stored.
            int gravity = mInnerEdittext.getGravity();
            int valignType = -1;
            if ((gravity & Gravity.TOP) == Gravity.TOP) {
                valignType = 0;
            } else if ((gravity & Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL || (gravity & Gravity.CENTER) == Gravity.CENTER) {
                valignType = 1;
            } else if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                valignType = 2;
            }
            if (valignType == -1) {
                valignType = 1;
            }
            builder.setVerticalAlign(valignType);
            builder.setFontSizeAuto(mIsAutoSize);
        }
        ZMLog.d(TAG, "getCDCTextData: mIsAutoSize:" + mIsAutoSize);
        if (!CollectionUtil.isEmpty(textItems)) {
            builder.addAllCdcTextItem(textItems);
            for (AnnotationProtos.CDCTextItem ti : textItems) {
                ZMLog.d(TAG, "getCDCTextData: textItems : type = %d, %d,%d, %d, %d", ti.getType(), ti.getStartpos(), ti.getEndpos(), ti.getIntValue(), (int) ti.getIntValue());
            }
        }
        return builder.build();
    }

    /**
     * Clears focus now and hides the keyboard for the editor's window SHOW_SOFT_INPUT_DELAY later.
     */
    public void hideSoftInput() {
        if (null != mInnerEdittext && null != mInnerEdittext.getContext()) {
            final InputMethodManager imm = (InputMethodManager) mInnerEdittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mInnerEdittext.clearFocus();
            mInnerEdittext.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mInnerEdittext && null != imm) {
                        imm.hideSoftInputFromWindow(mInnerEdittext.getWindowToken(), 0);
                    }
                }
            }, SHOW_SOFT_INPUT_DELAY);
        }
    }

    public boolean isNewCreate() {
        return mBNewCreate;
    }

    /**
     * Only the main text and note menu bars are refreshed; the shape bar and the second text bar
     * are left as they are.
     */
    public void notifyRichEditSelectChange() {

        if (mMenuBar != null) {
            mMenuBar.notifyRichEditSelectChange();
        }
        if (mNoteMenuBar != null) {
            mNoteMenuBar.notifyRichEditSelectChange();
        }
    }

    /**
     * Observers are added on every attach and removed on every detach, so they exist only while
     * the view is in a window.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        reigisterViewModel();
    }

    //文字框创建 : 1.数据解析，2.设置UI和数据的显示
    public void onCDCTextBeginEditingEvent(AnnotationProtos.CDCTextInfo cdcTextInfo) {
        // Starts an edit. The info is stored, blank text counts as new and seeds size 36 and the
        // default color, the scale comes from the info, and the native box is copied. A box with
        // no width or height stops here with the view not shown; otherwise the text is shown and
        // then the keyboard is raised.
        ZMLog.d(TAG, "onCDCTextBeginEditingEvent: ");
        this.mTextInfo = cdcTextInfo;
        mBNewCreate = StringUtil.isBlank(cdcTextInfo.getText());
        if (mBNewCreate) {
            mAttributeSaver.mTextSizeLiveData.setValue(new MenuItemStatus(36));
            mAttributeSaver.mTextColorLiveData.setValue(new MenuItemStatus(-14341584));
            mCDCNoteConfigSaver.mTextSizeLiveData.setValue(new MenuItemStatus(36));
        }
        mScaleParams.scaleFactor = cdcTextInfo.getZoomFactor();
        mScaleParams.offsetX = cdcTextInfo.getOffsetX();
        mScaleParams.offsetY = cdcTextInfo.getOffsetY();
        setDefaultData(cdcTextInfo);
        if (mInputRect.width() <= 0 || mInputRect.height() <= 0) {
            return;
        }
        showWithoutEdit(cdcTextInfo);
        showEdit();//正常显示
    }

    /**
     * The text is read before finishEdit because hide clears the editor. With no annotation
     * instance nothing is saved and the editor stays open.
     */
    public void onCDCTextEndEditingEvent() {
        //更新内容
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return;
        }
        AnnoWindow annoWindow = annotationInstance.getAnnoWindow();
        annoWindow.editingCDCTextEnded(getCDCTextData());
        finishEdit();
    }

    /**
     * Re-reads scale and offset from the window's current info rather than the stored text info,
     * then lays the editor out again over the same native box.
     */
    public void onCDCTextUpdateEditingEvent() {
        if (mTextInfo == null) {
            return;
        }
        setScaleParams();
        setDefaultData(mTextInfo);
        initEditTextLayout();
    }

    /**
     * Any change to landscape or portrait dismisses the menu bars, since their anchor rectangles
     * were computed for the old layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            hideToolbar();
        }
    }

    /**
     * Undoes what construction and attaching set up: observers, keyboard, fullscreen flag and
     * keyboard listener.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mLiveDataImpl.unInitLiveDatas();
        hideSoftInput();
        restoreFullscreen();
        if (detector2 != null) {
            detector2.removeListener(mKeyboardListener);
        }
    }


    /**
     * Reports the editor's pixel size to the window in native units; 300 by 90 px at scale 1.5
     * becomes 200 by 60.
     */
    public void onSizeChanged(int w, int h) {
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return;
        }
        ZMLog.d(TAG, "onSizeChanged: width = %f, height = %f", w / mScaleParams.scaleFactor, h / mScaleParams.scaleFactor);
        AnnoWindow annoWindow = annotationInstance.getAnnoWindow();
        annoWindow.editingCDCTextSizeChanged(w / mScaleParams.scaleFactor, h / mScaleParams.scaleFactor);
    }

    public void setOnEditOverListener(OnEditOverListener listener) {
        mOnEditOverListener = listener;
    }

    /**
     * Copies the window's current zoom and offsets into mScaleParams; without an annotation
     * instance the old values stay.
     */
    public void setScaleParams() {
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return;
        }
        AnnoWindowInfo annoWindowInfo = annotationInstance.getAnnoDataMgr().getAnnoWindowInfo();
        this.mScaleParams.scaleFactor = annoWindowInfo.zoomFactor;
        this.mScaleParams.offsetX = annoWindowInfo.offsetX;
        this.mScaleParams.offsetY = annoWindowInfo.offsetY;
        ZMLog.d(TAG, "setScaleParams offsetX:%s offsetY:%s scaleFactor:%s",
                this.mScaleParams.offsetX, this.mScaleParams.offsetY, this.mScaleParams.scaleFactor);
    }

    public static final class Size {
        int width;
        int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public interface OnPasteCallback {
        void onPaste();
    }

    public interface OnEditOverListener {
        void onEditOver(AnnotateTextData textData, boolean hasText);
    }

    /**
     * EditText that forwards selection changes to a single listener; adding a listener replaces
     * the previous one, and removing sets it to null.
     */
    public static class AnnoEditText extends AppCompatEditText {

        private OnSelectionChangedListener listener;

        public AnnoEditText(Context context) {
            super(context, null);
        }

        public void addOnSelectionChangedListener(OnSelectionChangedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSelectionChanged(final int selStart, final int selEnd) {
            super.onSelectionChanged(selStart, selEnd);
            // The field is copied into a local and checked, since selection changes can arrive
            // while no listener is set.
            OnSelectionChangedListener tmp = listener;
            if (tmp == null) {
                return;
            }
            tmp.onEditTextSelectionChanged(selStart, selEnd);
        }

        public void removeOnSelectionChangedListener() {
            listener = null;
        }

        public interface OnSelectionChangedListener {
            void onEditTextSelectionChanged(int selStart, int selEnd);
        }
    }

    /**
     * Input filter that limits input to what fits in a box of mInputRect's size, measuring the
     * would-be text with a StaticLayout using the edit text's paint and content width.
     */
    public static class NoteLengthFilter implements InputFilter {

        private final EditText mEditText;

        @NonNull
        private final Rect mInputRect;

        public NoteLengthFilter(final EditText editText, @NonNull final Rect inputRect) {
            mEditText = editText;
            mInputRect = inputRect;
        }

        /**
         * Line index of the selection start in the editor's current layout, or -1 when there is no
         * selection.
         */
        private int getCurrentCursorLine(EditText editText) {
            int selectionStart = Selection.getSelectionStart(editText.getText());
            Layout layout = editText.getLayout();
            if (selectionStart != -1) {
                return layout.getLineForOffset(selectionStart);
            }
            return -1;
        }

        @Override
        public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
            if ((source == null) || (dest == null)) {
                return null;
            }
            String oldString = dest.toString();
            // Text as it would read after the edit: the kept prefix, the accepted part of source,
            // then the kept suffix.
            String newString = oldString.substring(0, dstart) + source.toString().substring(start, end) + oldString.substring(dend, dest.length());
            int contentWidth = getContentWidth((mInputRect).width(), mEditText);
            int contentHeight = getContentHeight((mInputRect).height(), mEditText);
            Layout mLayout = mEditText.getLayout();
            int mLineHeight = mEditText.getLineHeight();
            // Without a layout or a line height there is nothing to measure against, and returning
            // null accepts the input unchanged.
            if (mLayout == null || mLineHeight == 0) {
                return null;
            }
            //更新布局数据
            StaticLayout staticLayout = createNewStaticLayout(newString, mEditText.getPaint(), contentWidth);

            // containsNewline is true when the cursor is past the first line and that line of the
            // new layout already reaches the full content width.
            int currLine = getCurrentCursorLine(mEditText);
            //判断 当前行是否 换行了
            boolean containsNewline = currLine > 0 && (currLine < staticLayout.getLineCount()) && (staticLayout.getLineWidth(currLine) >= contentWidth);

            // Whitespace-only input is rejected outright when it would start a wrap on the cursor
            // line or push the text past the box height.
            if (source.toString().trim().isEmpty() && (containsNewline || (staticLayout.getHeight() > contentHeight))) {
                return "";
            }
            //是否超过高度
            if (staticLayout.getHeight() > contentHeight) {
                // Past the box height, only as many characters are kept as the lines that still
                // fit can hold.
                int lineCount = staticLayout.getLineCount();
                int lastLineIndex = lineCount - 1;
                int lastLineY = 0;
                for (int i = lastLineIndex; i >= 0; i--) {
                    int lineTop = staticLayout.getLineBottom(i);
                    if (lineTop <= contentHeight) {
                        lastLineY = i;
                        break;
                    }
                }
                // Characters the box can still take: the end offset of the last fitting line minus
                // the length of the text that stays. With 50 kept characters and the last fitting
                // line ending at 56, 6 more fit.
                int allowLines = staticLayout.getLineEnd(lastLineY) - (dest.length() - (dend - dstart));
                if (allowLines > 0 && !containsNewline) {
                    if (allowLines >= (end - start)) {
                        //null 为不约束，如果在前面返回则自定义限制
                        return null;
                    } else {
                        int endPos = allowLines + start;
                        // A cut that would leave a high surrogate without its low half drops one
                        // more character; if that leaves nothing, the input is rejected.
                        if (Character.isHighSurrogate(source.charAt(endPos - 1))) {
                            endPos--;
                            if (endPos == start) {
                                return "";
                            }
                        }
                        return source.subSequence(start, endPos);
                    }
                } else {
                    return "";
                }
            }

            return null;
        }
    }
}
