/*
 * Adds type and remaining-count tests to RightItem and decides, from the first headphones right's
 * status, whether to show the earphone dialog.
 */
@file:JvmName("SubscribeRightListResKt")

package ai.braw.common.model

import app.logging2.Logger2

val RightItem.isHeadphonesRightType:Boolean
    get() = 1 == type

/** The same test in the call forms some callers use: `item.isHeadphonesRightType()`, `isHeadphonesRightType(item)`. */
@JvmName("isHeadphonesRightTypeOf")
fun RightItem.isHeadphonesRightType(): Boolean = isHeadphonesRightType

/**
 * A distinct JVM name avoids a clash with the extension above, which compiles to the same static
 * signature taking a RightItem.
 */
@JvmName("isHeadphonesRightTypeItem")
fun isHeadphonesRightType(item: RightItem): Boolean = item.isHeadphonesRightType

//聚合权益映射
val RightItem.isEnglishRightType:Boolean
    get() = 9 == type

val RightItem.isHaveRemains:Boolean
    get() = remainNum > 0

/**
 * 是否领取智能耳机订阅
 */
fun SubscribeRightListRes.showObtainEarphoneDialog():Boolean {
    // With no headphones item the dialog stays hidden; statuses -3, -1, 3, 4 and 5 hide it too, so
    // status 0 shows it.
    val hideDialog = rightsList.find { it.isHeadphonesRightType }?.run {
        Logger2.log("showObtainEarphoneDialog", "status = $status")
        status == -3 ||
                status == 3 ||
                status == -1||
                status == 4||
                status == 5
    }?:true
    val result = !hideDialog
    Logger2.log("showObtainEarphoneDialog", "result = $result")
    return result
}
