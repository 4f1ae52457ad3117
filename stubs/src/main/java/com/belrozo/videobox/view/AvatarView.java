package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.AvatarView (not served): a round avatar.
 * It shows the picture given (a resource or file), else the person's initial on a coloured circle;
 * external users get a different colour.
 */
public class AvatarView extends TextView {

    /**
     * What an avatar shows: a picture resource or file when one is set, else the person's name
     * (its initial) on a colour picked from the seed; a circle unless made square.
     */
    public static class AvatarParams {
        @Nullable
        private String name;
        @Nullable
        private String colorSeed;
        private boolean circle = true;
        @DrawableRes
        private int resId;
        @Nullable
        private String path;

        public AvatarParams(@Nullable String name, @Nullable String colorSeed) {
            this.name = name;
            this.colorSeed = colorSeed;
        }

        /** An avatar without a name yet; size 0 is the view's own size. */
        public AvatarParams(int size, boolean circle) {
            this.circle = circle;
        }

        @Nullable
        public String getName() {
            return name;
        }

        @Nullable
        public String getColorSeed() {
            return colorSeed;
        }

        public boolean isCircle() {
            return circle;
        }

        @DrawableRes
        public int getResId() {
            return resId;
        }

        @Nullable
        public String getPath() {
            return path;
        }

        @NonNull
        public AvatarParams setNameAndKey(@Nullable String name, @Nullable String key) {
            this.name = name;
            this.colorSeed = key;
            return this;
        }

        /** A picture resource to show; the key is not used. */
        @NonNull
        public AvatarParams setResource(@DrawableRes int resId, @Nullable String key) {
            this.resId = resId;
            return this;
        }

        /** A picture file to show; an empty path shows none. */
        @NonNull
        public AvatarParams setPath(@Nullable String path) {
            this.path = path;
            return this;
        }
    }

    /** AvatarParams under the name other files use. */
    public static class Params extends AvatarParams {
        public Params(int size, boolean circle) {
            super(size, circle);
        }
    }

    private static final int[] COLORS = {0xFF3F51B5, 0xFF009688, 0xFF8E24AA, 0xFFEF6C00, 0xFF2E7D32};
    private static final int EXTERNAL_COLOR = 0xFFF57C00;

    private boolean externalUser;
    @Nullable
    private AvatarParams params;

    public AvatarView(Context context) {
        super(context);
        init();
    }

    public AvatarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvatarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        refresh();
    }

    public void setIsExternalUser(boolean externalUser) {
        this.externalUser = externalUser;
        refresh();
    }

    public boolean isExternalUser() {
        return externalUser;
    }

    public void bindAvatar(@Nullable AvatarParams params) {
        this.params = params;
        refresh();
    }

    /** What the avatar shows (the last params bound). */
    @Nullable
    public AvatarParams getParams() {
        return params;
    }

    public void setAvatar(@Nullable AvatarParams params) {
        bindAvatar(params);
    }

    public void show(@Nullable AvatarParams params) {
        bindAvatar(params);
    }

    private void refresh() {
        if (params != null && params.getResId() != 0) {
            setText("");
            setBackgroundResource(params.getResId());
            return;
        }
        String path = params == null ? null : params.getPath();
        Bitmap picture = path == null || path.isEmpty() ? null : BitmapFactory.decodeFile(path);
        if (picture != null) {
            setText("");
            setBackground(new BitmapDrawable(getResources(), picture));
            return;
        }
        String name = params == null ? null : params.getName();
        setText(name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase());
        String seed = params == null ? null : params.getColorSeed();
        int color = externalUser ? EXTERNAL_COLOR : COLORS[Math.abs(seed == null ? 0 : seed.hashCode()) % COLORS.length];
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(params == null || params.isCircle() ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        circle.setColor(color);
        setBackground(circle);
    }
}
