/*
 * Shows a user's reminder messages in a full-screen dialog fragment with All, Upcoming and Past
 * tabs, and handles every tap, long press and menu action on those rows. MMRemindersViewModel
 * supplies the list as LoadResult values; setupViewModel observes them and submits the data to
 * MMRemindersAdapter, and the selected tab changes the view model's filter. Menu rows carry
 * integer action codes that performContextAction, performFileAction, performPhoneAction and
 * performLinkAction turn into share, save, delete, bookmark, jump, copy or open operations. Voice
 * playback shares playingMessage, mediaPlayer, the volume fields and the proximity listener, so
 * every stop path must clear them together. Storage-permission prompts and session pickers leave
 * their target in pending fields or result bundles, matched later by request code in
 * handleRequestPermissionResult and onActivityResult.
 */
package com.belrozo.videobox.view.mm

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.deeplink.DeepLinkViewModel
import com.belrozo.videobox.deeplink.observeDeepLinkEvents
import com.belrozo.videobox.livedata.RemindersLivedata
import com.belrozo.videobox.model.ScheduleMeetingBean
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZoomLogEventTracking
import com.belrozo.videobox.ptapp.mm.IMAudioSessionMgr
import com.belrozo.videobox.viewmodel.MMRemindersViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import us.zoom.core.helper.ZMLog
import us.zoom.libtools.receiver.HeadsetUtil
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.proguard.ActivityUtils
import us.zoom.proguard.AlertDialogHelper
import us.zoom.proguard.AuthProviderHelper
import us.zoom.proguard.BaseDialogFragment
import us.zoom.proguard.ChatOption
import us.zoom.proguard.ConfirmDeleteMessageDialog
import us.zoom.proguard.ConnectivityUtil
import us.zoom.proguard.ContextMenuDialog
import us.zoom.proguard.DeepLinkRepository
import us.zoom.proguard.DeepLinkViewModelFactory
import us.zoom.proguard.EmojiReaction
import us.zoom.proguard.EventAction
import us.zoom.proguard.FileExistChecker
import us.zoom.proguard.FragmentResultHelper
import us.zoom.proguard.FragmentWindowHelper
import us.zoom.proguard.IUIElement
import us.zoom.proguard.ImageFileUtils
import us.zoom.proguard.KeyboardUtils
import us.zoom.proguard.LinkAuthChecker
import us.zoom.proguard.LinkMenuItem
import us.zoom.proguard.LoadResult
import us.zoom.proguard.LogUtils
import us.zoom.proguard.MMRemindersAdapter
import us.zoom.proguard.MMRemindersViewModelFactory
import us.zoom.proguard.MediaSaveHelper
import us.zoom.proguard.MeetingNumberMenuItem
import us.zoom.proguard.MessageFileHelper
import us.zoom.proguard.MessageJumpHelper
import us.zoom.proguard.MessengerChatOption
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.MessengerTextUtils
import us.zoom.proguard.MessengerUiActions
import us.zoom.proguard.MessengerUiHelper
import us.zoom.proguard.MimeTypeHelper
import us.zoom.proguard.MmRemindersBinding
import us.zoom.proguard.NavContext
import us.zoom.proguard.NavigationListener
import us.zoom.proguard.OpenLinkEvent
import us.zoom.proguard.PermissionHelper
import us.zoom.proguard.PhoneUtils
import us.zoom.proguard.ReminderMenuItem
import us.zoom.proguard.ReminderMessageItem
import us.zoom.proguard.RemindersRepositoryProvider
import us.zoom.proguard.SessionHelper
import us.zoom.proguard.SimpleMessageDialog
import us.zoom.proguard.StickerSaver
import us.zoom.proguard.StringUtil
import us.zoom.proguard.TemplateButton
import us.zoom.proguard.TemplateElement
import us.zoom.proguard.ToastUtils
import us.zoom.proguard.UrlOpenHelper
import us.zoom.proguard.WebSignInHelper
import us.zoom.proguard.ZmAlertDialog
import us.zoom.proguard.ZmApplication
import us.zoom.proguard.ZmMenuItem
import us.zoom.proguard.ZmNavContext
import us.zoom.proguard.ZmNavigator
import us.zoom.proguard.exhaustive
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.adapter.ZMMenuAdapter
import us.zoom.videomeetings.R
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference

/**
 * Acts as the list's navigator and as the proximity-sensor listener used during voice playback.
 * Many navigator callbacks below have empty bodies, so those gestures do nothing on this screen.
 */
class MMRemindersFragment : BaseDialogFragment(), ZmNavigator, SensorEventListener {
  
  /**
   * Assigned in setupViewModel at the start of onViewCreated and scoped to the host activity, so
   * it outlives this fragment's view. Touching it earlier, for example from a lifecycle callback
   * that runs before the view exists, throws UninitializedPropertyAccessException.
   */
  internal lateinit var viewModel: MMRemindersViewModel
  /**
   * Assigned in setupDeepLinking near the end of onViewCreated; onResume, onPause and
   * onMessageEvent read it and so depend on that call having run.
   */
  private lateinit var deepLinkingViewModel: DeepLinkViewModel
  
  /**
   * Non-null only from onCreateView until onDestroyView sets it back to null; each binding!! below
   * assumes it runs inside that window.
   */
  internal var binding: MmRemindersBinding? = null
  private var navigationListener: NavigationListener? = null
  /**
   * Holds the image message across a storage-permission prompt; handleRequestPermissionResult
   * reads it with pendingForwardIndex when request code 125 returns.
   */
  private var pendingForwardItem: MMMessageItem? = null
  private var pendingForwardIndex: Int = 0
  /**
   * Holds the video message across the storage-permission prompt that saveVideo starts with
   * request code 126.
   */
  private var pendingSaveVideoItem: MMMessageItem? = null
  /**
   * One adapter for the fragment's whole life; setupTabs attaches it to the list and the reminder
   * observer feeds it new lists.
   */
  private val adapter = MMRemindersAdapter(object : MMRemindersAdapter.Listener {
    override fun onScrollTo(position: Int) {
      // The flag works as a one-shot: it is cleared before scrolling, so later onScrollTo calls
      // leave the list where the user put it until the view model sets it again.
      if (viewModel.shouldScrollToTarget()) {
        viewModel.setShouldScrollToTarget(false)
        binding!!.reminderList.scrollToPosition(position)
      }
    }
    
    override fun onReminderError(reminderInfo: IMProtos.ReminderInfo) {
      // Playback is stopped before the reminder is removed; the error toast appears only when
      // deleteReminder returns false.
      stopPlayAudioMessage()
      if (!viewModel.deleteReminder(reminderInfo)) {
        ToastUtils.showToast(getString(R.string.zm_mm_reminders_reminder_error_285622), 1)
      }
    }
    
    override fun onItemClick(item: MMMessageItem?) {
      if (item != null) {
        showContextMenu(item)
      }
    }
    
    override fun onReminderSheet(
      reminderInfo: IMProtos.ReminderInfo,
      z: Boolean,
      reminderAction: RemindMeSheetFragment.Action
    ) {
      // Falls back to option index 0 when the view model has no saved option for this reminder.
      val optionIndex = viewModel.getReminderOptionIndex(reminderInfo) ?: 0
      if (activity == null) {
        return
      }
      // The sheet is shown on the activity's fragment manager, not this fragment's child manager,
      // under the tag "RemindMeSheetFragment".
      ReminderOptionsSheet.newInstance(
        reminderInfo.session,
        reminderInfo.msgId,
        reminderInfo.svrTime,
        optionIndex,
        z,
        reminderAction
      ).show(requireActivity().supportFragmentManager, "RemindMeSheetFragment")
    }
  }, this)
  /**
   * Giphy file waiting for storage permission under request code 124 before
   * MediaSaveHelper.saveImage runs.
   */
  private var pendingGiphyFile: File? = null
  /**
   * Giphy file waiting for storage permission under request code 123 before
   * StickerSaver.saveGiphySticker runs.
   */
  private var pendingStickerFile: File? = null
  
  /**
   * Weak reference to the open context menu, so a dismissed dialog is not kept alive;
   * dismissActionMenu closes it before showContextMenu opens another.
   */
  private var contextMenuRef: WeakReference<ContextMenuDialog>? = null
  
  private var audioMenuRef: WeakReference<ContextMenuDialog>? = null
  /**
   * Used only for message types other than 56 and 57; those two play through IMAudioSessionMgr
   * instead.
   */
  private var mediaPlayer: MediaPlayer? = null
  /**
   * Non-null while a voice message is playing by either route; stopPlayAudioMessage, the
   * completion listener, stopAudioRunnable and routeAudioToEarSpeaker all read or clear it.
   */
  private var playingMessage: MMMessageItem? = null
  /**
   * Posted by playAudioMessage for types 56 and 57, which have no completion callback here; it
   * runs the same cleanup as the MediaPlayer completion listener once the voice duration has
   * passed.
   */
  private val stopAudioRunnable = Runnable {
    playingMessage?.isPlaying = false
    playingMessage = null
    viewModel.updateMessageItem()
    stopMonitorProximity()
    restoreVolume()
  }
  /**
   * Bound to the main looper so stopAudioRunnable updates the view model and audio state on the UI
   * thread.
   */
  private val handler = Handler(Looper.getMainLooper())
  /**
   * -1 means no saved volume; playAudioMessage records the stream volume here before raising it
   * and restoreVolume puts it back.
   */
  private var originalVolume: Int = -1
  /**
   * True only after playAudioMessage has actually raised the volume; restoreVolume does nothing
   * while it is false.
   */
  private var volumeAdjusted: Boolean = false
  /**
   * The level playAudioMessage set; restoreVolume compares the current volume with it to see
   * whether the user changed it meanwhile.
   */
  private var adjustedVolume: Int = -1
  
  internal var activeDialog: Dialog? = null
  
  private fun showSuspiciousLinkDialog(url: String?, displayUrl: String?) {
    MessengerUiActions.getInstance().showSuspiciousLinkDialog(childFragmentManager, url, displayUrl)
  }
  
  /**
   * Backs context action 21; a null item copies nothing.
   */
  private fun copyMessageText(item: MMMessageItem?) {
    if (item == null) {
      return
    }
    ZmMimeTypeUtils.copyText(context, item.message)
  }
  
  override fun onClickAvatar(view: View?, item: MMMessageItem?) {
  }
  
  override fun onClickReactionLabel(view: View?, item: MMMessageItem?) {
  }
  
  override fun onClickMoreReplies(item: MMMessageItem?) {
  }
  
  override fun onClickMoreOptions(view: View?, item: MMMessageItem?) {
  }
  
  override fun onClickResendMessage(item: MMMessageItem?) {
  }
  
  override fun onMultiSelectChanged(enabled: Boolean) {
  }
  
  override fun onClickLoadMore() {
  }
  
  override fun onLongClickReaction(view: View?, position: Int, checked: Boolean) {
  }
  
  override fun onClickStatusImage(view: View?, item: MMMessageItem?) {
  }
  
  override fun onSelectTemplateItems(sessionId: String?, items: List<MessageTemplateData.SelectItem>?) {
  }
  
  override fun onClickHashTag(tag: String?) {
  }
  
  override fun onClickTemplateLink(sessionId: String?, url: String?) {
  }
  
  override fun onMessageClick(item: MMMessageItem?) {
    if (item == null) {
      return
    }
    // Threads open only when the host is a ZMActivity; any other host ignores the tap.
    if (activity !is ZMActivity) {
      return
    }
    
    val activity = activity as? ZMActivity
    if (activity != null) {
      getNavContext().getChatNavigator().openThread(activity, this, item)
    }
  }
  
  override fun handleUrlClick(url: String?): Boolean {
    return getNavContext().getMessageNavigator().openUrl(this, url)
  }
  
  /**
   * Runs for context action 18, a "Share" row: text-like message types are scanned by
   * PhoneUtils.checkMessage before the session picker opens, and other types go straight to the
   * picker.
   */
  private fun checkDlpPolicy(item: MMMessageItem?) {
    if (item == null) {
      return
    }
    val actionType = item.messageType
    // Only types 0, 1, 59 and 60 are scanned; for example, an image of type 4 skips the check and
    // opens the picker at once.
    if (actionType != 1 && actionType != 0 && actionType != 59 && actionType != 60) {
      openMyNotesPage(item)
      return
    }
    
    // A null message is scanned as an empty string.
    val result =
      PhoneUtils.checkMessage(item.message?.toString() ?: "", ZmApplication.getInstance())
    
    // No result, or a result with result == false, means nothing matched, so sharing goes ahead
    // without a dialog.
    if (result == null || !result.result) {
      openMyNotesPage(item)
      return
    }
    
    // A match without a policy, or one for which buildPolicyEvent returns null, ends the share
    // silently.
    val policy = result.policy ?: return
    val actionType3 = policy.actionType
    val e =
      PhoneUtils.buildPolicyEvent(
        VideoBoxApplication.getNonNullInstance(),
        policy.policyID,
        result.content,
        result.keyword,
        item.sessionId,
        item.isGroupMessage,
        ZmApplication.getInstance()
      ) ?: return
    
    // Policy action 1 lets the share continue; 2 shows a warning whose two callbacks either open
    // the picker or report the event; 3 shows the block dialog. Any other value does nothing, and
    // a non-ZMActivity host shows no dialog.
    when (actionType3) {
      1 -> openMyNotesPage(item)
      
      2 -> {
        if (activity is ZMActivity) {
          PhoneUtils.showWarnDialog(
            activity as ZMActivity,
            policy.policyName,
            { _, _ -> openMyNotesPage(item) },
            { _, _ -> PhoneUtils.reportPolicyEvent(e, ZmApplication.getInstance()) },
            true
          )
        }
      }
      
      3 -> {
        if (activity is ZMActivity) {
          PhoneUtils.showBlockDialog(activity as ZMActivity, e, policy.policyName, true, ZmApplication.getInstance())
        }
      }
    }
  }
  
  override fun onClickTemplateElement(view: View?, item: MMMessageItem?, element: TemplateElement?, checked: Boolean) {
  }
  
  override fun onClickStarIcon(item: MMMessageItem?) {
  }
  
  override fun onClickTemplateButtons(
    view: View?, sessionId: String?, messageId: String?, buttons: List<TemplateButton>?
  ) {
  }
  
  override fun onTemplateAction(sessionId: String?, messageId: String?, action: Int) {
  }
  
  override fun onClickDownloadStatus(item: MMMessageItem?) {
    // item!! throws on a null item once the messenger and session lookups are reached.
    val messenger = ZmApplication.getInstance().zoomMessenger ?: return
    val session = messenger.getSessionById(item!!.sessionId) ?: return
    
    // Load or CMK download failures get the failure dialog with its retry option instead of a
    // download check.
    if (item.isMessageLoadFailed || MessageFileHelper.isCmkDownloadFailed(item)) {
      showDownloadFailedDialog(item)
      return
    }
    
    // For type 4 the messenger re-checks auto-download and the item's flag is cleared, so that
    // check is not requested again for this item.
    if (item.messageType == 4) {
      session.checkAutoDownloadForMessage(item.messageId)
      item.needCheckAutoDownload = false
    }
  }
  
  override fun onShowContextMenu(view: View?, item: MMMessageItem?): Boolean {
    // Before web sign-on the long press is logged and swallowed; true is returned either way, so
    // the event never falls through to other handlers.
    if (!WebSignInHelper.isWebSignedOn()) {
      ZMLog.i(TAG, "onShowContextMenu before web sign on, ignore")
      return true
    }
    
    if (item != null) {
      showContextMenu(item)
    }
    
    return true
  }
  
  override fun onMessageDisplayed(item: MMMessageItem?) {
  }
  
  /**
   * Reached from onActivityResult for request code 127, after the picker opened by saveSticker
   * returns; passes the chosen sessions to MessengerUiActions.shareFiles with the source message
   * and session ids.
   */
  private fun forwardToSelectedSessions(list: ArrayList<String>, sessionId: String, messageId: String) {
    val activity = activity
    if (activity != null) {
      val supportFragmentManager = activity.supportFragmentManager
      if (supportFragmentManager != null) {
        MessengerUiActions.getInstance()
          .shareFiles(supportFragmentManager, list, null, "", messageId, sessionId, null, 0)
      }
    }
  }
  
  override fun onClickReaction(item: MMMessageItem?, view: View?) {
  }
  
  override fun onClickEmojiReaction(item: MMMessageItem?, reaction: EmojiReaction?) {
  }
  
  override fun onTemplateActionEvent(event: MessageTemplateData.ActionEvent?) {
  }
  
  /**
   * Dispatches a tap by message type: 10/11 open the file viewer, 4/5/27/28/32/33 open the image
   * viewer, 45/46 open a file, 76/77 open a whiteboard, and 2/3/56/57 drop out of the when into
   * the voice-playback code below. Every other type is ignored.
   */
  override fun onClickMessage(item: MMMessageItem?) {
    if (item == null) {
      return
    }
    
    val type = item.messageType
    when (type) {
      2, 3, 56, 57 -> {
      }
      
      10, 11 -> {
        openConversationMessage(item, false)
        return
      }
      
      4, 5, 27, 28, 32, 33 -> {
        // Types 5, 32 and 28 in message state 4 or 1 ignore the tap.
        if (type == 5 || type == 32 || type == 28) {
          val state = item.messageState
          if (state == 4 || state == 1) {
            return
          }
        }
        val activity = activity ?: return
        // The viewer gets images from every loaded reminder, not just the tapped one, so the user
        // can swipe between them.
        val images = ArrayList<MMMessageItem>()
        for (message in messageList) {
          val messageType = message.messageType
          // Types 32, 33, 59 and 60 are always kept; any other message is skipped only when both
          // its preview and its local file are absent. For example, a type 4 item with an empty
          // preview path and a deleted local file is skipped.
          if (messageType != 32 && messageType != 33 && messageType != 59 && messageType != 60 &&
            isFileMissing(message.picturePreviewPath) && isFileMissing(message.localFilePath)
          ) {
            continue
          }
          images.add(message)
        }
        // The viewer opens on the tapped item, found by its messageGuid; nothing opens when no
        // image survived the filter.
        if (images.size > 0) {
          getNavContext().getChatNavigator().showImageViewer(activity, item.sessionId, item.messageGuid, images)
        }
        return
      }
      
      45, 46 -> {
        // Type 45 in state 4 or 1 ignores the tap, just as the image types above do.
        if (type == 45) {
          val state = item.messageState
          if (state == 4 || state == 1) {
            return
          }
        }
        // Integration files without access first need LinkAuthChecker to approve; otherwise a
        // dialog asks the user to authenticate, and only its positive button opens the file.
        if (item.isIntegrationFile()) {
          if (!item.hasIntegrationAccess()) {
            if (!LinkAuthChecker().isAuthorized(item.isExternalFile, item.sessionId, ZmApplication.getInstance())) {
              val context = context ?: return
              val providerRes = AuthProviderHelper.getProviderNameRes(item.fileIntegrationType)
              // A missing provider resource leaves the name blank in both the title and the
              // message.
              val providerName = if (providerRes != null) context.getString(providerRes) else ""
              val dialog = ZmAlertDialog.Builder(context)
                .setMessage(context.getString(R.string.zm_You_need_to_authenticate_to_212554, providerName))
                .setTitle(context.getString(R.string.zm_authenticate_to_212554, providerName))
                .setNegativeButton(R.string.zm_btn_cancel_160917, null)
                .setPositiveButton(R.string.zm_search_authenticate_212554) { _, _ ->
                  getNavContext().getMessageNavigator().openExternalFile(item, context)
                }
                .create()
              dialog.show()
              // -1 is DialogInterface.BUTTON_POSITIVE; its content description is set after
              // show(), because the button may not exist until then.
              val button = dialog.getButton(-1)
              if (button != null) {
                button.contentDescription = context.getString(R.string.zm_search_authenticate_link_212554)
              }
              return
            }
          }
          getNavContext().getMessageNavigator().openExternalFile(item, context)
          return
        }
        // Non-integration files of types 45 and 46 open with an external app.
        getNavContext().getMessageNavigator().openWithApp(activity, item)
        return
      }
      
      76, 77 -> {
        val activity = activity ?: return
        if (activity is ZMActivity) {
          // Tablets open the whiteboard inside the fragment manager of type 1; phones open it from
          // the activity. Non-ZMActivity hosts do nothing.
          if (ConnectivityUtil.isTabletMode(activity)) {
            getNavContext().getChatNavigator().openWhiteboard(getFragmentManagerByType(1), item)
            return
          }
          getNavContext().getChatNavigator().openWhiteboard(activity, item)
        }
        return
      }
      
      else -> return
    }
    
    // Tapping the row that is already playing stops playback instead of restarting it.
    if (item.isPlaying) {
      stopPlayAudioMessage()
      return
    }
    // The local path is re-read from the messenger's copy of the message before the file is
    // checked.
    val zoomMessenger = ZmApplication.getInstance().zoomMessenger
    if (zoomMessenger != null) {
      val session = zoomMessenger.findSessionById(item.sessionId)
      if (session != null) {
        val messageById = session.getMessageById(item.messageId)
        if (messageById != null) {
          item.localFilePath = messageById.getLocalFilePath(0L)
        }
      }
    }
    var needDownload = false
    val localFilePath = item.localFilePath
    // Traces: an existing non-empty path is played, and a file that fails to play is deleted and
    // downloaded again; an empty path or a missing file is downloaded; a null path does neither,
    // so the tap has no effect.
    if (localFilePath != null) {
      if (localFilePath.length > 0 && FileExistChecker.exists(localFilePath)) {
        if (!playAudioMessage(item)) {
          File(localFilePath).delete()
          needDownload = true
        }
      } else {
        needDownload = true
      }
    }
    if (needDownload) {
      val messenger = ZmApplication.getInstance().zoomMessenger ?: return
      val messageType = item.messageType
      // Types 3 and 56 are downloaded only in message state 2 or 3; any other state ends the tap.
      if (messageType == 3 || messageType == 56) {
        val state = item.messageState
        if (state != 2 && state != 3) {
          return
        }
      }
      val sessionById = messenger.getSessionById(item.sessionId) ?: return
      // Index 0 and the connection-rebuild flag come from the application; only a request the
      // messenger accepts refreshes the row, and a refused one is just logged.
      if (!sessionById.downloadFileForMessage(
          item.messageId, 0L,
          ZmApplication.getInstance()
            .needRebuildConnectionForFileDownloadOrUpload(item.sessionId, item.messageId, 0L),
          true
        )
      ) {
        ZMLog.e(TAG, "onClickMessage, downloadFileForMessage returns false. Audio, msgId=%s", item.messageId)
      } else {
        viewModel.updateMessageItem(item)
      }
    }
  }
  
  override fun onTemplateSelect(sessionId: String?, messageId: String?, value: String?, index: Int) {
  }
  
  override fun onLongClickAvatar(view: View?, item: MMMessageItem?): Boolean {
    return false
  }
  
  /**
   * Long-press menu for one file of a message; each row's action code, 0 share, 1 save image, 2
   * open with app or 3 delete, is run by performFileAction with that file's index.
   */
  override fun onShowFileContextMenu(message: MMMessageItem, mmZoomFile: MMZoomFile): Boolean {
    val context = context ?: return false
    // A host context that is not an Activity is logged as a ClassCastException and no menu
    // appears.
    if (context !is Activity) {
      val e = ClassCastException(
        "MMRemindersFragment-> onShowContextMenuForMultipleMessage: $context"
      )
      LogUtils.logException(e)
      return false
    }
    
    val messenger = ZmApplication.getInstance().zoomMessenger ?: return false
    // Closes any menu left in audioMenuRef before this one opens.
    dismissPhoneMenu()
    val localPath = mmZoomFile.localPath
    // "Open with app" is offered only when the local file exists and some installed app can open
    // it.
    val z2 = localPath != null && FileExistChecker.exists(localPath) && ZmMimeTypeUtils.hasAppToOpen(
      requireContext(),
      File(localPath)
    )
    
    val adapter = ReminderContactAdapter(getContext())
    val arrayList = ArrayList<ZmMenuItem>()
    // Share is left out for E2E messages, when the user's E2E option is 2, and when file transfer
    // is disabled.
    if (!message.isE2EMessage && messenger.e2eGetMyOption() != 2 && !ZmApplication.getInstance().isFileTransferDisabled) {
      arrayList.add(ZmMenuItem(getString(R.string.zm_btn_share), 0))
    }
    
    if (mmZoomFile.isImage) {
      arrayList.add(ZmMenuItem(getString(R.string.zm_mm_btn_save_image), 1))
    }
    
    if (z2) {
      arrayList.add(ZmMenuItem(getString(R.string.zm_btn_open_with_app_14906), 2))
    }
    
    val buddy = if (!message.isGroupMessage) messenger.getBuddyWithJID(message.sessionId) else null
    val z3: Boolean
    // z3: group chats always pass; one-to-one chats pass when the buddy is unknown or its
    // accountStatus is 0.
    if (message.isGroupMessage) {
      z3 = true
    } else {
      z3 = !(buddy != null && buddy.accountStatus != 0)
    }
    
    val z4: Boolean
    // z4: only one-to-one chats can be blocked, so group messages never fail this check.
    if (message.isGroupMessage) {
      z4 = false
    } else {
      z4 = messenger.blockUserIsBlocked(message.sessionId)
    }
    
    val z5 = message.isE2EMessage || messenger.e2eGetMyOption() == 2
    
    // Delete needs an available, unblocked peer, a deletable message and chat rights; announcement
    // messages also need admin rights.
    if (z3 && !z4 && message.canBeDeleted() && ZmApplication.getInstance().isCanChat(message.messageId) &&
      (!ZmApplication.getInstance().isAnnouncement(message.messageId) ||
          ZmApplication.getInstance().isAdmin(message.messageId))
    ) {
      var z7 = false
      // z7: an E2E message stays deletable only when E2E editing is allowed and its state is 7 or
      // 2.
      if (z5 && messenger.e2eGetCanEditMessage()) {
        z7 = (message.messageState == 7) || message.messageState == 2
      }
      
      // Non-E2E messages pass at once; E2E ones also pass in the self session or when z7 holds.
      if (!z5 || SessionHelper.isSelfSession(message.sessionId, ZmApplication.getInstance()) || z7) {
        arrayList.add(
          ZmMenuItem(
            getString(R.string.zm_lbl_delete),
            3,
            ContextCompat.getColor(
              requireContext(), R.color.zm_v2_txt_desctructive
            )
          )
        )
      }
    }
    
    adapter.addAll(arrayList)
    
    TextView(activity).setTextAppearance(R.style.ZMTextView_Medium)
    
    val dialog = ContextMenuDialog.Builder(activity)
      .setAdapter(adapter) { _, position ->
        val menuItem = adapter.getItem(position)
        if (menuItem != null) {
          // The file index is narrowed to Int for performFileAction; rows with no item at the
          // tapped position are ignored.
          performFileAction(menuItem, message, mmZoomFile.fileIndex.toInt())
        }
      }
      .build()
    
    dialog.show(childFragmentManager)
    // Kept in contextMenuRef, so showContextMenu's dismissActionMenu also closes this file menu.
    contextMenuRef = WeakReference(dialog)
    return true
  }
  
  override fun onLongClickTemplateElement(view: View?, item: MMMessageItem?, element: TemplateElement?): Boolean {
    return false
  }
  
  /**
   * Reached through PermissionResultAction rather than directly from onRequestPermissionsResult.
   * Each branch checks storage permission again instead of reading grantResults, then acts on the
   * pending field saved for that code: 123 sticker, 124 giphy image, 125 image, 126 video. Unknown
   * codes go to navigationListener; null arrays are ignored.
   */
  private fun handleRequestPermissionResult(requestCode: Int, permissions: Array<String>?, grantResults: IntArray?) {
    if (permissions != null && grantResults != null) {
      when (requestCode) {
        123 -> if (PermissionHelper.hasStoragePermission(this)) {
          StickerSaver.saveGiphySticker(pendingStickerFile, ZmApplication.getInstance())
        }
        
        124 -> if (PermissionHelper.hasStoragePermission(this)) {
          MediaSaveHelper.saveImage(this, pendingGiphyFile)
        }
        
        // Code 125 also needs a pending item; pendingForwardIndex is widened to Long for
        // saveImage.
        125 -> if (PermissionHelper.hasStoragePermission(this) && pendingForwardItem != null) {
          val navigator = getNavContext().getMessageNavigator()
          navigator.saveImage(this, pendingForwardItem!!, pendingForwardIndex.toLong())
        }
        
        126 -> if (PermissionHelper.hasStoragePermission(this)) {
          // The video case always passes 0 as the second argument, whatever index saveVideo
          // received.
          openFileForMessage(pendingSaveVideoItem, 0L)
        }
        
        else -> navigationListener?.handleRequestPermissionResult(this, requestCode, permissions, grantResults)
      }
    }
  }
  
  /**
   * Called from onActivityResult for request code 118, with the session chosen in the picker that
   * openMyNotesPage opened.
   */
  private fun shareToSelectedSessions(list: ArrayList<String>, sessionId: String, messageId: String) {
    if (list.isEmpty()) {
      return
    }
    // Sharing back into the current session is reported to this fragment.
    val isCurrentSession = TextUtils.equals(list[0], sessionId)
    val activity = activity
    if (activity != null) {
      val supportFragmentManager = activity.supportFragmentManager
      if (supportFragmentManager != null) {
        MessengerUiActions.getInstance().shareMessages(
          supportFragmentManager, list, messageId, sessionId,
          if (isCurrentSession) this else null, if (isCurrentSession) 119 else 0
        )
      }
    }
  }
  
  override fun onClickTextLink(view: View?, item: MMMessageItem?, s: String?): Boolean {
    if (StringUtil.isEmptyOrNull(s)) {
      return false
    }
    // Dashes and spaces are removed before matching, so "123-456 7890" is tested as "1234567890".
    val number = s!!.replace("-", "").replace(" ", "")
    // Checks run in this order: meeting-number link, phone number, meeting number, and any other
    // text falls back to the link menu.
    if (MessengerTextUtils.isMeetingNoLink(number)) {
      onClickMeetingNO(number)
    } else if (MessengerTextUtils.isPhoneNumber(number)) {
      navigationListener?.callPhoneNumber(this, number)
    } else if (MessengerTextUtils.isMeetingNo(number)) {
      showPhoneNumberMenu(number)
    } else {
      // The link menu gets the original text, not the stripped number.
      showLinkMenu(s)
    }
    // Every non-empty text is treated as handled.
    return true
  }
  
  override fun onClickFile(item: MMMessageItem?, file: MMZoomFile?) {
    val navigator = getNavContext().getMessageNavigator()
    // Both arguments are required; a null item or file throws at the !!.
    navigator.previewFile(this, item!!, file!!, messageList)
  }
  
  override fun onClickMeetingNO(s: String?) {
    showPhoneNumberMenu(s)
  }
  
  override fun onClickJoinScheduleMeeting(phoneNumber: String?, meetingInfo: IMProtos.ScheduleMeetingInfo?) {
    if (meetingInfo != null) {
      // Joins by meeting number with empty display name and password arguments.
      navigationListener?.joinMeeting(this, meetingInfo.number, "", "")
    }
  }
  
  override fun onClickScheduleMeetingInfo(scheduleInfo: IMProtos.ScheduleMeetingInfo?) {
    val frontActivity = ZMActivity.getFrontActivity()
    // Shows nothing when there is no front activity or it is not active.
    if (frontActivity == null || !frontActivity.isActive) {
      return
    }
    
    // The dialog body is ScheduleMeetingBean's toString of the meeting info, with a single OK
    // button.
    ZmAlertDialog.Builder(frontActivity)
      .setMessage(ScheduleMeetingBean(scheduleInfo).toString())
      .setPositiveButton(R.string.zm_btn_ok, null)
      .show()
  }
  
  override fun onClickScheduleMeeting(bean: ScheduleMeetingBean, source: Int) {
    ZmNavContext.getInstance().getChatNavigator().scheduleMeeting(this, bean, source)
  }
  
  /**
   * Maps the file-menu action codes from onShowFileContextMenu to navigator calls; unknown codes
   * do nothing.
   */
  private fun performFileAction(menuItem: ZmMenuItem, item: MMMessageItem, fileIndex: Int) {
    when (menuItem.action) {
      0 -> getNavContext().getMessageNavigator().shareFile(this, item, fileIndex)
      1 -> getNavContext().getMessageNavigator().saveImage(this, item, fileIndex.toLong())
      2 -> getNavContext().getMessageNavigator().openFileWithApp(activity, item, fileIndex)
      3 -> getNavContext().getMessageNavigator().deleteFile(activity, item, fileIndex)
    }
  }
  
  override fun onClickCallScheduleMeeting(phoneNumber: String?, meetingInfo: IMProtos.ScheduleMeetingInfo?) {
    if (meetingInfo != null) {
      // Dials the meeting number as a string, with empty extra arguments.
      navigationListener?.dialMeetingNumber(this, meetingInfo.number.toString(), "", "")
    }
  }
  
  /**
   * z carries the admin-delete flag from the context menu; when true the dialog uses the "remove"
   * title, message and button texts instead of its defaults.
   */
  private fun showConfirmDeleteDialog(item: MMMessageItem, z: Boolean) {
    if (activity == null) {
      return
    }
    
    // A host that is not a ZMActivity is logged as a ClassCastException and no dialog is shown.
    if (activity !is ZMActivity) {
      LogUtils.logException(
        ClassCastException("MMRemindersFragment-> showConfirmDeleteDialog: $activity")
      )
      return
    }
    
    if (item.sessionId == null) {
      return
    }
    
    val kg = ConfirmDeleteMessageDialog.newInstance(item.messageId, item.sessionId)
    if (z) {
      kg.setTitleRes(R.string.zm_msg_remove_title_416576)
      kg.setMessageRes(R.string.zm_msg_remove_confirm_416576)
      kg.setPositiveButtonRes(R.string.zm_btn_remove)
    }
    // Shown on the activity's fragment manager, tagged with the dialog's class name.
    kg.show(
      (activity as ZMActivity).supportFragmentManager,
      kg.javaClass.name
    )
  }
  
  /**
   * Backs context action 19; only items with a video file extension and message type 10 or 11 go
   * further. The item is parked first, so a prompt under code 126 can finish the save later.
   */
  fun saveVideo(item: MMMessageItem?, index: Int) {
    if (item == null) {
      return
    }
    if (MimeTypeHelper.isVideoType(MimeTypeHelper.getFileExtension(item.fileName))) {
      val v = item.messageType
      if (v == 10 || v == 11) {
        pendingSaveVideoItem = item
        if (PermissionHelper.checkStoragePermission(this, 126)) {
          // Reached only when checkStoragePermission returns true; otherwise the save waits for
          // code 126.
          openFileForMessage(item, index.toLong())
        }
      }
    }
  }
  
  /**
   * Opens the file viewer for an item; z is forwarded as the viewer's last argument, and
   * openFileForMessage passes true here.
   */
  private fun openConversationMessage(item: MMMessageItem?, z: Boolean) {
    if (item == null) {
      return
    }
    if (activity == null) {
      return
    }
    val activity = activity
    if (activity !is ZMActivity) {
      LogUtils.logException(ClassCastException("MMRemindersFragment-> onClickMessage: $activity"))
      return
    }
    // A type 11 item with no server time in state 4 or 6 is checked with checkVideoAvailable;
    // every other item goes through checkFileAvailable. Both paths open the viewer at file index
    // 0.
    if (item.messageType == 11 && item.serverSideTime == 0L) {
      val state = item.messageState
      if (state == 4 || state == 6) {
        if (!getNavContext().getMessageNavigator().checkVideoAvailable(activity, item)) {
          return
        }
        MessengerUiActions.getInstance().openFileViewer(
          activity, item.sessionId, item.messageId, item.messageGuid, 0L, item.fileId, 0, z
        )
        return
      }
    }
    if (!getNavContext().getMessageNavigator().checkFileAvailable(activity, item, ZmApplication.getInstance())) {
      return
    }
    MessengerUiActions.getInstance().openFileViewer(
      activity, item.sessionId, item.messageId, item.messageGuid, 0L, item.fileId, 0, z
    )
  }
  
  /**
   * Runs the action code of a row from showContextMenu. Several labels lead elsewhere than they
   * read: code 18 ("Share" on text) runs the checkDlpPolicy check, code 9 ("Share" on files) opens
   * the picker through saveSticker, and code 30 runs forwardMessage.
   */
  private fun performContextAction(menuItem: ReminderMenuItem?, item: MMMessageItem) {
    if (menuItem == null) {
      return
    }
    when (menuItem.action) {
      9 -> saveSticker(item)
      21 -> copyMessageText(item)
      27 -> openMessageFile(item, 0)
      30 -> forwardMessage(item)
      51 -> viewModel.setBookmark(item, true)
      54 -> viewModel.setBookmark(item, false)
      57 -> getNavContext().getMessageNavigator().openWithApp(activity, item)
      72 -> {
        val zoomMessenger = ZmApplication.getInstance().zoomMessenger
        if (zoomMessenger != null) {
          // Delete is refused with a toast while the messenger reports a poor connection.
          if (zoomMessenger.isConnectionGood) {
            val extraData = menuItem.extraData
            // The flag showContextMenu stored in extraData; anything that is not a Boolean counts
            // as false.
            val isAdminDelete = extraData as? Boolean
            showConfirmDeleteDialog(item, isAdminDelete ?: false)
          } else {
            ToastUtils.showToast(resources.getString(R.string.zm_mm_msg_network_unavailable), 1)
          }
        }
      }
      
      297 -> openMessageAnchor(item)
      18 -> checkDlpPolicy(item)
      19 -> saveVideo(item, 0)
    }
  }
  
  private fun performPhoneAction(menuItem: MeetingNumberMenuItem?, phone: String?) {
    // The navigation listener handles every meeting-number menu action; nothing happens if
    // onAttach has not created it yet.
    navigationListener?.handleMeetingNumberMenuAction(this, menuItem, phone)
  }
  
  private fun performLinkAction(menuItem: LinkMenuItem?, link: String) {
    // Code 0 opens the link in a browser; code 1 copies it and confirms with a toast. A null row
    // or empty link is ignored.
    if (menuItem != null && !StringUtil.isEmptyOrNull(link)) {
      when (menuItem.action) {
        0 -> UrlOpenHelper.openInBrowser(context, link)
        1 -> {
          ZmMimeTypeUtils.copyText(context, link as CharSequence)
          ToastUtils.showToast(getString(R.string.zm_msg_link_copied_to_clipboard_91380), 0)
        }
      }
    }
  }
  
  /**
   * Builds the text of the failure dialog. For CMK failures, error code 5401 gets its own message
   * and any other code is formatted into a generic one. Otherwise a plain load failure yields "",
   * and anything else uses MessengerTextUtils.getErrorMessage.
   */
  private fun showDownloadFailedDialog(item: MMMessageItem?) {
    if (item == null) {
      return
    }
    val a2: String?
    if (StringUtil.isEmptyOrNull(item.sessionId) || StringUtil.isEmptyOrNull(item.messageId)) {
      return
    }
    
    val activity = activity ?: return
    if (activity !is ZMActivity) {
      return
    }
    
    val z = MessageFileHelper.isCmkDownloadFailed(item)
    val actionType = item.messageType
    val z2 = actionType == 59 || actionType == 60
    
    if (!z) {
      if (!item.isMessageLoadFailed) {
        a2 = MessengerTextUtils.getErrorMessage(item.errorCode, item.errorSubCode)
      } else {
        a2 = ""
      }
    } else {
      val p = item.errorCode
      if (p == 5401) {
        a2 = activity.getString(R.string.zm_msg_pmc_download_file_fail_512893)
      } else {
        a2 = activity.getString(
          R.string.zm_msg_cmk_download_fail_by_non_cmk_501736,
          Integer.valueOf(p)
        )
      }
    }
    
    // Any empty text is replaced by the hint that includes the error code; for example, a
    // load-failed non-CMK item with errorCode 12 shows that hint with 12.
    val message: String? = if (StringUtil.isEmptyOrNull(a2)) {
      activity.getString(
        R.string.zm_msg_cmk_load_fail_by_non_cmk_hint_484336,
        Integer.valueOf(item.errorCode)
      )
    } else {
      a2
    }
    
    val retryText = activity.getString(R.string.zm_mm_lbl_try_again_70196)
    // A CMK failure on type 59 or 60 gets an empty label in place of "Try again".
    val negativeText = if (z && z2) "" else retryText
    
    // Only the retry listener does work, by calling refetchMessage; the other two listeners are
    // empty.
    AlertDialogHelper.showAlertDialog(
      activity,
      true,
      "",
      message!!,
      negativeText,
      { _, _ -> refetchMessage(item) },
      false,
      "",
      { _, _ -> },
      true,
      activity.getString(R.string.zm_btn_cancel),
      { _, _ -> },
      false
    )
  }
  
  /**
   * Saves a video to the device when the web file already has a local copy; otherwise it opens the
   * file viewer with z set to true. A blank file id or a failed lookup ends the call.
   */
  private fun openFileForMessage(item: MMMessageItem?, threadSvr: Long) {
    if (item == null) {
      return
    }
    val fileId = MessageFileHelper.getWebFileId(item, threadSvr)
    if (StringUtil.isEmptyOrNull(fileId)) {
      return
    }
    val fileContentMgr = ZmApplication.getInstance().zoomFileContentMgr ?: return
    val fileObj = fileContentMgr.getFileWithWebFileID(fileId) ?: return
    
    val file = MMZoomFile.initWithZoomFile(fileObj, fileContentMgr, ZmApplication.getInstance())
    // The native file object is released right after MMZoomFile copies it; the code after this
    // reads only the copy.
    fileContentMgr.destroyFileObject(fileObj)
    val path = file.localPath
    if (path != null && !path.isBlank() && FileExistChecker.exists(path)) {
      MediaSaveHelper.saveVideo(path)
      return
    }
    
    openConversationMessage(item, true)
  }
  
  /**
   * Backs context action 27. Types 32 and 33 save the Giphy file, waiting on code 124 if
   * permission is missing; types 4, 5, 27, 28, 59 and 60 save the image at the given index through
   * code 125. Other types do nothing.
   */
  fun openMessageFile(item: MMMessageItem?, index: Int) {
    if (item == null) {
      return
    }
    
    val v = item.messageType
    if (v != 33 && v != 32) {
      if (v == 4 || v == 5 || v == 27 || v == 28 || v == 59 || v == 60) {
        pendingForwardItem = item
        pendingForwardIndex = index
        if (PermissionHelper.checkStoragePermission(this, 125)) {
          getNavContext().getMessageNavigator().saveImage(this, item, index.toLong())
        }
      }
    } else {
      val giphyFile = ZmApplication.getInstance().getGiphyFile(item.giphyId) ?: return
      pendingGiphyFile = giphyFile
      if (PermissionHelper.checkStoragePermission(this, 124)) {
        MediaSaveHelper.saveImage(this, giphyFile)
      }
    }
  }
  
  /**
   * Switches audio between earpiece and normal output when the proximity sensor fires; true (the
   * phone is near) selects call mode for MediaPlayer playback, or loudspeaker off for types 56 and
   * 57.
   */
  private fun routeAudioToEarSpeaker(shouldLoudspeaker: Boolean) {
    ZMLog.i(TAG, "routeAudioToEarSpeaker, b=%b", shouldLoudspeaker)
    val context = context ?: return
    
    val currentMessage = playingMessage ?: return
    val v = currentMessage.messageType
    var isPlaying = false
    // MediaPlayer playback is paused around the mode change and resumed only if the pause
    // succeeded; if nothing is playing, routing is left alone.
    if (v != 56 && v != 57) {
      val player = mediaPlayer
      if (player == null || !player.isPlaying) {
        return
      }
      isPlaying = try {
        mediaPlayer?.pause()
        true
      } catch (e: Exception) {
        ZMLog.e(TAG, e, "routeAudioToEarSpeaker, pause media player exception")
        false
      }
    }
    
    // "audio" is Context.AUDIO_SERVICE; mode 2 is AudioManager.MODE_IN_CALL and 0 is MODE_NORMAL,
    // and the mode is written only when it differs.
    val audioManager = context.getSystemService("audio") as AudioManager
    val message: MMMessageItem? = playingMessage
    if (message?.messageType != 56 && message?.messageType != 57) {
      try {
        if (shouldLoudspeaker) {
          val isInSpearPhoneMode = audioManager.mode == 2
          if (!isInSpearPhoneMode) {
            audioManager.mode = 2
          }
        } else {
          val isInNormal = audioManager.mode == 0
          if (!isInNormal) {
            audioManager.mode = 0
          }
        }
      } catch (e: Exception) {
        ZMLog.e(TAG, "SetAudioMode got an exception, cached-->")
        ZMLog.e(TAG, e.message)
      }
    } else {
      // Types 56 and 57 are routed through IMAudioSessionMgr instead, with the flag inverted: near
      // means loudspeaker off.
      IMAudioSessionMgr.getInstance().setLoudspeakerStatus(!shouldLoudspeaker)
    }
    
    val playingMessageRef = playingMessage
    if (playingMessageRef?.messageType != 56 && playingMessageRef?.messageType != 57 && isPlaying) {
      try {
        mediaPlayer?.start()
      } catch (e: Exception) {
        ZMLog.e(TAG, e, "routeAudioToEarSpeaker, resume media player exception")
      }
    }
  }
  
  private fun dismissActionMenu() {
    contextMenuRef?.get()?.dismiss()
    contextMenuRef = null
  }
  
  private fun dismissPhoneMenu() {
    audioMenuRef?.get()?.dismiss()
    audioMenuRef = null
  }
  
  private fun isFileMissing(path: String?): Boolean {
    // True for null, empty, or a path that does not exist on disk.
    return path.isNullOrEmpty() || !FileExistChecker.exists(path)
  }
  
  /**
   * Flattens the current reminder list into its message items, skipping reminders without one; it
   * is empty while the list is loading or not yet a Success.
   */
  private val messageList: List<MMMessageItem>
    get() {
      val result = ArrayList<MMMessageItem>()
      if (viewModel.getReminders().value is LoadResult.Success) {
        @Suppress("UNCHECKED_CAST")
        val value = viewModel.getReminders().value as LoadResult.Success<List<ReminderMessageItem>>
        for (reminderInfo in value.data) {
          val messageItem = reminderInfo.messageItem
          if (messageItem != null) {
            result.add(messageItem)
          }
        }
      }
      return result
    }
  
  /**
   * Menu for a tapped meeting or phone number; each row's action code is handled by
   * navigationListener.
   */
  private fun showPhoneNumberMenu(phone: String?) {
    if (StringUtil.isEmptyOrNull(phone)) {
      return
    }
    
    if (context == null) {
      return
    }
    
    val adapter = ZMMenuAdapter<MeetingNumberMenuItem>(requireContext(), false)
    val arrayList = ArrayList<MeetingNumberMenuItem>()
    arrayList.add(MeetingNumberMenuItem(getString(R.string.zm_btn_join_meeting), 0))
    arrayList.add(MeetingNumberMenuItem(getString(R.string.zm_btn_call), 1))
    // "Send message" is offered only for numbers that are not phone numbers. Rows keep the order
    // they are added in, so the codes run 0, 1, 3, 2.
    if (!MessengerTextUtils.isPhoneNumber(phone!!)) {
      arrayList.add(MeetingNumberMenuItem(getString(R.string.zm_sip_send_message_117773), 3))
    }
    
    arrayList.add(MeetingNumberMenuItem(getString(R.string.zm_btn_copy), 2))
    adapter.addAll(arrayList)
    
    val tv = TextView(activity)
    tv.setTextAppearance(R.style.ZMTextView_Medium)
    // A 20dp inset on three sides and half of it at the bottom; on a density-2 screen that is 40px
    // and 20px.
    val dimension = ActivityUtils.dip2px(activity, 20f)
    tv.setPadding(dimension, dimension, dimension, dimension / 2)
    tv.text = getString(R.string.zm_msg_meetingno_hook_title, phone)
    
    val dialog: Dialog = ZmAlertDialog.Builder(requireContext())
      .setTitleView(tv)
      .setAdapter(adapter) { _, which ->
        performPhoneAction(adapter.getItem(which), phone)
      }
      .create()
    
    // Tapping outside the dialog closes it.
    dialog.setCanceledOnTouchOutside(true)
    dialog.show()
  }
  
  /**
   * Menu for a tapped URL: code 0 opens it in a browser and code 1 copies it, through
   * performLinkAction.
   */
  private fun showLinkMenu(linkurl: String) {
    if (context == null) {
      return
    }
    
    // A host context that is not an Activity is logged as a ClassCastException and no menu is
    // shown.
    if (context !is Activity) {
      val e = ClassCastException(
        "MMRemindersFragment-> onClickMultipleMessage: $context"
      )
      LogUtils.logException(e)
      return
    }
    
    val adapter = ZMMenuAdapter<LinkMenuItem>(requireContext(), false)
    val arrayList = ArrayList<LinkMenuItem>()
    arrayList.add(
      LinkMenuItem(
        getString(R.string.zm_mm_lbl_open_link_114679),
        0
      )
    )
    arrayList.add(
      LinkMenuItem(getString(R.string.zm_mm_copy_link_68764), 1)
    )
    adapter.addAll(arrayList)
    
    val tv = TextView(activity)
    tv.setTextAppearance(R.style.ZMTextView_Medium)
    val dimension = ActivityUtils.dip2px(activity, 20f)
    tv.setPadding(dimension, dimension, dimension, dimension / 2)
    tv.text = linkurl
    
    val dialog: Dialog = ZmAlertDialog.Builder(requireContext())
      .setTitleView(tv)
      .setAdapter(adapter) { _, which ->
        performLinkAction(adapter.getItem(which), linkurl)
      }.create()
    
    dialog.setCanceledOnTouchOutside(true)
    dialog.show()
  }
  
  /**
   * Undoes the volume boost from playAudioMessage, and does nothing unless a boost was recorded.
   */
  private fun restoreVolume() {
    try {
      val activity = activity ?: return
      if (!volumeAdjusted || originalVolume < 0) {
        return
      }
      
      val manager = activity.getSystemService("audio") as AudioManager?
      if (manager != null && manager.getStreamVolume(3) == adjustedVolume) {
        manager.setStreamVolume(3, originalVolume, 0)
      }
    } catch (e: Exception) {
      ZMLog.e(TAG, e, "restoreVolume exception")
    } finally {
      // Cleared even after an exception, so a second call finds nothing to restore.
      volumeAdjusted = false
      originalVolume = -1
      adjustedVolume = -1
    }
  }
  
  private fun setupDeepLinking() {
    val factory = DeepLinkViewModelFactory(DeepLinkRepository.getInstance(), ZmApplication.getInstance())
    // Activity-scoped, so the deep-link view model is shared with other screens of the same
    // activity.
    deepLinkingViewModel = ViewModelProvider(requireActivity(), factory).get(DeepLinkViewModel::class.java)
    
    val context = context
    if (context != null) {
      // observeDeepLinkEvents gets a callback that dismisses this screen; it is skipped when the
      // fragment has no context.
      observeDeepLinkEvents(
        context,
        deepLinkingViewModel,
        viewLifecycleOwner,
        childFragmentManager,
        null,
        getMessengerInst()
      ) { dismiss() }
    }
    
    deepLinkingViewModel.getShareLinkEvent().observe(viewLifecycleOwner) { itemEvent ->
      if (itemEvent == null) {
        return@observe
      }
      // Events already handled elsewhere are skipped, and contentIfNotHandled then consumes the
      // event, so each share link opens the welcome sheet at most once.
      val hasBeenHandled: Boolean = itemEvent.hasBeenHandled
      if (hasBeenHandled) {
        return@observe
      }
      
      val shareLinkInfo = itemEvent.contentIfNotHandled ?: return@observe
      val welcomeFragment = IMWelcomeToZoomShareLinkFragment.newInstance(
        shareLinkInfo.sessionId, shareLinkInfo.linkUrl
      )
      welcomeFragment.show(childFragmentManager, "IMWelcomeToZoomShareLinkFragment")
    }
  }
  
  /**
   * Creates the activity-scoped view model and binds its reminder state to the progress bar, empty
   * view and adapter for the view's lifetime.
   */
  private fun setupViewModel() {
    val factory = MMRemindersViewModelFactory(
      RemindersRepositoryProvider.getRepository(ZmApplication.getInstance()),
      requireActivity().application,
      ZmApplication.getInstance(),
      ZmNavContext.getInstance()
    )
    
    viewModel = ViewModelProvider(requireActivity(), factory).get(MMRemindersViewModel::class.java)
    viewModel.getReminders().observe(viewLifecycleOwner) { state ->
      when (state) {
        is LoadResult.Loading -> {
          // Loading shows the spinner and clears the rows, so stale reminders are not shown under
          // it.
          binding!!.progressBar.visibility = View.VISIBLE
          binding!!.emptyView.visibility = View.GONE
          adapter.submitList(emptyList())
        }
        
        is LoadResult.Success -> {
          binding!!.progressBar.visibility = View.GONE
          // The empty view appears only for a Success with no rows.
          binding!!.emptyView.visibility =
            if (state.data.isEmpty()) View.VISIBLE else View.GONE
          adapter.submitList(state.data)
        }
      }.exhaustive
    }
    
    val lifecycleOwner = viewLifecycleOwner
    // Refreshes each time the view reaches STARTED, in addition to the refreshes in onResume and
    // onPause.
    lifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.refresh()
      }
    }
  }
  
  private fun setupTabs() {
    // Attaches the list adapter and the back and close buttons before the tab tags are set.
    binding!!.reminderList.adapter = adapter
    
    binding!!.btnBack.setOnClickListener { dismiss() }
    binding!!.btnClose.setOnClickListener { dismiss() }
    
    // On tablets in light mode the title bar, tab colours and back icon are restyled.
    if (ConnectivityUtil.isTablet(VideoBoxApplication.getNonNullInstance())) {
      if (!ActivityUtils.isDarkMode()) {
        binding!!.panelTitleBar.setBackgroundColor(
          ContextCompat.getColor(
            requireContext(), R.color.zm_white
          )
        )
        binding!!.tabLayout.setTabTextColors(
          ContextCompat.getColor(
            requireContext(), R.color.zm_v2_txt_title_header
          ),
          ContextCompat.getColor(
            requireContext(), R.color.zm_v2_btn_txt_blue_normal
          )
        )
        binding!!.tabLayout.setSelectedTabIndicatorColor(
          ContextCompat.getColor(
            requireContext(), R.color.zm_v2_btn_txt_blue_normal
          )
        )
        binding!!.btnBack.setImageDrawable(
          ContextCompat.getDrawable(requireContext(), R.drawable.zm_ic_back_tablet)
        )
      }
      // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; tablets in landscape swap the back
      // button for the close button.
      if (resources.configuration.orientation == 2) {
        binding!!.btnBack.visibility = View.GONE
        binding!!.btnClose.visibility = View.VISIBLE
      }
    }
    
    // checkTabs reads these tags to choose a filter; a tab without a tag only stops playback.
    val tabAll = binding!!.tabLayout.getTabAt(0)
    if (tabAll != null) {
      tabAll.tag = RemindersLivedata.Companion.ReminderFilterType.All
    }
    
    val tabUpcoming = binding!!.tabLayout.getTabAt(1)
    if (tabUpcoming != null) {
      tabUpcoming.tag = RemindersLivedata.Companion.ReminderFilterType.Upcoming
    }
    
    val tabPast = binding!!.tabLayout.getTabAt(2)
    if (tabPast != null) {
      tabPast.tag = RemindersLivedata.Companion.ReminderFilterType.Past
    }
    
    binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabUnselected(tab: TabLayout.Tab) {
      }
      
      override fun onTabReselected(tab: TabLayout.Tab) {
      }
      
      override fun onTabSelected(tab: TabLayout.Tab) {
        checkTabs(tab)
      }
    })
  }
  
  /**
   * Playback stops on any tab change. Each tagged tab sends its own tracking code (178, 179 or
   * 180), sets its empty-state texts, then changes the view model's filter.
   */
  private fun checkTabs(tab: TabLayout.Tab) {
    stopPlayAudioMessage()
    when (tab.tag) {
      RemindersLivedata.Companion.ReminderFilterType.All -> {
        ZoomLogEventTracking.eventTrackReminderTabs(178)
        binding!!.emptySubtitle.setText(R.string.zm_mm_lbl_no_reminders_all_sub_title_285622)
        binding!!.emptyTitle.setText(R.string.zm_mm_lbl_no_reminders_all_title_285622)
        viewModel.setFilterType(RemindersLivedata.Companion.ReminderFilterType.All)
      }
      
      RemindersLivedata.Companion.ReminderFilterType.Upcoming -> {
        ZoomLogEventTracking.eventTrackReminderTabs(179)
        binding!!.emptySubtitle.setText(R.string.zm_mm_lbl_no_reminders_upcoming_sub_title_285622)
        binding!!.emptyTitle.setText(R.string.zm_mm_lbl_no_reminders_upcoming_title_285622)
        viewModel.setFilterType(RemindersLivedata.Companion.ReminderFilterType.Upcoming)
      }
      
      RemindersLivedata.Companion.ReminderFilterType.Past -> {
        ZoomLogEventTracking.eventTrackReminderTabs(180)
        binding!!.emptySubtitle.setText(R.string.zm_mm_lbl_no_reminders_past_sub_title_285622)
        binding!!.emptyTitle.setText(R.string.zm_mm_lbl_no_reminders_past_title_285622)
        viewModel.setFilterType(RemindersLivedata.Companion.ReminderFilterType.Past)
      }
    }
  }
  
  private fun startMonitorProximity() {
    try {
      val context = activity ?: return
      // "sensor" is Context.SENSOR_SERVICE; 8 is Sensor.TYPE_PROXIMITY and 3 is
      // SENSOR_DELAY_NORMAL. Without a proximity sensor, playback simply never reroutes.
      val sensorManager = context.getSystemService("sensor") as SensorManager? ?: return
      
      val sensor = sensorManager.getDefaultSensor(8) ?: return
      sensorManager.registerListener(this, sensor, 3)
    } catch (e: Exception) {
      ZMLog.e(TAG, e, "startMonitorProximity exception")
    }
  }
  
  private fun stopMonitorProximity() {
    try {
      val context = activity ?: return
      val sensorManager = context.getSystemService("sensor") as SensorManager
      // Unregisters this listener from all sensors; exceptions are only logged.
      sensorManager.unregisterListener(this)
    } catch (e: Exception) {
      ZMLog.e(TAG, e, "stopMonitorProximity exception")
    }
  }
  
  /**
   * Always returns true. It clears the playing flag, stops whichever backend is in use, refreshes
   * the rows, stops proximity monitoring and restores the volume.
   */
  private fun stopPlayAudioMessage(): Boolean {
    val currentMessage = playingMessage ?: return true
    ZMLog.i(TAG, "stopPlayAudioMessage message: %s", currentMessage.messageId)
    val message = playingMessage
    message?.isPlaying = false
    
    // Types 56 and 57 stop IMAudioSessionMgr and cancel the pending stopAudioRunnable, so it
    // cannot fire during a later playback.
    if (message?.messageType != 56 && message?.messageType != 57) {
      val player = mediaPlayer ?: return true
      
      try {
        player.stop()
        mediaPlayer?.release()
      } catch (e: Exception) {
        ZMLog.e(TAG, e, "stopPlayAudioMessage exception")
      }
      
      mediaPlayer = null
    } else {
      IMAudioSessionMgr.getInstance().stopPlaySoundFile()
      handler.removeCallbacks(stopAudioRunnable)
    }
    
    playingMessage = null
    viewModel.updateMessageItem()
    
    stopMonitorProximity()
    restoreVolume()
    
    return true
  }
  
  /**
   * Opens the session picker with request code 118. The session id and messageGuid travel in the
   * bundle and come back in onActivityResult; the flag is false for types 59 and 60, and the last
   * argument is true for items with more than one file.
   */
  private fun openMyNotesPage(item: MMMessageItem) {
    val z = item.messageType != 59 && item.messageType != 60
    val messenger = ZmApplication.getInstance().zoomMessenger ?: return
    val bundle = Bundle().apply {
      putString(ARG_SESSION_ID, item.sessionId)
      putString(ARG_MESSAGE_ID, item.messageGuid)
    }
    
    val z2 = item.multiFiles.size > 1
    MessengerUiHelper.showSelectSessions(this, bundle, z, false, messenger.isEnableMyNotes, 0, true, 118, false, z2)
  }
  
  /**
   * Jumps to the message in its conversation; nothing happens without a signed-in user.
   */
  private fun openMessageAnchor(item: MMMessageItem?) {
    if (item == null) {
      return
    }
    
    val messenger = ZmApplication.getInstance().zoomMessenger ?: return
    val sender = messenger.myself ?: return
    
    val anchorInfo = MMContentMessageAnchorInfo()
    anchorInfo.setMsgGuid(item.messageGuid)
    anchorInfo.setSendTime(item.serverSideTime)
    // The session id is set for group messages, chats with someone else, messages from someone
    // else, or the self session. Only a non-self session matching the user's JID with a message
    // sent by the user ends the jump.
    if (item.isGroupMessage) {
      anchorInfo.setSessionId(item.sessionId)
    } else if (!StringUtil.isSameString(sender.jid, item.sessionId)) {
      anchorInfo.setSessionId(item.sessionId)
    } else if (!StringUtil.isSameString(sender.jid, item.fromJid)) {
      anchorInfo.setSessionId(item.sessionId)
    } else if (SessionHelper.isSelfSession(item.sessionId, ZmApplication.getInstance())) {
      anchorInfo.setSessionId(item.sessionId)
    } else {
      return
    }
    
    // Comments add their thread id and time and pass null as the third argument; top-level
    // messages pass true.
    if (item.isComment) {
      anchorInfo.setComment(true)
      anchorInfo.setThrId(item.threadId)
      anchorInfo.setThrSvr(item.threadTime)
      MessageJumpHelper.jumpToMessage(this, anchorInfo, null, 0)
    } else {
      MessageJumpHelper.jumpToMessage(this, anchorInfo, true, 0)
    }
  }
  
  /**
   * Retry action of the failure dialog; it does nothing while the connection is poor (a toast
   * explains) or when either id is empty.
   */
  private fun refetchMessage(item: MMMessageItem?) {
    if (item == null) {
      return
    }
    
    val messenger = getMessengerInst().zoomMessenger ?: return
    if (StringUtil.isEmptyOrNull(item.messageId) || StringUtil.isEmptyOrNull(item.sessionId)) {
      return
    }
    
    if (!messenger.isConnectionGood) {
      ToastUtils.showToast(getString(R.string.zm_mm_msg_network_unavailable), 0)
      return
    }
    
    // CMK failures retry by replaying the tap on the message instead of fetching history.
    if (MessageFileHelper.isCmkDownloadFailed(item)) {
      onClickMessage(item)
      return
    }
    
    val list = arrayListOf(item.messageId)
    // State 3 and error code 0 are set only when the fetch request is accepted, then every row is
    // redrawn.
    if (messenger.fetchHistoryMessagesByIDExpress(item.sessionId, list)) {
      item.messageState = 3
      item.errorCode = 0
      adapter.notifyDataSetChanged()
    }
  }
  
  /**
   * Returns true once playback has started. Any earlier playback is stopped first, so at most one
   * message plays at a time.
   */
  private fun playAudioMessage(item: MMMessageItem): Boolean {
    ZMLog.i(TAG, "playAudioMessage message: %s", item.messageId)
    if (playingMessage != null) {
      stopPlayAudioMessage()
    }
    
    val audioFile = item.localFilePath
    if (audioFile.isNullOrEmpty() || !FileExistChecker.exists(audioFile)) {
      return false
    }
    
    playingMessage = item
    try {
      // Clears the volume bookkeeping left by an earlier playback before proximity monitoring
      // starts.
      volumeAdjusted = false
      originalVolume = -1
      adjustedVolume = -1
      startMonitorProximity()
      
      val v = playingMessage?.messageType
      
      if (v == 56 || v == 57) {
        // With a Bluetooth or wired headset connected the loudspeaker stays off.
        if (HeadsetUtil.getInstance().isBluetoothHeadsetOn() || HeadsetUtil.getInstance().isWiredHeadsetOn()) {
          IMAudioSessionMgr.getInstance().setLoudspeakerStatus(false)
        } else {
          IMAudioSessionMgr.getInstance().setLoudspeakerStatus(true)
        }
        
        IMAudioSessionMgr.getInstance().playVoice(audioFile)
        handler.removeCallbacks(stopAudioRunnable)
        // voiceDuration is scaled by 1000 to get milliseconds; a 7-second message schedules the
        // stop 7000 ms later. Any earlier pending stop is cancelled first.
        handler.postDelayed(
          stopAudioRunnable, (playingMessage!!.voiceDuration * 1000).toLong()
        )
      } else {
        mediaPlayer = MediaPlayer()
        // When the player finishes, the same cleanup as stopPlayAudioMessage runs.
        mediaPlayer!!.setOnCompletionListener { player ->
          try {
            player.stop()
            player.release()
          } catch (e: Exception) {
            ZMLog.e(TAG, e, "OnCompletionListener.onCompletion exception")
          }
          mediaPlayer = null
          playingMessage?.isPlaying = false
          playingMessage = null
          viewModel.updateMessageItem()
          stopMonitorProximity()
          restoreVolume()
        }
        // The stream is closed by use once setDataSource has its file descriptor; prepare() blocks
        // until the player is ready.
        FileInputStream(audioFile).use { mediaPlayer?.setDataSource(it.fd) }
        mediaPlayer?.prepare()
        mediaPlayer?.start()
      }
      
      item.isPlaying = true
      markAudioPlayed(item)
      
      viewModel.updatePlayingMessage(item)
      
      val activity = activity ?: return false
      val audio = activity.getSystemService("audio") as AudioManager?
      if (audio != null) {
        originalVolume = audio.getStreamVolume(3)
        val max = audio.getStreamMaxVolume(3)
        // Raise quiet playback to 80% of the maximum volume; restoreVolume() undoes it.
        if (originalVolume.toDouble() <= (max * 0.6)) {
          // Example: with a maximum of 15 the threshold is 9.0, so a volume of 6 is raised to 12
          // and a volume of 10 is left alone.
          adjustedVolume = (max * 0.8).toInt()
          audio.setStreamVolume(3, adjustedVolume, 0)
          volumeAdjusted = true
        }
      }
      return true
    } catch (e: Exception) {
      // On failure the player and proximity listener are released and false is returned, which
      // makes onClickMessage delete the file and download it again.
      ZMLog.e(
        TAG, e, "playAudioMessage exception, audioFile=%s", item.localFilePath
      )
      mediaPlayer?.release()
      mediaPlayer = null
      playingMessage = null
      stopMonitorProximity()
    }
    return false
  }
  
  /**
   * Sets the flag on the local item first; the messenger's copy is marked only when the session
   * and message can be found.
   */
  private fun markAudioPlayed(item: MMMessageItem) {
    item.isPlayed = true
    val messenger = ZmApplication.getInstance().zoomMessenger ?: return
    val it = messenger.getSessionById(item.sessionId) ?: return
    val message = it.getMessageById(item.messageId) ?: return
    
    message.setAsPlayed(true)
  }
  
  /**
   * Builds the long-press menu for a reminder row from the message type, the user's E2E and copy
   * options, and the delete rules, then shows it on the activity's fragment manager.
   */
  private fun showContextMenu(item: MMMessageItem) {
    val adapterView = activity ?: return
    val messenger = ZmApplication.getInstance().zoomMessenger ?: return
    dismissActionMenu()
    
    val adapter = ReminderItemAdapter(context)
    val arrayList = ArrayList<ReminderMenuItem>()
    val actionType = item.messageType
    
    // isRemoteLink is true for E2E messages or when the user's E2E option is 2; it hides share and
    // save-emoji rows and limits delete.
    val isRemoteLink = item.isE2EMessage || messenger.e2eGetMyOption() == 2
    // A load failure or a non-zero error sub-code hides share, copy and save-video.
    val isFileNotExist = item.isMessageLoadFailed || item.errorSubCode != 0
    // Copy needs copy option 1, non-empty text and no load failure.
    val isCopyable = (messenger.msgCopyGetOption() == 1) &&
        !TextUtils.isEmpty(item.message) && !isFileNotExist
    
    when (actionType) {
      0, 1, 34, 35 -> {
        if (!isFileNotExist) {
          arrayList.add(ReminderMenuItem(getString(R.string.zm_btn_share), 18))
        }
        
        if (isCopyable) {
          arrayList.add(ReminderMenuItem(getString(R.string.zm_mm_lbl_copy_message), 21))
        }
      }
      
      4, 5, 27, 28 -> {
        if (!isRemoteLink && !ZmApplication.getInstance().isFileTransferDisabled) {
          arrayList.add(ReminderMenuItem(getString(R.string.zm_btn_share), 9))
        }
        
        arrayList.add(
          ReminderMenuItem(
            adapterView.getString(R.string.zm_mm_btn_save_image), 27
          )
        )
        if (item.isImageMessage() && (!TextUtils.isEmpty(item.fileId) || ImageFileUtils.isGif(item.localFilePath)) &&
          !isRemoteLink && !ZmApplication.getInstance().isFileTransferDisabled
        ) {
          arrayList.add(
            ReminderMenuItem(
              adapterView.getString(
                R.string.zm_mm_lbl_save_emoji_160566
              ), 30
            )
          )
        }
      }
      
      10, 11 -> {
        if (!isRemoteLink && !ZmApplication.getInstance().isFileTransferDisabled) {
          arrayList.add(ReminderMenuItem(getString(R.string.zm_btn_share), 9))
        }
        
        arrayList.add(
          ReminderMenuItem(
            adapterView.getString(R.string.zm_btn_open_with_app_14906), 57
          )
        )
      }
      
      59, 60 -> {
        if (!isRemoteLink && !ZmApplication.getInstance().isFileTransferDisabled) {
          arrayList.add(ReminderMenuItem(getString(R.string.zm_btn_share), 18))
        }
        
        if (isCopyable) {
          arrayList.add(ReminderMenuItem(adapterView.getString(R.string.zm_mm_lbl_copy_text_137127), 21))
        }
      }
      
      32, 33 -> {
        arrayList.add(
          ReminderMenuItem(
            adapterView.getString(R.string.zm_mm_btn_save_image), 27
          )
        )
        if (!isRemoteLink && !ZmApplication.getInstance().isFileTransferDisabled) {
          arrayList.add(
            ReminderMenuItem(
              adapterView.getString(R.string.zm_mm_lbl_save_emoji_160566), 30
            )
          )
        }
      }
    }
    
    if (item.isBookmarked) {
      arrayList.add(
        ReminderMenuItem(
          getString(R.string.zm_mme_menu_bookmark_remove_274700), 54
        )
      )
    } else {
      arrayList.add(
        ReminderMenuItem(getString(R.string.zm_mme_menu_bookmark_274700), 51)
      )
    }
    
    arrayList.add(
      ReminderMenuItem(getString(R.string.zm_mm_jump_to_message_210513), 297)
    )
    // Save-video is offered for any message type whose file name has a video extension.
    if (!isFileNotExist && MimeTypeHelper.isVideoType(MimeTypeHelper.getFileExtension(item.fileName))) {
      arrayList.add(
        ReminderMenuItem(
          adapterView.getString(R.string.zm_mm_btn_save_video_315835), 19
        )
      )
    }
    
    val buddy = if (!item.isGroupMessage) messenger.getBuddyWithJID(item.sessionId) else null
    // Same peer and block rules as in onShowFileContextMenu.
    val isBuddyAvailable = item.isGroupMessage || !(buddy != null && buddy.accountStatus != 0)
    val isBlocked = !item.isGroupMessage && messenger.blockUserIsBlocked(item.sessionId)
    val canDelete = isBuddyAvailable && !isBlocked && item.canBeDeleted() &&
        ZmApplication.getInstance().isCanChat(item.messageId) &&
        (!ZmApplication.getInstance().isAnnouncement(item.messageId) ||
            ZmApplication.getInstance().isAdmin(item.messageId))
    // Channel admins or sub-admins may delete in rooms when admin delete is enabled; such rows use
    // the "delete" label and carry the flag to showConfirmDeleteDialog.
    val isAdminDelete = isBuddyAvailable && !isBlocked && messenger.IsEnableChannelAdminDeleteMsg() &&
        ZmApplication.getInstance().isRoom(item.sessionId) &&
        ZmApplication.getInstance().isAdminOrSubAdmin(item.sessionId)
    if (canDelete || isAdminDelete) {
      // E2E messages stay deletable only in the self session, when editing is allowed in state 7
      // or 2, or through admin delete.
      val canEditE2E = isRemoteLink && messenger.e2eGetCanEditMessage() &&
          (item.messageState == 7 || item.messageState == 2)
      if (!isRemoteLink || SessionHelper.isSelfSession(item.sessionId, ZmApplication.getInstance()) ||
        canEditE2E || isAdminDelete
      ) {
        arrayList.add(
          ReminderMenuItem(
            adapterView.getString(if (isAdminDelete) R.string.zm_lbl_delete else R.string.zm_btn_remove),
            72,
            ContextCompat.getColor(requireContext(), R.color.zm_v2_txt_desctructive),
            isAdminDelete
          )
        )
      }
    }
    
    // Rows are ordered by action code, so an image message lists Share (9), Save image (27), Save
    // emoji (30), Bookmark (51), Remove (72), then Jump (297).
    arrayList.sortWith { first, second -> compareValues(first.action, second.action) }
    
    adapter.addAll(arrayList)
    
    // The host type is checked only after the menu is built; a non-ZMActivity host is logged and
    // gets no menu.
    if (adapterView !is ZMActivity) {
      val e = ClassCastException(
        "MMRemindersFragment-> showSelectContextDialog: $adapterView"
      )
      LogUtils.logException(e)
      return
    }
    
    val supportFragmentManager = adapterView.supportFragmentManager
    val a2 = ContextMenuDialog.builder(adapterView)
      .setAdapter(adapter) { _, position ->
        val menuItem = adapter.getItem(position)
        if (menuItem != null) {
          performContextAction(menuItem, item)
        }
      }
      .build()
    
    a2.show(supportFragmentManager)
    // Stored so that the next showContextMenu or onShowFileContextMenu call can close it.
    contextMenuRef = WeakReference(a2)
  }
  
  override fun onClickChannelName(name: String?) {
  }
  
  override fun onMessageListChanged() {
  }
  
  override fun onClickUnreadBar() {
  }
  
  override fun onClickJumpToLatest() {
  }
  
  /**
   * Tablets ask the chats container, through a fragment result on the manager of type 1, to close
   * this route; phones finish the fragment.
   */
  override fun dismiss() {
    KeyboardUtils.hideSoftKeyboard(activity, view)
    if (ConnectivityUtil.isTablet(activity)) {
      val fragmentManagerByType = getFragmentManagerByType(1)
      if (fragmentManagerByType != null) {
        FragmentResultHelper.setResult(
          "route_action", "fragment_route_close", fragmentManagerByType,
          "tablet_chats_fragment_route"
        )
      }
    } else {
      finishFragment(true)
    }
  }
  
  override fun onClickRetryLoad() {
  }
  
  override fun getChatOption(): ChatOption {
    return MessengerChatOption.getInstance()
  }
  
  override fun getMessengerInst(): MessengerInstance {
    return ZmApplication.getInstance()
  }
  
  override fun getNavContext(): NavContext {
    return ZmNavContext.getInstance()
  }
  
  override fun onClickBookmark(item: MMMessageItem?) {
  }
  
  override fun onClickReminderLabel(item: MMMessageItem?) {
  }
  
  override fun onClickPinMessage(item: MMMessageItem?) {
  }
  
  override fun onClickAtMention(jid: String?) {
  }
  
  override fun onLongClickMessage(item: MMMessageItem?): Boolean {
    return false
  }
  
  override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
  }
  
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Code 127 comes from the picker opened by saveSticker and code 118 from openMyNotesPage; -1
    // is Activity.RESULT_OK. Both read the ids they stored in the picker bundle, skip blank ones,
    // and use the single "selectedItem" session.
    if (requestCode == 127 && resultCode == -1 && data != null) {
      val bundle = data.extras ?: return
      val sessionId = bundle.getString(ARG_SESSION_ID)
      val messageId = bundle.getString(ARG_MESSAGE_ID)
      
      if (sessionId == null || sessionId.isBlank() || messageId == null || messageId.isBlank()) {
        return
      }
      
      val selectedSessionId = data.getStringExtra("selectedItem")
      if (StringUtil.isEmptyOrNull(selectedSessionId)) {
        return
      }
      
      val list = ArrayList<String>()
      if (selectedSessionId != null) {
        list.add(selectedSessionId)
      }
      if (list.isNotEmpty()) {
        forwardToSelectedSessions(list, sessionId, messageId)
      }
    } else if (requestCode == 118 && resultCode == -1 && data != null) {
      val bundle = data.extras ?: return
      val sessionId = bundle.getString(ARG_SESSION_ID)
      val messageId = bundle.getString(ARG_MESSAGE_ID)
      if (sessionId == null || sessionId.isBlank() || messageId == null || messageId.isBlank()) {
        return
      }
      
      val selectedSessionId = data.getStringExtra("selectedItem")
      if (StringUtil.isEmptyOrNull(selectedSessionId)) {
        return
      }
      
      val list = ArrayList<String>()
      if (selectedSessionId != null) {
        list.add(selectedSessionId)
      }
      if (list.isNotEmpty()) {
        shareToSelectedSessions(list, sessionId, messageId)
      }
    }
  }
  
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The listener is created on attach and stays null until then; calls routed through it before
    // that do nothing.
    navigationListener = MessengerUiHelper.createNavigationListener(false)
  }
  
  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    if (context == null) {
      return
    }
    // Tablets in landscape show close instead of back; any other combination shows back.
    if (ConnectivityUtil.isTablet(context) && newConfig.orientation == 2) {
      binding!!.btnBack.visibility = View.GONE
      binding!!.btnClose.visibility = View.VISIBLE
    } else {
      binding!!.btnBack.visibility = View.VISIBLE
      binding!!.btnClose.visibility = View.GONE
    }
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Applies the default window configuration before any view exists.
    FragmentWindowHelper.setup(this, FragmentWindowHelper.getDefaultConfig(this))
  }
  
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    binding = MmRemindersBinding.inflate(inflater, container, false)
    return binding!!.root
  }
  
  override fun onDestroyView() {
    // Unsubscribes and stops playback while binding and view model still exist, then drops the
    // binding.
    EventBus.getDefault().unregister(this)
    stopPlayAudioMessage()
    super.onDestroyView()
    binding = null
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: OpenLinkEvent?) {
    // Returns only when the fragment is neither added nor resumed.
    if (!isAdded && !isResumed) {
      return
    }
    if (event == null || context == null) {
      return
    }
    
    val messenger = ZmApplication.getInstance().zoomMessenger ?: return
    val isSuspicious = messenger.isSuspiciousWhenOpenLink(event.url, event.sessionId)
    val hasShownWarning = PreferenceUtil.readBooleanValue(
      MessengerTextUtils.getUserPrefKey("FTE_SUSPICIOUS_LINK_REMIND", ZmApplication.getInstance()), false
    )
    
    // The first time a link is flagged as suspicious, a warning dialog appears instead of opening
    // it; deep links then go to the deep-link view model, and every other URL opens directly.
    if (isSuspicious && !hasShownWarning) {
      showSuspiciousLinkDialog(event.url, event.url)
    } else if (ZmApplication.getInstance().isDeepLink(event.url)) {
      deepLinkingViewModel.handleDeepLink(event.url)
    } else {
      UrlOpenHelper.openUrl(context, event.url)
    }
  }
  
  override fun onPause() {
    super.onPause()
    // Deep-link observing is paused and the reminders are refreshed each time the fragment pauses.
    deepLinkingViewModel.pauseObserving()
    viewModel.refresh()
  }
  
  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<String>, grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // The result is queued on the event task manager under this class name; PermissionResultAction
    // later calls handleRequestPermissionResult on whichever MMRemindersFragment is live.
    getNonNullEventTaskManagerOrThrowException().pushLater(
      "MMRemindersFragment", PermissionResultAction(
        requestCode,
        permissions, grantResults
      )
    )
  }
  
  override fun onResume() {
    super.onResume()
    deepLinkingViewModel.resumeObserving()
    // Resumes deep-link observing and reloads the reminders each time the fragment resumes.
    viewModel.refresh()
  }
  
  override fun onSensorChanged(event: SensorEvent?) {
    // Only proximity events (type 8) are used, and they are ignored while a Bluetooth or wired
    // headset is connected.
    if (event?.sensor != null && event.sensor.type == 8) {
      val values = event.values ?: return
      if (values.size == 0) {
        return
      }
      
      if (HeadsetUtil.getInstance().isBluetoothHeadsetOn() || HeadsetUtil.getInstance().isWiredHeadsetOn()) {
        return
      }
      
      val maxRange = event.sensor.maximumRange
      ZMLog.i(
        TAG,
        "onSensorChanged, TYPE_PROXIMITY, event.values[0]=%.2f, maxRange=%.2f",
        *arrayOf<Any>(event.values[0], maxRange)
      )
      
      // Sensors with a range above 3 count as near at 3 or less; with range 5, a reading of 0
      // routes to the earpiece and 5 does not. Other sensors count as near below their maximum:
      // with range 1, a reading of 0 is near and 1 is far.
      if (maxRange.toInt() > 3) {
        routeAudioToEarSpeaker(event.values[0] <= 3.0f)
      } else {
        routeAudioToEarSpeaker(event.values[0] < event.sensor.maximumRange)
      }
    }
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The view model must exist before the reminders-enabled check.
    setupViewModel()
    if (!viewModel.isRemindersEnabled()) {
      val bundle = arguments
      // With reminders disabled, a screen opened with arguments that hold neither notification key
      // shows a toast and closes; null arguments skip this check.
      if (bundle != null && !bundle.containsKey(ARG_NOTIFICATION_SESSION_ID)) {
        val bundle2 = arguments
        if (bundle2 != null && !bundle2.containsKey(ARG_NOTIFICATION_SERVER_TIME)) {
          ToastUtils.showToast(
            resources.getString(R.string.zm_mm_reminders_disabled_285622),
            1
          )
          dismiss()
          return
        }
      }
    }
    
    setupTabs()
    val bundle = arguments
    if (bundle != null) {
      val sessionId = bundle.getString(ARG_NOTIFICATION_SESSION_ID)
      if (sessionId != null) {
        val bundle2 = arguments
        if (bundle2 != null) {
          // getLong returns 0 when the server-time key is absent.
          val time = bundle2.getLong(ARG_NOTIFICATION_SERVER_TIME)
          viewModel.locateNotification(sessionId, time)
        }
      }
    }
    
    setupDeepLinking()
    // Registered last, after the deep-link view model that onMessageEvent needs has been created.
    EventBus.getDefault().register(this)
  }
  
  /**
   * Backs context action 30 (Save emoji). Types 32 and 33 save the Giphy file as a sticker,
   * waiting on permission code 123 if needed; other types turn the web file into a private
   * sticker.
   */
  fun forwardMessage(item: MMMessageItem?) {
    if (item == null) {
      return
    }
    
    val v = item.messageType
    if (v == 33 || v == 32) {
      val giphyFile = ZmApplication.getInstance().getGiphyFile(item.giphyId) ?: return
      
      // Files of 8,388,608 bytes (8 MiB) or more are rejected with the too-large dialog.
      if (giphyFile.length() >= 8388608L) {
        SimpleMessageDialog.newInstance(R.string.zm_msg_sticker_too_large, false).show(
          childFragmentManager, SimpleMessageDialog::class.java.name
        )
        return
      }
      
      pendingStickerFile = giphyFile
      if (PermissionHelper.checkStoragePermission(this, 123)) {
        StickerSaver.saveGiphySticker(giphyFile, ZmApplication.getInstance())
      }
      return
    }
    
    val fileId = item.fileId
    if (fileId == null || fileId.isBlank()) {
      return
    }
    val fileContentMgr = ZmApplication.getInstance().zoomFileContentMgr ?: return
    val fileObj = fileContentMgr.getFileWithWebFileID(item.fileId) ?: return
    val fileLen = fileObj.fileSize
    fileContentMgr.destroyFileObject(fileObj)
    
    // Web files larger than 8,388,608 bytes are rejected before any sticker is made.
    if (fileLen > 8388608L) {
      SimpleMessageDialog.newInstance(R.string.zm_msg_sticker_too_large, false).show(
        childFragmentManager, SimpleMessageDialog::class.java.name
      )
      return
    }
    
    val privateStickerMgr = ZmApplication.getInstance().zoomPrivateStickerMgr ?: return
    val folder = privateStickerMgr.makePrivateSticker(item.fileId)
    // Result 2 or 4 shows the duplicate toast; 0 or 5 shows the save-failed toast; any other value
    // ends the call silently.
    if (folder != 0) {
      if (folder == 2 || folder == 4) {
        ToastUtils.showToast(R.string.zm_msg_duplicate_emoji, 1)
        return
      }
      if (folder != 5) {
        return
      }
    }
    ToastUtils.showToast(R.string.zm_mm_msg_save_emoji_failed, 1)
  }
  
  /**
   * Backs context action 9 ("Share" on files): opens the session picker with request code 127,
   * whose result onActivityResult passes to forwardToSelectedSessions. The last flag is true when
   * the message has more than one file.
   */
  fun saveSticker(item: MMMessageItem?) {
    if (item == null) {
      return
    }
    val messenger = ZmApplication.getInstance().zoomMessenger ?: return
    val bundle = Bundle().apply {
      putString(ARG_SESSION_ID, item.sessionId)
      putString(ARG_MESSAGE_ID, item.messageGuid)
    }
    val z = item.multiFiles.size > 1
    MessengerUiHelper.showSelectSessions(
      this, bundle, false, false,
      messenger.isEnableMyNotes, 0, true,
      127, false, z
    )
  }
  
  /**
   * Menu adapter for onShowFileContextMenu's rows.
   */
  class ReminderContactAdapter(context: Context?) : ZMMenuAdapter<ZmMenuItem>(context, false)
  
  /**
   * Menu adapter for showContextMenu's rows; performContextAction reads each row's action.
   */
  class ReminderItemAdapter(context: Context?) : ZMMenuAdapter<ReminderMenuItem>(context, false)
  
  /**
   * Queued action that carries a permission result until the event task manager runs it against a
   * live UI element.
   */
  private class PermissionResultAction(
    private val requestCode: Int,
    private val permissions: Array<String>,
    private val grantResults: IntArray
  ) : EventAction() {
    override fun run(ui: IUIElement) {
      // Runs only when the UI element is an MMRemindersFragment; any other element ignores the
      // result.
      if (ui is MMRemindersFragment) {
        ui.handleRequestPermissionResult(requestCode, permissions, grantResults)
      }
    }
  }
  
  companion object {
    private const val TAG = "MMRemindersFragment"
    /**
     * Bundle keys written for the session pickers and read back in onActivityResult.
     */
    private const val ARG_SESSION_ID = "session_id"
    private const val ARG_MESSAGE_ID = "message_id"
    /**
     * Notification arguments: onViewCreated uses them to locate a reminder and to skip the
     * reminders-disabled dismissal.
     */
    const val ARG_NOTIFICATION_SESSION_ID: String = "notification_session_id"
    const val ARG_NOTIFICATION_SERVER_TIME: String = "notification_server_time"
    private val FRAGMENT_NAME: String = MMRemindersFragment::class.java.name
    
    /** A row of a reminder's menu dialog (util.MessageDialogClickListener kind 2): the action of that row. */
    @JvmStatic
    fun onReminderMenuItemClick(fragment: MMRemindersFragment, item: MMMessageItem, context: Context, dialog: android.content.DialogInterface, which: Int) {
      // Takes the list adapter from either the AndroidX or the platform AlertDialog; any other
      // dialog yields a null row, which performContextAction ignores.
      val rows = (dialog as? androidx.appcompat.app.AlertDialog)?.listView?.adapter ?: (dialog as? android.app.AlertDialog)?.listView?.adapter
      fragment.performContextAction(rows?.getItem(which) as? ReminderMenuItem, item)
    }
    
    /** The messenger changed reminder messages (SinkReminderMessageAction): the list is read again. */
    @JvmStatic
    fun sinkReminderMessages(fragment: MMRemindersFragment, position: Int, ids: Array<String>, indices: IntArray) {
      fragment.viewModel.refresh()
    }
    
    /** The confirm button of a reminders dialog, reached through api2.DialogClickHandler(7): closes the dialog. */
    @JvmStatic
    fun onPositiveClick(dialog: android.content.DialogInterface, which: Int) {
      dialog.dismiss()
    }
    
    /** The cancel button of a reminders dialog, reached through api2.DialogClickHandler(8): cancels the dialog. */
    @JvmStatic
    fun onNegativeClick(dialog: android.content.DialogInterface, which: Int) {
      dialog.cancel()
    }
    
    /**
     * Opens the reminders screen in a SimpleActivity. The session id is always stored, even when
     * null, while the server time is stored only when given.
     */
    fun show(activity: ZMActivity, sessionId: String? = null, serverTime: Long? = null) {
      val bundle = Bundle().apply {
        putString(ARG_NOTIFICATION_SESSION_ID, sessionId)
        if (serverTime != null) {
          putLong(ARG_NOTIFICATION_SERVER_TIME, serverTime)
        }
      }
      SimpleActivity.show(
        activity, MMRemindersFragment::class.java.name, bundle, 0, false, true
      )
    }
  }
}
