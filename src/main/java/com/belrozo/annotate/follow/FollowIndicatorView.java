/*
 * Shows a rounded banner for follow mode. While following another user, it names that user and
 * offers to stop following. While sharing its viewport, it shows a follower count that opens the
 * follower list, plus a stop-sharing button. Observers added on attach recolor the background and
 * switch mode through refreshByStatus() on each status update, refresh the count while sharing,
 * and hide the banner when the whiteboard menu ends. The view starts hidden, and detaching removes
 * the observers.
 */
package com.belrozo.annotate.follow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.HashMap;
import java.util.List;

import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.proguard.SpanFormatter;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class FollowIndicatorView extends LinearLayout {
    protected ZmAnnoViewModel mViewModel;
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();
    private TextView tvFollowPeople;
    private TextView tvStopFollow;
    /**
     * Background fill color; it is replaced on each status update and applied through
     * checkBgColor().
     */
    private int bgColor = Color.TRANSPARENT;

    public FollowIndicatorView(Context context) {
        this(context, null);
    }

    public FollowIndicatorView(Context context,
                               @Nullable
                                       AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * With no background, creates a rectangle with 18dp corners in bgColor. A GradientDrawable
     * background is recolored in place, and any other drawable is kept as is without taking the
     * color.
     */
    private void checkBgColor() {
        Drawable background = getBackground();
        if(background == null){
            GradientDrawable defaultDrawable = new GradientDrawable();
            defaultDrawable.setShape(GradientDrawable.RECTANGLE);
            defaultDrawable.setCornerRadius(ActivityUtils.dpToPx(getContext(), 18));
            defaultDrawable.setColor(bgColor);
            background = defaultDrawable;
        }else if(background instanceof GradientDrawable){
            GradientDrawable gradientDrawable = (GradientDrawable)background;
            gradientDrawable.setColor(bgColor);
        }
        setBackground(background);
    }

    private void init(Context ctx,AttributeSet attrs) {
        LayoutInflater.from(ctx).inflate(R.layout.zm_wb_follow_indicator_view, this);
        setOrientation(HORIZONTAL);
        // Hidden until a status update selects following or sharing.
        setVisibility(GONE);
        // Only a ZMActivity host gets a view model; without one, no observers are added and the
        // stop button does nothing.
        initViewModel();

        tvFollowPeople = findViewById(R.id.tvFollowPeople);
        tvStopFollow = findViewById(R.id.tvStopFollow);
        if(tvStopFollow != null){
            tvStopFollow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickStopFollow();
                }
            });
        }
    }
    private void initViewModel() {
        FragmentActivity activity = ActivityUtils.getActivity(this);
        if (activity instanceof ZMActivity) {
            mViewModel = CloudDocViewModelProvider.get(activity);
        }
    }

    /**
     * Opens the follower list dialog in the layout matching the device; reached by tapping the
     * follower count.
     */
    private void onClickCount() {
        FragmentActivity activity = ActivityUtils.getActivity(this);
        if (activity == null) {
            return;
        }
        FollowAllUserListFragment.show(activity.getSupportFragmentManager(), AnnoUtil.isTablet(activity));
    }

    /**
     * Reads the status last stored in the live data, the same value that drove refreshByStatus().
     * A status other than 1 or 2, or no value yet, does nothing.
     */
    private void onClickStopFollow() {
        AnnoUIControllerMgr mgr = AnnoUtil.getAnnoUIControllerMgr();
        if (mgr == null || mViewModel == null) {
            return;
        }

        LiveData<AnnotationProtos.FollowStatusUpdatedInfo> liveData = mViewModel.getAnnoNewOnFollowStatusUpdated();
        if (liveData == null) return;
        AnnotationProtos.FollowStatusUpdatedInfo followStatusInfo = liveData.getValue();
        if (followStatusInfo == null) {
            return;
        }
        int followStatus = followStatusInfo.getFollowStatus();
        // 1: following another user, 2: sharing own viewport
        if (followStatus == 1) {
            mgr.stopFollowing();
        } else if (followStatus == 2) {
            mgr.stopViewportSharing();
        }
    }

    /**
     * Status 1 shows the following text, 2 the sharing text, and anything else, including 0, hides
     * the banner.
     */
    private void refreshByStatus(int followStatus) {
        if (followStatus == 1) {
            setVisibility(View.VISIBLE);
            refreshFollowingStatus();
        } else if (followStatus == 2) {
            setVisibility(View.VISIBLE);
            refreshSharingStatus();
        } else {
            setVisibility(View.GONE);
        }
    }

    private void refreshFollowingStatus() {
        Context context = getContext();
        if (context == null) return;
        AnnoUIControllerMgr mgr = AnnoUtil.getAnnoUIControllerMgr();
        if (mgr == null) return;

        AnnotationProtos.AnnoUserInfo followingUser = mgr.getFollowingUser();
        // Returns before touching the texts when no followed user is known.
        if (followingUser == null) return;

        if(tvFollowPeople != null){
            tvFollowPeople.setText(context.getString(R.string.zm_wb_follow_mode_you_are_following_383781, followingUser.getName()));
        }
        if(tvStopFollow != null){
            tvStopFollow.setText(context.getString(R.string.zm_wb_follow_mode_stop_following_383781));
        }
        // While following, the stop button and divider show only on tablets.
        showHideRightBtn(AnnoUtil.isTablet(context));

    }

    private void refreshSharingStatus() {
        Context context = getContext();
        if (context == null) return;
        AnnoUIControllerMgr mgr = AnnoUtil.getAnnoUIControllerMgr();
        if (mgr == null) return;

        if(tvFollowPeople != null){
            List<AnnotationProtos.AnnoUserInfo> followersList = mgr.getFollowersList();
            if(followersList != null){
                // The count text goes to SpanFormatter with a bold style and a click span that
                // opens the list. The second plural string is appended after a space. With three
                // followers, size 3 selects the plural form in both strings and 3 fills the
                // placeholder.
                String text = context.getResources().getQuantityString(R.plurals.zm_wb_follow_mode_people_number_are_following_you_383781, followersList.size(), followersList.size());

                SpanFormatter formatter = new SpanFormatter();
                formatter.format(text,
                        new StyleSpan(Typeface.BOLD),
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                onClickCount();
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // The tappable count is drawn in a fixed gray without the default
                                // link underline.
                                int color = context.getApplicationContext().getResources()
                                        .getColor(R.color.zm_v1_gray_2100);
                                ds.setColor(color);
                                ds.setUnderlineText(false);
                            }
                        }
                );

                String text1 = context.getResources().getQuantityString(R.plurals.zm_wb_follow_mode_people_are_following_you_383781, followersList.size(), followersList.size());
                formatter.append(" ").append(text1);

                tvFollowPeople.setText(formatter);
                // LinkMovementMethod lets the ClickableSpan receive taps; the transparent
                // highlight hides the press highlight.
                tvFollowPeople.setMovementMethod(LinkMovementMethod.getInstance());
                tvFollowPeople.setHighlightColor(Color.TRANSPARENT);

            }
        }

        if(tvStopFollow != null){
            tvStopFollow.setText(context.getString(R.string.zm_wb_follow_mode_stop_share_383781));
        }
        // While sharing, the stop button shows on phones and tablets alike.
        showHideRightBtn(true);
    }

    private void reigisterViewModel() {
        FragmentActivity activity = ActivityUtils.getActivity(this);
        if (activity == null || mViewModel == null) return;
        HashMap<ZmAnnoLiveDataType, Observer> observerHashMap = new HashMap<>();
        observerHashMap.put(ZmAnnoLiveDataType.AnnoNewOnFollowStatusUpdated, new Observer<AnnotationProtos.FollowStatusUpdatedInfo>() {
            @Override
            public void onChanged(AnnotationProtos.FollowStatusUpdatedInfo followStatus) {
                if (followStatus == null) return;
                // The background color is applied on every update, even when the status then hides
                // the banner.
                setBgColor(followStatus.getBkColor());
                refreshByStatus(followStatus.getFollowStatus());
            }
        });

        observerHashMap.put(ZmAnnoLiveDataType.AnnoNewOnFollowerJoined, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                // Refreshes the sharing text only while sharing. Visibility is still decided by
                // the status observer.
                if (isSharingStatus()) {
                    refreshSharingStatus();
                }
            }
        });

        observerHashMap.put(ZmAnnoLiveDataType.AnnoNewOnFollowerLeft, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                if (isSharingStatus()) {
                    refreshSharingStatus();
                }
            }
        });

        observerHashMap.put(ZmAnnoLiveDataType.AnnoNewEndWBMenu, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Hides the banner however it was last shown.
                setVisibility(GONE);
            }
        });

        mLiveDataImpl.addObservers(activity, activity, mViewModel, true, observerHashMap);
    }

    private void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        checkBgColor();
    }

    private boolean isSharingStatus() {
        if (mViewModel == null) return false;
        LiveData<AnnotationProtos.FollowStatusUpdatedInfo> liveData = mViewModel.getAnnoNewOnFollowStatusUpdated();
        if (liveData == null) return false;
        AnnotationProtos.FollowStatusUpdatedInfo info = liveData.getValue();
        // True only when the latest stored status is 2; a missing view model, live data or value
        // counts as not sharing.
        return info != null && info.getFollowStatus() == 2;
    }

    /**
     * Shows or hides the divider and the stop button together.
     */
    private void showHideRightBtn(boolean visible){
        if(getContext() == null){
            return;
        }
        View divider = findViewById(R.id.divider);
        if(divider != null){
            divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if(tvStopFollow != null){
            tvStopFollow.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Observers are added on each attach, only when a view model was found at init.
        reigisterViewModel();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the observers so a detached banner stops reacting to updates.
        mLiveDataImpl.unInitLiveDatas();
    }
}
