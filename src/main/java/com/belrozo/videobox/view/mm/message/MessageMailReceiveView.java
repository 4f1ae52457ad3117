/*
 * Shows a received mail-style message, extending the shared mail view with receive-side
 * background, decryption and failure states. setMessageItem lets the parent bind first, then
 * applies the progress and failed indicators from messageState, then calls setStarredMessage. When
 * the item appears in a starred or pinned list, the normal title is replaced by a header that is
 * inflated lazily from a ViewStub. That header shows the sender, the time or a "posted in" line, a
 * star or pin toggle, and a more-options button, all wired to the listeners exposed by
 * AbsMessageView.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.MMMessageItem;

import java.util.List;

import us.zoom.proguard.MessengerInstance;
import us.zoom.proguard.MessageBubbleDrawable;
import us.zoom.proguard.BuddyAvatarHelper;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.TimeFormatUtil;
import us.zoom.proguard.NameListFormatter;
import us.zoom.uicommon.widget.view.ZMEllipsisTextView;
import us.zoom.videomeetings.R;

public class MessageMailReceiveView extends MessageMailView {

  /**
   * Looked up in initViews; this and the next two fields may be null if the layout lacks them, and
   * each use is null-checked.
   */
  private ViewGroup titleLayout;

  private LinearLayout starredTitleLayout;

  private TextView starDescText;

  /**
   * Null until the first starred or pinned bind inflates the stub; it is then kept, so later binds
   * only make it visible again.
   */
  private LinearLayout headerView;

  public MessageMailReceiveView(Context context) {
    super(context);
  }

  public MessageMailReceiveView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MessageMailReceiveView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void inflateLayout() {
    inflate(getContext(), R.layout.zm_message_mail_receive_view, this);
  }

  @Override
  public void initViews() {
    // The parent's initViews runs first, then the views specific to the receive layout are looked
    // up.
    super.initViews();
    titleLayout = findViewById(R.id.zm_message_list_item_title_linear);
    starredTitleLayout = findViewById(R.id.zm_starred_message_list_item_title_linear);
    starDescText = findViewById(R.id.txtStarDes);
  }

  @Override
  public Drawable getMesageBackgroudDrawable() {
    if (messageItem == null) {
      return null;
    }
    if (messageItem.isPinned || messageItem.isTopPinned) {
      return new MessageBubbleDrawable(
          getContext(),
          5,
          messageItem.isHighlighted,
          false,
          true,
          messageItem.isLastInGroup);
    }
    if ((messageItem.inStarredList && messageItem.messageType == 1) || messageItem.useAltBubble) {
      return new MessageBubbleDrawable(
          getContext(),
          0,
          messageItem.isHighlighted,
          false,
          true,
          messageItem.isLastInGroup);
    }
    return new MessageBubbleDrawable(
        getContext(),
        0,
        messageItem.isHighlighted,
        true);
  }

  /**
   * Fills the header for starred and pinned lists. It returns before touching the header when the
   * messenger or the current user is unavailable.
   */
  private void setOtherInfo(MMMessageItem item) {
    MessengerInstance messenger = item.getMessengerInstance();
    ZoomMessenger zoomMessenger = messenger.getZoomMessenger();
    if (zoomMessenger == null) {
      return;
    }
    ZoomBuddy buddyMe = zoomMessenger.getMyself();
    if (buddyMe == null) {
      return;
    }
    String sendName = null;
    // Messages sent by the current user show the localized "you" label instead of the sender's
    // name.
    if (StringUtil.isSameString(buddyMe.getJid(), item.fromJid)) {
      sendName = getContext().getString(R.string.zm_lbl_content_you);
    } else {
      sendName = item.getSenderName();
    }
    // A thread origin takes precedence over the reply count. For example, a non-thread item with
    // commentReplyCount 3 gets the plural string formatted with 3, and a count of 0 hides the
    // label.
    if (item.isFromThread) {
      starDescText.setText(R.string.zm_lbl_from_thread_88133);
      starDescText.setVisibility(View.VISIBLE);
    } else if (item.commentReplyCount > 0) {
      starDescText
          .setText(getResources().getQuantityString(R.plurals.zm_lbl_comment_reply_title_439129, (int) item.commentReplyCount,
              (int) item.commentReplyCount));
      starDescText.setVisibility(View.VISIBLE);
    } else {
      starDescText.setVisibility(View.GONE);
    }

    // ViewStub.inflate replaces the stub in its parent, so it can run only once; afterwards this
    // branch just re-shows the kept header.
    if (headerView == null) {
      ViewStub stub = findViewById(R.id.messageHeader);
      if (stub != null) {
        headerView = (LinearLayout) stub.inflate();
      }
    } else {
      headerView.setVisibility(View.VISIBLE);
    }

    // The header carries its own avatar, so the parent's avatar is hidden whether or not a header
    // exists.
    if (avatarView != null) {
      avatarView.setVisibility(View.GONE);
    }
    if (headerView == null) {
      return;
    }

    final AvatarView otherAvatarView = headerView.findViewById(R.id.avatarView);
    ZMEllipsisTextView txtTitle = headerView.findViewById(R.id.txtTitle);
    ZMEllipsisTextView txtTimeView = headerView.findViewById(R.id.txtTime);
    final ImageButton btnStarred = headerView.findViewById(R.id.btnStarred);
    TextView txtPrefixPostedBy = headerView.findViewById(R.id.prefix_posted_by);

    String fromJid = item.fromJid;
    ZoomBuddy buddy = null;
    // The current user is reused directly, and any other sender is looked up by jid.
    if (fromJid != null && fromJid.equals(buddyMe.getJid())) {
      buddy = buddyMe;
    } else {
      buddy = zoomMessenger.getBuddyWithJID(fromJid);
    }

    // The meta info is cached on the item itself, so later binds of the same item skip the
    // conversion.
    if (item.buddyMetaInfo == null && buddy != null) {
      item.buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy, messenger);
    }

    if (item.buddyMetaInfo != null && otherAvatarView != null) {
      otherAvatarView.setAvatar(BuddyAvatarHelper.getAvatarParams(item.buddyMetaInfo));
    }
    // The title and time views are not null-checked, so the header layout must contain them.
    txtTitle.setText(sendName);
    txtTimeView.setText(
        TimeFormatUtil.formatMessageTime(getContext(), item.messageTime));

    // The starred list is checked before the pinned list, so an item flagged for both is handled
    // as starred.
    if (item.inStarredList) {
      if (item.isStarred) {
        btnStarred.setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
        btnStarred.setContentDescription(getContext().getString(R.string.zm_mm_unstar_message_65147));
      } else {
        btnStarred.setImageResource(R.drawable.zm_mm_starred_icon_off_v2);
        btnStarred.setContentDescription(getContext().getString(R.string.zm_mm_star_message_65147));
      }
      // The icon and description are flipped from the current item.isStarred before notifying the
      // listener. This handler does not change isStarred itself, so the next bind reflects
      // whatever the listener recorded.
      btnStarred.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (item.isStarred) {
            btnStarred.setImageResource(R.drawable.zm_mm_starred_icon_off_v2);
            v.setContentDescription(
                MessageMailReceiveView.this
                    .getContext()
                    .getString(R.string.zm_mm_star_message_65147));
          } else {
            btnStarred.setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
            v.setContentDescription(
                MessageMailReceiveView.this
                    .getContext()
                    .getString(R.string.zm_mm_unstar_message_65147));
          }
          AbsMessageView.OnStarClickListener l = getOnClickStarListener();
          if (l != null) {
            l.onClickStar(item);
          }
        }
      });
      // Direct messages only reveal the "posted by" prefix, while group messages hide it and
      // rewrite the time line as a "posted in" text.
      if (item.showPostedIn) {
        if (!item.isGroupMessage) {
          if (txtPrefixPostedBy != null) {
            txtPrefixPostedBy.setVisibility(View.VISIBLE);
          }
        } else {
          if (txtPrefixPostedBy != null) {
            txtPrefixPostedBy.setVisibility(View.GONE);
          }
          ZoomChatSession session = zoomMessenger.getSessionById(item.sessionId);
          if (session != null) {
            ZoomGroup zoomGroup = session.getSessionGroup();
            if (zoomGroup != null) {
              IMProtos.MucNameList memberInfoList = zoomGroup.getChatTopicDisplayNameList(
                  true,
                  3);
              if (memberInfoList != null && memberInfoList.getMembersCount() > 0) {
                // Passing "%s" as the argument leaves a literal %s in the formatted string, which
                // NameListFormatter then fills with the member names.
                String template = getContext().getString(
                    R.string.zm_mm_starred_message_post_in_220002,
                    TimeFormatUtil.formatMessageTime(getContext(), item.messageTime),
                    "%s");
                List<String> names = memberInfoList.getMembersList();
                NameListFormatter.setNamesText(
                    memberInfoList,
                    memberInfoList.getMembersCount(),
                    txtTimeView,
                    names,
                    false,
                    template);
              } else {
                // When no member names are available, the group name is placed into the same
                // "posted in" text directly.
                txtTimeView.setText(getContext().getString(
                    R.string.zm_mm_starred_message_post_in_220002,
                    TimeFormatUtil.formatMessageTime(getContext(), item.messageTime),
                    zoomGroup.getGroupName()));
              }
            }
          }
        }
      }
    } else if (item.inPinnedList) {
      // The pin button appears only for pinned items, as an unpin action, but its click listener
      // is installed in both cases.
      if (item.isPinned) {
        btnStarred.setVisibility(View.VISIBLE);
        btnStarred.setImageResource(R.drawable.zm_mm_pinned_icon_on);
        btnStarred.setContentDescription(getContext().getString(R.string.zm_btn_unpin_196619));
      } else {
        btnStarred.setVisibility(View.GONE);
      }
      btnStarred.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          AbsMessageView.OnStarClickListener l = getOnClickStarListener();
          if (l != null) {
            l.onClickStar(item);
          }
        }
      });
    }

    // The more-options button is wired for both starred and pinned lists and is dereferenced
    // without a null check.
    headerView.findViewById(R.id.btnMoreOpts).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        AbsMessageView.OnMoreOptionsClickListener l = getOnClickMoreOptionsListener();
        if (l != null) {
          l.onClickMoreOptions(item);
        }
      }
    });
  }

  /**
   * While decrypting, the progress bar is shown and both the text and the mail panel stop taking
   * clicks.
   */
  public void setDecrypting(boolean isDecrypting) {
    if (progressBar != null) {
      progressBar.setVisibility(isDecrypting ? VISIBLE : GONE);
    }

    if (messageText != null) {
      messageText.setClickable(!isDecrypting);
    }

    if (mailPanel != null) {
      mailPanel.setClickable(!isDecrypting);
    }

  }

  public void setFailed(boolean failed) {
    setStatusImage(failed, R.drawable.zm_mm_msg_state_fail);
  }

  @Override
  public void setMessageItem(MMMessageItem item) {
    super.setMessageItem(item);
    // The parent binds first. messageState 3 counts as decrypting only for E2E items, and states
    // 11 or 13 mark the message as failed.
    setDecrypting(item.isE2EMessage && item.messageState == 3);
    setFailed(item.messageState == 11 || item.messageState == 13);
    setStarredMessage(item);
  }

  @Override
  public void setStarredMessage(MMMessageItem item) {
    if (item.inStarredList || item.inPinnedList) {
      if (messageText != null) {
        messageText.setFocusable(false);
        messageText.setClickable(false);
      }

      if (bigEmojiText != null) {
        bigEmojiText.setFocusable(false);
        bigEmojiText.setClickable(false);
      }

      if (titleLayout != null) {
        titleLayout.setVisibility(View.GONE);
      }

      if (metaInfoView != null) {
        metaInfoView.setVisibility(View.GONE);
      }
      setOtherInfo(item);
    } else {
      if (starredTitleLayout != null) {
        starredTitleLayout.setVisibility(View.GONE);
      }
      if (titleLayout != null) {
        titleLayout.setVisibility(View.VISIBLE);
      }
      if (starDescText != null) {
        starDescText.setVisibility(View.GONE);
      }
    }

  }
}
