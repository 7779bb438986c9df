/*
 * Opens one keyword option taken from a call detail. openAct first forces a scheme onto opt, then
 * picks an intent by matching optName against the phone, email and address resources, logs an
 * analytics event for that kind, and starts the intent with opt as its data. opt is changed in
 * place, and errors in either stage are logged and swallowed.
 */
package ai.braw.aicall.model

import app.analytics.EventRouter

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import call.CallManager
import com.aiphone.secondphonenumber.R
import app.logging2.Logger2
data class OptInfo(
    val key: String,
    var opt: String,
    val value: String,
    @StringRes val optName: Int? = null,
    val optActName: Int? = null,
) {
    fun openAct(context: Context) {
        try {
            if (!opt.contains(":")) {
                opt = "http://$opt"
            }
        } catch (e: Exception) {
            Logger2.error(e)
            return
        }

        try {
            var intent: Intent
            when (optName) {
                R.string.key_word_phone -> {
                    // 拨打电话
                    EventRouter.instance.trackSimpleEvent("call_detail_keyword_link_go", mapOf("item" to "call"))
                    // 已有通话时不再跳转拨号
                    if (CallManager.getInstance().activeCall != null) return
                    intent = Intent(Intent.ACTION_VIEW)
                }

                R.string.key_word_email -> {
                    // 发送邮件
                    EventRouter.instance.trackSimpleEvent("call_detail_keyword_link_go", mapOf("item" to "email"))
                    intent = Intent(Intent.ACTION_SENDTO)
                }

                R.string.key_word_address -> {
                    // 跳转地图
                    EventRouter.instance.trackSimpleEvent("call_detail_keyword_link_go", mapOf("item" to "map"))
                    intent = Intent(Intent.ACTION_VIEW)
                    // The view intent is bound to the Google Maps package; if no activity matches,
                    // startActivity throws and the catch below logs it.
                    intent.setPackage("com.google.android.apps.maps")
                }

                else -> {
                    //  跳转游览器
                    EventRouter.instance.trackSimpleEvent("call_detail_keyword_link_go", mapOf("item" to "web"))
                    intent = Intent(Intent.ACTION_VIEW)
                }
            }

            // Every branch uses the same opt string as data, so a phone or email option needs its
            // own scheme already in opt, or it arrives here as an http address.
            intent.data = Uri.parse(opt)
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }
}
