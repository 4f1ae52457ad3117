package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ReactionLabelsView;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.AbsMessageView (not served): the base
 * of chat message rows. A row shows one MMMessageItem and reports taps on its parts to the
 * listeners set on it.
 */
public abstract class AbsMessageView extends LinearLayout {

    public interface OnShowContextMenuListener {
        boolean onShowContextMenu(View view, MMMessageItem item);

        /** The menu of a link in the message (action: the link's text); none unless overridden. */
        default boolean onShowLinkContextMenu(View view, MMMessageItem item, String action) {
            return false;
        }
    }

    public interface OnClickMessageListener {
        void onClickMessage(MMMessageItem item);

        default void onViewMeetingChat(MMMessageItem item) {
        }
    }

    public interface OnMoreOptionsClickListener {
        void onClickMoreOptions(MMMessageItem item);
    }

    public interface OnLongClickAvatarListener {
        boolean onLongClickAvatar(MMMessageItem item);
    }

    public interface OnClickAvatarListener {
        void onClickAvatar(MMMessageItem item);
    }

    /** A tap on a chat deep link in a message. */
    public interface OnClickDeepLinkListener {
        void onClickDeepLink(String messageId);
    }

    /** A tap on a meeting number in a message. */
    public interface OnClickMeetingNOListener {
        void onClickMeetingNO(String meetingNo);
    }

    public interface OnStarClickListener {
        void onClickStar(MMMessageItem item);
    }

    public interface OnClickReactionLabelListener {
        void onClickReactionLabel(View view, MMMessageItem item, String emoji);
    }

    @Nullable
    private OnShowContextMenuListener onShowContextMenuListener;
    @Nullable
    private OnClickMessageListener onClickMessageListener;
    @Nullable
    private OnMoreOptionsClickListener onClickMoreOptionsListener;
    @Nullable
    private OnLongClickAvatarListener onLongClickAvatarListener;
    @Nullable
    private OnClickAvatarListener onClickAvatarListener;
    @Nullable
    private OnClickDeepLinkListener onClickDeepLinkListener;
    @Nullable
    private OnClickMeetingNOListener onClickMeetingNOListener;
    @Nullable
    private OnStarClickListener onClickStarListener;
    @Nullable
    private OnClickReactionLabelListener onClickReactionLabelListener;

    public AbsMessageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public AbsMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public AbsMessageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }

    public abstract void setMessageItem(MMMessageItem item);

    /** Shows the item; isOnlyTextCmp shows the text part only, as in a thread reply. */
    public void bindMessageItem(MMMessageItem item, boolean isOnlyTextCmp) {
        setMessageItem(item);
    }

    /** Shows the item; fromMyself marks a row of the user's own message in a merged list. */
    public void bindMessage(MMMessageItem item, boolean fromMyself) {
        setMessageItem(item);
    }

    public void bindItem(MMMessageItem item, boolean isThreadReply) {
        bindMessageItem(item, isThreadReply);
    }

    @Nullable
    public abstract MMMessageItem getMessageItem();

    @Nullable
    public abstract AvatarView getAvatarView();

    @Nullable
    public abstract ReactionLabelsView getReactionLabelView();

    /** Where the message body is on screen, for placing menus beside it. */
    public abstract Rect getMessageLocationOnScreen();

    /** Leaves room under the avatar for the reaction labels of the message. */
    public void setupReactionLabelAndAvatarView(@Nullable MMMessageItem item) {
        ReactionLabelsView labels = getReactionLabelView();
        AvatarView avatar = getAvatarView();
        if (labels != null && avatar != null && labels.getVisibility() == VISIBLE) {
            labels.setPadding(avatar.getVisibility() == GONE ? 0 : avatar.getWidth(), labels.getPaddingTop(),
                    labels.getPaddingRight(), labels.getPaddingBottom());
        }
    }

    @Nullable
    public OnShowContextMenuListener getOnShowContextMenuListener() {
        return onShowContextMenuListener;
    }

    public void setOnShowContextMenuListener(@Nullable OnShowContextMenuListener listener) {
        onShowContextMenuListener = listener;
    }

    @Nullable
    public OnClickMessageListener getOnClickMessageListener() {
        return onClickMessageListener;
    }

    public void setOnClickMessageListener(@Nullable OnClickMessageListener listener) {
        onClickMessageListener = listener;
    }

    @Nullable
    public OnMoreOptionsClickListener getOnClickMoreOptionsListener() {
        return onClickMoreOptionsListener;
    }

    public void setOnClickMoreOptionsListener(@Nullable OnMoreOptionsClickListener listener) {
        onClickMoreOptionsListener = listener;
    }

    @Nullable
    public OnLongClickAvatarListener getOnLongClickAvatarListener() {
        return onLongClickAvatarListener;
    }

    public void setOnLongClickAvatarListener(@Nullable OnLongClickAvatarListener listener) {
        onLongClickAvatarListener = listener;
    }

    @Nullable
    public OnClickAvatarListener getOnClickAvatarListener() {
        return onClickAvatarListener;
    }

    public void setOnClickAvatarListener(@Nullable OnClickAvatarListener listener) {
        onClickAvatarListener = listener;
    }

    @Nullable
    public OnClickDeepLinkListener getOnClickDeepLinkListener() {
        return onClickDeepLinkListener;
    }

    public void setOnClickDeepLinkListener(@Nullable OnClickDeepLinkListener listener) {
        onClickDeepLinkListener = listener;
    }

    @Nullable
    public OnClickMeetingNOListener getOnClickMeetingNOListener() {
        return onClickMeetingNOListener;
    }

    public void setOnClickMeetingNOListener(@Nullable OnClickMeetingNOListener listener) {
        onClickMeetingNOListener = listener;
    }

    @Nullable
    public OnStarClickListener getOnClickStarListener() {
        return onClickStarListener;
    }

    public void setOnClickStarListener(@Nullable OnStarClickListener listener) {
        onClickStarListener = listener;
    }

    @Nullable
    public OnClickReactionLabelListener getOnClickReactionLabelListener() {
        return onClickReactionLabelListener;
    }

    public void setOnClickReactionLabelListener(@Nullable OnClickReactionLabelListener listener) {
        onClickReactionLabelListener = listener;
    }
}
