package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.ZmBaseBottomDraggableView (not
 * served): a bottom panel with a top bar over its content. Tapping the bar's handle switches
 * between full screen and collapsed; the bar's right button (shown when the subclass gives it a
 * text) toggles edit mode. Leaving full screen cancels edit mode.
 */
public abstract class ZmBaseBottomDraggableView extends LinearLayout {

    public interface OnFullScreenListener {
        void onFullScreenChanged();
    }

    private FrameLayout contentContainer;
    private TextView handleView;
    private TextView rightButton;
    private boolean fullScreen = true;
    @Nullable
    private OnFullScreenListener fullScreenListener;

    public ZmBaseBottomDraggableView(@NonNull Context context) {
        super(context);
        initPanel(context);
    }

    public ZmBaseBottomDraggableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPanel(context);
    }

    public ZmBaseBottomDraggableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPanel(context);
    }

    public ZmBaseBottomDraggableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPanel(context);
    }

    private void initPanel(Context context) {
        setOrientation(VERTICAL);
        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        handleView = new TextView(context);
        handleView.setId(R.id.zm_bottom_draggable_handle);
        handleView.setGravity(Gravity.CENTER);
        handleView.setText(R.string.zm_bottom_draggable_handle);
        handleView.setOnClickListener(v -> setFullScreen(!fullScreen));
        topBar.addView(handleView, new LayoutParams(0, barHeight, 1f));
        rightButton = new TextView(context);
        rightButton.setId(R.id.zm_bottom_draggable_right_button);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setOnClickListener(v -> onEditToggle());
        topBar.addView(rightButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        addView(topBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer = new FrameLayout(context);
        addView(contentContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Places the panel's content under the top bar, replacing earlier content. */
    public void setContentView(@NonNull View content) {
        contentContainer.removeAllViews();
        contentContainer.addView(content);
        refreshPanel();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        if (this.fullScreen == fullScreen) {
            return;
        }
        this.fullScreen = fullScreen;
        if (!fullScreen) {
            onEditCancel();
        }
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreenChanged();
        }
        refreshPanel();
    }

    public void setFullScreenListener(@Nullable OnFullScreenListener listener) {
        this.fullScreenListener = listener;
    }

    /** Shows the right button's current text, hiding the button when the text is empty. */
    public void refreshPanel() {
        String text = getTopbarRightBtnText();
        rightButton.setText(text);
        rightButton.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    /** Leaves edit mode. */
    public void onEditCancel() {
    }

    /** Switches edit mode on or off. */
    public void onEditToggle() {
    }

    @NonNull
    public String getLogTag() {
        return "ZmBaseBottomDraggableView";
    }

    /** Text of the top bar's right button; empty hides it. */
    @NonNull
    public String getTopbarRightBtnText() {
        return "";
    }
}
