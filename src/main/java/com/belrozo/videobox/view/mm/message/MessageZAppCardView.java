/*
 * Renders a chat message that invites the reader to a zapp as a card, along with the usual message
 * chrome: avatar, meta info, star icon, pin label, reactions and, in starred or pinned lists, a
 * header inflated from a stub. Construction inflates the layout and caches the child views.
 * bindItem then stores the item and runs updatePinnedLabel, setReactionLabels and
 * setStarredMessage in a fixed order; setStarredMessage calls setOtherInfo for list items. Click
 * and long-click handlers read the stored messageItem when the event fires and pass it to
 * listeners held by AbsMessageView. The card's button calls launchZapp, which opens the zapp
 * either inside a running meeting or in a new activity.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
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

import us.zoom.module.api.IMainService;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.module.api.zapp.IZmZappService;
import us.zoom.module.data.types.ZappProcessType;
import us.zoom.proguard.MessengerInstance;
import us.zoom.proguard.BuddyAvatarHelper;
import us.zoom.proguard.ServiceLocator;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.TimeFormatUtil;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.IconPathListener;
import us.zoom.proguard.MeetingState;
import us.zoom.proguard.NameListFormatter;
import us.zoom.proguard.ImageLoader;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMEllipsisTextView;
import us.zoom.videomeetings.R;

/**
 * Every child view field is nullable and is checked before use, so a layout that leaves out an id
 * hides that feature instead of crashing. The exceptions are noted where they occur.
 */
public class MessageZAppCardView extends AbsMessageView {
    @Nullable
    protected ConstraintLayout textPanel;
    @Nullable
    protected AvatarView avatarView;
    @Nullable
    protected TextView inviteText;
    @Nullable
    protected ImageView zappIcon;
    @Nullable
    protected TextView zappNameView;
    @Nullable
    protected Button zappButton;
    @Nullable
    protected ProgressBar progressBar;
    @Nullable
    protected ImageView statusImage;
    @Nullable
    protected TextView pinDescView;
    @Nullable
    protected View extInfoPanel;
    
    @Nullable
    protected ImageView starredIcon;
    @Nullable
    private TextView starDescView;
    /**
     * Stays null until setOtherInfo first inflates the header stub. After that it is reused and
     * only made visible again.
     */
    @Nullable
    private LinearLayout headerLayout;
    @Nullable
    protected ReactionLabelsView reactionLabelView;
    /**
     * Set at the start of every bindItem. The click handlers and updatePinnedLabel read this
     * field, not a captured argument, so they always act on the most recently bound item.
     */
    @Nullable
    protected MMMessageItem messageItem;
    @Nullable
    protected CommMsgMetaInfoView metaInfoView;
    
    public MessageZAppCardView(Context context) {
        // Each constructor calls initViews right after super, so all cached views exist before
        // setMessageItem or bindItem can run.
        super(context);
        initViews();
    }
    
    public MessageZAppCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    
    public MessageZAppCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }
    
    public void initViews() {
        // Must come first because every findViewById below searches the inflated children.
        // inflateLayout is public and non-final, so a subclass can override it with another layout
        // that uses the same ids.
        inflateLayout();
        
        this.avatarView = findViewById(R.id.avatarView);
        this.starredIcon = findViewById(R.id.zm_mm_starred);
        this.reactionLabelView = findViewById(R.id.reaction_labels_view);
        this.statusImage = findViewById(R.id.imgStatus);
        this.pinDescView = findViewById(R.id.txtPinDes);
        this.extInfoPanel = findViewById(R.id.extInfoPanel);
        this.metaInfoView = findViewById(R.id.zm_message_list_item_title_linear);
        this.starDescView = findViewById(R.id.txtStarDes);
        this.textPanel = findViewById(R.id.panel_textMessage);
        
        this.inviteText = findViewById(R.id.zm_zapp_invite_text);
        this.zappIcon = findViewById(R.id.zm_zapp_icon);
        this.zappNameView = findViewById(R.id.zm_zapp_name);
        this.zappButton = findViewById(R.id.zm_zapp_button);
        
        this.progressBar = findViewById(R.id.progressBar1);
        
        // Hides the status image at start, until a caller asks for it with a real resource.
        setStatusImage(false, 0);
        
        if (this.progressBar != null) {
            this.progressBar.setVisibility(GONE);
        }
        
        if (textPanel != null) {
            // The long-click result decides whether the event is consumed. handleContextMenu
            // returns false when no listener is registered, which lets the event propagate.
            textPanel.setOnLongClickListener(v -> handleContextMenu(v));
        }
        
        if (avatarView != null) {
            avatarView.setOnClickListener(v -> handleAvatarClick(v));
            avatarView.setOnLongClickListener(v -> handleAvatarLongClick(v));
        }
        
        if (this.progressBar != null) {
            this.progressBar.setVisibility(GONE);
        }
    }
    
    public void inflateLayout() {
        // Inflates the card layout and attaches it directly to this view, which acts as its
        // parent.
        inflate(getContext(), R.layout.zm_zapp_card_view, this);
    }
    
    /**
     * Switches the avatar between its small (24dp) and regular (40dp) size
     * and moves the meta info view to match.
     */
    public void setAvatarLarge(boolean isThreadReply) {
        if (avatarView == null) {
            return;
        }
        // The cast below requires the avatar's parent to be a LinearLayout. Any other
        // layout-params type throws ClassCastException.
        ViewGroup.LayoutParams layoutParams = avatarView.getLayoutParams();
        
        LinearLayout.LayoutParams linearLayout1 = (LinearLayout.LayoutParams) layoutParams;
        if (isThreadReply) {
            linearLayout1.width = ActivityUtils.dip2px(getContext(), 24);
            linearLayout1.height = ActivityUtils.dip2px(getContext(), 24);
            avatarView.setLayoutParams(linearLayout1);
            
            if (metaInfoView != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) metaInfoView.getLayoutParams();
                // The meta info starts 16dp past the avatar's right edge in both modes: 24 + 16 =
                // 40 for a thread reply, and 40 + 16 = 56 otherwise.
                params.leftMargin = ActivityUtils.dip2px(getContext(), 40);
                metaInfoView.setLayoutParams(params);
            }
        } else {
            linearLayout1.width = ActivityUtils.dip2px(getContext(), 40);
            linearLayout1.height = ActivityUtils.dip2px(getContext(), 40);
            avatarView.setLayoutParams(linearLayout1);
            
            if (metaInfoView != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) metaInfoView.getLayoutParams();
                params.leftMargin = ActivityUtils.dip2px(getContext(), 56);
                metaInfoView.setLayoutParams(params);
            }
        }
    }
    
    /**
     * Shows or hides the status image.
     *
     * @param show     whether the status image is visible
     * @param imgResId the image resource to display
     */
    public void setStatusImage(boolean show, int imgResId) {
        if (statusImage != null) {
            // Visibility and image are always set together, so a hidden status image still has its
            // resource replaced.
            statusImage.setVisibility(
                    (show ? VISIBLE : GONE));
            statusImage.setImageResource(imgResId);
        }
    }
    
    @Override
    public void setMessageItem(MMMessageItem messageItem) {
        // A plain bind is treated as not being a thread reply.
        bindItem(messageItem, false);
    }
    
    @Override
    public void bindItem(MMMessageItem mmMessageItem, boolean isThreadReply) {
        
        // Stored before the early return below, so getMessageItem and the handlers see the new
        // item even if binding stops here.
        this.messageItem = mmMessageItem;
        Resources res = getResources();
        if (res == null) {
            return;
        }
        
        if (metaInfoView != null) {
            metaInfoView.setMessageItem(mmMessageItem);
        }
        
        // The unread mark matters for layout further down: a message marked unread always gets its
        // own avatar and top padding, even when it continues the previous sender's run.
        final MessengerInstance messengerInst = mmMessageItem.getMessengerInst();
        ZoomMessenger zoomMessenger = messengerInst.getZoomMessenger();
        boolean isMarkUnread = false;
        
        if (zoomMessenger != null) {
            ZoomChatSession sessionById = zoomMessenger.getSessionById(mmMessageItem.sessionId);
            if (sessionById != null) {
                isMarkUnread = sessionById.isMessageMarkUnread(mmMessageItem.messageId);
            }
        }
        
        // The inline star icon appears only in the normal chat list. In the starred list, the
        // header's star button in setOtherInfo shows the state instead.
        if (!mmMessageItem.isStarredListItem && mmMessageItem.isStarred) {
            setImgStarred(View.VISIBLE);
        } else {
            setImgStarred(View.GONE);
        }
        
        
        // May be null. With no main service the invite text gets no suffix and the name and button
        // are still shown. The icon is not loaded, and the button's click does nothing because
        // launchZapp requires the service.
        IMainService mainService = ServiceLocator.getInstance().getService(IMainService.class);
        // Without zappInfo the whole zapp section is skipped, so those views keep whatever text,
        // icon and listener they had before.
        if (mmMessageItem.zappInfo != null) {
            
            if (inviteText != null) {
                String inviteTxt;
                
                // Incoming invites name the sender and the zapp. Outgoing ones use a fixed
                // sender-side string with no arguments.
                if (mmMessageItem.isIncoming()) {
                    String inviteTxtTmp = res.getString(
                            R.string.zm_zapp_action_chat_invite_receiver_341906,
                            mmMessageItem.getSenderScreenName(),
                            mmMessageItem.zappInfo.getZappDisplayName()
                    );
                   
                    inviteTxt = inviteTxtTmp;
                } else {
                    inviteTxt = res.getString(
                            R.string.zm_zapp_action_chat_invite_sender_341906
                    );
                }
                
                if (mainService != null) {
                   
                    // Appends whatever string makeErrorMessage returns to the invite text. Because
                    // the content description is set from the same string, screen readers hear the
                    // suffix too.
                    inviteTxt = inviteTxt + mainService.makeErrorMessage(res);
                }
                inviteText.setText(inviteTxt);
                inviteText.setContentDescription(inviteTxt);
            }
            
            // whether the zapp entry is shown
            if (mainService != null && !mainService.isShowZappEntry()) {
                if (zappIcon != null) {
                    zappIcon.setVisibility(GONE);
                }
                if (zappButton != null) {
                    zappButton.setVisibility(GONE);
                }
                if (zappNameView != null) {
                    zappNameView.setVisibility(GONE);
                }
            } else {
                if (zappNameView != null) {
                    zappNameView.setText(
                            mmMessageItem.zappInfo.getZappDisplayName());
                    zappNameView.setContentDescription(
                            mmMessageItem.zappInfo.getZappDisplayName());
                }
                if (zappIcon != null) {
                    zappIcon.setContentDescription(
                            mmMessageItem.zappInfo.getZappDisplayName());
                }
                
                if (zappButton != null) {
                    zappButton.setText(res.getString(
                            R.string.zm_zapp_action_chat_invite_view_341906));
                    
                    // The listener captures mainService and the item as they are at bind time.
                    // launchZapp repeats the availability checks when clicked.
                    zappButton.setOnClickListener(v -> launchZapp(mainService, mmMessageItem, v));
                }
                if (mainService != null && mainService.isShowZappEntry()) {
                    IZmZappService zappService = ServiceLocator.getInstance().getService(IZmZappService.class);
                    if (zappService != null) {
                        Context zappContext = getContext();
                        // The icon request needs a FragmentActivity. In any other context the icon
                        // view keeps its previous image.
                        if (zappContext instanceof FragmentActivity) {
                            zappService.getZappIconPath(
                                    (FragmentActivity) zappContext,
                                    mmMessageItem.zappInfo.getZappAppId(),
                                    new IconPathListener() {
                                        @Override
                                        public void onIconPath(String path) {
                                            // Uses 0 as the placeholder and a download-error
                                            // drawable for failure. The callback writes into the
                                            // zappIcon field as it is when it fires.
                                            ImageLoader.getInstance().loadImage(zappIcon, path,
                                                    0, R.drawable.zm_image_download_error);
                                        }
                                    });
                        }
                    }
                }
            }
        }
        
        setReactionLabels(mmMessageItem);
        updatePinnedLabel();
        
        // No null check here, so the layout must contain panelMsgLayout.
        LinearLayout msgLayout = (LinearLayout) findViewById(R.id.panelMsgLayout);
        // A continuous message (same sender as the one above) hides the avatar with INVISIBLE, not
        // GONE, so its width still aligns the text. It also drops the top padding so the bubbles
        // sit flush.
        if (mmMessageItem.isContinuous && !isMarkUnread) {
            if (avatarView != null) {
                avatarView.setVisibility(INVISIBLE);
                avatarView.setIsExternalUser(false);
            }
            
            msgLayout.setPadding(msgLayout.getPaddingLeft(),
                    0, msgLayout.getPaddingRight(),
                    msgLayout.getPaddingBottom());
            
        } else {
            
            // The top padding is set equal to the bottom padding. With a bottom padding of 8px,
            // for example, the row gets 8px above as well, which undoes the 0 set in the
            // continuous case.
            msgLayout.setPadding(msgLayout.getPaddingLeft(),
                    msgLayout.getPaddingBottom(),
                    msgLayout.getPaddingRight(),
                    msgLayout.getPaddingBottom());
            if (avatarView != null) {
                avatarView.setVisibility(VISIBLE);
            }
            
            // Incoming messages show the external-user badge from the item. Messages that are not
            // outgoing, or that have no context, clear it.
            if (avatarView != null && mmMessageItem.isIncoming()) {
                avatarView.setIsExternalUser(mmMessageItem.isExternalUser);
            } else if ((!mmMessageItem.isOutgoing() || getContext() == null) && avatarView != null) {
                avatarView.setIsExternalUser(false);
            }
            
            // Skipped in the layout editor preview, where the messenger and buddy lookups have no
            // data.
            if (!isInEditMode()) {
                final String odSID = mmMessageItem.senderJid;
                if (zoomMessenger != null) {
                    ZoomBuddy zoomBuddy = zoomMessenger.getMyself();
                    // The sender is matched against the current user first, so the user's own
                    // messages use the myself buddy. Any other or null jid falls back to a lookup
                    // by jid, which may return null.
                    if (zoomBuddy == null || odSID == null || !odSID.equals(zoomBuddy.getJid())) {
                        zoomBuddy = zoomMessenger.getBuddyWithJID(odSID);
                    }
                    if (mmMessageItem.senderMetaInfo == null && zoomBuddy != null) {
                        // The resolved meta info is cached on the item, so later binds of the same
                        // item skip the buddy lookup.
                        mmMessageItem.senderMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(zoomBuddy, messengerInst);
                    }
                    
                    if (mmMessageItem.senderMetaInfo != null) {
                        if (avatarView != null) {
                            avatarView.setAvatar(BuddyAvatarHelper.getAvatarParams(mmMessageItem.senderMetaInfo));
                        }
                    }
                }
            }
        }
        // Runs after the continuous and avatar logic, so a thread reply always ends with a hidden
        // avatar, no reactions or extra-info panel, and a visible sender name, whatever the
        // branches above set.
        if (isThreadReply) {
            if (avatarView != null) {
                avatarView.setVisibility(View.INVISIBLE);
                avatarView.setIsExternalUser(false);
            }
            if (reactionLabelView != null) {
                reactionLabelView.setVisibility(View.GONE);
            }
            if (extInfoPanel != null) {
                extInfoPanel.setVisibility(View.GONE);
            }
            if (metaInfoView != null) {
                metaInfoView.setMessageSenderVisible(true);
            }
        }
        
        // These run last. Their visibility changes for list items and for reactions and avatar
        // override what was set earlier in this method.
        setStarredMessage(mmMessageItem);
        setupReactionLabelAndAvatarView(mmMessageItem);
    }
    
    private void updatePinnedLabel() {
        // Reads the stored messageItem, so it must run after bindItem has assigned it.
        if (messageItem == null || pinDescView == null || extInfoPanel == null) {
            return;
        }
        
        // Each path that cannot name the pinner hides the label and returns early. The panel
        // margin at the end of the method is then left unchanged.
        if (!messageItem.isPinned || StringUtil.isEmptyOrNull(messageItem.pinnerJid)) {
            pinDescView.setVisibility(GONE);
            return;
        }
        
        ZoomMessenger zoomMessenger = messageItem.getMessengerInst().getZoomMessenger();
        if (zoomMessenger == null) {
            pinDescView.setVisibility(GONE);
            return;
        }
        
        ZoomBuddy myself = zoomMessenger.getMyself();
        if (myself == null) {
            pinDescView.setVisibility(GONE);
            return;
        }
        
        // A pin by the current user shows the self-pinned text. A pin by someone else shows their
        // screen name. An unknown buddy hides the label.
        if (messageItem.pinnerJid.equals(myself.getJid())) {
            pinDescView.setVisibility(VISIBLE);
            pinDescView.setText(R.string.zm_mm_pin_history_pinned_by_self_196619);
        } else {
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(messageItem.pinnerJid);
            if (buddy != null) {
                pinDescView.setVisibility(VISIBLE);
                pinDescView.setText(
                        getContext().getString(R.string.zm_mm_pin_history_pinned_by_196619,
                                buddy.getScreenName()));
            } else {
                pinDescView.setVisibility(GONE);
            }
        }
        
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) extInfoPanel.getLayoutParams();
        if (layoutParams != null) {
            // The starred and pinned lists have no avatar column, so they use the smaller left
            // margin. The normal chat list uses the large one to clear the avatar.
            layoutParams.leftMargin = (int) getResources().getDimension(
                    (messageItem.isPinnedListItem || messageItem.isStarredListItem)
                            ? R.dimen.zm_margin_smaller_size : R.dimen.zm_margin_large_size
            );
            extInfoPanel.setLayoutParams(layoutParams);
        }
    }
    
    public void setImgStarred(int visibility) {
        if (starredIcon != null) {
            starredIcon.setVisibility(visibility);
        }
    }
    
    public void setReactionLabels(MMMessageItem messageItem) {
        if (messageItem == null) {
            return;
        }
        
        if (reactionLabelView != null) {
            // Only hides the view for list items. In the chat list, setLabels receives the item
            // and the reaction-click listener; it does not set visibility here.
            if (messageItem.isStarredListItem || messageItem.isPinnedListItem) {
                // reactions are hidden in starred/pinned lists
                reactionLabelView.setVisibility(View.GONE);
            } else {
                final MessengerInstance messengerInst = messageItem.getMessengerInst();
                reactionLabelView.setLabels(messageItem,
                        getOnClickReactionLabelListener(), messengerInst);
            }
        }
    }
    
    public void setStarredMessage(MMMessageItem mmMessageItem) {
        // hide meta info for starred/pinned list items
        if (metaInfoView != null) {
            // Meta info shows only in the normal chat list. For starred and pinned list items, the
            // header built by setOtherInfo takes its place.
            metaInfoView.setVisibility(
                    !mmMessageItem.isStarredListItem && !mmMessageItem.isPinnedListItem
                            ? View.VISIBLE : View.GONE);
        }
        
        if (mmMessageItem.isStarredListItem || mmMessageItem.isPinnedListItem) {
            setOtherInfo(mmMessageItem);
        }
    }
    
    private void notifyStarClicked(MMMessageItem messageItem, View v) {
        // Used by the pin button in the pinned list. Unpinning goes through the star listener, and
        // the button icon is not changed here.
        OnStarClickListener listener = getOnClickStarListener();
        if (listener != null) {
            listener.onClickStar(messageItem);
        }
    }
    
    @Override
    public MMMessageItem getMessageItem() {
        return messageItem;
    }
    
    @Override
    @Nullable
    public AvatarView getAvatarView() {
        return avatarView;
    }
    
    @Override
    public ReactionLabelsView getReactionLabelView() {
        return reactionLabelView;
    }
    
    @Override
    public Rect getMessageLocationOnScreen() {
        // The reactions row and its 4dp margins above and below are cut from the bottom of the
        // reported area. For example, with a 60px reaction row at 3x density the cut is 60 + 12 ×
        // 2 = 84px, so a view at (0, 500) of size 1080×300 gives Rect(0, 500, 1080, 716).
        int emojiViewHeight = 0;
        if (reactionLabelView != null && reactionLabelView.getVisibility() != View.GONE) {
            emojiViewHeight = reactionLabelView.getHeight()
                    + ActivityUtils.dip2px(getContext(), 4) * 2;
        }
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        
        return new Rect(loc[0], loc[1], loc[0] + getWidth(),
                loc[1] + getHeight() - emojiViewHeight - 0);
    }
    
    
    private void handleMoreOptionsClick(MMMessageItem mmMessageItem, View v) {
        AbsMessageView.OnMoreOptionsClickListener onClickMoreOptionsListener = getOnClickMoreOptionsListener();
        if (onClickMoreOptionsListener != null) {
            onClickMoreOptionsListener.onClickMoreOptions(mmMessageItem);
        }
    }
    
    private void setOtherInfo(MMMessageItem mmMessageItem) {
        MessengerInstance messengerInst = mmMessageItem.getMessengerInst();
        ZoomMessenger zoomMessenger = messengerInst.getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        ZoomBuddy myself = zoomMessenger.getMyself();
        if (myself == null) {
            return;
        }
        String name;
        // The current user is shown as the localized "you" string. Everyone else is shown by the
        // item's sender display name.
        if (StringUtil.isSameString(myself.getJid(), mmMessageItem.senderJid)) {
            name = getContext().getString(R.string.zm_lbl_content_you);
        } else {
            name = mmMessageItem.getSenderDisplayName();
        }
        
        if (starDescView != null) {
            // Thread origin takes priority over the reply count. A message from a thread never
            // shows its count, and a count of 0 hides the label.
            if (mmMessageItem.isFromThread) {
                starDescView.setText(R.string.zm_lbl_from_thread_88133);
                starDescView.setVisibility(VISIBLE);
            } else if (mmMessageItem.commentCount > 0) {
                // The count is passed twice: once to pick the plural form and once as the number
                // in the text. With a commentCount of 3, the "other" form receives 3.
                starDescView.setText(getResources().getQuantityString(
                        R.plurals.zm_lbl_comment_reply_title_439129,
                        (int) mmMessageItem.commentCount, (int) mmMessageItem.commentCount));
                starDescView.setVisibility(VISIBLE);
            } else {
                starDescView.setVisibility(GONE);
            }
        }
        
        if (headerLayout == null) {
            // ViewStub.inflate replaces the stub in the hierarchy, so the same id cannot be found
            // a second time. The inflated layout is kept in headerLayout and only made visible
            // again on later binds.
            ViewStub viewStubHeader = findViewById(R.id.messageHeader);
            if (viewStubHeader != null) {
                headerLayout = (LinearLayout) viewStubHeader.inflate();
            }
        } else {
            headerLayout.setVisibility(View.VISIBLE);
        }
        
        if (this.avatarView != null) {
            // The header carries its own avatar, so the row avatar is removed entirely rather than
            // kept as a spacer.
            this.avatarView.setVisibility(View.GONE);
        }
        
        if (this.headerLayout == null) {
            return;
        }
        AvatarView headerAvatar = headerLayout.findViewById(R.id.avatarView);
        ZMEllipsisTextView headerTextView = headerLayout.findViewById(R.id.txtTitle);
        ZMEllipsisTextView txtTime = headerLayout.findViewById(R.id.txtTime);
        ImageButton btnStar = headerLayout.findViewById(R.id.btnStarred);
        TextView prefixText = headerLayout.findViewById(R.id.prefix_posted_by);
        
        String odSID = mmMessageItem.senderJid;
        // Same sender resolution as in bindItem, and the result fills the same cached
        // senderMetaInfo on the item.
        ZoomBuddy zoomBuddy = odSID != null
                && odSID.equals(myself.getJid())
                ? myself
                : zoomMessenger.getBuddyWithJID(odSID);
        if (mmMessageItem.senderMetaInfo == null && zoomBuddy != null) {
            mmMessageItem.senderMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(zoomBuddy, messengerInst);
        }
        
        if (mmMessageItem.senderMetaInfo != null && headerAvatar != null) {
            headerAvatar.setAvatar(BuddyAvatarHelper.getAvatarParams(mmMessageItem.senderMetaInfo));
        }
        
        // The title, time and star views are used without null checks, so the header layout must
        // contain txtTitle, txtTime and btnStarred.
        headerTextView.setText(name);
        txtTime.setText(TimeFormatUtil.formatMessageTime(getContext(), mmMessageItem.messageTime));
        if (mmMessageItem.isStarredListItem) {
            // The icon and content description show the current state. The description names the
            // action a tap will perform: unstar when starred, star when not.
            if (mmMessageItem.isStarred) {
                btnStar.setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
                btnStar.setContentDescription(getContext().getString(R.string.zm_mm_unstar_message_65147));
            } else {
                btnStar.setImageResource(R.drawable.zm_mm_starred_icon_off_v2);
                btnStar.setContentDescription(getContext().getString(R.string.zm_mm_star_message_65147));
            }
            btnStar.setOnClickListener(v -> handleStarClick(mmMessageItem, v));
            // In a one-to-one chat only the posted-by prefix is shown. In a group chat the prefix
            // is hidden and the time line is rewritten to include where the message was posted.
            if (mmMessageItem.showPostInfo) {
                if (!mmMessageItem.isGroupMessage) {
                    if (prefixText != null) {
                        prefixText.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (prefixText != null) {
                        prefixText.setVisibility(View.GONE);
                    }
                    ZoomChatSession sessionById = zoomMessenger.getSessionById(mmMessageItem.sessionId);
                    if (sessionById != null) {
                        ZoomGroup sessionGroup = sessionById.getSessionGroup();
                        if (sessionGroup != null) {
                            IMProtos.MucNameList nameList = sessionGroup.getChatTopicDisplayNameList(true, 3);
                            // With no topic member names, the group's name fills the posted-in
                            // text.
                            if (nameList == null || nameList.getMembersCount() <= 0) {
                                txtTime.setText(getContext().getString(
                                        R.string.zm_mm_starred_message_post_in_220002,
                                        TimeFormatUtil.formatMessageTime(getContext(), mmMessageItem.messageTime),
                                        sessionGroup.getGroupName()
                                ));
                            } else {
                                // The posted-in string is built with a literal %s in place of the
                                // location, leaving a pattern that NameListFormatter fills with
                                // the member names it writes into txtTime.
                                String pattern = getContext().getString(
                                        R.string.zm_mm_starred_message_post_in_220002,
                                        TimeFormatUtil.formatMessageTime(getContext(), mmMessageItem.messageTime),
                                        "%s"
                                );
                                List<String> names = nameList.getMembersList();
                                NameListFormatter.setNameListText(
                                        nameList,
                                        nameList.getMembersCount(),
                                        txtTime,
                                        names, false, pattern
                                );
                            }
                        }
                    }
                }
            }
        } else if (mmMessageItem.isPinnedListItem) {
            // Only a message that is still pinned shows the unpin button. Its listener is attached
            // either way, so it is also present while the button is hidden.
            if (mmMessageItem.isPinned) {
                // show unpin btn
                btnStar.setVisibility(View.VISIBLE);
                btnStar.setImageResource(R.drawable.zm_mm_pinned_icon_on);
                btnStar.setContentDescription(getContext().getString(R.string.zm_btn_unpin_196619));
            } else {
                // hide unpin btn
                btnStar.setVisibility(View.GONE);
            }
            
            btnStar.setOnClickListener(v -> notifyStarClicked(mmMessageItem, v));
        }
        
        View moreOpts = headerLayout.findViewById(R.id.btnMoreOpts);
        // No null check, so the header must contain btnMoreOpts. Both starred and pinned list
        // items get the more-options handler.
        moreOpts.setOnClickListener(v -> handleMoreOptionsClick(mmMessageItem, v));
    }
    
    //Zapp
    
    /**
     * Sets the text of the zapp button and, if given, its click listener.
     *
     * @param viewId        the string resource ID of the button text
     * @param clickListener the button's click listener, ignored when null
     */
    public void setZAppButton(int viewId, View.OnClickListener clickListener) {
        if (this.zappButton == null)
            return;
        
        this.zappButton.setText(viewId);
        // A null listener keeps whatever click listener the button already had, for example the
        // one set by bindItem.
        if (clickListener != null) {
            this.zappButton.setOnClickListener(clickListener);
        }
    }
    
    /**
     * 设置指定图标资源的视图
     *
     * @param iconId 这是视图源的资源 ID
     */
    public void setZAppIcon(int iconId) {
        // Does nothing when the layout has no zapp icon view.
        if (this.zappIcon == null)
            return;
        
        this.zappIcon.setImageResource(iconId);
    }
    
    /**
     * Sets the zapp invite text.
     * @param txt the string resource ID of the invite text
     */
    public void setZAppInviteTxt(int txt) {
        // Check if the invite text view is null
        if (this.inviteText == null)
            return;
        // Set the text of the invite text view to the txt parameter
        this.inviteText.setText(txt);
    }
    
    /**
     * Takes a string resource id, not literal text, because TextView.setText(int) looks up the
     * resource.
     */
    public void setZAppName(int name) {
        // Check if the reference to the text view is null
        if (this.zappNameView == null)
            return;
        
        // Set the text of the text view to the name
        this.zappNameView.setText(
                name);
    }
    
    /**
     * R8's name for the zapp button's click (launchZapp), called by
     * com/jalvario/styles/StyleClickListener.
     */
    public static void f(MessageZAppCardView v, IMainService mainService, MMMessageItem item, View view) {
        // Delegates straight to the private launch logic, so callers go through the same service
        // and context checks.
        v.launchZapp(mainService, item, view);
    }

    private void launchZapp(IMainService mainService, MMMessageItem item, View view) {
        Context context = getContext();
        IZmZappService zappService = ServiceLocator.getInstance().getService(IZmZappService.class);
        IZmMeetingService meetingService = ServiceLocator.getInstance().getService(IZmMeetingService.class);
        // Launching needs all three services, the zapp entry enabled and a ZMActivity context. If
        // any of these is missing, the click does nothing. The code below also assumes
        // item.zappInfo is non-null, as it is whenever bindItem wires this up.
        if (zappService != null
                && mainService != null
                && mainService.isShowZappEntry()
                && meetingService != null
                && context instanceof ZMActivity) {
            // In a meeting, the zapp opens in the conference process. Otherwise it opens in the PT
            // process, using the same app id and display name.
            if (MeetingState.getInstance().isInMeeting()) {
                Bundle zappBundle = zappService.getZappOpenSpecificAppArguments(
                        ZappProcessType.PROCESS_CONF,
                        item.zappInfo.getZappAppId(),
                        item.zappInfo.getZappDisplayName());
                // With multitasking the chat activity stays open beside the meeting. Without it,
                // the activity finishes only when showZappInConf reports success, so a failed open
                // leaves the user in the chat.
                if (meetingService.isMultitaskEnabled()) {
                    zappService.showZappInConf(zappBundle);
                } else {
                    if (zappService.showZappInConf(zappBundle)) {
                        ((ZMActivity) context).finish();
                    }
                }
            } else {
                Bundle zappBundle = zappService.getZappOpenSpecificAppArguments(
                        ZappProcessType.PROCESS_PT,
                        item.zappInfo.getZappAppId(),
                        item.zappInfo.getZappDisplayName());
                // Starts the zapp service's main fragment in a new SimpleActivity hosted by the
                // current activity, with the open arguments as its bundle.
                SimpleActivity.show(
                        (ZMActivity) context,
                        zappService.getMainZappFragmentClass(),
                        zappBundle, -1, 3,
                        false,
                        1);
            }
        }
    }
    
    
    private boolean handleContextMenu(View view) {
        OnShowContextMenuListener listener = getOnShowContextMenuListener();
        if (listener != null) {
            // Returning the listener's result lets it decide whether the long-press is consumed.
            return listener.onShowContextMenu(view, messageItem);
        }
        return false;
    }
    
    
    private void handleAvatarClick(View view) {
        OnClickAvatarListener listener = getOnClickAvatarListener();
        if( listener  == null) {
            return;
        }
        // Passes the stored messageItem, not the view, so the listener gets the item from the
        // latest bind.
        listener.onClickAvatar(messageItem);
    }
    
    private boolean handleAvatarLongClick(View view) {
        OnLongClickAvatarListener listener = getOnLongClickAvatarListener();
        if (listener != null) {
            return listener.onLongClickAvatar(messageItem);
        }
        return false;
    }
    
    private void handleStarClick(MMMessageItem messageItem, View v) {
        ImageButton b = ((ImageButton) v);
        // The icon and description are flipped from the item's current isStarred before the
        // listener runs, so the button shows the new state right away. The item's own flag is not
        // changed here.
        if (messageItem.isStarred) {
            b.setImageResource(R.drawable.zm_mm_starred_icon_off_v2);
            v.setContentDescription(getContext().getString(R.string.zm_mm_star_message_65147));
        } else {
            b.setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
            v.setContentDescription(getContext().getString(R.string.zm_mm_unstar_message_65147));
        }
        
        OnStarClickListener listener = getOnClickStarListener();
        if (listener != null) {
            listener.onClickStar(messageItem);
        }
    }
    
}
