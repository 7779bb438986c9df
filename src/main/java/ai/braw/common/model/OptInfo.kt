/*
 * Holds one detected keyword item and opens it in another app. openAct picks the intent by
 * comparing optName with the string resource ids for address, email and phone, and falls back to a
 * web view. It sends a tracking event for the chosen kind, then starts the activity with opt
 * parsed as the URI. Any exception is logged instead of thrown.
 */
package ai.braw.common.model

import app.analytics.EventRouter
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.aiphone.secondphonenumber.R
import app.logging2.Logger2
import app.callflow.CallController

data class OptInfo(val key: String, var opt: String, val value: String, val optName:Int?=null,val optActName:Int?=null) {
     fun openAct(context: Context ) {
        try {
            var intent :Intent
            // Values without a scheme are opened as web addresses
            if (!opt.contains(":")) {
                // opt is a var, so the prefix is stored on the object, and a later call finds the
                // colon and leaves it alone.
                opt = "http://$opt"
            }
            if (optName != null && optName == R.string.key_word_address) {
                EventRouter.instance.trackSimpleEvent(
                    "call_detail_keyword_link_go",
                    mapOf("item" to "map")
                )
                intent = (Intent(Intent.ACTION_VIEW))
                // This limits the view intent to Google Maps; if that app is missing,
                // startActivity throws and the catch only logs it.
                intent.setPackage("com.google.android.apps.maps")
            }  else if (optName != null && optName == R.string.key_word_email) {
                EventRouter.instance.trackSimpleEvent(
                    "call_detail_keyword_link_go",
                    mapOf("item" to "email")
                )
                intent = (Intent(Intent.ACTION_SENDTO))
            }else if (optName != null && optName == R.string.key_word_phone) {
                EventRouter.instance.trackSimpleEvent(
                    "call_detail_keyword_link_go",
                    mapOf("item" to "call")
                )
                // Phone links are not opened while a session is active
                if(CallController.instance?.currentCallInfo!=null){
                    // Returns before any intent is built, so nothing opens, but the tracking event
                    // above has already been sent.
                    return
                }
                intent = (Intent(Intent.ACTION_VIEW))
            } else {
                EventRouter.instance.trackSimpleEvent(
                    "call_detail_keyword_link_go",
                    mapOf("item" to "web")
                )
                intent = (Intent(Intent.ACTION_VIEW))
            }
            intent.data = Uri.parse(opt)
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger2.logError(e)
        }
    }
}
