/*
 * Looks up the region for the calling-code string held in nameRef and passes it to the statusLive
 * value's i.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallActivity
import app.util.PhoneNumberUtils2
import kotlin.jvm.internal.d0_2

suspend fun liveDataUpdateCoroutine(activity: CallActivity, nameRef: d0_2<Any?>) {
    val tip = activity.callViewModel.statusLive
    val regionName = PhoneNumberUtils2.getRegionForCallingCode(nameRef.a as String)
    tip.i(regionName)
}
