/*
 * Listens for the Play services SMS Retriever broadcast and, when the status extra reports
 * success, reads the message text from the extras. Any exception raised while reading the extras
 * is passed to Logger2, so the receiver does not crash.
 */
package ai.braw.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.logging2.Logger2
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class AlSMSBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == intent.action) {
            try {
                val extras = intent.extras
                val status = extras?.getParcelable<Status?>("com.google.android.gms.auth.api.phone.EXTRA_STATUS")
                // A missing extras bundle or status gives a null code, which matches no branch.
                // Only SUCCESS leads to reading the message, and every other code falls through
                // silently.
                when (status?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // 从Intent中获取短信验证码
                        val message = extras?.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                    }
                }
            } catch (e: Exception) {
                Logger2.logException(e)
            }
        }
    }
}
