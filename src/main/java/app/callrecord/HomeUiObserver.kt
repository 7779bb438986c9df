/*
 * Acts as a one-argument callback whose fixed action code decides how the untyped value is cast
 * and applied to HomeFragment's views. Codes 0, 1, 2 and any unlisted code cast the value to
 * Boolean and pass it to onChange, which switches on the same code again. Code 3 shows or hides
 * the video call banner. Code 4 ignores the value and asks the view model to check app
 * availability again. A value of the wrong type makes the cast throw, and so does null everywhere
 * except codes 1, 3 and 4.
 */
package app.callrecord

import ai.braw.common.model.VideoStatusRes
import android.graphics.drawable.AnimationDrawable
import android.view.View
import app.analytics.EventRouter
import app.util.getStringRes
import com.aiphone.secondphonenumber.R

class HomeUiObserver(val fragment: HomeFragment, val action:Int): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                onChange(p1 as Boolean)
            }
            1 -> {
                // Only this Boolean branch accepts null, and onChange treats null like false.
                onChange(p1 as Boolean?)
            }
            2 -> {
                onChange(p1 as Boolean)
            }
            3 -> {
                p1 as VideoStatusRes?
                if(p1==null){
                    fragment.mBinding.hasVideoCall.visibility = View.GONE
                }else{
                    // The show event fires only on the change from GONE to VISIBLE, so repeated
                    // updates while the banner is shown send nothing.
                    if(fragment.mBinding.hasVideoCall.visibility == View.GONE){
                        EventRouter.instance.trackSimpleEvent("call_trans_room_banner_show", null)
                    }
                    fragment.mBinding.hasVideoCall.visibility = View.VISIBLE
                    // Any other share type, including null, gets the WhatsApp icon.
                    if(p1.shareType == "com.tencent.mm"){
                        fragment.mBinding.avatarImage.setImageResource(R.drawable.icon_wechat )
                    }else{
                        fragment.mBinding.avatarImage.setImageResource(R.drawable.icon_whatsapp )
                    }
                }
            }
            4 -> {
                fragment.viewModel.checkAppAvailability()
            }
            else -> {
                onChange(p1 as Boolean)
            }
        }
    }
    /**
     * Each code reaches only its own branch here, and codes 3 and 4 never call this method.
     */
    private fun onChange(p1: Boolean?){
        when (action) {
            0 -> {
                // True resets loaded. Of consecutive false values, only the first sets the
                // connecting title, because loaded is then true.
                if (p1 == true) {
                    fragment.loaded = false
                    fragment.mBinding.statusText.setText(R.string.home_tab_title)
                } else {
                    if(!fragment.loaded){
                        fragment.updateTitle(getStringRes(R.string.connecting))
                    }
                    fragment.loaded = true
                }
            }
            1 -> {
                if (p1 == true) {
                    fragment.mBinding.leftLayout.setBackgroundResource(R.drawable.bg_call_record)
                } else {
                    fragment.mBinding.leftLayout.setBackgroundResource(R.drawable.bg_inbox)
                }
            }
            2 -> {
                // On false nothing happens, so an animation already running is neither stopped nor
                // cleared; isOneShot set to false makes it loop.
                if (p1 == true) {
                    fragment.mBinding.pauseIcon.setBackgroundResource(R.drawable.trail_call_phone_frame_animation)
                    val animationDrawable =
                        fragment.mBinding.pauseIcon.background as AnimationDrawable
                    animationDrawable.isOneShot = false
                    animationDrawable.start()

                }
            }
            else -> {
                if (p1 == true) {
                    fragment.mBinding.moreIcon.visibility = View.VISIBLE
                } else {
                    fragment.mBinding.moreIcon.visibility = View.GONE
                }
            }
        }
    }
}
