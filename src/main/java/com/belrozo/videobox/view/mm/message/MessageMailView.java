/*
 * A chat list row that displays a received mail-style message: after the layout is inflated, it
 * binds the message text (as large emoji or normal text), the link click callbacks, the pin note,
 * the star icon, the reaction labels, the avatar and a bubble background. setMessageItem is the
 * main binding path and stores the item in a field that the color, background, pin and click
 * handlers read later. bindMessage runs that path and then hides the sender-side parts for the
 * user's own messages. Link, deep-link and meeting-number clicks from the text view come back
 * through the implemented listener methods and are forwarded to listeners obtained from the base
 * class.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ReactionLabelsView;
import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMMessageItemAtNameSpan;
import com.belrozo.videobox.view.mm.message.messageHeader.CommMsgMetaInfoView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.module.api.IMainService;
import us.zoom.proguard.MessengerInstance;
import us.zoom.proguard.AccessibilityUtil;
import us.zoom.proguard.LinkTagSpan;
import us.zoom.proguard.MessageBubbleDrawable;
import us.zoom.proguard.BuddyAvatarHelper;
import us.zoom.proguard.EmojiHelper;
import us.zoom.proguard.ServiceLocator;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.MessageTextHelper;
import us.zoom.proguard.OnTitlebarUpdatedListener;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.MessageContentListener;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

/**
 * Every view field is filled by initViews from the inflated layout, and most uses check for null
 * because a layout may omit a view.
 */
public class MessageMailView extends AbsMessageView
    implements MessageContentListener, ZMTextView.OnClickLinkListener, OnTitlebarUpdatedListener {
  /**
   * The currently bound item, replaced by setMessageItem; click handlers and the color and
   * background getters read it when they run, not when they are created.
   */
  protected MMMessageItem messageItem;
  protected AvatarView avatarView;
  protected TextView messageText;
  protected TextView bigEmojiText;
  protected TextView editTimeView;
  protected View mailPanel;
  protected ImageView starredView;

  protected ReactionLabelsView reactionLabelsView;
  protected TextView pinDesView;
  protected View extInfoPanel;
  protected CommMsgMetaInfoView metaInfoView;
  protected ImageView statusView;
  protected ProgressBar progressBar;
  /**
   * Looked up with the same id as metaInfoView, so this is the same view seen as a plain
   * ViewGroup.
   */
  private ViewGroup titleLinear;

  public MessageMailView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  /**
   * Shows "pinned by you" when the pinner's jid equals the signed-in user's jid, otherwise the
   * pinner's screen name, and hides the note when the buddy can't be found. The early returns for
   * a missing messenger or self skip the extInfoPanel margin update below.
   */
  private void updatePinnedView() {
    if (messageItem == null || pinDesView == null || extInfoPanel == null) {
      return;
    }

    if (messageItem.isPinned && !StringUtil.isEmptyOrNull(messageItem.pinnerJid)) {
      ZoomMessenger zoomMessenger =
          messageItem.getMessengerInstance().getZoomMessenger();
      if (zoomMessenger == null) {
        pinDesView.setVisibility(View.GONE);
        return;
      }
      ZoomBuddy buddy = zoomMessenger.getMyself();
      if (buddy == null) {
        pinDesView.setVisibility(View.GONE);
        return;
      }
      if (messageItem.pinnerJid.equals(buddy.getJid())) {
        pinDesView.setVisibility(View.VISIBLE);
        pinDesView.setText(R.string.zm_mm_pin_history_pinned_by_self_196619);
      } else {
        buddy = zoomMessenger.getBuddyWithJID(messageItem.pinnerJid);
        if (buddy != null) {
          pinDesView.setVisibility(View.VISIBLE);
          pinDesView.setText(getContext().getString(R.string.zm_mm_pin_history_pinned_by_196619,
              buddy.getScreenName()));
        } else {
          pinDesView.setVisibility(View.GONE);
        }
      }

      // Compact or preview rows get the smaller left margin, and all other rows get the large one;
      // the cast assumes the panel sits in a LinearLayout.
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) extInfoPanel.getLayoutParams();
      if (layoutParams != null) {
        layoutParams.leftMargin = (int) (getResources().getDimension(messageItem.isCompact
            || messageItem.isPreview ? R.dimen.zm_margin_smaller_size : R.dimen.zm_margin_large_size));
        extInfoPanel.setLayoutParams(layoutParams);
      }

    } else {
      pinDesView.setVisibility(View.GONE);
    }
  }

  /**
   * Intentionally empty; this view ignores text-with-time changes.
   */
  @Override
  public void onTextWithTimeChanged(boolean timeNeedHide, long millSecond, CharSequence text) {
  }

  /**
   * Forwards a chosen context menu action to the listener with mailPanel as the anchor, and
   * returns false when the panel or the listener is missing.
   */
  @Override
  public boolean handleContextMenuAction(String action) {
    if (mailPanel == null) {
      return false;
    }

    OnShowContextMenuListener showContextListener = getOnShowContextMenuListener();
    if (showContextListener != null) {
      return showContextListener.onShowLinkContextMenu(mailPanel, messageItem, action);
    }
    return false;
  }

  /**
   * Must begin with inflateLayout because every findViewById below searches the freshly inflated
   * children; the constructors call this once.
   */
  public void initViews() {
    inflateLayout();

    avatarView = (AvatarView) findViewById(R.id.avatarView);
    messageText = (TextView) findViewById(R.id.txtMessage);
    bigEmojiText = (TextView) findViewById(R.id.txtMessageForBigEmoji);
    editTimeView = (TextView) findViewById(R.id.txtMessage_edit_time);

    starredView = (ImageView) findViewById(R.id.zm_mm_starred);
    mailPanel = findViewById(R.id.panelMailView);

    reactionLabelsView = (ReactionLabelsView) findViewById(R.id.reaction_labels_view);
    pinDesView = findViewById(R.id.txtPinDes);
    extInfoPanel = findViewById(R.id.extInfoPanel);

    metaInfoView = (CommMsgMetaInfoView) findViewById(R.id.zm_message_list_item_title_linear);
    statusView = findViewById(R.id.imgStatus);
    progressBar = findViewById(R.id.progressBar1);
    titleLinear = findViewById(R.id.zm_message_list_item_title_linear);

    // The status icon starts hidden, with image resource 0, until a caller sets one.
    setStatusImage(false, 0);
    if (metaInfoView != null) {
      metaInfoView.setOnTitlebarUpdatedListener(this);
    }

    if (mailPanel != null) {
      // The listeners below read messageItem when they fire, so they always act on the item bound
      // last, which may be null before any binding.
      mailPanel.setOnLongClickListener(new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          OnShowContextMenuListener showContextMenuListener = getOnShowContextMenuListener();
          if (showContextMenuListener != null) {
            return showContextMenuListener.onShowContextMenu(v, messageItem);
          }
          return false;
        }
      });
    }
    if (avatarView != null) {
      avatarView.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          OnClickAvatarListener clickAvatarListener = getOnClickAvatarListener();
          if (clickAvatarListener != null) {
            clickAvatarListener.onClickAvatar(messageItem);
          }
        }
      });
      avatarView.setOnLongClickListener(new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          OnLongClickAvatarListener OnLongClickAvatarListener = getOnLongClickAvatarListener();
          if (OnLongClickAvatarListener != null) {
            return OnLongClickAvatarListener.onLongClickAvatar(messageItem);
          }
          return false;
        }
      });
    }
  }

  /**
   * if a at text and a url text are overlapping
   * only keep at text
   */

  private void removeOverlappingUrlSpans(TextView textView) {
    // Edits the TextView's own Spannable in place, and does nothing when the text isn't a
    // Spannable or the item has no at-name ranges.
    if (textView == null) {
      return;
    }

    if (messageItem == null) {
      return;
    }

    if (messageItem.atNameSpans == null || messageItem.atNameSpans.size() <= 0) {
      return;
    }

    Spannable textSpan = null;
    if (textView.getText() instanceof Spannable) {
      textSpan = (Spannable) textView.getText();
    }

    if (textSpan == null || textSpan.length() <= 0) {
      return;
    }

    URLSpan[] urlSpans = textSpan.getSpans(0, textSpan.length(),
        URLSpan.class);
    if (urlSpans == null || urlSpans.length <= 0) {
      return;
    }

    // A URL span is dropped only when some at-name range fully contains it: with an at range of
    // 5..20, a URL at 8..15 is removed, while a URL at 3..15 is kept; the break stops checking
    // once the span is gone.
    int atSpanCount = messageItem.atNameSpans.size();
    for (int urlIndex = 0; urlIndex < urlSpans.length; urlIndex++) {
      URLSpan urlSpan = urlSpans[urlIndex];
      int start = textSpan.getSpanStart(urlSpan);
      int end = textSpan.getSpanEnd(urlSpan);
      for (int atSpanIndex = 0; atSpanIndex < atSpanCount; atSpanIndex++) {
        MMMessageItemAtNameSpan atNameItem = messageItem.atNameSpans.get(atSpanIndex);
        if (atNameItem.start <= start && atNameItem.end >= end) {
          textSpan.removeSpan(urlSpan);
          break;
        }
      }
    }
  }

  public MessageMailView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  @Override
  public void adjustAvatarMargins() {
    if (metaInfoView != null && avatarView != null) {
      LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) metaInfoView.getLayoutParams();
      if (param.leftMargin != ActivityUtils.dip2px(getContext(), 56)) {
        param.leftMargin = ActivityUtils.dip2px(getContext(), 56);
        metaInfoView.setLayoutParams(param);

        param = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
        param.leftMargin = ActivityUtils.dip2px(getContext(), 16);
        avatarView.setLayoutParams(param);
      }
    }
  }

  public MessageMailView(Context context) {
    super(context);
    initViews();
  }

  /**
   * Returns the tag text of each LinkTagSpan plus any URL found in the text that no tag span's URL
   * accounts for. For example, text with URLs A and B and one tag span "Doc" pointing at A gives
   * ["Doc", B]. Null or empty input gives an empty list.
   */
  private static List<String> collectSpanTexts(CharSequence sequence) {
    List<String> keepStrings = new ArrayList<>();

    if (sequence == null || sequence.length() == 0) {
      return keepStrings;
    }
    // when url is not belong to at, it will be clickable, so it need be announced.
    List<String> urlStringList = StringUtil.extractUrls(sequence);
    // Wrapping the text in a builder lets getSpans run on any CharSequence; plain text simply
    // yields no spans.
    SpannableStringBuilder builder = new SpannableStringBuilder(sequence);
    LinkTagSpan[] spans = builder.getSpans(0,
        builder.length(), LinkTagSpan.class);
    if (spans != null && spans.length != 0) {
      for (int index = 0; index < spans.length; index++) {
        String tag = spans[index].getTagText();
        if (!StringUtil.isEmptyOrSpace(tag)) {
          keepStrings.add(tag);
        }
        String url = spans[index].getUrl();
        if (!StringUtil.isEmptyOrSpace(url) && urlStringList != null) {
          List<String> tagUrlList = StringUtil.extractUrls(url);
          if (tagUrlList != null && tagUrlList.size() > 0) {
            for (int urlIndex = 0; urlIndex < tagUrlList.size(); urlIndex++) {
              // List.remove drops only the first matching entry, so a URL repeated in the text
              // stays listed once for each extra occurrence.
              urlStringList.remove(tagUrlList.get(urlIndex));
            }
          }
        }
      }
    }
    if (urlStringList != null && urlStringList.size() > 0) {
      keepStrings.addAll(urlStringList);
    }
    return keepStrings;
  }

  @Override
  public void onClickDeepLink(String messageID) {
    OnClickDeepLinkListener clickDeepLinkListener = getOnClickDeepLinkListener();
    if (clickDeepLinkListener != null) {
      clickDeepLinkListener.onClickDeepLink(messageID);
    }
  }

  /**
   * Does nothing when no IMainService is registered with the locator.
   */
  private void joinMeetingByUrl(String url) {
    IMainService mainService = ServiceLocator.getInstance().getService(IMainService.class);
    if (mainService != null) {
      mainService.joinByURL(getContext(), url, true);
    }
  }

  /**
   * Text setup runs only when both the text and messageText exist, but item is dereferenced
   * afterwards in every case, so it must be non-null.
   */
  public void bindMessageText(MMMessageItem item,
      CharSequence text, long editTime) {
    if (text != null && messageText != null) {
      // Emoji-only text goes to the large emoji view and hides messageText; the link steps below
      // still run on messageText.
      if (bigEmojiText != null) {
        if (EmojiHelper.getInstance().isOnlyEmoji(text)) {
          bigEmojiText.setText(text);
          bigEmojiText.setVisibility(View.VISIBLE);
          messageText.setVisibility(View.GONE);
        } else {
          messageText.setText(text);
          bigEmojiText.setVisibility(View.GONE);
          messageText.setVisibility(View.VISIBLE);
        }
      } else {
        messageText.setText(text);
      }

      messageText.setMovementMethod(ZMTextView.ClickableMovementMethod.getInstance());

      messageText.setTextColor(getTextColor());
      messageText.setLinkTextColor(getLinkTextColor());
      if (messageText instanceof ZMTextView) {
        ((ZMTextView) messageText).setOnClickLinkListener(this);
      }
      // Reads the messageItem field, not the parameter, so setMessageItem assigns the field first.
      // Normal messages can show the edited label, special messages only when messageType is 7 or
      // 2, and a null field shows none.
      boolean canEdit = false;
      if (messageItem != null) {
        if (messageItem.isSpecialMessage) {
          canEdit = false;
          if (messageItem.isSpecialMessage) {
            canEdit = (messageItem.messageType == 7
                || messageItem.messageType == 2);
          }
        } else {
          canEdit = true;
        }
      }

      if (editTimeView != null) {
        // The edited label appears only for an editable message with a positive editTime, so an
        // editTime of 0 means "never edited".
        if (canEdit && editTime > 0) {
          editTimeView.setVisibility(View.VISIBLE);
          editTimeView.setText(getResources().getString(R.string.zm_mm_edit_message_time_19884));
        } else {
          editTimeView.setVisibility(View.GONE);
        }
      }
    }
    MessengerInstance currentServerInfo = item.getMessengerInstance();
    // Linking and text processing run before the overlap removal so that the URL spans present
    // after both steps are checked against the at-name ranges.
    BuddyAvatarHelper.bindTextLinks(messageText, this, currentServerInfo);

    MessageTextHelper.processText(messageText);

    removeOverlappingUrlSpans(messageText);

  }

  /**
   * A large avatar is 24dp with a 40dp meta info margin, and a normal one is 40dp with a 56dp
   * margin; in both cases the margin is the avatar width plus 16dp.
   */
  public void setAvatarLarge(boolean large) {
    if (avatarView == null || metaInfoView == null) {
      return;
    }
    if (large) {
      LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
      param.width = ActivityUtils.dip2px(getContext(), 24);
      param.height = ActivityUtils.dip2px(getContext(), 24);
      avatarView.setLayoutParams(param);

      param = (LinearLayout.LayoutParams) metaInfoView.getLayoutParams();
      param.leftMargin = ActivityUtils.dip2px(getContext(), 40);
      metaInfoView.setLayoutParams(param);
    } else {
      LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
      param.width = ActivityUtils.dip2px(getContext(), 40);
      param.height = ActivityUtils.dip2px(getContext(), 40);
      avatarView.setLayoutParams(param);

      param = (LinearLayout.LayoutParams) metaInfoView.getLayoutParams();
      param.leftMargin = ActivityUtils.dip2px(getContext(), 56);
      metaInfoView.setLayoutParams(param);
    }
  }

  @Override
  public void bindMessage(MMMessageItem item, boolean fromMyself) {
    setMessageItem(item);
    if (fromMyself) {
      if (avatarView != null) {
        avatarView.setVisibility(View.INVISIBLE);
      }
      if (reactionLabelsView != null) {
        reactionLabelsView.setVisibility(View.GONE);
      }
      if (extInfoPanel != null) {
        extInfoPanel.setVisibility(View.GONE);
      }
      if (avatarView != null) {
        avatarView.setIsExternalUser(false);
      }
      if (metaInfoView != null) {
        metaInfoView.setMessageSenderVisible(true);
      }
    }
    setupReactionLabelAndAvatarView(item);
  }

  /**
   * A resource of 0 clears the image.
   */
  public void setStatusImage(boolean isVisibale, int resources) {
    if (statusView != null) {
      statusView.setVisibility(isVisibale ? VISIBLE : GONE);
      statusView.setImageResource(resources);
    }
  }

  @Override
  public void onClickMeetingNo(String meetingNo) {
    OnClickMeetingNOListener clickMeetingNOListener = getOnClickMeetingNOListener();
    if (clickMeetingNOListener != null) {
      clickMeetingNOListener.onClickMeetingNO(meetingNo);
    }
  }

  /**
   * Opens the message context menu anchored on mailPanel, the same path as a long press on the
   * panel.
   */
  @Override
  public boolean onPanelLongClick() {
    if (mailPanel == null) {
      return false;
    }
    OnShowContextMenuListener showContextMenuListener = getOnShowContextMenuListener();
    if (showContextMenuListener != null) {
      return showContextMenuListener.onShowContextMenu(mailPanel, messageItem);
    }
    return false;
  }

  @Override
  public void updateAccessibilityImportance(CharSequence text, boolean isPlainText) {
    // when url is not belong to at, it will be clickable,
    // so it need be announced.

    List<String> keepStrings = collectSpanTexts(text);
    if (keepStrings.size() > 0) {
      if (mailPanel != null) {
        mailPanel.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
      }
      if (messageText != null) {
        messageText.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
      }
    }
  }

  @Override
  public void bindSenderMetaInfo(MMMessageItem item) {
    if (item == null) {
      return;
    }

    ZoomMessenger zoomMessenger = item.getMessengerInstance().getZoomMessenger();

    if (!isInEditMode()) {
      String basedOnJid = item.senderJid;
      ZoomBuddy buddy = null;
      if (zoomMessenger != null) {
        buddy = zoomMessenger.getMyself();
        if (buddy == null || basedOnJid == null || !basedOnJid.equals(buddy.getJid())) {
          buddy = zoomMessenger.getBuddyWithJID(basedOnJid);
        }

        // The meta info is cached on the item only when absent, so later binds reuse it, and the
        // avatar can still be set from it even when the buddy lookup fails.
        if (item.senderMetaInfo == null && buddy != null) {
          item.senderMetaInfo =
              ZmBuddyMetaInfo.fromZoomBuddy(buddy, item.getMessengerInstance());
        }
        if (item.senderMetaInfo != null) {
          if (avatarView != null) {
            avatarView.setAvatar(BuddyAvatarHelper.getAvatarParams(item.senderMetaInfo));
          }
        }
      }
    }
  }

  private void updateBackground() {
    if (mailPanel != null) {
      mailPanel.setBackground(getMesageBackgroudDrawable());
    }
  }

  /**
   * Uses the same type-to-color mapping as getTextColor, except that the default for other special
   * types and for normal messages is the action color.
   */
  private int getLinkTextColor() {
    int colorId = R.color.zm_v2_txt_action;
    if (messageItem != null && messageItem.isSpecialMessage) {
      switch (messageItem.messageType) {
        case 9:
        case 8:
        case 10:
          colorId = R.color.zm_v2_txt_desctructive;
          break;
        case 3:
        case 11:
        case 13:
          colorId = R.color.zm_v2_txt_secondary;
          break;
        default:
          colorId = R.color.zm_v2_txt_action;
          break;
      }
    }
    return getResources().getColor(colorId);
  }

  /**
   * When accessibility is on, a click event on the content layout triggers a long click on
   * mailPanel, so a screen-reader tap opens the context menu; turning accessibility off later
   * doesn't undo this.
   */
  private void setContentLayoutAccessibility(LinearLayout contentLayout) {
    if (AccessibilityUtil.isAccessibilityEnabled(getContext())) {
      contentLayout.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
      contentLayout.setFocusable(true);
      contentLayout.setClickable(true);
      contentLayout.setAccessibilityDelegate(new AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityEvent(View host,
            AccessibilityEvent event) {
          super.onInitializeAccessibilityEvent(host, event);
          switch (event.getEventType()) {
            case AccessibilityEvent.TYPE_VIEW_CLICKED:
              if (mailPanel != null) {
                mailPanel.performLongClick();
              }
              break;
          }
        }
      });
    }
  }

  @Override
  public void onJoinByUrl(String url) {
    joinMeetingByUrl(url);
  }

  /**
   * Adds this layout as children of this view; the ids looked up in initViews must exist in it.
   */
  public void inflateLayout() {
    inflate(getContext(), R.layout.zm_message_mail_receive_view, this);
  }

  @Override
  public AvatarView getAvatarView() {
    return avatarView;
  }

  /**
   * Pinned or highlighted messages get the variant built with 5. Selected, located or type-1
   * preview messages get the variant built with 0 and the same extra flags, and all others get the
   * default bubble; a null item means no background.
   */
  public Drawable getMesageBackgroudDrawable() {
    if (messageItem == null) {
      return null;
    }
    if (messageItem.isPinned || messageItem.isHighlighted) {
      return new MessageBubbleDrawable(getContext(),
          5, messageItem.isContinuous, false,
          true, messageItem.bubbleStyle);
    } else if (messageItem.isSelected || (messageItem.isPreview && messageItem.previewType == 1)
        || messageItem.isLocated) {
      return new MessageBubbleDrawable(getContext(),
          0, messageItem.isContinuous, false,
          true, messageItem.bubbleStyle);
    } else {
      return new MessageBubbleDrawable(getContext(),
          0, messageItem.isContinuous, true);
    }
  }

  @Override
  public MMMessageItem getMessageItem() {
    return messageItem;
  }

  /**
   * Returns the on-screen rectangle minus the visible reaction labels and their 4dp top and bottom
   * spacing. For example, at density 2, top 100, height 300 and labels 40px tall: 4dp is 8px, so
   * bottom = 100 + 300 - 40 - 16 = 344. The padding term stays 0.
   */
  @Override
  public Rect getMessageLocationOnScreen() {
    int reactionLabelsViewBottomPadding = 0;
    final int[] location = new int[2];
    this.getLocationOnScreen(location);

    int reactionLabelVisibleHeight = 0;
    if (reactionLabelsView != null && reactionLabelsView.getVisibility() != View.GONE) {
      reactionLabelVisibleHeight = reactionLabelsView.getHeight()
          + (ActivityUtils.dip2px(getContext(), 4) * 2);
    }

    int left = location[0];
    int top = location[1];
    int right = left + this.getWidth();
    int bottom = location[1] + this.getHeight() - reactionLabelVisibleHeight
        - reactionLabelsViewBottomPadding;

    return new Rect(left, top, right, bottom);
  }

  @Override
  public ReactionLabelsView getReactionLabelView() {
    return reactionLabelsView;
  }

  /**
   * Normal messages use the primary color; special types 8, 9 and 10 get the destructive color,
   * types 3, 11 and 13 the secondary color, and any other type the primary color.
   */
  public int getTextColor() {
    int colorId = R.color.zm_v2_txt_primary;
    if (messageItem != null && messageItem.isSpecialMessage) {
      switch (messageItem.messageType) {
        case 9:
        case 8:
        case 10:
          colorId = R.color.zm_v2_txt_desctructive;
          break;
        case 3:
        case 11:
        case 13:
          colorId = R.color.zm_v2_txt_secondary;
          break;
        default:
          colorId = R.color.zm_v2_txt_primary;
          break;
      }
    }
    return getResources().getColor(colorId);
  }

  /**
   * The argument is passed straight to setVisibility, so callers pass View.VISIBLE, INVISIBLE or
   * GONE.
   */
  public void setImgStarred(int starred) {
    if (starredView != null) {
      starredView.setVisibility(starred);
    }
  }

  @Override
  public void setMessageItem(MMMessageItem item) {
    messageItem = item;
    bindMessageText(item, item.message, item.editTime);
    setReactionLabels(item);
    updateBackground();
    // panelMsgLayout is used below without a null check, so the layout must contain it.
    LinearLayout panelMailView =
        (LinearLayout) findViewById(R.id.panelMsgLayout);
    setContentLayoutAccessibility(panelMailView);
    ZoomMessenger zoomMessenger =
        item.getMessengerInstance().getZoomMessenger();
    boolean isMark = false;
    if (zoomMessenger != null) {
      ZoomChatSession zoomSession = zoomMessenger.getSessionById(item.sessionId);
      // A missing session counts as not marked unread.
      isMark = zoomSession == null ? false
          : zoomSession.isMessageMarkUnread((item.messageId));
      if (starredView != null) {
        if (item.isPreview || !item.isStarred) {
          starredView.setVisibility(View.GONE);
        } else {
          starredView.setVisibility(View.VISIBLE);
        }
      }
    }

    updatePinnedView();

    if (metaInfoView != null) {
      metaInfoView.setMessageItem(item);
    }
    // Sender icon
    if (item.isContinuous && !isMark) {
      if (avatarView != null) {
        avatarView.setVisibility(View.INVISIBLE);
        avatarView.setIsExternalUser(false);
      }
      panelMailView.setPadding(panelMailView.getPaddingLeft(), 0,
          panelMailView.getPaddingRight(), panelMailView.getPaddingBottom());
    } else {
      panelMailView.setPadding(panelMailView.getPaddingLeft(), panelMailView.getPaddingBottom(),
          panelMailView.getPaddingRight(), panelMailView.getPaddingBottom());
      if (avatarView != null) {
        avatarView.setVisibility(View.VISIBLE);
      }
      // The external badge follows the item when it should be shown; otherwise it is cleared,
      // except while the external status is still pending and a context is available.
      if (item.shouldShowExternalTag()) {
        if (avatarView != null) {
          avatarView.setIsExternalUser(item.isExternalUser);
        }
      } else if ((!item.isExternalTagPending() || getContext() == null) && avatarView != null) {
        avatarView.setIsExternalUser(false);
      }
    }
    setupReactionLabelAndAvatarView(item);
  }

  /**
   * The parameter shadows the field. Preview and compact rows hide the labels; other rows only get
   * their labels set, and their visibility is left to setLabels.
   */
  public void setReactionLabels(MMMessageItem messageItem) {
    if (messageItem == null) {
      return;
    }
    if (reactionLabelsView != null) {
      if (messageItem.isPreview || messageItem.isCompact) {
        reactionLabelsView.setVisibility(View.GONE);
      } else {
        MessengerInstance messenger =
            messageItem.getMessengerInstance();
        reactionLabelsView
            .setLabels(messageItem, getOnClickReactionLabelListener(),
                messenger);
      }
    }
  }

  /**
   * Hides the title bar, the same view as metaInfoView, for preview or compact items and shows it
   * otherwise; the item must be non-null when the title bar exists.
   */
  public void setStarredMessage(MMMessageItem messageItem) {
    if (titleLinear != null) {
      titleLinear.setVisibility(
          messageItem.isPreview || messageItem.isCompact ? View.GONE : View.VISIBLE);
    }
  }

}
