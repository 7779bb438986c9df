/*
 * Handles clicks on the home screen, with one listener class serving many views because the
 * integer passed at construction picks the action. Codes 0 to 2 switch the fragment's view pager
 * page. Code 3 saves a preference and opens the call screen, and code 4 opens call settings
 * through ServiceLoader. Code 5 starts the trial call language picker, code 6 requests permissions
 * before joining a held video call, and any other code shows the video share popup. Most branches
 * also send an analytics event through EventRouter.
 */
package app.callrecord

import ai.braw.aicall.ui.CallActivity
import ai.braw.aicall.ui.trycall.TryCallChooseLang
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.utils.permission.PermissionInfo
import android.content.Intent
import android.view.View
import app.analytics.EventRouter
import app.info.ISetting
import permissions.PermissionRequester
import app.reply.task.SettingNavigator
import app.util.getDataStore2
import app.util.putPreference
import com.aiphone.secondphonenumber.R
import java.util.ServiceLoader

/**
 * The action code never changes for an instance, and every branch reads its views, view model and
 * permissions from the fragment.
 */
class HomeTabActionListener(
    val fragment: HomeFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.mBinding.viewPager.currentItem = 0
            }

            1 -> {
                fragment.mBinding.viewPager.currentItem = 1
            }

            2 -> {
                fragment.mBinding.viewPager.currentItem = 2
            }

            3 -> {

                // The keyClickPadBtn flag is written as true on every click of this action, before
                // the call screen starts.
                putPreference(getDataStore2(BaseApplication.getInstance()), "keyClickPadBtn", true)
                val intent =Intent(fragment.requireContext(),CallActivity::class.java)
                fragment.startActivity(intent)
                EventRouter.instance.trackSimpleEvent(
                    "AI_call_tab_click",
                    mapOf("type" to "test call")
                )
            }

            4 -> {
                // first() throws if ServiceLoader finds no ISetting implementation, and the cast
                // throws if the one found is not a SettingNavigator.
                val settingService = ServiceLoader.load(ISetting::class.java).first() as SettingNavigator
                settingService.openCallSettings(fragment.requireContext())
                // This branch sends no event; it only sets the shared EventRouter state string,
                // which keeps this value until other code assigns it.
                EventRouter.state = "call setting"
            }

            5 -> {
                EventRouter.instance.trackSimpleEvent(
                    "AI_call_tab_click",
                    mapOf("type" to "trial call")
                )
                //trail call
                TryCallChooseLang.start(
                    fragment.requireActivity()
                )
            }

            6 -> {
                // video call join
                val value = BaseApplication.getInstance().videoTypeInfo.value as ai.braw.common.model.VideoStatusRes?
                if (value != null) {
                    // With no video status held, nothing is requested. A missing callerUrl falls
                    // back to "rand=1" and a missing code falls back to an empty string before the
                    // callback is built.
                    PermissionRequester.request(fragment.requireActivity(),
                        PermissionInfo(fragment.permissions),
                        VideoCallPermissionCallback(value.callerUrl?:"rand=1",value,value.shareType,value.code?:"",fragment)
                    )
                }
                // The banner click is tracked whether or not a video status was present.
                EventRouter.instance.trackSimpleEvent("call_trans_room_banner_click",null)
            }

            else -> {
                val view = fragment.layoutInflater.inflate(R.layout.aicall_view_pop_video, null)
                val dialog = showVideoPopup(fragment.requireActivity(), view)
                val wechat = view.findViewById<View>(R.id.wechat)
                val whatsApp = view.findViewById<View>(R.id.whatsApp)
                val other = view.findViewById<View>(R.id.other)
                // The WeChat and WhatsApp options become visible only when the view model reports
                // them installed; otherwise they keep the visibility set in the layout.
                if (fragment.viewModel.wechatInstalled) {
                    wechat.visibility = View.VISIBLE
                }
                if (fragment.viewModel.whatsappInstalled) {
                    whatsApp.visibility = View.VISIBLE
                }
                // Indexes 0, 1 and 2 tell VideoShareOptionClickListener which option was tapped,
                // and each listener gets the dialog so it can act on the popup.
                other.setOnClickListener(VideoShareOptionClickListener(fragment, dialog, 0))
                wechat.setOnClickListener(VideoShareOptionClickListener(fragment, dialog, 1))
                whatsApp.setOnClickListener(VideoShareOptionClickListener(fragment, dialog, 2))
                // Builds the show_item value. Both apps installed gives "whatsapp,wechat", one
                // gives just its name, and none gives an empty string.
                var list = ""
                if (fragment.viewModel.whatsappInstalled) {
                    list = "whatsapp"
                }
                if (fragment.viewModel.wechatInstalled) {
                    if (list.isNotEmpty()) {
                        list = "$list,"
                    }
                    list = "${list}wechat"
                }


                EventRouter.instance.trackSimpleEvent("call_trans_list_show",
                    mapOf("show_item" to list))
            }
        }
    }
}
