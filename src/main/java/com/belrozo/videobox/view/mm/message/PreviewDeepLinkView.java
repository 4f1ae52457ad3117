/*
 * A chat-message card that previews the target of a deep link and opens that target when tapped.
 * bindDeepLink stores the link, asks the messenger's deep-link manager to decode it, and waits for
 * the matching asynchronous decode callback. That callback fills the decoded session, message id
 * and time, then calls bindGroupPreview. bindGroupPreview renders a channel card, or fetches the
 * message and renders it through bindChatMessage and bindMessagePreview. onSessionUpdated marks
 * sessions as unavailable in a map shared by every instance and rebinds when the decoded target
 * changes. A tap runs an access check and request chain that ends in
 * DeepLinkNavigationHelper.openEntity.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrozo.videobox.deeplink.DeepLinkSessionAccessStatus;
import com.belrozo.videobox.listener.CallbackResult;
import com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ThreadDataProvider;
import com.belrozo.videobox.ptapp.ThreadDataUI;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.ptapp.mm.DeepLinkV2Manager;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.DeepLinkAccessHandler;
import us.zoom.proguard.DeepLinkAccessHandlerImpl;
import us.zoom.proguard.DeepLinkNavigationHelper;
import us.zoom.proguard.DeepLinkPreviewUpdatedEvent;
import us.zoom.proguard.DeepLinkRequestResult;
import us.zoom.proguard.ListUtil;
import us.zoom.proguard.LocalFileUtil;
import us.zoom.proguard.MMFileRestrictionUtil;
import us.zoom.proguard.MessageImageLoader;
import us.zoom.proguard.MessengerInstance;
import us.zoom.proguard.PicturePreviewLoader;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.TimeFormatUtil;
import us.zoom.uicommon.widget.view.ZMImageButton;
import us.zoom.videomeetings.R;

public class PreviewDeepLinkView extends LinearLayout {
    /**
     * Static, so it is shared by every preview instance. A key marks a session as unavailable, and
     * the value is an empty placeholder. Because ConcurrentHashMap rejects null keys,
     * onSessionUpdated must never reach put or remove with a null sessionId.
     */
    private static final ConcurrentHashMap<String, String> handledSessions = new ConcurrentHashMap<>();
    /**
     * Set on every bindDeepLink call, even when the views are missing, and read later by the tap
     * handler and the access callbacks.
     */
    private MessengerInstance sessionContext;
    private ConstraintLayout contentLayout;
    private ImageView previewTypeIcon;
    private TextView previewTypeText;
    private TextView previewTitle;
    private TextView previewSender;
    private TextView descriptionText;
    private ZMGifView imagePreview;
    private TextView fileNameText;
    private ZMImageButton collapseButton;
    private ConstraintLayout collapseLayout;

    /**
     * The raw link as bound, which is the session that hosts this card rather than the decoded
     * target. The decode listener compares against it to drop callbacks that belong to an earlier
     * binding.
     */
    private String deepLink;
    private String entityId;
    /**
     * Session that hosts the card, not the decoded target session. It is used as the key of
     * DeepLinkPreviewUpdatedEvent and passed back into bindDeepLink on refresh.
     */
    private String sessionId;
    /**
     * Forwarded unchanged as the second argument of DeepLinkNavigationHelper.openEntity.
     */
    private boolean sessionFlag;
    /**
     * The three decoded fields stay at their defaults (null, null, 0) until the decode callback
     * fires. Until then, followDeepLink passes a null session id to the access check.
     */
    private String decodedSessionId = null;
    private String decodedMessageId = null;
    private long decodedTime = 0;

    public PreviewDeepLinkView(Context context) {
        super(context);
    }

    public PreviewDeepLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewDeepLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The inflated layout's root must be a PreviewDeepLinkView, otherwise the cast fails.
     * bindViews has to run before any bind call, because every field is looked up only there.
     */
    public static PreviewDeepLinkView create(Context context) {
        PreviewDeepLinkView view = (PreviewDeepLinkView) View.inflate(context, R.layout.zm_mm_message_preview_deeplink_item, null);
        view.bindViews();
        return view;
    }

    private void bindViews() {
        contentLayout = findViewById(R.id.layout);
        previewTypeIcon = findViewById(R.id.preview_type);
        previewTypeText = findViewById(R.id.preview_type_text);
        previewTitle = findViewById(R.id.preview_title);
        previewSender = findViewById(R.id.preview_sender);
        descriptionText = findViewById(R.id.description);
        imagePreview = findViewById(R.id.image_preview);
        fileNameText = findViewById(R.id.file_name);
        collapseLayout = findViewById(R.id.collapse_layout);
        collapseButton = findViewById(R.id.collapse_button);
        // If any child is absent, nothing is hidden or wired, and every later bind method exits on
        // the same isViewsReady check.
        if (!isViewsReady()) {
            return;
        }
        // Everything starts hidden, so a link that never decodes, or decodes to an unknown target,
        // leaves no visible card.
        contentLayout.setVisibility(GONE);
        previewTypeIcon.setVisibility(GONE);
        previewTypeText.setVisibility(GONE);
        previewTitle.setVisibility(GONE);
        previewSender.setVisibility(GONE);
        descriptionText.setVisibility(GONE);
        imagePreview.setVisibility(GONE);
        fileNameText.setVisibility(GONE);
        contentLayout.setOnClickListener(v -> followDeepLink(v));
        collapseButton.setOnClickListener(this::toggleCollapse);
    }

    private void toggleCollapse(View v) {
        if (collapseLayout.getVisibility() == VISIBLE) {
            collapseLayout.setVisibility(GONE);
            // Collapsing turns the arrow to 270 degrees over 200 ms, and expanding turns it back
            // to 0.
            collapseButton.animate().setDuration(200).rotation(270);
        } else {
            collapseLayout.setVisibility(VISIBLE);
            collapseButton.animate().setDuration(200).rotation(0);
        }
    }

    private boolean isViewsReady() {
        return contentLayout != null && previewTypeIcon != null && previewTypeText != null
                && previewTitle != null && previewSender != null && descriptionText != null
                && imagePreview != null && fileNameText != null && collapseButton != null && collapseLayout != null;
    }

    /**
     * Needs a bound link and a messenger instance. If the card is tapped before the decode
     * callback has run, the decoded fields are still null or 0.
     */
    private void followDeepLink(View v) {
        if (StringUtil.isEmptyOrNull(deepLink)) {
            return;
        }
        if (sessionContext == null) {
            return;
        }
        final ZoomMessenger zoomMessenger = sessionContext.getZoomMessenger();
        final DeepLinkV2Manager deepLinkManager = zoomMessenger != null ? zoomMessenger.getDeepLinkManager() : null;
        if (deepLinkManager == null) {
            return;
        }
        final DeepLinkAccessHandlerImpl accessCallback = new DeepLinkAccessHandlerImpl(sessionContext);
        // Both entity infos are built now, before any asynchronous step, and the callbacks that
        // later open the target capture them.
        final ZMsgProtos.ChatEntityInfo entityInfo = DeepLinkNavigationHelper.buildChatEntityInfo(sessionContext, entityId);
        final ZMsgProtos.ChatMessageEntityInfo messageEntityInfo = DeepLinkNavigationHelper.buildMessageEntityInfo(sessionContext, entityId, sessionId);
        // The access check and request run asynchronously. followLink below is issued straight
        // after the callback is registered, without waiting for the result.
        accessCallback.checkSessionAccess(decodedSessionId, (status, result) -> {
            onSessionAccessChecked(accessCallback, entityInfo, messageEntityInfo, status, result);
        });
        deepLinkManager.followLink(deepLink);
    }

    private void onSessionAccessChecked(DeepLinkAccessHandler accessCallback, ZMsgProtos.ChatEntityInfo entityInfo, ZMsgProtos.ChatMessageEntityInfo messageEntityInfo, DeepLinkSessionAccessStatus status, CallbackResult result) {
        // When a message id and a non-zero time were decoded, message access is requested whatever
        // the session status is. Otherwise session access is requested only when the status is
        // neither NotInSession nor CheckError, and in those two cases nothing opens.
        if (!StringUtil.isEmptyOrNull(decodedMessageId) && decodedTime != 0) {
            accessCallback.requestMessageAccess(decodedSessionId, decodedMessageId, decodedTime, (requestResult, result1) -> {
                onJoinResult(entityInfo, messageEntityInfo, requestResult, result1);
            });
        } else if (status != DeepLinkSessionAccessStatus.NotInSession && status != DeepLinkSessionAccessStatus.CheckError) {
            accessCallback.requestSessionAccess(decodedSessionId, (requestId, result1) -> {
                onAutoJoinResult(entityInfo, messageEntityInfo, requestId, result1);
            });
        }
    }

    /**
     * A null or false Boolean stops here. Only true opens the entity, with the third openEntity
     * flag set to false, marking the session path.
     */
    private void onAutoJoinResult(ZMsgProtos.ChatEntityInfo entityInfo, ZMsgProtos.ChatMessageEntityInfo messageEntityInfo, Boolean requestId, CallbackResult result) {
        if (requestId == null || !requestId) {
            return;
        }
        DeepLinkNavigationHelper.openEntity(sessionContext, sessionFlag, false, entityInfo, messageEntityInfo);
    }

    private void onJoinResult(ZMsgProtos.ChatEntityInfo entityInfo, ZMsgProtos.ChatMessageEntityInfo messageEntityInfo, DeepLinkRequestResult requestResult, CallbackResult result) {
        // Any result other than ERROR opens the entity, with the third flag set to true for the
        // message path.
        if (result == CallbackResult.ERROR) {
            return;
        }
        DeepLinkNavigationHelper.openEntity(sessionContext, sessionFlag, true, entityInfo, messageEntityInfo);
    }

    /**
     * Called from outside when a session changes. It updates the shared unavailable-session map,
     * may refresh group info or drop a local copy of the target message, then rebinds when the
     * change touches the decoded target.
     */
    public void onSessionUpdated(MessengerInstance instance, String sessionId, String messageId, boolean deleteLocal, boolean needSync, GroupAction groupAction) {
        // An unbound card, or one whose activity is gone, ignores every update, including changes
        // to the shared map.
        if (StringUtil.isEmptyOrNull(deepLink) || ActivityUtils.isActivityDestroyed(this)) {
            return;
        }

        if (groupAction != null) {
            // Action type 4 adds the session to the shared map, and any other non-null action
            // removes it. A null action leaves the map untouched.
            if (groupAction.getActionType() == 4) {
                handledSessions.put(sessionId, "");
            } else {
                handledSessions.remove(sessionId);
            }
        }

        // Group info is refreshed only when a sync is requested, a group action is present and the
        // update is for the decoded target session.
        if (needSync) {
            if (groupAction != null && StringUtil.isSameString(decodedSessionId, sessionId)) {
                final ZoomMessenger zoomMessenger = instance.getZoomMessenger();
                if (zoomMessenger != null) {
                    zoomMessenger.refreshGroupInfo(groupAction.getGroupId());
                }
            }
        }

        // The local copy is deleted only when both the session and the message id match the
        // decoded target.
        if (deleteLocal && StringUtil.isSameString(decodedSessionId, sessionId) && StringUtil.isSameString(decodedMessageId, messageId)) {
            final ZoomMessenger zoomMessenger = instance.getZoomMessenger();
            ZoomChatSession session = zoomMessenger != null ? zoomMessenger.getSessionById(sessionId) : null;
            if (session != null) {
                session.deleteLocalMessage(messageId);
            }
        }

        // Rebinds when the update hits the exact decoded message, or the decoded session with no
        // message id. For example, decoded session "s1" with message "m1" rebinds for ("s1", "m1")
        // and ("s1", null), but not for ("s1", "m2").
        if (StringUtil.isSameString(decodedSessionId, sessionId) && StringUtil.isSameString(decodedMessageId, messageId)
                || StringUtil.isSameString(decodedSessionId, sessionId) && StringUtil.isEmptyOrNull(messageId)
        ) {
            // Passes the stored host sessionId rather than the parameter, so a rebind keeps the
            // same host and repeats the whole decode round trip.
            bindDeepLink(instance, this.sessionId, deepLink, entityId, sessionFlag);
        }
    }

    /**
     * Entry point for showing a link. The card stays hidden until the asynchronous decode callback
     * arrives and bindGroupPreview renders it.
     */
    public void bindDeepLink(MessengerInstance instance, String sessionId, String deepLink, String entityId, boolean sessionFlag) {
        // Stored before the readiness check, so a tap can still reach the messenger even if the
        // layout lacked a child.
        this.sessionContext = instance;
        if (!isViewsReady()) {
            return;
        }
        this.deepLink = deepLink;
        this.entityId = entityId;
        this.sessionFlag = sessionFlag;
        this.sessionId = sessionId;
        // The card is reached from the listener through this reference, and the listener returns
        // quietly once it yields null.
        WeakReference<PreviewDeepLinkView> self = new WeakReference<PreviewDeepLinkView>(this);

        final ZoomMessenger zoomMessenger = instance.getZoomMessenger();
        final DeepLinkV2Manager deepLinkManager = zoomMessenger != null ? zoomMessenger.getDeepLinkManager() : null;
        if (deepLinkManager == null) {
            return;
        }

        // The returned string is the key that the asynchronous decode callback echoes back. It is
        // how this listener recognises its own result on the shared singleton.
        final String decodedLink = deepLinkManager.decodeLink(deepLink);
        // Registered on a singleton that every card shares, so each listener sees every decode
        // result and must filter by link.
        DeepLinkV2ManagerUI.getInstance().addDecodeListener(new DeepLinkV2ManagerUI.IDeepLinkV2ManagerUIDecodeListener() {
            @Override
            public void onDecodeCallback(String decodedLink1, String errInfo, String sessionId, String messageId, long messageTime, int decodedType) {
                // Results for other links are ignored, and the listener stays registered.
                if (!StringUtil.isSameString(decodedLink1, decodedLink)) {
                    return;
                }
                // The card was rebound to a different link while this decode was pending, so the
                // listener removes itself without touching the decoded fields.
                if (!StringUtil.isSameString(deepLink, PreviewDeepLinkView.this.deepLink)) {
                    DeepLinkV2ManagerUI.getInstance().removeDecodeListener(this);
                    return;
                }

                // These parameters shadow the outer sessionId, so the decoded target session is
                // stored here, not the host session.
                decodedSessionId = sessionId;
                decodedMessageId = messageId;
                decodedTime = messageTime;

                // Removed before rendering, so each bindDeepLink call consumes at most one
                // matching decode result.
                DeepLinkV2ManagerUI.getInstance().removeDecodeListener(this);

                PreviewDeepLinkView view = self.get();
                if (view == null) {
                    return;
                }

                view.bindGroupPreview(instance, sessionId, messageId, messageTime);
            }
        });
    }

    /**
     * Renders the decoded target. It needs the messenger, its thread data provider, the current
     * user's jid and a non-null session id, and returns with nothing changed if any is missing.
     */
    private void bindGroupPreview(MessengerInstance instance, String sessionId, String messageId, long messageTime) {
        if (!isViewsReady()) {
            return;
        }

        final ZoomMessenger zoomMessenger = instance.getZoomMessenger();
        final ZoomGroup group = zoomMessenger != null ? zoomMessenger.getGroupById(sessionId) : null;
        final ZoomBuddy myself = zoomMessenger != null ? zoomMessenger.getMyself() : null;
        final ThreadDataProvider threadDataProvider = zoomMessenger != null ? zoomMessenger.getThreadDataProvider() : null;
        final String myJid = myself != null ? myself.getJid() : null;
        if (StringUtil.isEmptyOrNull(myJid) || zoomMessenger == null || threadDataProvider == null || sessionId == null) {
            return;
        }

        // A session in the shared map, or one the messenger has no session for, hides the card.
        if (handledSessions.containsKey(sessionId) || zoomMessenger.getSessionById(sessionId) == null) {
            setUnknownPreview(messageId);
            return;
        }


        // Clears the optional fields left by a previous binding before either branch decides what
        // to show.
        previewTitle.setVisibility(GONE);
        previewSender.setVisibility(GONE);
        descriptionText.setVisibility(GONE);
        imagePreview.setVisibility(GONE);
        fileNameText.setVisibility(GONE);
        boolean loadBigImg = !StringUtil.isEmptyOrNull(messageId);
        if (loadBigImg) {
            // A decoded message id means a message preview. An empty id means a channel preview
            // built from group data.
            fetchMessage(instance, sessionId, messageId, messageTime, this::bindChatMessage);
        } else {
            String description = "";
            // A group that is not a room shows its name in previewSender, while both room branches
            // below show it in previewTitle.
            if (group != null && !group.isRoom()) {
                // Only persistent meeting groups get the 4 dp right padding on the icon. The other
                // branch resets it to 0, so a reused card does not keep stale padding.
                if (group.isPersistentMeetingGroup()) {
                    previewTypeIcon.setPadding(0, 0, ActivityUtils.dip2px(getContext(), 4.0f), 0);
                    if (group.isPMCRecurringMeeting()) {
                        previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_recurring_pmc));
                    } else {
                        previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_pmc));
                    }
                    previewTypeText.setText(R.string.zm_deeplink_preview_channel_type_meeting_chat_520565);
                } else {
                    previewTypeIcon.setPadding(0, 0, 0, 0);
                    previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_muc));
                    previewTypeText.setText(R.string.zm_deeplink_preview_channel_type_chat_380105);
                }
                // The description is shown only when the group has a non-empty one. The local
                // description copy feeds the accessibility text.
                previewSender.setText(group.getGroupName());
                previewSender.setVisibility(VISIBLE);
                String groupDesc = group.getGroupDesc();
                if (!StringUtil.isEmptyOrNull(groupDesc)) {
                    descriptionText.setText(groupDesc);
                    descriptionText.setVisibility(VISIBLE);
                    description = groupDesc;
                }

                previewTypeIcon.setVisibility(VISIBLE);
                previewTypeText.setVisibility(VISIBLE);
                contentLayout.setVisibility(VISIBLE);

                setAccessibility(previewTypeText.getText().toString(), previewSender.getText().toString(), description);
            } else if (group != null && group.isRoom() && group.isPublicRoom()) {
                previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_public));
                previewTypeText.setText(getResources().getString(R.string.zm_deeplink_preview_channel_type_public_380105));
                previewTitle.setText(group.getGroupName());
                previewTitle.setVisibility(VISIBLE);
                String groupDesc = group.getGroupDesc();
                if (!StringUtil.isEmptyOrNull(groupDesc)) {
                    descriptionText.setText(groupDesc);
                    descriptionText.setVisibility(VISIBLE);
                    description = groupDesc;
                }

                previewTypeIcon.setVisibility(VISIBLE);
                previewTypeText.setVisibility(VISIBLE);
                contentLayout.setVisibility(VISIBLE);

                setAccessibility(previewTypeText.getText().toString(), previewTitle.getText().toString(), description);
            } else if (group != null && group.isRoom() && !group.isPublicRoom()) {
                previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_private));
                previewTypeText.setText(getResources().getString(StringUtil.isEmptyOrNull(messageId)
                        ? R.string.zm_deeplink_preview_channel_type_private_380105
                        : R.string.zm_deeplink_preview_message_type_private_380105));
                previewTitle.setText(group.getGroupName());
                previewTitle.setVisibility(VISIBLE);
                String groupDesc = group.getGroupDesc();
                if (!StringUtil.isEmptyOrNull(groupDesc)) {
                    descriptionText.setText(groupDesc);
                    descriptionText.setVisibility(VISIBLE);
                    description = groupDesc;
                }

                previewTypeIcon.setVisibility(VISIBLE);
                previewTypeText.setVisibility(VISIBLE);
                contentLayout.setVisibility(VISIBLE);

                setAccessibility(previewTypeText.getText().toString(), previewTitle.getText().toString(), description);
            } else {
                setUnknownPreview(messageId);
            }
        }
    }

    /**
     * MessageCallback target used by fetchMessage. It fills the type label, the sender line and
     * the description, then shows the card.
     */
    private void bindChatMessage(ZoomMessage message) {
        previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_chat));
        descriptionText.setVisibility(VISIBLE);
        previewSender.setVisibility(VISIBLE);
        // A null message or a deleted thread gives the "no message" state, with only the type and
        // the placeholder sender text visible.
        if (message != null && !message.IsDeletedThread()) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(message.getServerSideTime());
            previewTypeText.setText(getResources().getString(R.string.zm_deeplink_preview_message_type_chat_380105));
            // The sender line takes the form "name (date)", where the date is Date.toString of the
            // server-side time in the default time zone.
            previewSender.setText(String.format("%s (%s)", message.getSenderName(), cal.getTime()));
            setDescription(message);

            setAccessibility(previewTypeText.getText().toString(), previewSender.getText().toString(), descriptionText.getText().toString());
        } else {
            previewTypeText.setText(R.string.zm_deeplink_preview_message_type_chat_380105);
            previewSender.setText(R.string.zm_deeplink_preview_no_message_380105);
            descriptionText.setVisibility(GONE);
            imagePreview.setVisibility(GONE);
            fileNameText.setVisibility(GONE);

            setAccessibility(previewTypeText.getText().toString(), previewSender.getText().toString());
        }
        previewTypeIcon.setVisibility(VISIBLE);
        previewTypeText.setVisibility(VISIBLE);
        contentLayout.setVisibility(VISIBLE);
    }

    /**
     * Fetches the message from local thread data when it is present. Otherwise it requests the
     * data and completes in a listener. In both cases the callback runs before bindMessagePreview,
     * because bindMessagePreview reads the description text that the callback set.
     */
    private void fetchMessage(MessengerInstance instance, String sessionId, String messageId, long messageTime, MessageCallback callback) {
        // A null session or message id returns without calling the callback, so the card stays as
        // bindGroupPreview left it.
        if (sessionId == null || messageId == null) {
            return;
        }

        // A session in the shared map is reported as a null message, which renders the "no
        // message" state.
        if (handledSessions.containsKey(sessionId)) {
            callback.onMessageReady(null);
            return;
        }
        final ZoomMessenger zoomMessenger = instance.getZoomMessenger();
        final ThreadDataProvider threadDataProvider = zoomMessenger != null ? zoomMessenger.getThreadDataProvider() : null;
        if (threadDataProvider == null) {
            return;
        }
        ZoomMessage message = threadDataProvider.getMessagePtr(sessionId, messageId);
        if (message != null) {
            callback.onMessageReady(message);
            bindMessagePreview(instance, message, sessionId);
            return;
        }
        // Message is not local yet; request it and wait for the matching response.
        final IMProtos.ThreadDataResult threadDataResult = threadDataProvider.getThreadData(sessionId, 1, messageId, messageTime, 1);
        // A null result means no request was issued, so there is no reply to wait for.
        if (threadDataResult == null) {
            return;
        }
        // Registered on the instance's ThreadDataUI and removed only when the reply with the same
        // request id arrives.
        instance.getThreadDataUI().addListener(new ThreadDataUI.SimpleThreadDataUIListener() {
            @Override
            public void OnGetThreadData(IMProtos.ThreadDataResult data) {
                super.OnGetThreadData(data);
                // Every thread data reply reaches this listener. Only the one carrying this
                // request's id is handled.
                if (!StringUtil.isSameString(threadDataResult.getXmsReqId(), data.getXmsReqId())) {
                    return;
                }
                instance.getThreadDataUI().removeListener(this);
                ZoomMessage message = threadDataProvider.getMessagePtr(sessionId, messageId);
                // The message is read again after the reply. It may still be null, and in that
                // case only the "no message" state is rendered.
                callback.onMessageReady(message);
                if (message != null) {
                    bindMessagePreview(instance, message, sessionId);
                }
            }
        });
    }

    /**
     * Adds media to a message preview: a GIF for type 12, otherwise a picture preview or a
     * file-name line built from the attachments.
     */
    private void bindMessagePreview(MessengerInstance instance, ZoomMessage zoomMessage, String sessionId) {
        if (!isViewsReady()) {
            return;
        }
        // Subscribers are told, under the host session id, that the preview content changed. The
        // event is skipped when no host session is bound.
        if (!StringUtil.isEmptyOrNull(this.sessionId)) {
            EventBus.getDefault().post(new DeepLinkPreviewUpdatedEvent(this.sessionId));
        }
        imagePreview.setVisibility(GONE);
        fileNameText.setVisibility(GONE);

        // The description is hidden for the listed message types or when the body text set by
        // bindChatMessage is empty.
        CharSequence description = descriptionText.getText();
        if (zoomMessage.getMessageType() == 10
                || zoomMessage.getMessageType() == 1
                || zoomMessage.getMessageType() == 5
                || zoomMessage.getMessageType() == 6
                || zoomMessage.getMessageType() == 1
                || zoomMessage.getMessageType() == 15
                || StringUtil.isEmptyText(description)) {

            descriptionText.setVisibility(GONE);
        }

        switch (zoomMessage.getMessageType()) {
            case 12:
                final ZoomMessenger zoomMessenger = instance.getZoomMessenger();
                // A missing GIF info returns here, leaving the image hidden.
                IMProtos.GiphyMsgInfo messageInfo = zoomMessenger != null ? zoomMessenger.getGiphyInfo(zoomMessage.getGiphyID()) : null;
                if (messageInfo == null) {
                    return;
                }
                String bigPicPath = messageInfo.getBigPicPath();
                String localPath = messageInfo.getLocalPath();

                // The big picture path is preferred, then the local path. If neither file exists,
                // only an auto-download check is started, and the image stays hidden until a later
                // rebind.
                if (LocalFileUtil.isFileExist(bigPicPath)) { //exist pic
                    imagePreview.loadGif(bigPicPath, null, null);
                    imagePreview.setVisibility(View.VISIBLE);
                } else if (LocalFileUtil.isFileExist(localPath)) {
                    imagePreview.loadGif(localPath, null, null);
                    imagePreview.setVisibility(View.VISIBLE);
                } else {
                    zoomMessenger.checkGiphyAutoDownload(getContext(), sessionId, zoomMessage.getGiphyID(), false);
                }
                // A GIF card never shows a description and never goes on to the file handling
                // below.
                descriptionText.setVisibility(GONE);
                return;
        }

        List<MMZoomFile> files = zoomMessage.getAllMMZoomFiles();
        if (files == null || ListUtil.isEmpty(files)) {
            return;
        }
        int messageType = zoomMessage.getMessageType();
        // countZoomFile counts attachments shown as an image preview, and countFiles counts the
        // others. fileIndex is taken from the first previewable attachment, and fileName from the
        // first other one.
        int countZoomFile = 0;
        int countFiles = 0;
        int fileIndex = 0;
        String fileName = "";
        boolean isDisableSendFile = false;
        for (MMZoomFile mmZoomFile : files) {
            messageType = zoomMessage.getMessageType();
            int fileType = mmZoomFile.getFileType();
            // Once any attachment is disallowed, the flag stays set for the rest of the loop, so
            // that attachment and every later one are counted as plain files.
            if (!MMFileRestrictionUtil.isFileAllowed(mmZoomFile.getWebID(), instance)) {
                isDisableSendFile = true;
            }
            // Attachments of file type 5, 1 or 4 are previewable unless the restriction flag is
            // set. All others fall into the plain-file count.
            if (isDisableSendFile || (fileType != 5
                    && fileType != 1
                    && fileType != 4)) {
                if (fileNameText == null) {
                    continue;
                }
                countFiles++;
                // Only the first plain file supplies the label. When it is restricted, a fixed
                // restriction string replaces its real name.
                if (countFiles == 1) {
                    if (isDisableSendFile) {
                        fileName = getContext().getString(R.string.zm_mm_retriction_disable_file_311833);
                    } else {
                        fileName = mmZoomFile.getFileName();
                    }
                }
            } else {
                if (countZoomFile == 0) {
                    fileIndex = (int) mmZoomFile.getFileIndex();
                }
                countZoomFile++;
            }
        }
        // Only a single previewable attachment gets an image. With two or more, they are folded
        // into the file count instead.
        if (countZoomFile == 1) {
            boolean isAutoDownload = true;
            final ZoomMessenger zoomMessenger = instance.getZoomMessenger();
            final ZoomChatSession session = zoomMessenger != null ? zoomMessenger.getSessionById(sessionId) : null;
            // Auto-download is skipped only when the session exists, the message can really be
            // supported and its unsupported-message type is non-zero.
            if (session != null && zoomMessage.couldReallySupport()
                    && zoomMessage.getPMCUnsupportMessageType() != 0) {
                isAutoDownload = false;
            }
            if (isAutoDownload && session != null) {
                session.checkAutoDownloadForMessage(zoomMessage.getMessageID());
            }
            if (imagePreview != null) {
                loadPicturePreview(instance, imagePreview, zoomMessage, fileIndex);
            }
        } else if (countZoomFile > 1) {
            countFiles += countZoomFile;
        }
        // Example: two plain files plus one previewable one give countFiles 2 and an image, so the
        // text reads "(2 Files)". One plain file plus two previewable ones give countFiles 3, "(3
        // Files)", and no image.
        if (countFiles > 0 && fileNameText != null) {
            fileNameText.setVisibility(View.VISIBLE);
            if (countFiles == 1) {
                fileNameText.setText(fileName);
            } else {
                fileNameText.setText(String.format("(%d Files)", countFiles));
            }
        }
    }

    /**
     * Resolves a preview path for the attachment at fileIndex and starts an asynchronous load. An
     * empty result URL leads to a timed retry through onPicturePreviewLoaded.
     */
    private void loadPicturePreview(MessengerInstance instance, ZMGifView imageView, final ZoomMessage zoomMessage, final int fileIndex) {
        // The session id comes from the message's own group id, not from a parameter. The retry
        // uses it to look the message up again.
        final String sessionId = zoomMessage.getGroupID();
        final String messageId = zoomMessage.getMessageID();
        if (ActivityUtils.isActivityDestroyed(imageView) || StringUtil.isEmptyOrNull(messageId)) {
            return;
        }

        final WeakReference<ZMGifView> imageViewRef = new WeakReference<ZMGifView>(imageView);

        // Falls back to the attachment's preview path when the message has no picture preview
        // path. The size check keeps fileIndex within the attachment list.
        String path = zoomMessage.getPicturePreviewPath(fileIndex);
        if (StringUtil.isEmptyOrNull(path)) {
            List<MMZoomFile> files = zoomMessage.getAllMMZoomFiles();
            if (files != null && files.size() > fileIndex) {
                path = files.get(fileIndex).getAttachmentPreviewPath();
            }
        }

        if (StringUtil.isEmptyOrNull(path)) {
            return;
        }

        // Loaded at a 200 dp target size, with the placeholder drawable shown until the callback
        // arrives.
        PicturePreviewLoader.load(this.getContext(), imageView, path, ActivityUtils.dip2px(this.getContext(), 200.0f), R.drawable.zm_image_placeholder, (view, url) -> {
            onPicturePreviewLoaded(instance, sessionId, messageId, imageViewRef, fileIndex, view, url);
        });
    }

    /**
     * A non-empty URL means the preview is ready. It is displayed with the placeholder and error
     * drawables, and the view is made visible.
     */
    private void onPicturePreviewLoaded(MessengerInstance instance, String sessionId, String messageId, WeakReference<ZMGifView> imageViewRef, int fileIndex, ImageView view, String url) {
        if (StringUtil.isEmptyOrNull(url)) {
            // Preview is not ready yet; try again shortly.
            new Handler(Looper.getMainLooper()).postDelayed(() -> retryPicturePreview(instance, sessionId, messageId, imageViewRef, fileIndex), 1000);
            return;
        }
        // Posted before display so subscribers hear of the new image content under the host
        // session id.
        if (!StringUtil.isEmptyOrNull(this.sessionId)) {
            EventBus.getDefault().post(new DeepLinkPreviewUpdatedEvent(this.sessionId));
        }
        MessageImageLoader.getInstance().display(view, url, R.drawable.zm_image_placeholder, R.drawable.zm_image_download_error);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Each empty URL schedules another attempt a second later. The retries continue until the
     * image is visible, the view has been collected or the message can no longer be found.
     */
    private void retryPicturePreview(MessengerInstance instance, String sessionId, String messageId, WeakReference<ZMGifView> imageViewRef, int fileIndex) {
        final ZoomMessenger zoomMessenger = instance.getZoomMessenger();
        final ThreadDataProvider threadDataProvider = zoomMessenger != null ? zoomMessenger.getThreadDataProvider() : null;
        ZoomMessage message = threadDataProvider != null ? threadDataProvider.getMessagePtr(sessionId, messageId) : null;
        ZMGifView imageView = imageViewRef.get();
        // A visible image means an earlier attempt succeeded, so the retry stops there.
        if (message == null || imageView == null || imageView.getVisibility() == VISIBLE) {
            return;
        }
        loadPicturePreview(instance, imageView, message, fileIndex);
    }

    /**
     * Builds the icon's content description: the header string, then each part, each followed by a
     * newline. For example, ("Chat", "Team") gives header, newline, "Chat", newline, "Team",
     * newline.
     */
    private void setAccessibility(String... description) {
        if (!isViewsReady()) {
            return;
        }
        final StringBuilder builder = new StringBuilder(getResources().getString(R.string.zm_deeplink_preview_accessibility_head_380105));
        builder.append("\n");
        if (description != null) {
            for (String desc : description) {
                builder.append(desc);
                builder.append("\n");
            }
        }
        previewTypeIcon.setContentDescription(builder.toString());
    }

    /**
     * Message type 60 is rendered from its schedule info as date, time range and a bold topic. Any
     * other type shows the plain body.
     */
    private void setDescription(ZoomMessage message) {
        Context context = getContext();
        if (!isViewsReady() || context == null || message == null) {
            return;
        }
        if (message.getMessageType() == 60) {
            String description1 = "";
            String description2 = "";
            String topic = "";
            IMProtos.ScheduleMeetingInfo info = message.getScheduleMeetingInfo();
            if (info != null) {
                long startTime = info.getStartTime();
                long endTime = info.getEndTime();

                // When both start and end are 0, the recurring label is used and no time line is
                // added.
                if (startTime == 0 && endTime == 0) {
                    description1 = getContext().getString(R.string.zm_schedule_meeting_recurring_397534);
                    description2 = "";
                } else {
                    description1 = TimeFormatUtil.formatDate(context, startTime);
                    description2 = getContext().getString(R.string.zm_schedule_meeting_duration_311995,
                            TimeFormatUtil.formatTime(context, startTime),
                            TimeFormatUtil.formatTime(context, endTime),
                            TimeFormatUtil.formatDuration(context, (double) startTime, (double) endTime));
                }
                topic = info.getTopic();
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (!StringUtil.isEmptyOrNull(description1)) {
                builder.append(description1);
                builder.append("\n");
            }
            if (!StringUtil.isEmptyOrNull(description2)) {
                builder.append(description2);
                builder.append("\n");
            }
            if (!StringUtil.isEmptyOrNull(topic)) {
                // The topic starts after each non-empty line plus its newline. For example, a
                // 3-character date and a 5-character range give start 4 + 6 = 10, and a
                // 6-character topic ends at 16.
                int topicTextStart = (StringUtil.isEmptyOrNull(description1) ? 0 : description1.length() + 1)
                        + (StringUtil.isEmptyOrNull(description2) ? 0 : description2.length() + 1);
                int topicTextEnd = topicTextStart + topic.length();
                builder.append(topic);
                builder.setSpan(new StyleSpan(Typeface.BOLD), topicTextStart, topicTextEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // SPANNABLE keeps the bold span applied to the topic.
            descriptionText.setText(builder, TextView.BufferType.SPANNABLE);
        } else {
            descriptionText.setText(message.getBody());
        }
    }

    /**
     * Hides the whole card. The message id argument is not read.
     */
    private void setUnknownPreview(String messageId) {
        if (!isViewsReady()) {
            return;
        }
        contentLayout.setVisibility(GONE);
    }

    /**
     * Receives the fetched message, or null when it is unavailable.
     */
    public interface MessageCallback {
        void onMessageReady(ZoomMessage message);
    }

}
