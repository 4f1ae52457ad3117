/*
 * Renders a chat message about a deep-link join request as one of four states: request, approved,
 * declined or added. The caller sets the state with setDeepLinkRequestType and then binds the
 * item, and the switch in setMessageItem picks the text and shows the approve and decline buttons
 * only for REQUEST. Each button sends the decision through the deep-link manager and then
 * registers a one-shot listener on the shared DeepLinkV2ManagerUI singleton. That listener waits
 * for the callback whose id matches the returned request id and shows a toast if the request
 * failed.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI;
import com.belrozo.videobox.ptapp.mm.DeepLinkV2Manager;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ReactionLabelsView;
import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.message.messageHeader.TemplateMsgMetaInfoView;

import java.lang.ref.WeakReference;

import us.zoom.proguard.MessageBubbleDrawable;
import us.zoom.proguard.BuddyAvatarHelper;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.MessageTitlePresenter;
import us.zoom.proguard.ToastUtils;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public class MessageDeepLinkJoinRequestView extends AbsMessageView {
  /**
   * Only REQUEST makes the button panel visible; the other three values hide it and differ only in
   * the message text.
   */
  public enum DeepLinkRequestType {
    REQUEST, APPROVED, DECLINED, ADDED
  }

  private LinearLayout messageBody;

  private TemplateMsgMetaInfoView titleView;

  private AvatarView avatarView;

  private LinearLayout messagePanel;

  private LinearLayout buttonPanel;

  private TextView messageText;

  /**
   * Null until the first bind; both button handlers read it at click time and return early while
   * it or its fromJid is null.
   */
  private MMMessageItem messageItem;

  /**
   * Must be set before setMessageItem runs, because switching on a null enum throws
   * NullPointerException.
   */
  private DeepLinkRequestType requestType;

  public MessageDeepLinkJoinRequestView(Context context) {
    super(context);
    initViews();
  }

  public MessageDeepLinkJoinRequestView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public MessageDeepLinkJoinRequestView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  /**
   * Called once from each constructor, so the listeners installed here serve every later bind
   * without being replaced.
   */
  private void initViews() {
    inflate(getContext(), R.layout.zm_message_deeplink_join_request, this);
    titleView = findViewById(R.id.zm_message_list_item_title_linear);
    messageBody = findViewById(R.id.message_body);
    avatarView = findViewById(R.id.avatarView);
    messagePanel = findViewById(R.id.panelMessage);
    buttonPanel = findViewById(R.id.panelButton);
    messageText = findViewById(R.id.txtMessage);

    Button btnApprove = findViewById(R.id.btnApprove);
    Button btnDecline = findViewById(R.id.btnDecline);
    // The title view is null-checked here and everywhere else, while both buttons are dereferenced
    // directly, so the layout must contain them.
    if (titleView != null) {
      titleView.setDataPresenter(new MessageTitlePresenter(titleView));
    }

    btnApprove.setOnClickListener(getListenerJoinApprove());
    btnDecline.setOnClickListener(getListenerJoinDecline());
  }

  private void applyBackground() {
    messagePanel.setBackground(getMessageBackgroundDrawable());
  }

  private OnClickListener getListenerJoinApprove() {
    return view -> approveRequest(view);
  }

  private OnClickListener getListenerJoinDecline() {
    return view -> declineRequest(view);
  }

  /**
   * Stops silently when the item, sender, messenger, manager or context is missing, and shows a
   * toast when the connection is bad. Otherwise it sends the approval keyed by session id, sender
   * jid and message time, and keeps the returned id for matching the asynchronous result.
   */
  private void approveRequest(View view) {
    if (messageItem == null || messageItem.fromJid == null) {
      return;
    }
    ZoomMessenger zoomMessenger = messageItem.getMessengerInstance().getZoomMessenger();
    DeepLinkV2Manager deepLinkManager = zoomMessenger != null ? zoomMessenger.getDeepLinkManager() : null;
    Context context = getContext();
    if (deepLinkManager == null || context == null) {
      return;
    }
    if (!zoomMessenger.isConnectionGood()) {
      ToastUtils.showToast(context.getString(R.string.zm_deeplink_private_channel_approve_or_decline_error_380105), 1);
      return;
    }
    String requestId = deepLinkManager.approveJoinRequest(messageItem.sessionId, messageItem.fromJid, messageItem.messageTime);
    // The listener lives on an application-wide singleton until its callback arrives, so it holds
    // the context only weakly.
    WeakReference<Context> contextRef = new WeakReference<>(context);
    DeepLinkV2ManagerUI.getInstance().addListener(new DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener() {
      @Override
      public void onJoinRequestCallback(String deepLinkV2RequestId, int errorCode) {
        // Callbacks for other requests pass through, and this listener stays registered until its
        // own id arrives; removing itself makes it fire once.
        if (!StringUtil.isSameString(deepLinkV2RequestId, requestId)) {
          return;
        }
        DeepLinkV2ManagerUI.getInstance().removeListener(this);
        Context context = contextRef.get();
        // Only a non-zero error code shows the toast, and nothing is shown if the context has
        // already been collected.
        if (errorCode != 0 && context != null) {
          ToastUtils.showToast(context.getString(R.string.zm_deeplink_private_channel_approve_or_decline_error_380105), 1);
        }
      }
    });
  }

  /**
   * Mirrors approveRequest step for step, except that it calls denyJoinRequest.
   */
  private void declineRequest(View view) {
    if (messageItem == null || messageItem.fromJid == null) {
      return;
    }
    ZoomMessenger zoomMessenger = messageItem.getMessengerInstance().getZoomMessenger();
    DeepLinkV2Manager deepLinkManager = zoomMessenger != null ? zoomMessenger.getDeepLinkManager() : null;
    Context context = getContext();
    if (deepLinkManager == null || context == null) {
      return;
    }
    if (!zoomMessenger.isConnectionGood()) {
      ToastUtils.showToast(context.getString(R.string.zm_deeplink_private_channel_approve_or_decline_error_380105), 1);
      return;
    }
    String requestId = deepLinkManager.denyJoinRequest(messageItem.sessionId, messageItem.fromJid, messageItem.messageTime);
    WeakReference<Context> contextRef = new WeakReference<>(context);
    DeepLinkV2ManagerUI.getInstance().addListener(new DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener() {
      @Override
      public void onJoinRequestCallback(String deepLinkV2RequestId, int errorCode) {
        if (!StringUtil.isSameString(deepLinkV2RequestId, requestId)) {
          return;
        }
        DeepLinkV2ManagerUI.getInstance().removeListener(this);
        Context context = contextRef.get();
        if (errorCode != 0 && context != null) {
          ToastUtils.showToast(context.getString(R.string.zm_deeplink_private_channel_approve_or_decline_error_380105), 1);
        }
      }
    });
  }

  @Override
  public void bindMessage(MMMessageItem mmMessageItem, boolean isAddSections) {
    // The isAddSections flag is not used by this view.
    setMessageItem(mmMessageItem);
  }

  public int getTextColor() {
    return getResources().getColor(R.color.zm_v2_txt_primary);
  }

  public void setDeepLinkRequestType(DeepLinkRequestType type) {
    requestType = type;
  }

  // True when the session is not a room, i.e. the "chat" texts are shown.
  private boolean isPrivateChannel() {
    if (messageItem != null && messageItem.getMessengerInstance().getZoomMessenger() != null) {
      return !messageItem.getMessengerInstance().getZoomMessenger().isRoom(messageItem.sessionId);
    }
    return false;
  }

  @Override
  public void setMessageItem(MMMessageItem item) {
    messageItem = item;
    // A new bubble drawable is created on every bind.
    applyBackground();
    if (item.buddyMetaInfo != null) {
      avatarView.setAvatar(BuddyAvatarHelper.getAvatarParams(item.buddyMetaInfo));
    }
    messageText.setMovementMethod(ZMTextView.ClickMovementMethod.getInstance());
    messageText.setTextColor(getTextColor());
    messageText.setLinkTextColor(getTextColor());
    switch (requestType) {
      case REQUEST:
        // The condition reads as a private channel, but it is true for non-room sessions, which
        // get the chat strings; rooms get the private-channel strings.
        messageText.setText(isPrivateChannel() ? R.string.zm_deeplink_chat_request_message_520565 : R.string.zm_deeplink_private_channel_request_message_380105);
        buttonPanel.setVisibility(VISIBLE);
        if (titleView != null) {
          titleView.setVisibility(VISIBLE);
        }
        messageBody.setVisibility(VISIBLE);
        break;
      case APPROVED:
        messageText.setText(isPrivateChannel() ? R.string.zm_deeplink_chat_approve_message_520565 : R.string.zm_deeplink_private_channel_approve_message_380105);
        buttonPanel.setVisibility(GONE);
        if (titleView != null) {
          titleView.setVisibility(VISIBLE);
        }
        messageBody.setVisibility(VISIBLE);
        break;
      case DECLINED:
        messageText.setText(isPrivateChannel() ? R.string.zm_deeplink_chat_decline_message_520565 : R.string.zm_deeplink_private_channel_decline_message_380105);
        buttonPanel.setVisibility(GONE);
        if (titleView != null) {
          titleView.setVisibility(VISIBLE);
        }
        messageBody.setVisibility(VISIBLE);
        break;
      case ADDED:
        // A null or empty sender name selects the empty-name variant, for example when the added
        // member's name is not yet known.
        if (StringUtil.isEmptyOrNull(item.getSenderName())) {
          messageText.setText(isPrivateChannel() ? R.string.zm_deeplink_chat_added_message_empty_name_520265 : R.string.zm_deeplink_private_channel_added_message_empty_name_380105);
        } else {
          messageText.setText(isPrivateChannel() ? R.string.zm_deeplink_chat_added_message_520565 : R.string.zm_deeplink_private_channel_added_message_380105);
        }
        buttonPanel.setVisibility(GONE);
        if (titleView != null) {
          titleView.setVisibility(VISIBLE);
        }
        messageBody.setVisibility(VISIBLE);
        break;
      // With all four values handled, this only runs for a null-free unknown value and leaves the
      // previous text and visibility unchanged.
      default:
        break;
    }
    // Each of the four cases makes the title visible, so the title is refreshed on every normal
    // bind.
    if (titleView != null && titleView.getVisibility() == VISIBLE) {
      titleView.setMessageItem(item);
    }

    setupReactionLabelAndAvatarView(item);
  }

  @Override
  public Rect getMessageLocationOnScreen() {
    // No on-screen rectangle is reported, so callers get null.
    return null;
  }

  @Override
  public MMMessageItem getMessageItem() {
    return messageItem;
  }

  @Override
  public AvatarView getAvatarView() {
    return avatarView;
  }

  @Override
  public ReactionLabelsView getReactionLabelView() {
    // There is no reaction label view, so this returns null.
    return null;
  }

  private Drawable getMessageBackgroundDrawable() {
    // Uses fixed bubble arguments that do not depend on the item's state, unlike the mail views,
    // which vary them with pin and highlight.
    return new MessageBubbleDrawable(getContext(), 6, true, true, true, true);
  }
}
