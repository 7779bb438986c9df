/*
 * Shows a profile screen with a name row, an avatar row and, only for Google-login users, a
 * delete-account entry. Glide loads the avatar each time AccountInfoVM's avatarUrl emits. The name
 * row reads the user's userName at start and again on each RenameSuccessEvent, which EventBus
 * delivers between initView and onDestroy. Clicks go to ThirdPlatformClickListener with indexes 0
 * to 2, and picked images return through two launchers whose ThirdPlatformResultCallback gets
 * indexes 0 and 1.
 */
package ai.braw.setting.ui.account

import app.account.ThirdPlatformClickListener
import app.account.ThirdPlatformResultCallback
import ai.braw.common.base.activity.BaseDbActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.setting.model.RenameSuccessEvent
import app.info.IAiChat
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.aiphone.secondphonenumber.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.activity.contract.PassThroughIntentContract
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.AbstractProfileBinding
import java.util.ServiceLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ai.braw.common.base.app.getUser

@AndroidEntryPoint
class ThirdPlatformAppInfoActivity :
    Hilt_ThirdPlatformAppInfoActivity<BaseViewModel, AbstractProfileBinding>() {


    companion object {

        const val DEFAULT_STATE = 0
    }


    private val accountInfoVM: AccountInfoVM by viewModels()

    /** The account view model, for the split-out dialog callbacks. */
    val accountInfoVm: AccountInfoVM get() = accountInfoVM
    /**
     * Captured once at construction; the delete-account check uses this snapshot, while the name
     * row re-reads BaseApplication's user each time.
     */
    val user = BaseApplication.getInstance().user
    val iAiChatServices: IAiChat = ServiceLoader.load(IAiChat::class.java).first()
    /**
     * Registered as fields because registerForActivityResult must run before the activity reaches
     * STARTED.
     */
    val imageAvatarLauncher =
        registerForActivityResult(
            PassThroughIntentContract(),
            ThirdPlatformResultCallback(this, 0)
        )
    val avatarRotateLauncher =
        registerForActivityResult(
            PassThroughIntentContract(),
            ThirdPlatformResultCallback(this, 1)
        )





    override fun layoutId(): Int {
        return R.layout.activity_third_platform_app_info
    }

    override fun getVM(): BaseViewModel {
        return accountInfoVM
    }

    override fun initObserver() {
        accountInfoVM.avatarUrl.observe(this) {
            loadAvatar(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mBinding.nameOb.setSubTitleText(BaseApplication.getInstance().user.userName)
        mBinding.nameOb.setOnClickListener(
            ThirdPlatformClickListener(
                this,
                0
            )
        )
        mBinding.profileOb.setOnClickListener(
            ThirdPlatformClickListener(
                this,
                1
            )
        )
        // Only Google-login users get the delete-account entry; for others it is GONE but still
        // has its listener.
        if (user.isGoogleLogin()) {
            mBinding.deleteAccountTv.visibility = View.VISIBLE
        } else {
            mBinding.deleteAccountTv.visibility = View.GONE
        }
        mBinding.deleteAccountTv.setOnClickListener(
            ThirdPlatformClickListener(
                this,
                2
            )
        )
    }


    /**
     * Uses no placeholder and draws a circle crop into the profile row's right image.
     */
    fun loadAvatar(imgUrl: String?) {
        Glide.with(this)
            .load(imgUrl)
            .apply(RequestOptions.circleCropTransform())
            .into(mBinding.profileOb.ivRightImage)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RenameSuccessEvent) {
        mBinding.nameOb.setSubTitleText(BaseApplication.getInstance().user.userName)
    }




    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_FIEL_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            imageAvatarLauncher.launch(
                Intent(Intent.ACTION_PICK).apply {
                    type = "image/*"
                }
            )
        }
    }
}
