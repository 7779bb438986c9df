/*
 * Drives a screen that prepares a shared video call. initView reads the share target from the
 * intent, picks the button art and title for it, wires five areas to ShareClickListener and puts
 * the caller and callee languages into the view model. initObserver hands the view model's create
 * result, share mode and balance, and the app-wide language change, to handler objects.
 * checkPermissions lets shareVideoCall run only once camera and microphone are granted.
 * shareVideoCall turns the create result into a CallVideoInfo, saves it, opens the call screen and
 * closes this one.
 */
package ai.braw.aicall.ui.video

import ai.braw.aicall.model.CallVideoInfo
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.aiphone.secondphonenumber.R
import crypto.CryptoUtil
import dagger.hilt.android.AndroidEntryPoint
import app.binding.JoinButtonBinding as DialogVideoCallPermissionsBinding
import app.livekit.ui.BalanceTextHandler
import app.livekit.ui.CreateResultHandler
import app.livekit.ui.LanguageChangeHandler
import app.livekit.ui.ShareClickListener
import app.livekit.ui.titleBar
import app.livekit.ui.actionButton
import app.livekit.ui.rowOneLayout
import app.livekit.ui.rowTwoLayout
import app.livekit.ui.contentLayout
import app.livekit.ui.footerLayout
import app.livekit.ui.rowOneText
import app.livekit.ui.rowTwoText
import ai.braw.aicall.ui.video.LivekitVideoActivity.Companion.start as startVideoCall
import app.info.ISetting
import ai.braw.aicall.ui.video.TransLanguageSettings
import app.util.dataStore
import app.util.getStringRes
import app.util.putPreference
import app.util.setTransparentSystemBars
import util.showBottomDialog
import java.util.ServiceLoader
import app.util.getDisplayName

@AndroidEntryPoint
class LivekitVideoShareActivity : Hilt_LivekitVideoShareActivity() {
    val viewModel: LivekitVideoShareViewModel by viewModels()
    /**
     * Resolved when the activity is constructed; first() throws if ServiceLoader finds no ISetting
     * provider.
     */
    val setting = ServiceLoader.load(ISetting::class.java).first()
    val requiredPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    fun shareVideoCall() {
        // Keeps only the text between the first "rand=" and any second one: "…?rand=ab12" gives
        // "ab12", while a URL without "rand=", or no create result, gives "".
        val randParam: String = viewModel.videoCreateRes.value?.callerUrl?.split("rand=")?.getOrNull(1) ?: ""
        // busy is true only while shareMode holds 1, its starting value in the view model.
        val callVideoInfo = CallVideoInfo(
            shareType = viewModel.shareType,
            code = viewModel.videoCreateRes.value?.code ?: "",
            callerUrl = randParam,
            calleeUrl = viewModel.videoCreateRes.value?.calleeUrl ?: "",
            busy = viewModel.shareMode.value == 1,
            calleePermissionSkipped = true,
        )
        // The languages are not constructor parameters, so they are set on the built object; a
        // null LiveData value becomes "".
        callVideoInfo.calleeLang = viewModel.calleeLang.value ?: ""
        callVideoInfo.callerLang = viewModel.callerLang.value ?: ""

        // The info is stored before the call screen opens, and finish() then removes this screen,
        // so Back from the call does not land here.
        dataStore.putPreference("VIDEO_CREATE_CODE_v2", callVideoInfo)
        startVideoCall(this, callVideoInfo)
        finish()
    }

    override fun getVM(): BaseViewModel {
        return viewModel
    }

    override fun initObserver() {
        viewModel.videoCreateRes.observe(this, CreateResultHandler(this))
        viewModel.shareMode.observe(this, app.chatinput.FunctionObserver(0, LanguageChangeHandler(this, 0)))
        BaseApplication.getInstance().changeLan.observe(this, app.chatinput.FunctionObserver(0, LanguageChangeHandler(this, 1)))
        viewModel.balance.observe(this, app.chatinput.FunctionObserver(0, BalanceTextHandler(this)))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra is treated as "com.tencent.mm", so that branch's art and title are the
        // default.
        viewModel.shareType = intent.getStringExtra("SHARE_TYPE") ?: "com.tencent.mm"

        // Any other package, including an empty string passed in the intent, falls to the generic
        // button and title.
        when (viewModel.shareType) {
            "com.tencent.mm" -> {
                mBinding.actionButton.setImage(R.drawable.aicall_video_call_wechat_share_btn)
                mBinding.titleBar.setTitleText(getStringRes(R.string.video_call_share_wechat))
            }

            "com.whatsapp" -> {
                mBinding.actionButton.setImage(R.drawable.aicall_video_call_whatsapp_share_btn)
                mBinding.titleBar.setTitleText(getStringRes(R.string.video_call_share_whatsapp))
            }

            else -> {
                mBinding.actionButton.setImage(R.drawable.aicall_video_call_other_share_btn)
                mBinding.titleBar.setTitleText(getStringRes(R.string.video_call_share_other))
            }
        }
        // Each area gets its own ShareClickListener, told apart only by the index 0 to 4.
        mBinding.rowOneLayout.setOnClickListener(ShareClickListener(this, 0))
        mBinding.rowTwoLayout.setOnClickListener(ShareClickListener(this, 1))
        mBinding.actionButton.setOnClickListener(ShareClickListener(this, 2))
        mBinding.contentLayout.setOnClickListener(ShareClickListener(this, 3))
        mBinding.footerLayout.setOnClickListener(ShareClickListener(this, 4))

        // Row two shows the callee language and row one the caller language; an empty display name
        // shows the choose_lang prompt instead. The raw names, not the display names, go into the
        // view model.
        val calleeLangName = getDisplayName(TransLanguageSettings.getTransLanguageName(), true)
        mBinding.rowTwoText.text = if (calleeLangName.isEmpty()) getStringRes(R.string.choose_lang) else calleeLangName
        viewModel.calleeLang.value = TransLanguageSettings.getTransLanguageName()
        val callerLangName = getDisplayName(TransLanguageSettings.getTransLocalLanguageName(), true)
        viewModel.callerLang.value = TransLanguageSettings.getTransLocalLanguageName()
        mBinding.rowOneText.text = if (callerLangName.isEmpty()) getStringRes(R.string.choose_lang) else callerLangName
        // Nothing in this method enables the button again, so with either language unset it stays
        // disabled here.
        if (calleeLangName.isEmpty() || callerLangName.isEmpty()) {
            mBinding.actionButton.isEnabled = false
        }
    }

    override fun initViewDataBinding() {
        // Runs before the base class sets up the data binding.
        setTransparentSystemBars()
        super.initViewDataBinding()
    }

    override fun layoutId() = R.layout.activity_livekit_video_share

    fun checkPermissions() {
        // Camera and microphone must both be granted already; a single missing permission leads to
        // the dialog instead.
        if (requiredPermissions.isNotEmpty() && requiredPermissions.all { permission -> checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED }) {
            shareVideoCall()
        } else {
            val binding = DataBindingUtil.inflate<DialogVideoCallPermissionsBinding>(
                LayoutInflater.from(this), R.layout.dialog_video_call_permissions, null, false
            )
            // The dialog's closing callback is empty; only the confirm button acts.
            val dialog = showBottomDialog(binding.root, R.drawable.bg_call_dialog, R.style.FullScreenDialog2) {}
            binding.confirmButton.setOnClickListener {
                // Uses request code 0; nothing here starts the share when the request returns, so
                // checkPermissions has to run again once access is granted.
                requestPermissions(requiredPermissions, 0)
                dialog.dismiss()
            }
        }
    }

    companion object {
        @JvmField val DEFAULT_SPEC = CryptoUtil
    }
}
