/*
 * Draws a colored rectangular outline around its bounds to mark follow mode, and shows or hides
 * itself from follow-status updates published by the shared view model. The view model is looked
 * up at construction, observers are added on attach and removed on detach. Each status update sets
 * visibility and the color that onDraw() uses. Touch events are never handled here, so views
 * beneath it still receive input.
 */
package com.belrozo.annotate.follow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.HashMap;

import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.uicommon.activity.ZMActivity;

public class FollowBorderView extends View {
    private final Paint mPaint = new Paint();
    /**
     * Zero until setColor() is called; onDraw() draws nothing while it is zero, so a color value
     * of 0 also hides the outline.
     */
    private int mColor;
    /**
     * Stroke width in pixels, converted from 6dp at init; onDraw() may narrow it for small views.
     */
    private int mStrokeWidth;
    protected ZmAnnoViewModel mViewModel;
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();


    public FollowBorderView(Context context) {
        super(context);
        init(context);
    }

    public FollowBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FollowBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FollowBorderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Always reports the event as unhandled, so touches fall through to the content below the
        // outline.
        return false;
    }

    private void init(Context context) {
        this.mStrokeWidth = ActivityUtils.dpToPx(context, 6.f);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(LAYER_TYPE_HARDWARE, null);
        initViewModel();
    }
    private void initViewModel() {
        // Only a ZMActivity host yields a view model; otherwise mViewModel stays null and
        // reigisterViewModel() adds no observers.
        FragmentActivity activity = ActivityUtils.getActivity(this);
        if (activity instanceof ZMActivity) {
            mViewModel = CloudDocViewModelProvider.get(activity);
        }
    }


    private void reigisterViewModel() {
        FragmentActivity activity = ActivityUtils.getActivity(this);
        if (activity == null || mViewModel == null) return;
        HashMap<ZmAnnoLiveDataType, Observer> observerHashMap = new HashMap<>();
        observerHashMap.put(ZmAnnoLiveDataType.AnnoNewOnFollowStatusUpdated, new Observer<AnnotationProtos.FollowStatusUpdatedInfo>() {
            @Override
            public void onChanged(AnnotationProtos.FollowStatusUpdatedInfo followStatus) {
                if (followStatus == null) return;
                // On phones the outline is hidden for every status.
                if (!AnnoUtil.isTablet(getContext())) {
                    setVisibility(GONE);
                    return;
                }
                int status = followStatus.getFollowStatus();
                // 0: neither following nor sharing
                if (status == 0) {
                    setVisibility(GONE);
                } else {
                    // Any non-zero status shows the outline in the color carried by the update.
                    setVisibility(VISIBLE);
                    setColor(followStatus.getOutlineColor());
                }
            }
        });

        observerHashMap.put(ZmAnnoLiveDataType.AnnoNewEndWBMenu, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                setVisibility(GONE);
            }
        });

        mLiveDataImpl.addObservers(activity, activity, mViewModel, true, observerHashMap);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        reigisterViewModel();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mLiveDataImpl.unInitLiveDatas();
    }

    private final RectF rectF = new RectF();

    @Override
    public void onDraw(Canvas canvas) {
        if (this.mStrokeWidth == 0 || this.mColor == 0) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The stroke is capped at half the shorter side. With an 18px stroke on a 10x100 view,
        // maxWidth is 5, so the line drawn is 5px.
        int maxWidth = Math.min(width, height) / 2;
        int lineWidth = Math.min(mStrokeWidth, maxWidth);
        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(lineWidth);
        // Insets the rectangle by half the stroke because a stroke is centred on its path. With
        // lineWidth 18 on a 200x100 view it spans 9,9 to 191,91, so the whole line stays inside
        // the bounds.
        rectF.set(lineWidth / 2, lineWidth / 2, width - lineWidth / 2, height - lineWidth / 2);
        canvas.drawRect(rectF, mPaint);
    }

    public void setColor(int color) {
        this.mColor = color;
        // Forces a redraw so the new color appears without waiting for a layout change.
        this.invalidate();
    }
}
