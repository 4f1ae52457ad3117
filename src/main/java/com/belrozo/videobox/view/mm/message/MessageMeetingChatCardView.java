/*
 * Renders a chat message that carries a meeting-chat card: the meeting topic, date, time range and
 * duration, a row of participant avatars with a "+N" overflow label, and a link into the meeting's
 * chat when that chat has messages. bindMessageItem is the entry point. It stores the item in
 * messageItem, which every later update and click handler reads, then fills the sender avatar,
 * star marker, reactions and pin note. For starred or pinned lists it also fills a header inflated
 * from a stub. The avatar row needs a measured width, so onMeasure recomputes it after each
 * measure pass.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ReactionLabelsView;
import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.message.messageHeader.CommMsgMetaInfoView;

import java.util.List;

import us.zoom.proguard.BuddyAvatarHelper;
import us.zoom.proguard.CollectionsUtil;
import us.zoom.proguard.MeetingChatCardInfo;
import us.zoom.proguard.MeetingChatParticipant;
import us.zoom.proguard.MessengerInstance;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.TimeFormatUtil;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.NameListFormatter;
import us.zoom.uicommon.widget.view.ZMEllipsisTextView;
import us.zoom.videomeetings.R;

public class MessageMeetingChatCardView extends AbsMessageView {
  /**
   * Upper bound on avatars in the participant row, applied after the width and participant-list
   * limits.
   */
  private static final int MAX_AVATAR_COUNT = 10;
  protected AvatarView avatarView;
  protected ImageView imgStarred;
  /**
   * Item from the last bind. The click handlers, updateMeetingInfo, updateAvatarPanel and
   * updatePinDescription all read it, and the last three return early while it is null.
   */
  protected MMMessageItem messageItem;
  protected ImageView statusImage;
  protected TextView pinDesText;
  private LinearLayout starredTitlePanel;
  private LinearLayout avatarsPanel;
  private LinearLayout membersPanel;
  private TextView moreCountText;
  protected TextView meetingTitleText;
  protected TextView meetingDateText;
  protected TextView meetingTimeText;
  protected View meetingChatPanel;
  /**
   * Stays null until the messageHeader ViewStub is inflated on the first starred or pinned bind;
   * later binds reuse it.
   */
  private LinearLayout messageHeaderPanel;
  protected View extInfoPanel;
  protected ReactionLabelsView reactionLabelsView;
  private TextView starDesText;
  protected TextView viewMeetingChat;
  private CommMsgMetaInfoView metaInfoView;

  /**
   * Each constructor runs initViews right after the superclass constructor, so the layout is
   * inflated and child views are looked up before any bind.
   */
  public MessageMeetingChatCardView(Context context) {
    super(context);
    initViews();
  }

  public MessageMeetingChatCardView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public MessageMeetingChatCardView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  @Override
  public void setMessageItem(final MMMessageItem messageItem) {
    bindMessageItem(messageItem, false);
  }

  @Override
  public void bindMessageItem(final MMMessageItem messageItem, final boolean isOnlyTextCmp) {
    // The item is stored before the resources check, so click handlers and getMessageItem see the
    // new item even when the rest of the bind is skipped.
    this.messageItem = messageItem;
    if (getResources() == null) {
      return;
    }
    MessengerInstance ins = messageItem.getMessengerInst();
    ZoomMessenger zoomMessenger = ins.getZoomMessenger();
    // Set to true when the session marks this message unread. In that case the avatar and the top
    // padding are shown even when the item asks to hide its avatar.
    boolean isIndicateInfo = false;
    if (zoomMessenger != null) {
      ZoomChatSession session = zoomMessenger.getSessionById(messageItem.sessionId);
      if (session != null) {
        isIndicateInfo = session.isMessageMarkUnread(messageItem.messageGuid);
      }
    }
    // The small star marker appears only for starred messages outside the starred list, because
    // that list shows its own star button in the header built by setOtherInfo.
    if (messageItem.isInStarredList || !messageItem.isStarred) {
      setImgStarred(View.GONE);
    } else {
      setImgStarred(View.VISIBLE);
    }
    if (this.metaInfoView != null) {
      this.metaInfoView.setMessageItem(messageItem);
    }
    updateMeetingInfo();
    setReactionLabels(messageItem);
    updatePinDescription();
    LinearLayout headPanle = (LinearLayout) findViewById(R.id.panelMsgLayout);
    // When the avatar is hidden, top padding becomes zero so grouped messages sit close together.
    // Otherwise top padding copies the bottom padding; a bottom padding of 8px gives a top of 8px.
    if (messageItem.hideAvatar && !isIndicateInfo) {
      if (avatarView != null) {
        avatarView.setVisibility(View.INVISIBLE);
        avatarView.setIsExternalUser(false);
      }
      headPanle.setPadding(
          headPanle.getPaddingLeft(), 0,
          headPanle.getPaddingRight(), headPanle.getPaddingBottom()
      );
    } else {
      headPanle.setPadding(
          headPanle.getPaddingLeft(), headPanle.getPaddingBottom(),
          headPanle.getPaddingRight(), headPanle.getPaddingBottom()
      );
      if (avatarView != null) {
        avatarView.setVisibility(View.VISIBLE);
      }
      // The external badge follows isExternalSender when shouldShowExternalUser holds. Otherwise
      // it is cleared unless keepExternalUserState holds and a context exists, in which case the
      // previous badge state is left as is.
      if (avatarView != null && messageItem.shouldShowExternalUser()) {
        avatarView.setIsExternalUser(messageItem.isExternalSender);
      } else if ((!messageItem.keepExternalUserState() || getContext() == null) && avatarView != null) {
        avatarView.setIsExternalUser(false);
      }
      if (!isInEditMode()) {
        String fromContact = messageItem.senderJid;
        if (zoomMessenger != null) {
          ZoomBuddy buddy = zoomMessenger.getMyself();
          // The local user comes from getMyself. Any other sender, or a null jid or null local
          // user, is looked up by jid. senderInfo is built only while it is still null, so later
          // binds reuse the cached value.
          if (buddy == null || fromContact == null || !fromContact.equals(buddy.getJid())) {
            buddy = zoomMessenger.getBuddyWithJID(fromContact);
          }
          if (messageItem.senderInfo == null && buddy != null) {
            messageItem.senderInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy, ins);
          }
          if (messageItem.senderInfo != null && avatarView != null) {
            avatarView.bindAvatar(
                BuddyAvatarHelper.toAvatarParams(messageItem.senderInfo)
            );
          }
        }
      }
    }
    // The text-only mode runs after the normal path so its hiding of the avatar, reactions, ext
    // info panel and external badge overrides what was set above.
    if (isOnlyTextCmp) {
      if (avatarView != null) {
        avatarView.setVisibility(View.INVISIBLE);
      }
      if (reactionLabelsView != null) {
        reactionLabelsView.setVisibility(View.GONE);
      }
      if (extInfoPanel != null) {
        extInfoPanel.setVisibility(GONE);
      }
      if (avatarView != null) {
        avatarView.setIsExternalUser(false);
      }
      if (metaInfoView != null) {
        metaInfoView.setMessageSenderVisible(true);
      }
    }
    // These run last. For starred or pinned lists setStarredMessage hides the side avatar and the
    // meta header, which overrides the visibility set earlier in this method.
    setStarredMessage(messageItem);
    setupReactionLabelAndAvatarView(messageItem);
  }

  private boolean showContextMenu(View v) {
    // Returns false when no listener is set, so the long click is not consumed.
    boolean ret = false;
    OnShowContextMenuListener listener = getOnShowContextMenuListener();
    if (listener != null) {
      ret = listener.onShowContextMenu(v, this.messageItem);
    }
    return ret;
  }

  private void onViewMeetingClicked(MeetingChatCardInfo meetingInfo, View v) {
    OnClickMessageListener listener = getOnClickMessageListener();
    if (listener != null) {
      // The tracking event is sent only when a listener exists to open the meeting chat.
      ZoomLogEventTracking.eventTrackViewMeetingChat(meetingInfo.meetingId, messageItem.messageId,
          messageItem.sessionId,
          getSessionType(messageItem.getMessengerInst(), messageItem.isGroupMessage, messageItem.sessionId));
      listener.onViewMeetingChat(this.messageItem);
    }
  }

  // "Chat" for one-to-one sessions, "MUC" for group chats that are not channels, else "Channel"
  private String getSessionType(MessengerInstance ins, boolean isGroup, String sessionId) {
    if (isGroup) {
      if (isMucGroup(ins, sessionId)) {
        return "MUC";
      }
      return "Channel";
    }
    return "Chat";
  }

  private boolean isMucGroup(MessengerInstance ins, String sessionId) {
    // Returns false when the messenger or the group is missing, so getSessionType reports an
    // unknown group as "Channel".
    ZoomMessenger zoomMessenger = ins.getZoomMessenger();
    if (zoomMessenger == null) {
      return false;
    }
    ZoomGroup group = zoomMessenger.getGroupById(sessionId);
    if (group != null) {
      return !group.isRoom();
    }
    return false;
  }

  private void onMoreOptionsClicked(MMMessageItem messageItem, View v) {
    OnMoreOptionsClickListener listener = getOnClickMoreOptionsListener();
    if (listener != null) {
      listener.onClickMoreOptions(messageItem);
    }
  }


  private void updatePinDescription() {
    // Sets the pin note from who pinned the message: a self-pinned string when pinnerJid matches
    // the local user, otherwise the pinner's screen name. The note is hidden when the messenger,
    // the local user or the pinner buddy cannot be found.
    if (messageItem == null || pinDesText == null || extInfoPanel == null) {
      return;
    }
    if (messageItem.isPinned && !StringUtil.isEmptyOrNull(messageItem.pinnerJid)) {
      MessengerInstance messengerInstance = messageItem.getMessengerInst();
      ZoomMessenger zoomMessenger = messengerInstance.getZoomMessenger();
      if (zoomMessenger == null) {
        pinDesText.setVisibility(GONE);
        return;
      }
      ZoomBuddy myself = zoomMessenger.getMyself();
      if (myself == null) {
        pinDesText.setVisibility(GONE);
        return;
      }
      if (messageItem.pinnerJid.equals(myself.getJid())) {
        pinDesText.setVisibility(VISIBLE);
        pinDesText.setText(R.string.zm_mm_pin_history_pinned_by_self_196619);
      } else {
        ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(messageItem.pinnerJid);
        if (buddy != null) {
          pinDesText.setVisibility(VISIBLE);
          pinDesText
              .setText(getContext().getString(R.string.zm_mm_pin_history_pinned_by_196619, buddy.getScreenName()));
        } else {
          pinDesText.setVisibility(GONE);
        }
      }
      // The margin is adjusted whenever the pinned branch gets this far, even if the note ended up
      // hidden. Inside pinned or starred lists it is smaller, because setOtherInfo hides the side
      // avatar there.
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) extInfoPanel.getLayoutParams();
      if (layoutParams != null) {
        layoutParams.leftMargin = (int) (getResources().getDimension(
            messageItem.isInPinnedList || messageItem.isInStarredList ? R.dimen.zm_margin_smaller_size
                : R.dimen.zm_margin_large_size));
        extInfoPanel.setLayoutParams(layoutParams);
      }
    } else {
      pinDesText.setVisibility(GONE);
    }
  }

  private boolean onLongClickAvatar(View v) {
    boolean ret = false;
    OnLongClickAvatarListener listener = getOnLongClickAvatarListener();
    if (listener != null) {
      ret = listener.onLongClickAvatar(this.messageItem);
    }
    return ret;
  }

  private void handleMessageClick(View v) {
    OnClickMessageListener listener = getOnClickMessageListener();
    if (listener != null) {
      listener.onClickMessage(this.messageItem);
    }
  }

  private void onAvatarClicked(View v) {
    OnClickAvatarListener listener = getOnClickAvatarListener();
    if (listener != null) {
      listener.onClickAvatar(this.messageItem);
    }
  }

  private void handleStarClick(MMMessageItem messageItem, View v) {
    OnStarClickListener listener = getOnClickStarListener();
    if (listener != null) {
      listener.onClickStar(messageItem);
    }
  }

  private void updateAvatarPanel() {
    // Needs a bound item, both panels and a shown membersPanel. It returns while the width is
    // still 0 before the first measure, which is why onMeasure calls it again.
    if (messageItem != null && avatarsPanel != null && membersPanel != null && membersPanel.isShown()) {
      MessengerInstance ins = messageItem.getMessengerInst();
      MeetingChatCardInfo meetingInfo = messageItem.getMeetingChatCardInfo();
      if (meetingInfo == null || CollectionsUtil.isEmpty(meetingInfo.participants)) {
        return;
      }
      int measuredWidth = membersPanel.getMeasuredWidth();
      if (measuredWidth <= 0) {
        return;
      }
      // Each slot is 28dp wide: a 24dp avatar plus its 4dp right margin. Example: 300px width at
      // density 2 gives iconWidth 56 and 5 slots. With chatMessageCount 2 that drops to 4, and
      // with 8 participants listed the min keeps 4.
      int iconWidth = ActivityUtils.dip2px(getContext(), 28f);
      int avatarsCount = measuredWidth / iconWidth;
      if (avatarsCount > meetingInfo.chatMessageCount) {
        avatarsCount -= 1;
      }
      avatarsCount = Math.min(avatarsCount, meetingInfo.participants.size());
      avatarsCount = Math.min(MAX_AVATAR_COUNT, avatarsCount);
      // This moreCount is used only to size the "+N" label for the fit check. It is recomputed at
      // the label update after any avatars are removed.
      int moreCount = meetingInfo.participantCount - avatarsCount;
      // check avatars width
      if (moreCountText != null && moreCountText.getPaint() != null) {
        // The label width is the measured "+N" text plus 16dp. Avatars are removed until avatars
        // and label fit. Continuing the example, 4×56=224 plus a 72px label is 296, which fits in
        // 300; an 80px label gives 304, so one avatar is removed.
        float countWidth =
            moreCountText.getPaint().measureText("+" + moreCount) + ActivityUtils.dip2px(getContext(), 16f);
        int removeCount = 0;
        while (avatarsCount * iconWidth + countWidth - removeCount * iconWidth > measuredWidth) {
          removeCount += 1;
        }
        avatarsCount -= removeCount;
      }
      // check the avatar views has been updated
      if (membersPanel.getTag() == meetingInfo && avatarsPanel.getChildCount() == avatarsCount
          && (avatarsCount == 0 || avatarsPanel.getChildAt(avatarsCount - 1).getVisibility() == VISIBLE)) {
        return;
      }
      // All children are hidden first. Existing AvatarViews are reused by index and only missing
      // ones are created, so children beyond avatarsCount stay GONE.
      for (int i = 0, count = avatarsPanel.getChildCount(); i < count; i++) {
        avatarsPanel.getChildAt(i).setVisibility(GONE);
      }
      int avatarSize = ActivityUtils.dip2px(getContext(), 24f);
      AvatarView avatarView;
      for (int i = 0; i < avatarsCount; i++) {
        if (avatarsPanel.getChildCount() <= i) {
          avatarView = new AvatarView(getContext());
          LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(avatarSize, avatarSize);
          lp.rightMargin = ActivityUtils.dip2px(getContext(), 4f);
          avatarsPanel.addView(avatarView, lp);
        } else {
          avatarView = (AvatarView) avatarsPanel.getChildAt(i);
          avatarView.setVisibility(VISIBLE);
        }
        MeetingChatParticipant members = meetingInfo.participants.get(i);
        // Uses the cached buddy when one exists. Otherwise a minimal ZmBuddyMetaInfo is built from
        // the participant's jid and screen name so an avatar can still be drawn.
        ZmBuddyMetaInfo buddy = ins.getBuddyCache().getBuddyByJid(members.jid);
        if (buddy == null) {
          buddy = new ZmBuddyMetaInfo(ins);
          buddy.setJid(members.jid);
          buddy.setScreenName(members.screenName);
        }
        avatarView.bindAvatar(
            BuddyAvatarHelper.toAvatarParams(buddy)
        );
      }
      // The tag records which info object the avatars were bound for; the skip check above
      // compares against it.
      membersPanel.setTag(meetingInfo);
      membersPanel.setContentDescription(getResources()
          .getString(R.string.zm_lbl_meeting_chat_total_participants_in_meeting_377277,
              meetingInfo.participantCount));
      if (moreCountText != null) {
        // The count is recomputed with the final avatar count. The label is hidden when every
        // counted participant already has an avatar or the count is negative.
        moreCount = meetingInfo.participantCount - avatarsCount;
        if (moreCount > 0) {
          moreCountText.setText("+" + moreCount);
          moreCountText.setVisibility(VISIBLE);
        } else {
          moreCountText.setVisibility(GONE);
        }
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    updateAvatarPanel();
  }

  public void updateMeetingInfo() {
    // Returns without changes when there is no item or no card info, so the views keep whatever
    // text they held before.
    if (messageItem == null) {
      return;
    }
    MeetingChatCardInfo meetingInfo = messageItem.getMeetingChatCardInfo();
    if (meetingInfo == null) {
      return;
    }
    if (meetingDateText != null) {
      meetingDateText.setText(TimeFormatUtil.formatDate(getContext(), meetingInfo.startTime));
    }
    if (meetingTimeText != null) {
      // One formatted line holds the start time, end time and duration, all derived from startTime
      // and endTime.
      meetingTimeText.setText(getContext().getString(R.string.zm_schedule_meeting_duration_311995,
          TimeFormatUtil.formatTime(getContext(), meetingInfo.startTime),
          TimeFormatUtil.formatTime(getContext(), meetingInfo.endTime),
          TimeFormatUtil.formatDuration(getContext(), meetingInfo.startTime, meetingInfo.endTime)));
    }
    if (meetingTitleText != null) {
      meetingTitleText.setText(meetingInfo.topic);
    }
    if (viewMeetingChat != null) {
      // The link is active only when the meeting chat has messages. The icon gets explicit 16dp
      // bounds because setCompoundDrawables draws nothing without bounds. The else branch clears
      // the icon and the listener so a reused view does not keep the old link.
      if (meetingInfo.chatMessageCount > 0) {
        viewMeetingChat.setText(getResources().getString(R.string.zm_lbl_meeting_chat_card_view_meeting_card_377277));
        viewMeetingChat.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary_color));
        Drawable openIcon = ContextCompat.getDrawable(getContext(), R.drawable.zm_ic_meeting_chat_card_open);
        if (openIcon != null) {
          int iconWidth = ActivityUtils.dip2px(getContext(), 16f);
          openIcon.setBounds(0, 0, iconWidth, iconWidth);
          viewMeetingChat.setCompoundDrawables(null, null, openIcon, null);
        }
        viewMeetingChat.setOnClickListener(v -> dispatchViewMeetingClick(this, meetingInfo, v));
      } else {
        viewMeetingChat
            .setText(getResources().getString(R.string.zm_lbl_meeting_chat_card_no_meeting_chat_available_377277));
        viewMeetingChat.setTextColor(getResources().getColor(R.color.zm_v2_txt_secondary_color));
        viewMeetingChat.setCompoundDrawables(null, null, null, null);
        viewMeetingChat.setOnClickListener(null);
      }
    }
    updateAvatarPanel();
  }

  public void initViews() {
    // The layout is inflated before the lookups; every findViewById below depends on it.
    inflateLayout();
    avatarView = findViewById(R.id.avatarView);
    imgStarred = findViewById(R.id.zm_mm_starred);
    meetingChatPanel = findViewById(R.id.panelMeetingChat);
    meetingDateText = findViewById(R.id.txtMeetingDate);
    meetingTimeText = findViewById(R.id.txtMeetingTime);
    meetingTitleText = findViewById(R.id.txtMeetingTitle);
    avatarsPanel = findViewById(R.id.panelAvatars);
    membersPanel = findViewById(R.id.panelMembers);
    moreCountText = findViewById(R.id.txtMoreCount);
    viewMeetingChat = findViewById(R.id.viewMeetingChat);
    reactionLabelsView = findViewById(R.id.reaction_labels_view);
    statusImage = findViewById(R.id.imgStatus);
    pinDesText = findViewById(R.id.txtPinDes);
    extInfoPanel = findViewById(R.id.extInfoPanel);
    metaInfoView = findViewById(R.id.zm_message_list_item_title_linear);
    starredTitlePanel = findViewById(R.id.zm_starred_message_list_item_title_linear);
    starDesText = findViewById(R.id.txtStarDes);
    // The status icon starts hidden.
    setStatusImage(false, 0);
    if (meetingChatPanel != null) {
      // A long press on the card opens the context menu, and a tap on the members row counts as a
      // message click.
      meetingChatPanel.setOnLongClickListener(v -> dispatchContextMenu(this, v));
    }
    if (membersPanel != null) {
      membersPanel.setOnClickListener(v -> dispatchMessageClick(this, v));
    }
    if (avatarView != null) {
      avatarView.setOnClickListener(v -> dispatchAvatarClick(this, v));
      avatarView.setOnLongClickListener(v -> dispatchLongClickAvatar(this, v));
    }
    metaInfoView = findViewById(R.id.zm_message_list_item_title_linear);
  }

  public void inflateLayout() {
    // Inflates with this view as parent, so the children become descendants that initViews can
    // find.
    View.inflate(getContext(), R.layout.zm_message_meeting_chat_card_item, this);
  }

  public void setReactionLabels(MMMessageItem messageItem) {
    if (messageItem == null) {
      return;
    }

    if (reactionLabelsView != null) {
      // Reactions are hidden in starred and pinned lists. Otherwise they are filled from the item
      // with the reaction listener supplied by the base view.
      if (messageItem.isInStarredList || messageItem.isInPinnedList) {
        reactionLabelsView.setVisibility(View.GONE);
      } else {
        MessengerInstance ins = messageItem.getMessengerInst();
        reactionLabelsView.setLabels(messageItem, getOnClickReactionLabelListener(), ins);
      }
    }
  }

  public void setStatusImage(boolean visiable, int res) {
    if (statusImage != null) {
      statusImage.setVisibility(visiable ? View.VISIBLE : View.GONE);
      statusImage.setImageResource(res);
    }
  }

  /**
   * The static dispatch helpers let the lambdas set in initViews and setOtherInfo reach the
   * private handlers with this view and the clicked view.
   */
  public static void dispatchMoreOptions(MessageMeetingChatCardView v, MMMessageItem item,
                                         View view) {
    v.onMoreOptionsClicked(item, view);
  }

  public static void dispatchStarIconClick(MessageMeetingChatCardView v, MMMessageItem item,
                                           View view) {
    v.updateStarIcon(item, view);
  }

  /**
   * Toggles the star icon of the given button and notifies the star listener.
   */
  private void updateStarIcon(MMMessageItem messageItem, View view) {
    // The icon and description are set opposite to the item's current isStarred flag before the
    // listener is called. The listener receives the item with its flag still unchanged.
    if (messageItem.isStarred) {
      ((ImageButton) view).setImageResource(R.drawable.zm_mm_starred_icon_off_v2);
      view.setContentDescription(getContext().getString(R.string.zm_mm_star_message_65147));
    } else {
      ((ImageButton) view).setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
      view.setContentDescription(getContext().getString(R.string.zm_mm_unstar_message_65147));
    }
    OnStarClickListener listener = getOnClickStarListener();
    if (listener != null) {
      listener.onClickStar(messageItem);
    }
  }

  public static boolean dispatchContextMenu(MessageMeetingChatCardView v, View view) {
    // Returns the listener's result, so the long press is consumed only when a context menu was
    // shown.
    return v.showContextMenu(view);
  }

  public static void dispatchStarListener(MessageMeetingChatCardView v, MMMessageItem messageItem, View view) {
    v.handleStarClick(messageItem, view);
  }

  public static void dispatchMessageClick(MessageMeetingChatCardView v, View view) {
    v.handleMessageClick(view);
  }

  public static boolean dispatchLongClickAvatar(MessageMeetingChatCardView v, View view) {
    return v.onLongClickAvatar(view);
  }

  public static void dispatchViewMeetingClick(MessageMeetingChatCardView v, MeetingChatCardInfo meetingInfo,
                                              View view) {
    v.onViewMeetingClicked(meetingInfo, view);
  }

  /**
   * R8's name for dispatchViewMeetingClick, called by ui/clicklistener/DispatchClickListener.
   */
  public static void i(MessageMeetingChatCardView v, MeetingChatCardInfo meetingInfo, View view) {
    dispatchViewMeetingClick(v, meetingInfo, view);
  }

  public static void dispatchAvatarClick(MessageMeetingChatCardView v, View view) {
    v.onAvatarClicked(view);
  }

  public void setImgStarred(int visibility) {
    if (imgStarred != null) {
      imgStarred.setVisibility(visibility);
    }
  }

  public void setStarredMessage(MMMessageItem messageItem) {
    // In starred and pinned lists the regular meta header is hidden and setOtherInfo builds the
    // header from the stub instead.
    if (metaInfoView != null) {
      metaInfoView.setVisibility(messageItem.isInStarredList || messageItem.isInPinnedList ? GONE : VISIBLE);
    }
    if (messageItem.isInStarredList || messageItem.isInPinnedList) {
      setOtherInfo(messageItem);
    }
  }

  private void setOtherInfo(MMMessageItem message) {
    // Returns early without a messenger or local user, leaving any existing header unchanged. The
    // sender is labelled with the "you" string when the sender jid matches the local user.
    MessengerInstance messengerInstance = message.getMessengerInst();
    ZoomMessenger zoomMessenger = messengerInstance.getZoomMessenger();
    if (zoomMessenger == null) {
      return;
    }
    ZoomBuddy myself = zoomMessenger.getMyself();
    if (myself == null) {
      return;
    }
    String fromContact = message.senderJid;
    String senderName =
        StringUtil.isSameString(myself.getJid(), fromContact) ? getContext().getString(R.string.zm_lbl_content_you)
            : message.getSenderName();
    if (starDesText != null) {
      // The thread label takes precedence over the reply count. The count is cast to int for the
      // plural lookup; for example, 3 replies selects the plural form filled with 3.
      if (message.isFromThread) {
        starDesText.setText(R.string.zm_lbl_from_thread_88133);
        starDesText.setVisibility(VISIBLE);
      } else if (message.commentReplyCount > 0) {
        starDesText.setText(getResources().getQuantityString(R.plurals.zm_lbl_comment_reply_title_439129,
            (int) message.commentReplyCount, (int) message.commentReplyCount));
        starDesText.setVisibility(VISIBLE);
      } else {
        starDesText.setVisibility(GONE);
      }
    }
    // ViewStub.inflate replaces the stub in the hierarchy, so it can run only once. Later binds
    // reuse the kept panel and just show it again.
    if (messageHeaderPanel == null) {
      ViewStub viewStub = (ViewStub) findViewById(R.id.messageHeader);
      if (viewStub != null) {
        messageHeaderPanel = (LinearLayout) viewStub.inflate();
      }
    } else {
      messageHeaderPanel.setVisibility(VISIBLE);
    }
    // The header carries its own avatar, so the side avatar is hidden.
    if (avatarView != null) {
      avatarView.setVisibility(GONE);
    }

    if (messageHeaderPanel == null) {
      return;
    }
    AvatarView starAvatarView = (AvatarView) messageHeaderPanel.findViewById(R.id.avatarView);
    ZMEllipsisTextView txtTitle = (ZMEllipsisTextView) messageHeaderPanel.findViewById(R.id.txtTitle);
    ZMEllipsisTextView txtTime = (ZMEllipsisTextView) messageHeaderPanel.findViewById(R.id.txtTime);
    ImageButton btnStarred = (ImageButton) messageHeaderPanel.findViewById(R.id.btnStarred);
    TextView postedByView = messageHeaderPanel.findViewById(R.id.prefix_posted_by);
    // Resolves the sender the same way as bindMessageItem and caches senderInfo on the same item.
    ZoomBuddy buddy = myself;
    String senderId = message.senderJid;
    if (senderId == null || !senderId.equals(buddy.getJid())) {
      buddy = zoomMessenger.getBuddyWithJID(senderId);
    }
    if (message.senderInfo == null && buddy != null) {
      message.senderInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy, messengerInstance);
    }

    if (message.senderInfo != null && starAvatarView != null) {
      starAvatarView.bindAvatar(
          BuddyAvatarHelper.toAvatarParams(message.senderInfo)
      );
    }
    txtTitle.setText(senderName);
    txtTime.setText(TimeFormatUtil.formatMessageTime(getContext(), message.messageTime));
    // In the starred list the button shows the current starred state, and a click goes through
    // updateStarIcon, which flips the icon and notifies the listener.
    if (message.isInStarredList) {
      if (message.isStarred) {
        btnStarred.setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
        btnStarred.setContentDescription(getContext().getString(R.string.zm_mm_unstar_message_65147));
      } else {
        btnStarred.setImageResource(R.drawable.zm_mm_starred_icon_off_v2);
        btnStarred.setContentDescription(getContext().getString(R.string.zm_mm_star_message_65147));
      }
      btnStarred.setOnClickListener(v -> dispatchStarIconClick(this, message, v));

      // With post info shown, one-to-one messages show the "posted by" prefix. Group messages hide
      // it and replace the time text with a "posted in" line built from the group's chat topic
      // display names.
      if (message.showPostInfo) {
        if (!message.isGroupMessage) {
          if (postedByView != null) {
            postedByView.setVisibility(View.VISIBLE);
          }
        } else {
          if (postedByView != null) {
            postedByView.setVisibility(View.GONE);
          }
          String sessionId = message.sessionId;
          ZoomChatSession session = zoomMessenger.getSessionById(sessionId);
          if (session != null) {
            ZoomGroup groupById = session.getSessionGroup();
            if (groupById != null) {
              IMProtos.MucNameList nameList = groupById.getChatTopicDisplayNameList(true, 3);
              if (nameList != null && nameList.getMembersCount() > 0) {
                // "%s" is passed as the second argument, so the formatted prefix still contains a
                // placeholder when it is handed to NameListFormatter along with the member names.
                String prefixTxt = getContext().getString(R.string.zm_mm_starred_message_post_in_220002,
                    TimeFormatUtil.formatMessageTime(getContext(), message.messageTime), "%s");
                List<String> strList = nameList.getMembersList();
                NameListFormatter.showNameList(nameList, nameList.getMembersCount(), txtTime, strList, false,
                    prefixTxt);
              } else {
                // When no member names are available, the "posted in" line uses the group name
                // instead.
                txtTime.setText(getContext().getString(R.string.zm_mm_starred_message_post_in_220002,
                    TimeFormatUtil.formatMessageTime(getContext(), message.messageTime), groupById.getGroupName()));
              }
            }
          }
        }
      }
    } else if (message.isInPinnedList) {
      // In the pinned list the button becomes an unpin button and is shown only for pinned
      // messages. Its click goes to the star listener through handleStarClick.
      if (message.isPinned) {
        btnStarred.setVisibility(View.VISIBLE);
        btnStarred.setImageResource(R.drawable.zm_mm_pinned_icon_on);
        btnStarred.setContentDescription(getContext().getString(R.string.zm_btn_unpin_196619));
      } else {
        btnStarred.setVisibility(View.GONE);
      }
      btnStarred.setOnClickListener(v -> dispatchStarListener(this, message, v));
    }
    // The more-options button is wired in both starred and pinned lists.
    View moreBtn = messageHeaderPanel.findViewById(R.id.btnMoreOpts);
    moreBtn.setOnClickListener(v -> dispatchMoreOptions(this, message, v));
  }

  @Override
  public Rect getMessageLocationOnScreen() {
    // Returns this view's screen rectangle with visible reactions cut off the bottom, including
    // 4dp above and below the reaction row. Example: top at 500, height 200px, a 40px reaction row
    // at density 2 gives 40+16=56, so the bottom is 644.
    int[] location = new int[2];
    getLocationOnScreen(location);
    int reactionLabelViewHeight = 0;
    if (reactionLabelsView != null && reactionLabelsView.getVisibility() != GONE) {
      reactionLabelViewHeight = reactionLabelsView.getHeight();
      reactionLabelViewHeight = reactionLabelViewHeight + ActivityUtils.dip2px(getContext(), 4.0f) * 2;
    }
    return new Rect(location[0], location[1], location[0] + getWidth(),
        location[1] + getHeight() - reactionLabelViewHeight - 0);
  }

  @Override
  public ReactionLabelsView getReactionLabelView() {
    return reactionLabelsView;
  }

  @Override
  public com.belrozo.videobox.view.AvatarView getAvatarView() {
    return avatarView;
  }

  @Override
  public MMMessageItem getMessageItem() {
    return messageItem;
  }
}
