/*
 * Shows a sent mail-style message on top of the shared mail view. It chooses the bubble from the
 * pin state, maps messageState to a sending spinner or a failure icon, and picks the text color
 * from the E2E state.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.belrozo.videobox.view.mm.MMMessageItem;

import us.zoom.proguard.MessageBubbleDrawable;
import us.zoom.videomeetings.R;

public class MessageMailSendView extends MessageMailView {

  public MessageMailSendView(Context context) {
    super(context);
  }

  public MessageMailSendView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MessageMailSendView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void inflateLayout() {
    inflate(getContext(), R.layout.zm_message_mail_send_view, this);
  }

  @Override
  public Drawable getMesageBackgroudDrawable() {
    if (messageItem != null && (messageItem.isPinned || messageItem.isTopPinned)) {
      return new MessageBubbleDrawable(
          getContext(),
          5,
          messageItem.isHighlighted,
          false,
          true,
          messageItem.isLastInGroup);
    }
    return new MessageBubbleDrawable(
        getContext(),
        0,
        messageItem != null ? messageItem.isHighlighted : false,
        false,
        true,
        messageItem != null ? messageItem.isLastInGroup : false);

  }

  /**
   * While sending, the progress bar is shown and the text and mail panel stop taking clicks.
   */
  public void setSending(boolean isSending) {
    if (progressBar != null) {
      progressBar.setVisibility(isSending ? VISIBLE : GONE);
    }

    if (messageText != null) {
      messageText.setClickable(!isSending);
    }

    if (mailPanel != null) {
      mailPanel.setClickable(!isSending);
    }
  }

  public void setFailed(boolean failed) {
    setStatusImage(failed, R.drawable.zm_mm_msg_state_fail);
  }

  @Override
  public void setMessageItem(MMMessageItem item) {
    super.setMessageItem(item);
    // State 1 always means sending, and state 3 means sending only for E2E items. A non-E2E item
    // in state 3 shows neither a spinner nor a failure icon.
    setSending(item.messageState == 1 ||
        (item.isE2EMessage && item.messageState == 3));
    setFailed(item.messageState == 4 ||
        item.messageState == 5 ||
        item.messageState == 8 ||
        item.messageState == 12 ||
        item.messageState == 11 ||
        item.messageState == 13);
  }

  @Override
  public int getTextColor() {
    // Only E2E items in state 8 or 9 get the destructive color; every other case keeps the primary
    // color.
    int colorResId = R.color.zm_v2_txt_primary;
    if (messageItem != null && messageItem.isE2EMessage) {
      switch (messageItem.messageState) {
        case 3:
        case 11:
        case 13:
          colorResId = R.color.zm_v2_txt_primary;
          break;
        case 8:
        case 9:
          colorResId = R.color.zm_v2_txt_desctructive;
          break;
      }
    }
    return getResources().getColor(colorResId);
  }
}
