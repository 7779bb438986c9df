/*
 * Routes several MeFragment observers and callbacks through one function object chosen by kind.
 * Kind 0 refreshes the credit text, 1 applies user info, 2 hands an intent to the login view
 * model, 3 may show a link-failure dialog, and any other kind opens auto-reply for a number
 * through a ServiceLoader module.
 */
package app.ble.callbacks

import ai.braw.aichat.ui.view.MeFragment
import ai.braw.common.model.GetAssetsRespInfo
import ai.braw.common.model.LoginType
import ai.braw.common.model.UserInfo
import android.content.Intent
import app.info.INumberModule
import app.util.PhoneNumberUtils2
import java.util.ServiceLoader

/**
 * MeFragment 中多个观察者与点击回调，由 kind 区分。
 */
class MeFragmentCallback(
    private val fragment: MeFragment,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // The cast only checks the type, and the payload itself is never read.
                p1 as GetAssetsRespInfo
                fragment.updateCreditText()
                return Unit
            }
            1 -> {
                val info = p1 as UserInfo
                // The firstLoad flag makes the loading flag and the sim count run once; later
                // updates only refresh the section visibility and the profile.
                if (fragment.firstLoad) {
                    fragment.firstLoad = false
                    fragment.mViewModel.showLoading.setValue(false)
                    // The count is 1 when isGoogleLogin() holds or the type is GOOGLE, 2 for
                    // GOOGLE_FIRE, 4 for GOOGLE_BING_OTHER and 3 for any other login type.
                    if (info.isGoogleLogin()) {
                        fragment.mViewModel.simCountLiveData.postValue(1)
                    } else {
                        val loginType = info.loginType
                        if (loginType == LoginType.GOOGLE.value) {
                            fragment.mViewModel.simCountLiveData.postValue(1)
                        } else if (loginType == LoginType.GOOGLE_FIRE.value) {
                            fragment.mViewModel.simCountLiveData.postValue(2)
                        } else if (loginType == LoginType.GOOGLE_BING_OTHER.value) {
                            fragment.mViewModel.simCountLiveData.postValue(4)
                        } else {
                            fragment.mViewModel.simCountLiveData.postValue(3)
                        }
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the section shows only when
                // currentNumberExpired is exactly true; false or null hides it.
                fragment.mBinding.groupSection.setVisibility(
                    if (info.currentNumberExpired != true) 8 else 0
                )
                fragment.refreshUserProfile()
                return Unit
            }
            2 -> {
                val intent = p1 as Intent?
                if (intent != null) {
                    fragment.loginViewModel.handleOneTapResult(intent, true)
                }
                return Unit
            }
            3 -> {
                val it = p1 as Int?
                when (it) {
                    2 -> {
                        MeFragment.run { fragment.showLinkFailedDialog(false) }
                    }
                    4 -> {
                        MeFragment.run { fragment.showLinkFailedDialog(true) }
                    }
                }
                return Unit
            }
            else -> {
                val it = p1 as String
                // first() throws NoSuchElementException when no INumberModule provider is found;
                // the number goes through PhoneNumberUtils2.digitsOnly before opening.
                ServiceLoader.load(INumberModule::class.java).first()
                    .openAutoReply(fragment.requireActivity(), PhoneNumberUtils2.digitsOnly(it))
                return Unit
            }
        }
    }
}
