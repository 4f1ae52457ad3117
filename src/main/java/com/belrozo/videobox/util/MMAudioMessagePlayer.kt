/*
 * Plays a session's audio messages, choosing for each message either a handset path driven by
 * IMAudioSessionMgr or a MediaPlayer path. play looks up the message and uses its local file if
 * the file is valid, or fetches it through MessageDownloader. It then builds or reuses one player
 * and calls setDataSource, prepare and start in that order. Players report back through
 * PlayerStateListener: on start the volume may be raised and the proximity sensor watched, and on
 * stop the stored player is cleared, the sensor released and the volume restored. The owner's
 * ON_PAUSE stops and releases any player, and progress is forwarded to MessagePlayListener.
 */
package com.belrozo.videobox.util

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventCallback
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.belrozo.videobox.ptapp.mm.IMAudioSessionMgr
import com.belrozo.videobox.view.mm.MMMessageItem
import us.zoom.core.helper.ZMLog
import us.zoom.libtools.receiver.HeadsetUtil
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.proguard.AudioFileUtils
import us.zoom.proguard.MessageDownloadListener
import us.zoom.proguard.MessageDownloader
import us.zoom.proguard.ToastUtils
import us.zoom.videomeetings.R

/**
 * Used to play audio message in MM Module
 */
@SuppressLint("NewApi")
class MMAudioMessagePlayer(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val sessionId: String,
    val downloader: MessageDownloader
) {

    /**
     * Any ON_PAUSE of the owner stops and releases the current player, and through the stop
     * callback this also clears player, restores the volume and stops proximity monitoring.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    ZMLog.w(TAG, "LifecycleOwner onPause, stop playing(if exists) now")
                    stopPlayback(true)
                }
            }
        })
    }

    companion object {
        private const val TAG = "MMAudioMessagePlayer"
    }

    /**
     * Volume bookkeeping shared by adjustVolume and restoreVolume: -1 means no saved value, and
     * volumeAdjusted becomes true only after this class changed STREAM_MUSIC.
     */
    private var volumeAdjusted = false
    private var originalVolume = -1
    private var targetVolume = -1

    /**
     * Set only in getOrCreatePlayer and cleared only by onPlayerStopped, so a non-null value can
     * be a player that finished by itself but was never stopped.
     */
    private var player: BasePlayer? = null
    /**
     * Created lazily, only on Android N and later, and reused for every registration; it is held
     * as Any and cast back to SensorEventCallback before use.
     */
    private var sensorCallback: Any? = null
    var listener: MessagePlayListener? = null

    /**
     * With no player any type fits; an AudioV2Player accepts only types 56 and 57 and an
     * AudioMediaPlayer only the rest. Example: after type 3 played through AudioMediaPlayer, type
     * 57 returns false. getOrCreatePlayer reuses whatever player exists, whatever its type.
     */
    fun isPlayableOnStream(streamType: Int): Boolean {
        val p = player
        if (p == null) {
            // we have not played yet
            return true
        }

        val usingEarpiece = isEarpieceType(streamType)
        return when (p) {
            is AudioV2Player -> {
                usingEarpiece
            }

            is AudioMediaPlayer -> {
                !usingEarpiece
            }

            else -> {
                throw IllegalStateException("Unknown player type: $p")
            }
        }
    }

    /**
     * Reads the player's own flag, which start sets and stop, errors and completion clear; false
     * when there is no player.
     */
    fun isPlaying(): Boolean {
        return player?.isPlayingState() ?: false
    }

    /**
     * stop fires onStateStopped, which sets player to null before release is called on the local
     * reference p.
     */
    fun stopPlayback(includeRelease: Boolean) {
        player?.let { p ->
            ZMLog.i(TAG, "stop play message: ${p.message?.messageId}, release: $includeRelease")
            p.stop()
            if (includeRelease) {
                p.release()
            }
        }
    }

    // message types 56 and 57 are played by AudioV2Player
    private fun isEarpieceType(streamType: Int) = streamType == 57 || streamType == 56

    /**
     * Types 3 and 56 are downloaded only in message states 2 or 3 (see downloadAndPlay); type 56
     * counts as both earpiece and loudspeaker type.
     */
    private fun isLoudspeakerType(streamType: Int) = streamType == 3 || streamType == 56

    @SuppressLint("MissingPermission")
    private fun isHeadsetConnected(): Boolean {
        // Either a Bluetooth or a wired headset counts; the result feeds prepared in
        // getOrCreatePlayer and makes the proximity callback ignore the sensor.
        val headsetUtil = HeadsetUtil.getInstance()
        return headsetUtil.isBluetoothHeadsetOn() || headsetUtil.isWiredHeadsetOn()
    }

    /**
     * Stopping with release clears the player through the stop callback, so playItem
     * starts with a fresh player.
     */
    fun play(message: MMMessageItem) {
        // Only a playing player is stopped and released; a finished or idle one is kept and reused
        // by getOrCreatePlayer.
        if (isPlaying()) {
            stopPlayback(true)
        }

        playItem(message)
    }

    /**
     * Returns silently when the message or its local path cannot be found. The path is stored in
     * item.localFilePath because startPlayback reads it from there. A valid local file that fails to play is
     * deleted and downloaded once more.
     */
    private fun playItem(messageItem: MMMessageItem) {
        // The path comes from the stored message found by id and thread, not from the passed item.
        val message = MessageActionHelper.findMessage(sessionId, messageItem.messageId, messageItem.threadId) ?: return
        val localFilePath = message.getLocalFilePath(0) ?: return

        messageItem.localFilePath = localFilePath
        var needDownload = true
        if (AudioFileUtils.isValidFile(localFilePath)) {
            // onDownloaded is reported even for a file already on disk, before playback is tried.
            listener?.onDownloaded(messageItem)
            if (!startPlayback(messageItem)) {
                ZMLog.e(TAG, "play failed with $localFilePath, file might be broken, retry download and play")
                AudioFileUtils.deleteFile(messageItem.localFilePath)
            } else {
                needDownload = false
            }
        }

        if (needDownload) {
            downloadAndPlay(messageItem)
        }
    }

    @SuppressLint("MissingPermission")
    private fun startPlayback(item: MMMessageItem): Boolean {
        val originalPath = item.localFilePath
        if (originalPath == null) {
            return false
        }

        ZMLog.i(TAG, "startPlay message: ${item.messageId}, type: ${item.messageType}, path: $originalPath")
        // Checked before any player is created, so a bad file returns false without touching
        // player or firing callbacks.
        if (!AudioFileUtils.isValidFile(originalPath)) {
            return false
        }

        val p = getOrCreatePlayer(item)
        // && short-circuits, so a failing setDataSource skips prepare and start. Only start fires
        // onStateDone, so volume and proximity handling begin only when all three succeed.
        val started = p.setDataSource(originalPath) && p.prepare() && p.start()
        if (!started) {
            ZMLog.w(TAG, "startPlay message ${item.messageId} failed, release player now")
            // Stopping with release fires onStateStopped, which clears player, so the next attempt
            // creates a new one.
            stopPlayback(true)
        }
        return started
    }

    private fun getOrCreatePlayer(item: MMMessageItem): BasePlayer {
        var created = false
        // A new player's kind depends on this message's type; an existing player is kept whatever
        // its kind.
        val usePlayer = if (player == null) {
            created = true
            val p = if (isEarpieceType(item.messageType)) {
                AudioV2Player(context)
            } else {
                AudioMediaPlayer(context)
            }

            // The wiring follows what BasePlayer fires: start fires onStateDone, completion fires
            // onStateStarted, stop fires onStateStopped and errors fire onStateError. Each
            // callback is skipped when the player's message is null.
            p.onStateChangeListener = object : PlayerStateListener {
                override fun onStateStarted(player: BasePlayer, item: MMMessageItem?) {
                    item?.let { playItem ->
                        onPlayStopped(playItem)
                    }
                }

                override fun onStateDone(player: BasePlayer, item: MMMessageItem?) {
                    item?.let { playItem ->
                        onPlayerFinished(player, playItem)
                    }
                }

                override fun onStateStopped(player: BasePlayer, item: MMMessageItem?) {
                    item?.let { playItem ->
                        onPlayerStopped(playItem)
                    }
                }

                override fun onStateError(player: BasePlayer, item: MMMessageItem?, what: Int, extra: Int) {
                    item?.let { playItem ->
                        notifyError(playItem, what, extra)
                    }
                }
            }
            player = p
            p
        } else {
            player!!
        }.apply {
            // Only a freshly created player may raise the volume; a reused one leaves it alone.
            needsVolumeAdjust = created
            // true when a headset is connected; AudioV2Player.setDataSource reads it to switch the
            // loudspeaker off.
            prepared = isHeadsetConnected()
            this.message = item

            // setup must run before setDataSource: AudioV2Player takes the voice duration from the
            // message, and AudioMediaPlayer resets its MediaPlayer so it can accept a new source.
            setup(item)
        }

        // Reported before playback starts, for new and reused players alike.
        listener?.onPlayPrepared(item)
        return usePlayer
    }

    private fun downloadAndPlay(item: MMMessageItem) {
        // loudspeaker type messages are only downloaded in status 2 or 3
        if (isLoudspeakerType(item.messageType) && item.messageState != 2
            && item.messageState != 3
        ) {
            // Returns with no download, playback or listener call. Example: type 56 in state 1
            // stops here, while type 57 downloads in any state.
            return
        }

        downloader.download(item, object : MessageDownloadListener {
            override fun onFileReady(messageItem: MMMessageItem) {
                listener?.onDownloaded(messageItem)
                // startPlayback reads item.localFilePath, set earlier in playItem, not anything
                // from messageItem; a failure here only shows a toast.
                if (!startPlayback(item)) {
                    ToastUtils.show(R.string.zm_mm_msg_play_audio_failed, 1)
                }
            }

            override fun onFileFailed(errorMessage: String, messageItem: MMMessageItem) {
                ZMLog.e(TAG, "downloadAudioFile failed with ${messageItem.messageId}: $errorMessage")
                listener?.onDownloadFailed(messageItem, errorMessage)
                // Stops and releases any player still present, which also clears player and
                // restores the volume.
                stopPlayback(true)
            }
        })
    }

    /**
     * Raises STREAM_MUSIC to 80% of its maximum only when it sits at or below 60%. Example: max 15
     * and current 9 gives 9 <= 9.0, so the volume becomes (15 * 0.8).toInt() = 12; current 10 is
     * left as is. originalVolume is recorded either way, but restoreVolume acts only when
     * volumeAdjusted is set.
     */
    private fun adjustVolume() {
        (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.let { audioManager ->
            runCatching {
                originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                val maxVolume: Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                val currentVolume = originalVolume.toDouble()

                if (currentVolume <= 0.6 * maxVolume) {
                    targetVolume = (maxVolume * 0.8).toInt()
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0)
                    volumeAdjusted = true
                }
            }.onFailure { e ->
                ZMLog.e(TAG, e, "setVolume failed")
                // Any failure, including from setStreamVolume, resets the bookkeeping so
                // restoreVolume does nothing.
                volumeAdjusted = false
                originalVolume = -1
                targetVolume = -1
            }
        }
    }

    private fun restoreVolume() {
        if (volumeAdjusted && originalVolume >= 0) {
            (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.let { audioManager ->
                runCatching {
                    val curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    // Restores only if the volume still equals what adjustVolume set, so a change
                    // made meanwhile is kept. Example: target 12 but the user is now at 7, so 7
                    // stays.
                    if (curVolume == targetVolume) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0)
                    }
                }.onFailure {
                    ZMLog.e(TAG, it, "restoreVolume failed")
                }
            }

            // Reset even when the restore was skipped or failed, so each adjustment is undone at
            // most once.
            volumeAdjusted = false
            originalVolume = -1
            targetVolume = -1
        }
    }

    /**
     * Runs from onStateDone, which BasePlayer.start fires once playback begins.
     */
    private fun onPlayerFinished(player: BasePlayer, item: MMMessageItem) {
        if (player.needsVolumeAdjust) {
            adjustVolume()
        }

        startProximityMonitor()
        listener?.onPlayFinished(item)
    }

    /**
     * Runs from onStateStarted, which notifyCompleted fires when playback ends by itself; player
     * is kept and the volume is not restored here.
     */
    private fun onPlayStopped(message: MMMessageItem) {
        stopProximityMonitor()
        listener?.onPlayStopped(message)
    }

    /**
     * Runs from onStateStopped; clearing player here is what makes the next play create a fresh
     * player.
     */
    private fun onPlayerStopped(message: MMMessageItem) {
        player = null
        stopProximityMonitor()
        restoreVolume()
        listener?.onPlayStopped(message)
    }

    private fun notifyError(item: MMMessageItem, what: Int, extra: Int) {
        listener?.onPlayError(item, what, extra)
    }

    /**
     * Ignored unless the player is playing; true leads to MODE_IN_CALL and false to MODE_NORMAL
     * through setAudioMode2.
     */
    private fun setSpeakerMode(onSpeaker: Boolean) {
        player?.takeIf { it.isPlayingState() }?.setAudioMode2(onSpeaker)
    }

    /**
     * Does nothing below Android N, the level at which SensorEventCallback exists.
     */
    private fun startProximityMonitor() {
        if (!ZmOsUtils.isAtLeastN()) {
            return
        }

        if (sensorCallback == null) {
            sensorCallback = object : SensorEventCallback() {

                override fun onSensorChanged(event: SensorEvent?) {
                    val sensor = event?.sensor
                    if (event == null || sensor == null) {
                        return
                    } else if (sensor.type != Sensor.TYPE_PROXIMITY) {
                        return
                    }

                    if (isHeadsetConnected()) {
                        // skip if we are using headset
                        return
                    }

                    val distance = event.values.getOrNull(0) ?: return

                    val maxRange = sensor.maximumRange
                    ZMLog.w(TAG, "onSensorChanged, distance=%.2f, maxRange=%.2f", distance, maxRange)
                    // Sensors with a range above 3 count as near at a distance of 3 or less;
                    // others count as near below their maximum. Example: range 5 and distance 2
                    // gives true; range 1 and distance 1 gives false.
                    if (maxRange.toInt() > 3) {
                        setSpeakerMode(distance <= 3.0f)
                    } else {
                        setSpeakerMode(distance < sensor.maximumRange)
                    }
                }
            }
        }

        try {
            // Each failed lookup returns quietly, so a device without a proximity sensor gets no
            // monitoring.
            val smgr = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
            val pSensor = smgr.getDefaultSensor(Sensor.TYPE_PROXIMITY) ?: return
            val callback = sensorCallback as? SensorEventCallback ?: return
            smgr.registerListener(
                callback, pSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        } catch (ex: Exception) {
            ZMLog.e(TAG, ex, "startMonitorProximity failed")
        }
    }

    private fun stopProximityMonitor() {
        if (!ZmOsUtils.isAtLeastN()) {
            return
        }

        // Nothing to undo when the callback was never created.
        val callback = sensorCallback as? SensorEventCallback ?: return
        // Besides unregistering, this puts the audio mode back to MODE_NORMAL if it was left in
        // MODE_IN_CALL; errors are only logged.
        try {
            (context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.let { smgr ->
                smgr.unregisterListener(callback)
            }
            (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)
                ?.takeIf { it.mode == AudioManager.MODE_IN_CALL }?.mode = AudioManager.MODE_NORMAL
        } catch (ex: Exception) {
            ZMLog.e(TAG, ex, "stopMonitorProximity failed")
        }
    }

    /**
     * Holds the current message and a private playing flag, and turns start, stop, errors and
     * completion into PlayerStateListener calls that subclasses reach through super.
     */
    abstract class BasePlayer(val context: Context) {

        var onStateChangeListener: PlayerStateListener? = null
        var message: MMMessageItem? = null
        /**
         * Set by getOrCreatePlayer and read by onPlayerFinished.
         */
        var needsVolumeAdjust = false
        /**
         * Set to whether a headset was connected at setup; AudioV2Player chooses the loudspeaker
         * status from it.
         */
        var prepared = false
        private var playing = false

        abstract fun setup(message: MMMessageItem)

        abstract fun getPlayerName(): String

        open fun isUsingHandset(): Boolean {
            return false
        }

        abstract fun setDataSource(url: String): Boolean

        /**
         * Default for players with nothing to prepare; returning true lets the start chain
         * continue.
         */
        open fun prepare(): Boolean {
            return true
        }

        /**
         * Subclasses call this only after their own playback began; it fires onStateDone.
         */
        open fun start(): Boolean {
            playing = true
            onStateChangeListener?.let {
                it.onStateDone(this@BasePlayer, message)
            }
            return true
        }

        open fun pause() {
        }

        open fun stop() {
            playing = false
            onStateChangeListener?.let {
                it.onStateStopped(this@BasePlayer, message)
            }
        }

        /**
         * true selects MODE_IN_CALL and false MODE_NORMAL; failures are logged and leave the mode
         * unchanged.
         */
        open fun setAudioMode2(onSpeaker: Boolean) {
            (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.let { am ->
                runCatching {
                    if (onSpeaker) {
                        am.mode = AudioManager.MODE_IN_CALL
                    } else {
                        am.mode = AudioManager.MODE_NORMAL
                    }
                }.onFailure {
                    ZMLog.e(TAG, it, "setAudioMode failed")
                }.onSuccess {
                    ZMLog.w(TAG, "setAudioMode(earSpeaker): $onSpeaker")
                }
            }
        }

        open fun release() {
        }

        open fun resume() {
        }

        /**
         * Fired from AudioMediaPlayer.onError.
         */
        open fun onError2(what: Int, extra: Int) {
            playing = false
            onStateChangeListener?.let {
                it.onStateError(this@BasePlayer, message, what, extra)
            }
        }

        fun isPlayingState(): Boolean {
            return playing
        }

        /**
         * Called when playback ends by itself; it clears playing and fires onStateStarted.
         */
        open fun notifyCompleted() {
            playing = false
            onStateChangeListener?.let {
                it.onStateStarted(this@BasePlayer, message)
            }
        }
    }

    interface PlayerStateListener {
        fun onStateStarted(player: BasePlayer, item: MMMessageItem?)
        fun onStateDone(player: BasePlayer, item: MMMessageItem?)
        fun onStateStopped(player: BasePlayer, item: MMMessageItem?)
        fun onStateError(player: BasePlayer, item: MMMessageItem?, what: Int, extra: Int)
    }

    interface MessagePlayListener {
        fun onDownloaded(item: MMMessageItem)
        fun onDownloadFailed(item: MMMessageItem, errorMessage: String)
        fun onPlayPrepared(item: MMMessageItem)
        fun onPlayStarted(item: MMMessageItem)
        fun onPlayStopped(item: MMMessageItem)
        fun onPlayError(item: MMMessageItem, what: Int, extra: Int)
        fun onPlayFinished(item: MMMessageItem)
    }


    /**
     * R8's name for the base of the handset player (AudioV2Player), used by
     * task/dispatch/DispatchRunnable when a voice message's duration has passed: p(player) reports
     * the playback completed.
     */
    abstract class a_2(context: Context) : BasePlayer(context) {
        companion object {
            @JvmStatic
            fun p(player: a_2) = player.notifyCompleted()
        }
    }

    /**
     * Plays through IMAudioSessionMgr instead of MediaPlayer; completion is signalled by a timer
     * set to the voice duration, or through a_2.p.
     */
    class AudioV2Player(context: Context) : a_2(context) {
        private var url: String? = null
        /**
         * Bound to the looper of the creating thread, so creating this player on a thread without
         * a Looper throws.
         */
        private val handler = Handler(Looper.myLooper()!!)
        /**
         * super.notifyCompleted is the BasePlayer version, since this class does not override it.
         */
        private val resetRunnable = Runnable { super.notifyCompleted() }
        /**
         * In milliseconds; 0 means no completion timer is set.
         */
        private var duration: Long = 0

        override fun getPlayerName(): String {
            return "AudioV2Player"
        }

        override fun setDataSource(url: String): Boolean {
            this.url = url
            // With a headset connected the loudspeaker is switched off, otherwise on.
            if (prepared) {
                IMAudioSessionMgr.getInstance().setLoudspeakerStatus(false)
            } else {
                IMAudioSessionMgr.getInstance().setLoudspeakerStatus(true)
            }
            return true
        }

        override fun setup(message: MMMessageItem) {
            // Example: voiceDuration 4 gives 4000 ms for postDelayed.
            duration = message.voiceDuration * 1000L
        }

        override fun setAudioMode2(onSpeaker: Boolean) {
            // Near the sensor (onSpeaker true) switches the loudspeaker off before the base class
            // changes the audio mode.
            IMAudioSessionMgr.getInstance().setLoudspeakerStatus(!onSpeaker)
            super.setAudioMode2(onSpeaker)
        }

        override fun start(): Boolean {
            // With no source set, start fails and no callback fires.
            val force = url ?: return false
            IMAudioSessionMgr.getInstance().playVoice(force)
            if (duration > 0) {
                // Removing first keeps at most one completion pending.
                handler.removeCallbacks(resetRunnable)
                handler.postDelayed(resetRunnable, duration)
            }

            return super.start()
        }

        override fun stop() {
            IMAudioSessionMgr.getInstance().stopPlaySoundFile()
            // Cancels the pending completion so a stopped voice does not report completion later.
            handler.removeCallbacks(resetRunnable)
            super.stop()
        }
    }

    class AudioMediaPlayer(context: Context) : BasePlayer(context), MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

        /**
         * Each AudioMediaPlayer owns one MediaPlayer, which setup resets for each new message and
         * only release frees.
         */
        private val mediaPlayer: MediaPlayer = MediaPlayer()
        private var paused = false

        init {
            mediaPlayer.setOnCompletionListener(this)
            mediaPlayer.setOnErrorListener(this)
        }

        override fun getPlayerName(): String {
            return "AudioMediaPlayer"
        }

        /**
         * Exceptions from MediaPlayer become false, which stops the start chain in startPlayback.
         */
        override fun setDataSource(url: String): Boolean {
            return runSafely("setDataSource failed with: $url") {
                it.setDataSource(url)
            }
        }

        private fun logError(e: Throwable, msg: String) {
            ZMLog.e(TAG, e, msg)
        }

        override fun setup(message: MMMessageItem) {
            // Stop and then reset return the MediaPlayer to its idle state, which setDataSource
            // needs before it can take another source.
            runSafely("reset media player failed") {
                if (it.isPlaying) {
                    it.stop()
                }
                it.reset()
            }
        }

        override fun setAudioMode2(onSpeaker: Boolean) {
            // Pauses around the mode switch and resumes after it; because resume calls
            // MediaPlayer.start, this runs only while playing, as setSpeakerMode checks.
            pause()
            super.setAudioMode2(onSpeaker)
            resume()
        }

        /**
         * True only between a successful pause and the next successful start, resume or stop.
         */
        override fun isUsingHandset(): Boolean {
            return paused
        }

        override fun pause() {
            runCatching {
                mediaPlayer.pause()
            }.onFailure {
                logError(it, "pause media player failed")
            }.onSuccess {
                paused = true
            }
        }

        /**
         * MediaPlayer.prepare is synchronous, so the start that follows in startPlayback sees a
         * prepared player.
         */
        override fun prepare(): Boolean {
            return runSafely("prepare media player failed") {
                it.prepare()
            }
        }

        override fun release() {
            runSafely("releae media player failed") {
                it.release()
            }
        }

        override fun resume() {
            runCatching {
                mediaPlayer.start()
            }.onFailure {
                logError(it, "resume media player failed")
            }.onSuccess {
                paused = false
            }
        }

        override fun onCompletion(mp: MediaPlayer) {
            notifyCompleted()
        }

        override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
            onError2(what, extra)
            // Returning false makes MediaPlayer also call onCompletion, so an error reaches
            // notifyCompleted after onError2.
            return false
        }

        private fun runSafely(errorMessage: String, process: (mp: MediaPlayer) -> Unit): Boolean {
            return runCatching {
                process(mediaPlayer)
            }.onFailure {
                logError(it, errorMessage)
            }.isSuccess
        }

        /**
         * Like the overload above, but also runs onSuccess when process did not throw.
         */
        private fun runSafely(
            errorMessage: String,
            process: (mp: MediaPlayer) -> Unit,
            onSuccess: () -> Unit
        ): Boolean {
            return runCatching {
                process(mediaPlayer)
            }.onFailure {
                logError(it, errorMessage)
            }.onSuccess {
                onSuccess()
            }.isSuccess
        }

        /**
         * onStateDone fires only when MediaPlayer.start succeeds; on failure the result is false
         * and no callback runs.
         */
        override fun start(): Boolean {
            return runCatching {
                mediaPlayer.start()
            }.onFailure {
                logError(it, "start media player failed")
            }.onSuccess {
                paused = false
                super.start()
            }.isSuccess
        }

        override fun stop() {
            runCatching {
                mediaPlayer.stop()
            }.onFailure {
                logError(it, "stop media player failed")
            }.onSuccess {
                paused = false
            }

            // Runs even when MediaPlayer.stop throws, so onStateStopped still clears player in the
            // outer class.
            super.stop()
        }

    }
}
