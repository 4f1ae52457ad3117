/*
 * Shows a horizontal strip of user avatars plus an optional overflow marker, chosen by the
 * externalIcon XML attribute: 0 shows none, 1 a "more" image, 2 a count text. Every constructor
 * chains to the three-argument one, which resets externalIconType and then runs init. init reads
 * the attribute, finds the child views, installs an empty AvatarAdapter and caps the list width.
 * Callers push data through showList and redraw with refresh or update. AvatarAdapter binds each
 * item by loading its avatar with one shared rounded-corner setting.
 */
package com.belrozo.annotate.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.annotate.AnnoUtil;

import java.util.ArrayList;
import java.util.List;

import layoutparams.ViewLayoutParamsHolder;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.AvatarImageLoader;
import us.zoom.proguard.AvatarLoadRequest;
import us.zoom.proguard.BaseShareAdapter;
import us.zoom.proguard.LogUtils;
import us.zoom.proguard.ShareViewHolder;
import us.zoom.videomeetings.R;

public class ZmWhiteboardAvatarView extends ConstraintLayout {
    private static final int VALUE_MAX_SHOW_COUNT = 99;
    private RecyclerView avatarList;
    /**
     * Holds the ExternalIconType values 0, 1 or 2 and stays 0 when no XML attributes are given.
     */
    private int externalIconType;
    private AvatarAdapter mShareAdapter;
    private ImageView mImgMore;
    private TextView tvCount;
    /**
     * The same ratio is passed literally to CornerParam in initCornerParam.
     */
    public static final float CORNER_RADIUS_RATIO_DEF_VALUE = 0.32f;

    public ZmWhiteboardAvatarView(Context context) {
        this(context, null);
    }

    /**
     * Sets a maximum width for the list, four avatar sizes on tablets and one on phones; for
     * example, a 32px avatar size gives 128px or 32px. It applies only under a ConstraintLayout
     * parent, since matchConstraintMaxWidth is a ConstraintLayout parameter.
     */
    private void checkAvatatListWidth(Context context) {
        if (this.avatarList == null) {
            return;
        }
        if (this.avatarList.getParent() instanceof ConstraintLayout) {
            float dimension = context.getResources().getDimension(R.dimen.zm_whiteboard_share_temporary_item_avatar_size);
            if (AnnoUtil.isTablet(context)) {
                ((ConstraintLayout.LayoutParams) new ViewLayoutParamsHolder(this.avatarList).layoutParams).matchConstraintMaxWidth = (int) (dimension * 4.0f);
            } else {
                ((ConstraintLayout.LayoutParams) new ViewLayoutParamsHolder(this.avatarList).layoutParams).matchConstraintMaxWidth = (int) (dimension * 1.0f);
            }
        }
    }

    private void init(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.zm_whiteboard_share_avatar_view, this);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ZmWhiteboardAvatarView, 0, 0);
            this.externalIconType = obtainStyledAttributes.getInt(R.styleable.ZmWhiteboardAvatarView_externalIcon, 0);
            // A TypedArray must be recycled after use.
            obtainStyledAttributes.recycle();
        }
        this.avatarList = (RecyclerView) findViewById(R.id.avatarList);
        this.tvCount = (TextView) findViewById(R.id.tvCount);
        this.mImgMore = (ImageView) findViewById(R.id.imgMore);
        RecyclerView recyclerView = this.avatarList;
        if (recyclerView != null) {
            // The adapter starts with an empty list, and items arrive later through showList.
            AvatarAdapter avatarAdapter = new AvatarAdapter(new ArrayList<>());
            this.mShareAdapter = avatarAdapter;
            recyclerView.setAdapter(avatarAdapter);
            // Orientation 0 is horizontal, not reversed.
            this.avatarList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            this.avatarList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Touches on the list go to this view's own onTouchEvent, and its result tells
                    // the list whether the event was consumed.
                    return ZmWhiteboardAvatarView.this.onTouchEvent(motionEvent);
                }
            });
        }
        // Runs after avatarList is found because it reads the list's parent and layout params.
        checkAvatatListWidth(context);
    }

    public void refresh() {
        AvatarAdapter avatarAdapter = this.mShareAdapter;
        if (avatarAdapter != null) {
            avatarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both markers are hidden first, then at most one is shown according to externalIconType.
     * showExternalIcon only sets that marker's visibility, and count is used only for type 2. For
     * example, count 150 shows "99+" and count 42 shows "42".
     */
    public void showList(List<ZmWhiteboardShareUserItem> list, int count, boolean showExternalIcon) {
        AvatarAdapter avatarAdapter = this.mShareAdapter;
        if (avatarAdapter != null) {
            avatarAdapter.setList(list);
        }
        TextView textView = this.tvCount;
        if (textView != null) {
            textView.setVisibility(8);
        }
        ImageView imageView = this.mImgMore;
        if (imageView != null) {
            imageView.setVisibility(8);
        }
        int iconType = this.externalIconType;
        // Type 1 returns here, so tvCount stays hidden even though a count was given.
        if (iconType == 1) {
            ImageView imageView2 = this.mImgMore;
            if (imageView2 != null) {
                imageView2.setVisibility(showExternalIcon ? 0 : 8);
                return;
            }
            return;
        }
        // Type 0, or any other value, leaves both markers hidden.
        if (iconType != 2 || this.tvCount == null) {
            return;
        }
        this.tvCount.setText(count > 99 ? "99+" : String.valueOf(count));
        this.tvCount.setVisibility(showExternalIcon ? 0 : 8);
    }

    /**
     * Redraws only the row at that adapter position, unlike refresh, which rebinds every row.
     */
    public void update(int position) {
        AvatarAdapter avatarAdapter = this.mShareAdapter;
        if (avatarAdapter != null) {
            avatarAdapter.notifyItemChanged(position);
        }
    }

    public ZmWhiteboardAvatarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ZmWhiteboardAvatarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Set before init so that a null attribute set leaves the default 0.
        this.externalIconType = 0;
        init(context, attributeSet);
    }

    public static class AvatarAdapter extends BaseShareAdapter<ZmWhiteboardShareUserItem, ShareViewHolder> {
        /**
         * Built once and shared by every bound avatar; it stays null only if the app context was
         * missing at construction, and convert then retries.
         */
        private AvatarLoadRequest.CornerParam mCornerParam;

        public @interface ExternalIconType {
            int COUNT = 2;
            int MORE = 1;
            int NONE = 0;
        }

        @Override
        public void convert(ShareViewHolder viewHolder, ZmWhiteboardShareUserItem zmWhiteboardShareUserItem) {
            if (zmWhiteboardShareUserItem == null) {
                return;
            }
            ImageView imageView = (ImageView) viewHolder.getView(R.id.ivAvatar);
            if (imageView == null) {
                LogUtils.error("convert ivAvatar is null");
                return;
            }
            Context context = getContext();
            if (context == null) {
                return;
            }
            // Before the first layout pass the view reports a width and height of 0, so the size
            // falls back to dip2px(24) in each dimension.
            int width = imageView.getWidth() > 0 ? imageView.getWidth() : ActivityUtils.dip2px(context, 24.0f);
            int height = imageView.getHeight() > 0 ? imageView.getHeight() : ActivityUtils.dip2px(context, 24.0f);
            if (this.mCornerParam == null) {
                initCornerParam();
            }
            // The loader receives the image view, the computed size, the item's avatar path, name
            // and user id, the shared corner setting, and two drawable resources.
            AvatarImageLoader.getInstance().load(new AvatarLoadRequest(imageView, width, height, R.drawable.zm_ic_whiteboard_share_avatar_default, zmWhiteboardShareUserItem.getShowAvatarPath(), zmWhiteboardShareUserItem.getUserName(), zmWhiteboardShareUserItem.getUserId(), this.mCornerParam), 0, true, R.drawable.zm_no_avatar);
            // Sets the user name as the content description so accessibility services can announce
            // the avatar.
            imageView.setContentDescription(zmWhiteboardShareUserItem.getUserName());
        }

        public AvatarAdapter(List<ZmWhiteboardShareUserItem> list) {
            super(R.layout.zm_whiteboard_share_avatar_item, list);
            this.mCornerParam = null;
            initCornerParam();
        }

        private void setMargins(ImageView imageView, int rightMargin) {
            if (imageView == null) {
                return;
            }
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = rightMargin;
                imageView.requestLayout();
            }
        }

        /**
         * Safe to call repeatedly because it returns once the param exists; with no app context it
         * leaves the param null so a later bind can try again.
         */
        private void initCornerParam() {
            if (this.mCornerParam != null) {
                return;
            }
            Context context = ZmBaseApplication.getAppContext();
            if (context == null) {
                return;
            }
            // Corners use the 0.32 ratio with a white color resource.
            this.mCornerParam = new AvatarLoadRequest.CornerParam(0.32f, context.getResources().getColor(R.color.zm_v1_white), true, 0);
        }
    }
}
