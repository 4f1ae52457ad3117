package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.AvatarView (not served): a round avatar.
 * Without profile pictures it shows the person's initial on a coloured circle; external users get
 * a different colour.
 */
public class AvatarView extends TextView {

    /** What an avatar shows: the person's name (its initial) and a colour seed. */
    public static class AvatarParams {
        @Nullable
        private final String name;
        @Nullable
        private final String colorSeed;

        public AvatarParams(@Nullable String name, @Nullable String colorSeed) {
            this.name = name;
            this.colorSeed = colorSeed;
        }

        @Nullable
        public String getName() {
            return name;
        }

        @Nullable
        public String getColorSeed() {
            return colorSeed;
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

    public void setAvatar(@Nullable AvatarParams params) {
        bindAvatar(params);
    }

    private void refresh() {
        String name = params == null ? null : params.getName();
        setText(name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase());
        String seed = params == null ? null : params.getColorSeed();
        int color = externalUser ? EXTERNAL_COLOR : COLORS[Math.abs(seed == null ? 0 : seed.hashCode()) % COLORS.length];
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        setBackground(circle);
    }
}
