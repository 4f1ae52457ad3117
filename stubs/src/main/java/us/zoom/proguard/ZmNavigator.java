package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ScheduleMeetingBean;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMZoomFile;
import com.belrozo.videobox.view.mm.MessageTemplateData;

import java.util.List;

/**
 * Stands in for the meeting SDK's ZmNavigator (us.zoom.proguard, not served): what a chat message
 * list reports to its screen (taps on messages and their parts), and what it asks the screen for
 * (messenger, chat options, navigation). Every report does nothing unless the screen overrides it.
 */
public interface ZmNavigator {
    @NonNull
    MessengerInstance getMessengerInst();

    @NonNull
    ChatOption getChatOption();

    @NonNull
    NavContext getNavContext();

    default void onClickAvatar(@Nullable View view, @Nullable MMMessageItem item) {
    }

    default boolean onLongClickAvatar(@Nullable View view, @Nullable MMMessageItem item) {
        return false;
    }

    default void onClickReactionLabel(@Nullable View view, @Nullable MMMessageItem item) {
    }

    default void onClickMoreReplies(@Nullable MMMessageItem item) {
    }

    default void onClickMoreOptions(@Nullable View view, @Nullable MMMessageItem item) {
    }

    default void onClickResendMessage(@Nullable MMMessageItem item) {
    }

    default void onMultiSelectChanged(boolean enabled) {
    }

    default void onClickLoadMore() {
    }

    default void onLongClickReaction(@Nullable View view, int position, boolean checked) {
    }

    default void onClickStatusImage(@Nullable View view, @Nullable MMMessageItem item) {
    }

    default void onSelectTemplateItems(@Nullable String sessionId, @Nullable List<MessageTemplateData.SelectItem> items) {
    }

    default void onClickHashTag(@Nullable String tag) {
    }

    default void onClickTemplateLink(@Nullable String sessionId, @Nullable String url) {
    }

    default void onMessageClick(@Nullable MMMessageItem item) {
    }

    default boolean handleUrlClick(@Nullable String url) {
        return false;
    }

    default void onClickTemplateElement(@Nullable View view, @Nullable MMMessageItem item, @Nullable TemplateElement element, boolean checked) {
    }

    default boolean onLongClickTemplateElement(@Nullable View view, @Nullable MMMessageItem item, @Nullable TemplateElement element) {
        return false;
    }

    default void onClickStarIcon(@Nullable MMMessageItem item) {
    }

    default void onClickTemplateButtons(@Nullable View view, @Nullable String sessionId, @Nullable String messageId, @Nullable List<TemplateButton> buttons) {
    }

    default void onTemplateAction(@Nullable String sessionId, @Nullable String messageId, int action) {
    }

    default void onTemplateActionEvent(@Nullable MessageTemplateData.ActionEvent event) {
    }

    default void onTemplateSelect(@Nullable String sessionId, @Nullable String messageId, @Nullable String value, int index) {
    }

    default void onClickDownloadStatus(@Nullable MMMessageItem item) {
    }

    default boolean onShowContextMenu(@Nullable View view, @Nullable MMMessageItem item) {
        return false;
    }

    default boolean onShowFileContextMenu(@NonNull MMMessageItem message, @NonNull MMZoomFile file) {
        return false;
    }

    default void onMessageDisplayed(@Nullable MMMessageItem item) {
    }

    default void onClickReaction(@Nullable MMMessageItem item, @Nullable View view) {
    }

    default void onClickEmojiReaction(@Nullable MMMessageItem item, @Nullable EmojiReaction reaction) {
    }

    default void onClickMessage(@Nullable MMMessageItem item) {
    }

    default boolean onLongClickMessage(@Nullable MMMessageItem item) {
        return false;
    }

    default boolean onClickTextLink(@Nullable View view, @Nullable MMMessageItem item, @Nullable String text) {
        return false;
    }

    default void onClickFile(@Nullable MMMessageItem item, @Nullable MMZoomFile file) {
    }

    default void onClickMeetingNO(@Nullable String number) {
    }

    default void onClickJoinScheduleMeeting(@Nullable String phoneNumber, @Nullable IMProtos.ScheduleMeetingInfo meetingInfo) {
    }

    default void onClickCallScheduleMeeting(@Nullable String phoneNumber, @Nullable IMProtos.ScheduleMeetingInfo meetingInfo) {
    }

    default void onClickScheduleMeetingInfo(@Nullable IMProtos.ScheduleMeetingInfo scheduleInfo) {
    }

    default void onClickScheduleMeeting(@NonNull ScheduleMeetingBean bean, int source) {
    }

    default void onClickChannelName(@Nullable String name) {
    }

    default void onMessageListChanged() {
    }

    default void onClickUnreadBar() {
    }

    default void onClickJumpToLatest() {
    }

    default void onClickRetryLoad() {
    }

    default void onClickBookmark(@Nullable MMMessageItem item) {
    }

    default void onClickReminderLabel(@Nullable MMMessageItem item) {
    }

    default void onClickPinMessage(@Nullable MMMessageItem item) {
    }

    default void onClickAtMention(@Nullable String jid) {
    }
}
