/*
 * Runs the face-to-face translation screen, which shows two message lists, one for the local side
 * and one for the remote side. initView puts a start-prompt row into each list, wires the buttons
 * to ZalvoNiaActivityClickListener codes and attaches the adapters. onCreate reads the intent into
 * the view model and sets the input icons. Unless phone mode is on, it also sends the Bluetooth
 * box its start commands and observes the box's connection and scan data. initObserver routes each
 * view-model LiveData to a ZalvoNiaActivityCallback code. resetSession and resetLanguages restore
 * the idle tap actions and the prompt rows after speaking ends or a language changes.
 */
package ai.braw.aichat.ui.face_trans.trans

import ai.braw.aichat.db.TableFaceTranslationMessage
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import ble.BleDeviceHelper
import com.aiphone.secondphonenumber.R
import app.ui.binding2.TranslatorBinding
import app.renrizo.ZalvoNiaActivityCallback
import app.renrizo.ZalvoNiaAdapterProvider
import app.renrizo.ZalvoNiaActivityClickListener
import app.renrizo.ZalvoNiaMessageAdapter
import app.renrizo.voiceInputToggleCoroutine
import kotlinx.coroutines.launch
import app.chatsetting.broadcast.FunctionObserverAdapter
import app.util.LanguageHelper
import app.util.getDataStore2
import app.util.getPreference
import app.util.getStringRes
import app.util.setTransparentSystemBars
import java.util.Locale
import java.util.UUID

class ZalvoNiaActivity : Hilt_ZalvoNiaActivity<ZalvoNiaActivityViewModel, TranslatorBinding>() {

    var appContext: Context? = null
    var localizedContext: Context? = null

    /**
     * Each adapter is built once per activity instance, on first access. ZalvoNiaAdapterProvider
     * is passed as the initializer with side code 0 or 1.
     */
    private val leftAdapter: Lazy<ZalvoNiaMessageAdapter> = lazy(ZalvoNiaAdapterProvider(this, 0))
    private val rightAdapter: Lazy<ZalvoNiaMessageAdapter> = lazy(ZalvoNiaAdapterProvider(this, 1))

    /**
     * The property localAdapter, the function localAdapter() and this accessor all return the same
     * left instance. The remote getters do the same for the right adapter.
     */
    fun leftMessageAdapter(): ZalvoNiaMessageAdapter {
        return leftAdapter.value
    }

    fun rightMessageAdapter(): ZalvoNiaMessageAdapter {
        return rightAdapter.value
    }

    /** The local (bottom) and remote (top) message lists, as the click handlers name them. */
    val localAdapter: ZalvoNiaMessageAdapter
        get() = leftMessageAdapter()
    val remoteAdapter: ZalvoNiaMessageAdapter
        get() = rightMessageAdapter()

    /** A tap on the local list starts the local mic; a tap on the remote list the remote one. */
    val micClickListener: View.OnClickListener by lazy { ZalvoNiaActivityClickListener(this, 3) }
    val speakerClickListener: View.OnClickListener by lazy { ZalvoNiaActivityClickListener(this, 4) }

    fun localAdapter(): ZalvoNiaMessageAdapter = leftMessageAdapter()
    fun remoteAdapter(): ZalvoNiaMessageAdapter = rightMessageAdapter()

    /** The prompt rows in each side's language (see createLanguageItem). */
    var localLang: TableFaceTranslationMessage? = null
    var remoteLang: TableFaceTranslationMessage? = null

    /**
     * Ends the speaking state of both sides: the lists get their idle tap actions back and are
     * redrawn.
     */
    fun resetSession() {
        // The flags are cleared before the redraws below, so any row binding that reads them sees
        // the idle state.
        isLocalSpeaking = false
        isRemoteSpeaking = false
        // The same lazily built listener objects are reattached on every reset. No new listeners
        // are created.
        localAdapter.setOnClick(micClickListener)
        remoteAdapter.setOnClick(speakerClickListener)
        refreshLocal()
        refreshRemote()
    }

    /** Puts each list's prompt row back in its side's current language. */
    fun resetLanguages() {
        // If a side's language LiveData has no value yet, that side's field and prompt row are
        // left unchanged. Otherwise the field and the adapter row are replaced together.
        mViewModel.localLanguage.value?.let {
            localLang = createLanguageItem(this, it.name)
            localAdapter().replaceItem(localLang)
        }
        mViewModel.remoteLanguage.value?.let {
            remoteLang = createLanguageItem(this, it.name)
            remoteAdapter().replaceItem(remoteLang)
        }
    }

    /** Redraws the local list and its input button once speaking stopped. */
    fun refreshLocal() {
        // This redraws every row, because the adapter is not told which rows changed.
        localAdapter.notifyDataSetChanged()
        updateLocalInputIcon()
    }

    /** Redraws the remote list and its input button once speaking stopped. */
    fun refreshRemote() {
        remoteAdapter.notifyDataSetChanged()
        updateRemoteInputIcon()
    }

    override fun stopAudio() {
        mViewModel.stopAudio()
    }

    override fun startTrans(type: Int) {
        // The toggle runs in viewModelScope, so it is cancelled when the view model is cleared,
        // not when this activity instance is destroyed.
        mViewModel.viewModelScope.launch { voiceInputToggleCoroutine(type) }
    }

    override fun resetTrans() {
        mViewModel.loadVoicePrint()
    }

    override fun initView(savedInstanceState: Bundle?) {

        // When the key has never been stored, this defaults to true. onCreate uses this value to
        // decide whether to switch the box on.
        mViewModel.isTranslating = getPreference(getDataStore2(this), "key_ble_box_asr_status", true)

        mBinding.bottomLangName.setOnClickListener(ZalvoNiaActivityClickListener(this, 0))

        mBinding.topLangName.setOnClickListener(ZalvoNiaActivityClickListener(this, 1))

        // The prompt row has a random 64-bit id taken from the high half of a UUID, the same text
        // in both text fields, the current time, and 3 in both trailing fields, as in
        // createLanguageItem.
        val data = TableFaceTranslationMessage(
            0L,
            UUID.randomUUID().mostSignificantBits,
            0L,
            getStringRes(R.string.face_trans_voice_start),
            getStringRes(R.string.face_trans_voice_start),
            System.currentTimeMillis(),
            3,
            3
        )
        leftMessageAdapter().addMessage(data)

        val newMsg = TableFaceTranslationMessage(
            0L,
            UUID.randomUUID().mostSignificantBits,
            0L,
            (appContext ?: this).getString(R.string.face_trans_voice_start),
            (appContext ?: this).getString(R.string.face_trans_voice_start),
            System.currentTimeMillis(),
            3,
            3
        )
        rightMessageAdapter().addMessage(newMsg)

        // 关闭按钮
        mBinding.closeImage.setOnClickListener(ZalvoNiaActivityClickListener(this, 2))

        // 本地输入按钮点击
        mBinding.localInput.setOnClickListener(ZalvoNiaActivityClickListener(this, 3))

        // 对方输入按钮点击
        mBinding.remoteInput.setOnClickListener(ZalvoNiaActivityClickListener(this, 4))

        // 左右切换按钮
        mBinding.changeDirectionImage.setOnClickListener(ZalvoNiaActivityClickListener(this, 5))

        mBinding.changeRole.setOnClickListener(ZalvoNiaActivityClickListener(this, 6))
        // 蓝牙盒子asr开关
        mBinding.soundStatus.setOnClickListener(ZalvoNiaActivityClickListener(this, 7))

        // The adapters are attached after their prompt rows are added, so each list shows its row
        // on first layout.
        mBinding.localRecycle.adapter = leftMessageAdapter()
        mBinding.remoteRecycle.adapter = rightMessageAdapter()
    }

    override fun layoutId(): Int {
        return R.layout.activity_face_to_face
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()
        // The icon updates run after parseIntent, so they read audioInputConfig and isPhoneMode as
        // set from this intent.
        mViewModel.parseIntent(intent)
        updateLocalInputIcon()
        updateRemoteInputIcon()
        // In phone mode, no Bluetooth commands are sent here and no box observers are registered.
        if (!mViewModel.isPhoneMode()) {
            // isTranslating is compared with true, so both null and false skip the start commands.
            if (mViewModel.isTranslating == true) {
                BleDeviceHelper.sendSwitchCommand(true)
                BleDeviceHelper.sendCommand07()
            }
            // Each observer is bound to this activity's lifecycle, so LiveData removes it when the
            // activity is destroyed.
            BleDeviceHelper.connectionStatusData.observe(
                this,
                FunctionObserverAdapter(
                    6,
                    ZalvoNiaActivityCallback(this, 0)
                )
            )
            BleDeviceHelper.connectedData.observe(
                this, FunctionObserverAdapter(
                    6,
                    ZalvoNiaActivityCallback(this, 1)
                )
            )
            // A LiveData observer receives the current value as soon as it becomes active.
            // Clearing the value first means the new observer sees null, not a scan result left
            // from an earlier screen.
            BleDeviceHelper.scanResultData.setValue(null)
            BleDeviceHelper.scanResultData.observe(
                this,
                FunctionObserverAdapter(
                    6,
                    ZalvoNiaActivityCallback(this, 2)
                )
            )

        }

        // Both auto-close handlers are set up on every creation, after the Bluetooth setup.
        handleAutoClose(mViewModel)

        handleAutoCloseTransing(mViewModel)
    }

    override fun onDestroy() {
        // These commands are sent whether or not phone mode is on. They go out before the view
        // model ends the call and before the base class tears down.
        BleDeviceHelper.sendModeCommand("0F")
        BleDeviceHelper.sendSwitchCommand(false)
        mViewModel.endCall()
        super.onDestroy()
    }

    fun updateRemoteInputIcon() {
        // A null config falls to the else branch. In phone mode that gives the plain voice icon.
        // Otherwise it gives the left-headphones icon, the same as type 3.
        when(mViewModel.audioInputConfig?.remoteInputType) {
            3 -> { // Remote headset
                mBinding.remoteInput.setImageResource(R.drawable.icon_local_voice_headphones_left_input_normal)
            }
            else -> {
                if(mViewModel.isPhoneMode()){
                    mBinding.remoteInput.setImageResource(R.drawable.icon_local_voice_input_normal)
                }
                else {
                    mBinding.remoteInput.setImageResource(R.drawable.icon_local_voice_headphones_left_input_normal)
                }
            }
        }
    }

    fun updateLocalInputIcon() {
        // Any type other than 2 or 4, including a null config, gets the plain voice icon.
        when(mViewModel.audioInputConfig?.localInputType) {
            2 -> { // Local headset
                mBinding.localInput.setImageResource(R.drawable.icon_local_voice_headphones_input_normal)
            }
            4 -> {
                mBinding.localInput.setImageResource(R.drawable.icon_remote_voice_headphones_right_input_normal)
            }
            else -> {
                mBinding.localInput.setImageResource(R.drawable.icon_local_voice_input_normal)
            }
        }
    }

    /**
     * Every observer uses FunctionObserverAdapter code 6. The callback codes 3 to 13 are each used
     * once here, and codes 0 to 2 are used only by the Bluetooth observers in onCreate.
     */
    override fun initObserver() {
        mViewModel.isLocalSpeaking.observe(this, FunctionObserverAdapter(6, ZalvoNiaActivityCallback(this, 5)))
        mViewModel.isRemoteSpeaking.observe(this, FunctionObserverAdapter(6, ZalvoNiaActivityCallback(this, 6)))
        mViewModel.remoteVoiceLevel.observe(this, FunctionObserverAdapter(6, ZalvoNiaActivityCallback(this, 7)))
        mViewModel.localVoiceLevel.observe(this, FunctionObserverAdapter(6, ZalvoNiaActivityCallback(this, 8)))
        mViewModel.micEnabled.observe(this, FunctionObserverAdapter(6, ZalvoNiaActivityCallback(this, 9)))
        mViewModel.speakerEnabled.observe(this, FunctionObserverAdapter(6, ZalvoNiaActivityCallback(this, 10)))
        mViewModel.remoteLanguage.observe(this, FunctionObserverAdapter(6, ZalvoNiaActivityCallback(this, 11)))
        mViewModel.localLanguage.observe(this, FunctionObserverAdapter(6, ZalvoNiaActivityCallback(this, 12)))
        mViewModel.connectionState.observe(this, FunctionObserverAdapter(6, ZalvoNiaActivityCallback(this, 13)))
        mViewModel.timeoutMillis.observe(this, FunctionObserverAdapter(6, ZalvoNiaActivityCallback(this, 3)))
        mViewModel.callStatusCode.observe(this, FunctionObserverAdapter(6, ZalvoNiaActivityCallback(this, 4)))
    }

    companion object {

        const val INITIAL_STATE = 0

        @JvmStatic
        fun createLocalizedContext(activity: ZalvoNiaActivity, languageCode: String): Context {
            // The activity's configuration is copied, so setting the locale does not change the
            // activity's own resources.
            val config = Configuration(activity.resources.configuration)
            val languageTag = LanguageHelper.getLanguageFromAsrTag(languageCode)
            // LanguageHelper turns the ASR tag into a language and a country, and the returned
            // context resolves strings in that locale.
            val locale = Locale(languageTag.language, languageTag.countryCode)
            config.setLocale(locale)
            return activity.createConfigurationContext(config)
        }

        /**
         * The prompt row of one side: the start prompt in that side's language (languageCode is an
         * ASR tag), as both texts.
         */
        @JvmStatic
        fun createLanguageItem(activity: ZalvoNiaActivity, languageCode: String): TableFaceTranslationMessage {
            // Each call builds a new row with a new random id and timestamp, so replaceItem always
            // receives a fresh object.
            val text = createLocalizedContext(activity, languageCode).getString(R.string.face_trans_voice_start)
            return TableFaceTranslationMessage(
                0L,
                UUID.randomUUID().mostSignificantBits,
                0L,
                text,
                text,
                System.currentTimeMillis(),
                3,
                3
            )
        }
    }
}
