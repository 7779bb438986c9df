/*
 * Shows the account screen: avatar, display name, account code, formatted phone number and whether
 * Google login is done. refreshUserInfo rebuilds all of these from BaseApplication's user. It runs
 * at start, on every infoLiveData change and on each RenameSuccessEvent, which EventBus delivers
 * between initView and onDestroy. Clicks go to AccountInfoClickListener, AccountMenuAction and
 * UserInfoCallback, each given this activity and an index, and they reach the launchers, chat
 * service and login view model through the public fields. Picked images come back through
 * onRequestPermissionsResult and the two result launchers, and Google one-tap results come back
 * through onActivityResult.
 */
package ai.braw.setting.ui.account

import android.content.Context

import android.app.Activity

import app.account.AccountInfoClickListener
import app.account.AccountMenuAction
import app.account.AccountResultHandler
import app.account.UserInfoCallback
import androidx.lifecycle.Observer
import app.util.showToast
import ai.braw.common.base.activity.BaseVmDbActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.setting.model.RenameSuccessEvent
import ai.braw.setting.ui.login.LoginViewModel
import app.info.IAiChat
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.gms.auth.api.identity.Identity
import com.aiphone.secondphonenumber.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.activity.contract.PassThroughIntentContract
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.SettingsBindingBase
import java.util.ServiceLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.formatInternational
import app.util.getDataStore2
import app.util.getPreference
import app.util.getStringRes
import util.phoneUtil
import app.util.putPreference
import ai.braw.common.widget.setOnRightClickListener
import ai.braw.common.base.app.getUser
@AndroidEntryPoint
class AccountInfoActivity : Hilt_AccountInfoActivity<BaseViewModel, SettingsBindingBase>() {


    companion object {
        /**
         * Opens the screen; a context that is not an activity starts it in a new task.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, AccountInfoActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }


    }


    /**
     * Returned by getVM, so it is the view model the base activity works with; its infoLiveData
     * triggers refreshUserInfo.
     */
    val accountInfoVm: AccountInfoVM by viewModels()

    private val loginViewModel: LoginViewModel by viewModels()
    @JvmField var needsRefresh = false
    /** The login view model's lazy holder, for the Java click handlers (app.account.AccountClickHandler). */
    @JvmField val loginVmDelegate: Lazy<LoginViewModel> = lazy { loginViewModel }

    /**
     * Takes the first IAiChat implementation ServiceLoader finds when the activity is constructed;
     * with none registered, first() throws and the activity cannot be created.
     */
    val iAiChatServices: IAiChat = ServiceLoader.load(IAiChat::class.java).first()

    /**
     * Both launchers are field initialisers because registerForActivityResult must run before the
     * activity reaches STARTED; AccountResultHandler gets index 0 here and 1 for
     * pickAvatarLauncher.
     */
    val avatarResultLauncher =
        registerForActivityResult(PassThroughIntentContract(), AccountResultHandler(this, 0))
    val pickAvatarLauncher =
        registerForActivityResult(PassThroughIntentContract(), AccountResultHandler(this, 1))

    /** The launchers and chat service under the names the split-out menu actions use (AccountMenuAction). */
    val pickImageLauncher get() = pickAvatarLauncher
    val avatarLauncher get() = avatarResultLauncher
    @JvmField val aiChatService: IAiChat = iAiChatServices

    override fun initVariableVmId(): Int = 7
    override fun layoutId(): Int = R.layout.activity_account_info


    override fun getVM(): BaseViewModel {
        return accountInfoVm
    }

    override fun initObserver() {
        // Any new value, whatever it holds, redraws the rows from the application user rather than
        // from the posted data.
        accountInfoVm.infoLiveData.observe(this) {
            refreshUserInfo()
        }
        // A failed Google link's message (the sign-in's toastText) is shown here.
        loginViewModel.toastText.observe(this) {
            showToast(it)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy; onEvent is the subscriber EventBus finds on
        // this class.
        EventBus.getDefault().register(this)
        lifecycle.addObserver(loginViewModel.lifecycleObserver)
        // Gives the login view model a sign-in client bound to this activity.
        loginViewModel.oneTapClient = Identity.getSignInClient(this)

        // Sets the "record_into_account" preference to true each time this screen is created.
        BaseApplication.getInstance().getDataStore2().putPreference("record_into_account", true)
        mBinding.titleBar.setRightIcon(R.drawable.icon_more)
        mBinding.titleBar.setOnRightClickListener(AccountMenuAction(this, 0))
        mBinding.versionText.setOnClickListener(AccountInfoClickListener(this, 0))

        mBinding.logoutBar.setOnClickListener(AccountInfoClickListener(this, 1))
        mBinding.rootLayout.setOnClickListener(AccountInfoClickListener(this, 2))
        // Watches the application's user info for as long as this activity lives, and
        // UserInfoCallback with index 1 handles each change.
        BaseApplication.getInstance().userInfo.observe(this, Observer(UserInfoCallback(this, 1)))
        mBinding.phoneBar.setOnClickListener(AccountInfoClickListener(this, 3))
        mBinding.notificationBar.setOnClickListener(AccountInfoClickListener(this, 4))
        refreshUserInfo()
    }




    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_FIEL_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickAvatarLauncher.launch(Intent(Intent.ACTION_PICK).apply {
                type = "image/*"
            })
        }
    }


    /**
     * MAIN delivery keeps refreshUserInfo's view updates on the UI thread even when the event is
     * posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RenameSuccessEvent) {
        refreshUserInfo()
    }



    /**
     * Reads only the current application user, so it can run any number of times. A Google-login
     * user sees the done text on a phone bar with no arrow that ignores clicks; otherwise the bar
     * is blank, shows its arrow and is clickable.
     */
    fun refreshUserInfo() {
        val isGoogleLogin = BaseApplication.getInstance().user.isGoogleLogin()
        if (isGoogleLogin) {
            mBinding.phoneBar.tvRightContent.text = getStringRes(R.string.aichat_done)
            mBinding.phoneBar.setRightArrowVisible(false)
            mBinding.phoneBar.setClickable(false)
        } else {
            mBinding.phoneBar.tvRightContent.text = ""
            mBinding.phoneBar.setRightArrowVisible(true)
            mBinding.phoneBar.setClickable(true)
        }
        val user = BaseApplication.getInstance().user
        // versionText is hidden only for a non-Google user with no local number.
        if (user.isGoogleLogin().not() && user.localNumber.isEmpty()) {
            mBinding.versionText.visibility = View.GONE
        } else {
            mBinding.versionText.visibility = View.VISIBLE
        }
        val userInfoRes = BaseApplication.getInstance().user.extInfo
        // The extInfo URL wins even when empty, since ?: falls back to the stored "user_avatar"
        // only on null; an empty result skips Glide and keeps the current image.
        val aiHeadPortraitUrl =
            userInfoRes?.aiHeadPortraitUrl ?: BaseApplication.getInstance().getDataStore2().getPreference("user_avatar", "") as String
        if (aiHeadPortraitUrl.isNotEmpty()) {
            Glide.with(this)
                .load(aiHeadPortraitUrl)
                .placeholder(R.drawable.icon_me_user_avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(mBinding.avatarImage)
        }

        // The default name is "ap.user" plus the last four characters of aiUCode, e.g. "A1B2C3D4"
        // gives "ap.userC3D4". A null extInfo or code appends nothing.
        mBinding.logoutBar.tvRightContent.text = user.userName.takeIf { it.isNotEmpty() }
            ?: ("ap.user" + (user.extInfo?.aiUCode?.takeLast(4).orEmpty()))
        mBinding.accountBar.tvRightContent.text = user.extInfo?.aiUCode
        mBinding.accountBar.setRightArrowVisible(false)
        // Area code and number are joined with nothing between them, e.g. "1" and "2025550123"
        // give "12025550123", before formatting; with no local number the row is blank.
        mBinding.notificationBar.tvRightContent.text =
            if (user.localNumber.isNotEmpty()) {
                phoneUtil.formatInternational(
                    "${user.localAreaCode}${user.localNumber}",
                    false
                )
            } else {
                ""
            }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 2 carries the one-tap result, which goes to the login view model with true
        // whatever the result code.
        if (requestCode == 2) {
            loginViewModel.handleOneTapResult(data, true)
        }
    }



    override fun onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the screen while it is torn
        // down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
