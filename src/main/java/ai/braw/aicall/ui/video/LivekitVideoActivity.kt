/*
 * Runs a video call screen. initView reads the CallVideoInfo extra, builds a LiveKit room from the
 * configured audio and stream options, starts the connection through the view model's manager, and
 * binds the big renderer and the small draggable rendererMe to the room's EGL context. Controls
 * write into the view model's LiveData, and the observers set up in initObserver react to those
 * values. Most camera, call-state and frame events end in updateRendererVisibility, which picks
 * which renderer or camera-off hint is visible. onDestroy tears the call down in a fixed order:
 * renderers are detached and released, the room is disconnected and released, then the end is
 * reported and the foreground service stopped.
 */
package ai.braw.aicall.ui.video

import ai.braw.aicall.help.VideosForegroundService
import ai.braw.aicall.model.CallVideoInfo
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import io.livekit.android.AudioOptions
import io.livekit.android.LiveKit
import io.livekit.android.LiveKitOverrides
import io.livekit.android.RoomOptions
import io.livekit.android.room.participant.AudioTrackPublishDefaults
import io.livekit.android.room.track.LocalAudioTrackOptions
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import livekit.org.webrtc.RendererCommon
import app.callbacks2.LiveKitRoomManager as LiveKitManager
import app.info.ISetting
import ai.braw.aicall.ui.video.SoftKeyboardListener as KeyboardLayoutListener
import utils.dp2px
import utils.logD
import utils.preferences
import utils.resString
import utils.setDebounceClickListener
import utils.setTransparent
import app.livekit.ui.RoundOutlineProvider
import java.util.ServiceLoader
import kotlin.math.abs
import app.util.putValue

@AndroidEntryPoint
class LivekitVideoActivity :
    Hilt_LivekitVideoActivity() {
    /**
     * Created lazily on first access and kept across configuration changes by the activity's
     * ViewModelStore; every observer, click handler and companion helper reaches call state
     * through it.
     */
    val mViewModel: LivekitVideoViewModel by viewModels()
    /** The screen's view model under the name its callbacks (app.livekit.ui.VideoCallbacks) read. */
    val viewModel: LivekitVideoViewModel get() = mViewModel
    /**
     * Delay of 60 000 ms between the banner being shown and slideOutPanel running.
     */
    val timeoutMillis: Long = 60000L
    /**
     * Set to the wall-clock time of each touch-down on the small preview.
     */
    private var lastActivityTime: Long = 0

    /**
     * Looked up once when the activity is constructed; first() throws NoSuchElementException if
     * ServiceLoader finds no ISetting provider.
     */
    val settings: ISetting = ServiceLoader.load(ISetting::class.java).first()

    /**
     * Main-thread handler used for the delayed banner slide-out and the delayed preview click;
     * onDestroy clears it so neither runs after the views are gone.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    override fun initViewDataBinding() {
        setTransparent(this)
        // ARGB value: alpha 0x55 (85 of 255, about a third opaque) over black.
        window.statusBarColor = 0x55000000
        WindowInsetsControllerCompat(window, window.decorView)
            .hide(WindowInsetsCompat.Type.navigationBars())
        super.initViewDataBinding()
    }

    override fun initObserver() {
        // Mode values: 0 earpiece, 1 Bluetooth SCO, 2 speakerphone. The speaker button cycles them
        // 0→1→2→0. Each branch changes only the routing flags it names and relabels the speaker
        // button to match.
        mViewModel.changeAudio.observe(this, Observer {
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            when (it) {
                0 -> {
                    audioManager.isSpeakerphoneOn = false
                    mBinding.speaker.text = getString(R.string.listen_by_ears)
                }

                1 -> {
                    audioManager.startBluetoothSco()
                    audioManager.isBluetoothScoOn = true
                    mBinding.speaker.text = getString(R.string.listen_by_bluetooth)
                }

                2 -> {
                    audioManager.stopBluetoothSco()
                    audioManager.isBluetoothScoOn = false
                    audioManager.isSpeakerphoneOn = true
                    mBinding.speaker.text = getString(R.string.listen_by_speaker)
                }
            }
        })
        // KeyboardLayoutListener is called on each global layout of the window's content view with
        // whether the soft keyboard is up; the share bar is hidden for as long as it is.
        val contentView = findViewById<View>(android.R.id.content)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(contentView) { softKeyBoard ->
                if (softKeyBoard) {
                    mBinding.shareBar.visibility = View.GONE
                } else {
                    mBinding.shareBar.visibility = View.VISIBLE
                }
            }
        )
        // desc mirrors the text field through the TextWatcher in initView, so Send is enabled only
        // while the field holds text.
        mViewModel.desc.observe(this, Observer {
            mBinding.send.isEnabled = it.isNotEmpty()
        })
        // Captured by the observer below so that repeated emissions of the same call state skip
        // the renderer update; it starts null, so the first value always passes.
        var lastCallState: Int? = null
        mViewModel.callState.observe(this, Observer {
            if (it == lastCallState) {
                return@Observer
            }
            lastCallState = it
            updateRendererVisibility(this)
        })
        mViewModel.micMuted.observe(this, Observer {
            mBinding.muteVoice.isSelected = it
            mBinding.callMuteBig.isSelected = it
        })
        // Any change redraws the whole adapter and scrolls to position 0, which the reversed
        // layout manager set in initView places at the bottom of the list.
        mViewModel.messages.observe(this, Observer {
            mViewModel.chatAdapter.notifyDataSetChanged()
            mBinding.messageList.scrollToPosition(0)
        })
        mViewModel.tips.observe(this, Observer {
            mBinding.waitText.text = it
        })
        // Starts as the call's enableCamera flag and becomes true the first time localCameraClosed
        // turns false; nothing sets it back to false.
        var hasCameraPermission = mViewModel.callVideoInfo.enableCamera
        mViewModel.localCameraClosed.observe(this, Observer {
            if (!it && !hasCameraPermission) {
                hasCameraPermission = true
            }
            updateRendererVisibility(this)
        })
        mViewModel.remoteCameraClosed.observe(this, Observer {
            updateRendererVisibility(this)
        })
        mViewModel.remoteJoined.observe(this, Observer {
            if (it) {
                mBinding.shareWaitImage.visibility = View.GONE
            }
        })
        // A false value leaves the banner as it is; only slideOutPanel moves it away.
        mViewModel.bannerVisible.observe(this, Observer {
            if (it) {
                mBinding.bannerLayout.visibility = View.VISIBLE
                // Each true value posts another slide-out. Pending ones are cancelled when the
                // activity is destroyed.
                mainHandler.postDelayed({ slideOutPanel() }, timeoutMillis)
            }
        })
        mViewModel.errorMessage.observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        // Only the first remoteVideoReady emission, whatever its value, triggers a renderer
        // update; later ones are ignored.
        var remoteVideoShown = false
        mViewModel.remoteVideoReady.observe(this, Observer {
            if (!remoteVideoShown) {
                remoteVideoShown = true
                updateRendererVisibility(this)
            }
        })
        // 10: the room is joined (JoinCallLambda). While it stays connected, camera and microphone are
        // kept in a foreground service; onDestroy stops it.
        mViewModel.reconnectCount.observe(this, Observer {
            // Both checks apply to the same emission: if the count is 10 but the room is not yet
            // CONNECTED, this observer starts no service. The service receives LIVE_KIT_TYPE = 1.
            if (it == 10 && mViewModel.liveKitManager.room.state == io.livekit.android.room.Room.State.CONNECTED) {
                startForegroundService(Intent(application, VideosForegroundService::class.java).putExtra("LIVE_KIT_TYPE", 1))
            }
        })
        // 3: the callee is in the room (VideoRoomEventCollector): the wait view goes, the callee's camera takes
        // the big renderer and the local camera the small one (RendererSetupCoroutine).
        mViewModel.reconnectCount.observe(this, Observer {
            // The remoteJoined guard keeps a repeated 3 from running the setup twice. Setting it
            // to true also fires the remoteJoined observer, which hides the share wait image.
            if (it == 3 && mViewModel.remoteJoined.value != true) {
                mViewModel.remoteJoined.value = true
                // Tied to the activity's lifecycle, so it is cancelled with the activity. The
                // visibility update runs only after RendererSetupCoroutine returns.
                lifecycleScope.launch {
                    app.livekit.ui.RendererSetupCoroutine(this@LivekitVideoActivity)
                    updateRendererVisibility(this@LivekitVideoActivity)
                }
            }
        })
        val language = BaseApplication.getInstance().changeLan
        language.observe(this, Observer {
        })
    }

    /**
     * Back leaves the screen only when callState is 4; in every other state, null included, the
     * press is swallowed. The top-bar back button goes through here too.
     */
    override fun onBackPressed() {
        when(mViewModel.callState.value) {
            4 -> {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        isActive = false
        // Drops pending banner slide-outs and delayed preview clicks so none of them touches the
        // views being torn down.
        mainHandler.removeCallbacksAndMessages(null)
        val rendererMe = mBinding.rendererMe
        val renderer = mBinding.renderer
        mViewModel.callHelper.callEnd()
        // Detach the renderers from all tracks before releasing them and the room
        val manager = mViewModel.liveKitManager
        // Tracks must stop feeding a renderer before release() frees it. Remote tracks are
        // detached from rendererMe and the local track from renderer.
        for ((_, track) in manager.remoteVideoTracks) {
            track?.removeRenderer(rendererMe)
        }
        manager.localVideoTrack?.removeRenderer(renderer)
        manager.localVideoTrack?.stop()
        rendererMe.release()
        renderer.release()
        // The renderers were initialised with the room's EGL context, so they are released first;
        // the room is disconnected before it is released.
        manager.room.disconnect()
        manager.room.release()
        // NonCancellable is passed as the job, so cancelling viewModelScope when the view model is
        // cleared does not cancel the end-of-call report.
        mViewModel.viewModelScope.launch(NonCancellable) {
            mViewModel.reportCallEnd()
        }
        // Stops the foreground service that the reconnectCount observer may have started; stopping
        // a service that is not running does nothing.
        val intent = Intent(application, VideosForegroundService::class.java)
        application.stopService(intent)
        super.onDestroy()
    }

    /**
     * Hands the base activity the same view model instance that the observers use.
     */
    override fun getVM(): BaseViewModel = mViewModel

    companion object {
        /** Refreshes the renderers and the camera-off hint (updateRendererVisibility). */
        @JvmStatic
        fun updateViewsVisibility(activity: LivekitVideoActivity) = updateRendererVisibility(activity)

        /** Swaps the local and remote renderers between the big and the small view. */
        @JvmStatic
        suspend fun setRenderer(activity: LivekitVideoActivity) {
            activity.mViewModel.liveKitManager.swapVideoRenderers(
                activity.mViewModel.callVideoInfo.calleeUserId, activity.mBinding.renderer, activity.mBinding.rendererMe
            )
        }

        /**
         * Static, so one flag is shared by every instance of the screen; onDestroy sets it to
         * false.
         */
        @JvmField
        var isActive:Boolean = false

        /**
         * Opens the video call screen for [videoInfo]; onCreate reads it back from the
         * "callVideoInfo" extra. From a non-activity context the screen starts in a new task.
         */
        @JvmStatic
        fun start(context: Context, videoInfo: CallVideoInfo) {
            val intent = Intent(context, LivekitVideoActivity::class.java).putExtra("callVideoInfo", videoInfo)
            // Android rejects startActivity from a non-activity context unless
            // FLAG_ACTIVITY_NEW_TASK is set.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Shows the renderers and the camera-off hint that fit the camera states of both sides.
         */
        @JvmStatic
        fun updateRendererVisibility(activity: LivekitVideoActivity) {
            // If the manager is not a LiveKitManager, the safe cast yields null and null != false
            // is true, so the screen is treated as swapped. The branches below treat renderer as
            // showing the local camera when swapped and rendererMe as showing it otherwise.
            val swapped = (activity.mViewModel.liveKitManager as? LiveKitManager)?.isSwapped != false
            val localClosed = activity.mViewModel.localCameraClosed.value == true
            val remoteClosed = activity.mViewModel.remoteCameraClosed.value == true
            // Both cameras are off: the big view is hidden and the hint replaces the small view.
            if (localClosed && remoteClosed) {
                activity.mBinding.renderer.visibility = View.GONE
                activity.mBinding.rendererMeHint.visibility = View.VISIBLE
                activity.mBinding.rendererMe.visibility = View.GONE
            } else if (localClosed) {
                if (swapped) {
                    activity.mBinding.renderer.visibility = View.GONE
                    // Outside callState 3, the small view and the hint keep whatever visibility
                    // they had.
                    if (activity.mViewModel.callState.value == 3) {
                        activity.mBinding.rendererMeHint.visibility = View.GONE
                        activity.mBinding.rendererMe.visibility = View.VISIBLE
                    }
                } else {
                    // Not swapped: the big view keeps the remote video and the hint takes the
                    // place of the local preview.
                    activity.mBinding.renderer.visibility = View.VISIBLE
                    activity.mBinding.rendererMeHint.visibility = View.VISIBLE
                    activity.mBinding.rendererMe.visibility = View.GONE
                }
            } else if (remoteClosed) {
                if (swapped) {
                    activity.mBinding.rendererMeHint.visibility = View.VISIBLE
                    activity.mBinding.rendererMe.visibility = View.GONE
                    activity.mBinding.renderer.visibility = View.VISIBLE
                } else {
                    activity.mBinding.renderer.visibility = View.GONE
                    if (activity.mViewModel.callState.value == 3) {
                        activity.mBinding.rendererMeHint.visibility = View.GONE
                        activity.mBinding.rendererMe.visibility = View.VISIBLE
                    }
                }
            } else {
                activity.mBinding.renderer.visibility = View.VISIBLE
                if (activity.mViewModel.callState.value == 3) {
                    activity.mBinding.rendererMeHint.visibility = View.GONE
                    activity.mBinding.rendererMe.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_livekit_video

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra falls back to a default CallVideoInfo, so the screen still opens.
        var info = intent.getParcelableExtra<CallVideoInfo>("callVideoInfo") ?: CallVideoInfo()
        mViewModel.callVideoInfo = info
        if(mViewModel.callVideoInfo.remoteJoinEd) {
            mBinding.waitText.text = resString(R.string.loading)
        }
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Shows the shared state straight away if this call was already shared before.
        updateShareState()
        // Two shareType values each pick their own waiting image; any other value hides the image.
        if(info.shareType == "com.whatsapp") {
            mBinding.shareWaitImage.setImageResource(R.drawable.icon_video_share_wait_join_whatsapp)
        } else if(info.shareType == "com.tencent.mm") {
            mBinding.shareWaitImage.setImageResource(R.drawable.icon_video_share_wait_join_wechat)
        } else {
            mBinding.shareWaitImage.visibility = View.GONE
        }
        // Starting with the camera closed also fires the localCameraClosed observer, which
        // refreshes the renderers.
        if(!info.enableCamera) {
            mViewModel.localCameraClosed.value = true
        }

        // Create the LiveKit room from the configured stream and audio options
        val manager = mViewModel.liveKitManager
        val viewModel = mViewModel
        logD("initLiveKitRoom")
        // The manager gets the view model and config before the room is created, because the room
        // options below read manager.config.
        manager.viewModel = viewModel
        manager.config = viewModel.appConfig.liveKitConfig
        val callState = viewModel.callState
        // CallAudioType tells LiveKit to handle audio as a voice call. The capture options switch
        // noise suppression, echo cancellation, gain control, high-pass and typing-noise filters
        // from config.
        manager.room = LiveKit.create(
            this,
            RoomOptions(
                adaptiveStream = manager.config.adaptiveStream,
                dynacast = manager.config.dynacast,
                audioTrackCaptureDefaults = LocalAudioTrackOptions(
                    manager.config.noiseSuppression,
                    manager.config.echoCancellation,
                    manager.config.autoGainControl,
                    manager.config.highPassFilter,
                    manager.config.typingNoiseDetection
                ),
                audioTrackPublishDefaults = AudioTrackPublishDefaults(
                    manager.config.audioBitrate,
                    manager.config.dtx,
                    manager.config.red
                )
            ),
            LiveKitOverrides(audioOptions = AudioOptions(io.livekit.android.AudioType.CallAudioType()))
        )
        // Runs in viewModelScope, not lifecycleScope, so the connection work is not tied to the
        // activity's lifecycle. connect receives the view model and its callState LiveData.
        viewModel.viewModelScope.launch {
            manager.connect(viewModel, callState)
        }

        // runOnUiThread puts the visibility update on the main thread, whichever thread delivers
        // the frame event. Resolution changes are ignored.
        mBinding.rendererMe.setRendererEvents(object : RendererCommon.RendererEvents {
            override fun onFirstFrameRendered() {
                runOnUiThread { updateRendererVisibility(this@LivekitVideoActivity) }
            }

            override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
            }
        })
        mBinding.renderer.visibility = View.VISIBLE
        mBinding.renderer.setRendererEvents(object : RendererCommon.RendererEvents {
            override fun onFirstFrameRendered() {
                runOnUiThread { updateRendererVisibility(this@LivekitVideoActivity) }
            }

            override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
            }
        })

        // Bind both renderers to the room's EGL context
        val rendererMe = mBinding.rendererMe
        val renderer = mBinding.renderer
        // Both renderers share the room's EGL context. Null is passed for events because frame
        // events reach the activity through setRendererEvents. SCALE_ASPECT_FIT letterboxes
        // instead of cropping.
        renderer.init(mViewModel.liveKitManager.room.lkObjects.eglBase.eglBaseContext, null)
        renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        renderer.setEnableHardwareScaler(false)
        rendererMe.init(mViewModel.liveKitManager.room.lkObjects.eglBase.eglBaseContext, null)
        rendererMe.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        rendererMe.setEnableHardwareScaler(false)

        // Runs after the big view is laid out and offsets the preview by raw pixels: 320 − 136 =
        // 184 across and 220 − 136 = 84 down.
        mBinding.renderer.post {
            mBinding.rendererMe.translationX = (320 - 136).toFloat()
            mBinding.rendererMe.translationY = ( 220 - 136).toFloat()
        }
        // The 12 dp corner radius is converted to pixels, and clipToOutline rounds both the
        // preview and its hint.
        mBinding.rendererMe.outlineProvider = RoundOutlineProvider(dp2px(this, 12))
        mBinding.rendererMe.clipToOutline = true
        mBinding.rendererMeHint.outlineProvider = RoundOutlineProvider(dp2px(this, 12))
        mBinding.rendererMeHint.clipToOutline = true
        // The task goes to the background instead of finishing, so onDestroy does not run and the
        // call continues.
        mBinding.minimize.setOnClickListener {
            moveTaskToBack(true)
        }
        // An empty listener still makes the overlay clickable, so it consumes taps that would
        // otherwise reach the views beneath it.
        mBinding.overlay.setOnClickListener {
        }
        // value != true maps null to true, so the first tap mutes: null → true → false → true.
        mBinding.muteVoice.setDebounceClickListener {
            mViewModel.micMuted.value = mViewModel.micMuted.value != true
        }
        mBinding.callMuteBig.setDebounceClickListener {
            mViewModel.micMuted.value = mViewModel.micMuted.value != true
        }
        mBinding.closeCamera.setDebounceClickListener {
            mViewModel.localCameraClosed.value = mViewModel.localCameraClosed.value != true
        }
        mBinding.closeCameraBig.setDebounceClickListener {
            mViewModel.localCameraClosed.value = mViewModel.localCameraClosed.value != true
        }
        // Flips only the flag and visibility; this handler does not rebind tracks to renderers.
        mBinding.switchRenderer.setOnClickListener {
            val liveKitManager = mViewModel.liveKitManager
            liveKitManager.isSwapped = !liveKitManager.isSwapped
            updateRendererVisibility(this)
        }
        // finish() leads to onDestroy, which runs the whole teardown.
        mBinding.callEnd.setOnClickListener {
            finish()
        }
        mBinding.callEndBig.setOnClickListener {
            finish()
        }
        mBinding.send.isEnabled = false
        mBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mViewModel.desc.value = s?.toString() ?: ""
            }
        })
        mBinding.messageList.setOnClickListener {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(mBinding.editText.windowToken, 0)
        }
        // True only while the list is being dragged; idle and settling set it back to false.
        var userScrolling = false
        mBinding.messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                userScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING
            }
        })
        // Clearing the field fires the TextWatcher, which sets desc to an empty string and so
        // disables Send.
        mBinding.send.setOnClickListener {
            mViewModel.sendMessage(mBinding.editText.text.toString())
            mBinding.editText.setText("")
        }
        mBinding.shareBar.setOnClickListener {
            mBinding.editText.requestFocus()
        }
        // Goes through onBackPressed, so it also works only in callState 4.
        mBinding.topBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.switchCamera.setOnClickListener {
            mViewModel.switchCamera()
        }
        // The flag is read in onStop, which runs once the share screen covers this one.
        mBinding.shareButton.setOnClickListener {
            mViewModel.yourAppWasShared = true
            mViewModel.shareInvite(this)
        }
        mBinding.shareDone.setOnClickListener {
            mViewModel.yourAppWasShared = true
            mViewModel.shareInvite(this)
        }
        // null counts as 0: null → 1, then 2 → 3 % 3 = 0, which returns to the earpiece.
        mBinding.speaker.setOnClickListener {
            mViewModel.changeAudio.value = ((mViewModel.changeAudio.value ?: 0) + 1) % 3
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // With reverseLayout, position 0 is drawn at the bottom and the list grows upward.
        layoutManager.reverseLayout = true
        mBinding.messageList.layoutManager = layoutManager
        mBinding.messageList.adapter = mViewModel.chatAdapter
        mViewModel.chatAdapter.onItemClick = {
            mBinding.editText.clearFocus()
        }
        // Drags the small preview; a touch that barely moves counts as a click
        mBinding.rendererMe.setOnTouchListener { view, event ->
            when (event.action) {
                // Records the finger's raw screen position and the view's position at touch-down;
                // moves are measured from these.
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.rawX
                    touchStartY = event.rawY
                    touchX = view.x
                    touchY = view.y
                    lastActivityTime = System.currentTimeMillis()
                }

                // The view follows the finger: start position plus raw delta. A drag from raw x
                // 100 to 160 moves a view at x 40 to x 100.
                MotionEvent.ACTION_MOVE -> {
                    view.x = touchX + event.rawX - touchStartX
                    view.y = touchY + event.rawY - touchStartY
                }

                MotionEvent.ACTION_UP -> {
                    // Raw pixels, checked per axis: a touch-down at (100, 100) released at (106,
                    // 104) has not moved, so it counts as a click.
                    val moved = abs(event.rawX - touchStartX) > threshold ||
                            abs(event.rawY - touchStartY) > threshold
                    if (!moved) {
                        mainHandler.postDelayed({ view.performClick() }, delayMillis.toLong())
                    }
                }
            }
            true
        }
        // Tapping the hint always reopens the local camera.
        mBinding.rendererMeHint.setDebounceClickListener {
            mViewModel.localCameraClosed.value = false
        }
        mViewModel.viewModelScope.launch {
            mViewModel.loadMessages()
        }
    }

    /**
     * After a share started by either share button, the call info is saved with isShareEd set
     * under VIDEO_CREATE_CODE_v2, and the flag is reset so the save happens once per share.
     */
    override fun onStop() {
        super.onStop()
        if(mViewModel.yourAppWasShared) {
            mViewModel.callVideoInfo.isShareEd = true
            putValue(preferences(this), "VIDEO_CREATE_CODE_v2", mViewModel.callVideoInfo)
            mViewModel.yourAppWasShared = false

            updateShareState()
        }
    }

    /**
     * Only switches to the shared state; nothing here switches it back.
     */
    fun updateShareState() {
        if(mViewModel.callVideoInfo.isShareEd) {
            mBinding.shareDone.visibility = View.VISIBLE
            mBinding.shareButton.visibility = View.GONE
            mBinding.waitText.visibility = View.VISIBLE
        }
    }

    /**
     * Raw screen coordinates at touch-down, followed by the view's x and y at the same moment.
     */
    private var touchStartX: Float = 0f
    private var touchStartY: Float = 0f
    private var touchX: Float = 0f
    private var touchY: Float = 0f

    private val delayMillis = 200 // 如果没有取消，则延迟 200 毫秒执行点击操作
    private val threshold = 10f // 移动的阈值，区分点击和划动

    /**
     * Moves the banner left by its own width over 500 ms, taking it fully off-screen. Its
     * visibility stays VISIBLE, and the listener does nothing on any event.
     */
    fun slideOutPanel() {
        val slideOut = ObjectAnimator.ofFloat(
            mBinding.bannerLayout, "translationX", 0f, -mBinding.bannerLayout.width.toFloat()
        )
        slideOut.duration = 500
        slideOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        slideOut.start()
    }
}
