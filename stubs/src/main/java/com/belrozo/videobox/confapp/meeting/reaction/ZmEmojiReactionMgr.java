package com.belrozo.videobox.confapp.meeting.reaction;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.MeetingState;
import us.zoom.proguard.MyselfHelper;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionMgr
 * (not served): the meeting's reactions. What the user sends is kept in order (getSentReactions);
 * feedback and a raised hand are set on the user (MyselfHelper). Nothing is sent outside a
 * meeting. Its drawables are plain placeholders, one colour per reaction, shaded by skin tone.
 */
public final class ZmEmojiReactionMgr {
    private static final ZmEmojiReactionMgr INSTANCE = new ZmEmojiReactionMgr();
    private final List<SentReaction> sentReactions = new ArrayList<>();
    private final VideoEmojiCtrl videoEmojiCtrl = new VideoEmojiCtrl();
    private final EmojiDrawableCtrl emojiDrawableCtrl = new EmojiDrawableCtrl();

    private ZmEmojiReactionMgr() {
        MeetingState.getInstance().addListener(inMeeting -> {
            synchronized (sentReactions) {
                sentReactions.clear();
            }
        });
    }

    @NonNull
    public static ZmEmojiReactionMgr getInstance() {
        return INSTANCE;
    }

    @NonNull
    public VideoEmojiCtrl getVideoEmojiCtrl() {
        return videoEmojiCtrl;
    }

    @NonNull
    public EmojiDrawableCtrl getEmojiDrawableCtrl() {
        return emojiDrawableCtrl;
    }

    /** One of the standard reactions (2 thumbs up, 3 heart, 4 joy, 5 open mouth, 6 tada, 1 or 7 clap). */
    public boolean sendEmojiReaction(int reaction, int skintone) {
        return record(new SentReaction(reaction, skintone, null));
    }

    /** Any emoji, by its characters. */
    public boolean sendEmojiReaction(@NonNull String unicode) {
        return record(new SentReaction(0, 0, unicode));
    }

    /** Non-verbal feedback; 0 takes it back. */
    public boolean sendFeedback(int feedback) {
        CmmUser myself = MyselfHelper.getMyself();
        if (myself == null) {
            return false;
        }
        myself.setFeedback(feedback);
        return true;
    }

    public boolean raiseHand(boolean raise) {
        CmmUser myself = MyselfHelper.getMyself();
        if (myself == null) {
            return false;
        }
        myself.setRaiseHandState(raise);
        return true;
    }

    @NonNull
    public List<SentReaction> getSentReactions() {
        synchronized (sentReactions) {
            return new ArrayList<>(sentReactions);
        }
    }

    private boolean record(SentReaction reaction) {
        if (!MeetingState.getInstance().isInMeeting()) {
            return false;
        }
        synchronized (sentReactions) {
            sentReactions.add(reaction);
        }
        return true;
    }

    /** A reaction the user sent: a standard one by number and skin tone, or an emoji. */
    public static final class SentReaction {
        public final int reaction;
        public final int skintone;
        @Nullable
        public final String unicode;

        SentReaction(int reaction, int skintone, @Nullable String unicode) {
            this.reaction = reaction;
            this.skintone = skintone;
            this.unicode = unicode;
        }

        @NonNull
        @Override
        public String toString() {
            return unicode != null ? unicode : "reaction " + reaction + " (skin tone " + skintone + ")";
        }
    }

    /** Which reactions the meeting allows: all of them. */
    public static final class VideoEmojiCtrl {
        public boolean isNormalVideoEmojiReactionEnabled() {
            return true;
        }

        /** Non-verbal feedback (yes, no, slower, faster, coffee). */
        public boolean isNVFVideoEmojiReactionEnabled() {
            return true;
        }
    }

    public static final class EmojiDrawableCtrl {
        private static final int[] COLORS = {0xFFF5A623, 0xFFF5A623, 0xFF4A90E2, 0xFFE94B3C, 0xFFF8E71C,
                0xFF7ED321, 0xFFBD10E0, 0xFFF5A623};

        @NonNull
        public Drawable getNormalVideoReactionDrawable(int reaction, int skintone) {
            return circle(COLORS[Math.abs(reaction) % COLORS.length], skintone);
        }

        @Nullable
        public Drawable getRaiseHandVideoReactionDrawable(int skintone) {
            return circle(0xFFF5A623, skintone);
        }

        private static Drawable circle(int color, int skintone) {
            float shade = 1f - Math.min(Math.max(skintone, 0), 5) * 0.1f;
            int shaded = Color.rgb((int) (Color.red(color) * shade), (int) (Color.green(color) * shade),
                    (int) (Color.blue(color) * shade));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(shaded);
            return drawable;
        }
    }
}
