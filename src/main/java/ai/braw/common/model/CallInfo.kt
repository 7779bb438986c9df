/*
 * Defines the call-state and voice-state constants, getTimbreName, and CallInfo, the mutable
 * Parcelable record of one call. CallInfo crosses component boundaries through writeToParcel and
 * CREATOR.createFromParcel, which must write and read the same fields in the same order; any field
 * left out of that sequence comes back at its constructor default. Its derived getters combine
 * stored language fields with preference values: localLang and remoteLang feed
 * isOPenSpeechTranslation, which feeds transLanguage, which in turn drives localVoiceTimbreRaw,
 * canCloseRemoteVol and transLanguageForSvr. equals, hashCode and toString are written by hand
 * over the constructor properties.
 */
package ai.braw.common.model

import ai.braw.common.base.app.BaseApplication
import android.os.Parcel
import android.os.Parcelable
import app.util.findModel
import app.util.toLangCode
import unnamed.CommonUtilsKt
import util.stripLeadingZeros

/**
 * 인커밍 콜 진입 후 전화를 받기까지
 */
const val TYPE_INCOMING = 1

/**
 * 전화를 받은 후 실제 통화 상태
 */
const val TYPE_CALLING = 2

/**
 * 전화 대기 상태
 */
const val TYPE_LINE = 3

/**
 * 통화 종료 상태
 */
const val TYPE_CALL_END = 4

/**
 * 통화 연결 전 Progress 상태
 */
const val TYPE_TRY_CALL = -1

/**
 * 남자성별 표시
 */
const val MALE = "Male"

/**
 * 여자성별 표시
 */
const val FEMALE = "Female"

const val VOICE_TYPE_NONE = 0 // 해당 없음

const val VOICE_TYPE_TO_ON = 1 // 음성대화 전환

const val VOICE_TYPE_ING = 2 // 음성대화 중

const val JOINED = 10

const val CAN_CALL = 11 // 전화를 걸수 있음

/**
 * 캐릭터 이름 추출
 */
fun getTimbreName(character: String?): String {
    // Null and empty input both return an empty string before any parsing.
    if (character.isNullOrEmpty()) return ""

    // Only the text after the last dash is searched, so earlier dash-separated prefixes are
    // ignored; input with no dash at all returns an empty string.
    val dashIndex = character.lastIndexOf('-')
    if (dashIndex == -1) return ""

    // Example: "x-AmyLee" gives "Amy", because the match stops at the next capital; "en-US-AvaMultilingualNeural" gives "Ava".
    val sub = character.substring(dashIndex + 1)
    // 마지막 '-' 뒤에서 대문자로 시작하는 첫 단어, 없으면 입력 그대로
    return Regex("([A-Z][a-z]*)").find(sub)?.value ?: character
}

/**
 * The constructor properties are the stored call state. currentCallDuration and callAllCostNumber
 * live in the body, so they are left out of equals, hashCode, toString and parceling.
 */
data class CallInfo(
    var remoteNumber: String,
    var areaCode: String,
    var localNumber: String = "",
    var localAreaCode: String = "",
    var channelName: String = "",
    var uid: Long = 0,
    var token: String = "",
    val remoteName: String? = null,
    var remoteAvatar: String? = null,
    var chooseEffect: Int = 0,
    var callType: Int = 2,
    var callTypeFinish: Int = 2, // 呼叫状态
    var canCallTime: Double = 99999.0,
    var isVoicemailEnable: Boolean = false, // -- 本地是否录留言
    var voiceType: Int = 0,

    var callApplyRes: CallApplyRes? = null,

    var freeMinute: Double = 0.0,
    var minute: Double = 0.0,
    var discountPercent: Double = 0.0,
    var routeDataPgsList: List<String>? = null,
    var recordId: Long? = null,
    var sessionId: Long? = null,
    var liveTranscribe: Boolean = false, // 语音转文本 总开关
    var speechTranslation: SpeechTranslationInfo = SpeechTranslationInfo(),
    var livekitUrl: String = "wss://livekit-project.example",
    var newProcessFlag: Int = 0,

    var agoraPacProxyUid: String? = null,

    /**
     * Live Transcribe Translation
     */
    var localLastLang: String? = null,
    var remoteLastLang: String? = null,
    var tranLastLang: String? = null,

    /**
     * 其他标志
     */
    var test: Boolean = false, // 是否测试来电
    var getFirstAsrTime: Boolean = false,

    /**
     * 是否允许自动接听
     */
    var autoCall: Boolean = false,

    /**
     * AI预设置参数
     */
    var preSettingContents: Map<String, UserInstInfoData>? = mutableMapOf(),
    var preSettingBizCategoryCode: String? = null,
    var preSettingBizCategoryReason: String? = null,

    /**
     * AI的第一次对话内容
     */
    var callPreIntentData: CallPreIntentData? = null,

    /**
     * 此次通话是否是第一次拨打
     */
    var isFirstCall: Boolean = false,
) : Parcelable {

    /** Seconds of the call so far; the calling screen copies it from CallingViewModel.currentCallDurationLive. */
    var currentCallDuration: Int = 0

    /** What the call has cost so far; the calling screen copies it from CallingViewModel.callAllCostNumberLive. */
    var callAllCostNumber: Int = 0

    // CREATOR is the factory the Parcelable mechanism looks up to rebuild a CallInfo from a
    // Parcel.
    companion object {
        /**
         * JvmField exposes CREATOR as a static field on CallInfo, which is where the Android
         * Parcelable mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CallInfo> = object : Parcelable.Creator<CallInfo> {
            // Reads values in exactly the order writeToParcel writes them; any change to one side
            // must be mirrored on the other, or every later field is read from the wrong position.
            // A null at a position read with !! throws a NullPointerException.
            override fun createFromParcel(source: Parcel): CallInfo {
                // Properties not read here take their defaults: callApplyRes and routeDataPgsList
                // become null, and freeMinute, minute and discountPercent become 0.0. The body
                // properties currentCallDuration and callAllCostNumber restart at 0.
                return CallInfo(
                    remoteNumber = source.readString()!!,
                    areaCode = source.readString()!!,
                    localNumber = source.readString()!!,
                    localAreaCode = source.readString()!!,
                    channelName = source.readString()!!,
                    uid = source.readLong(),
                    token = source.readString()!!,
                    remoteName = source.readString(),
                    remoteAvatar = source.readString(),
                    chooseEffect = source.readInt(),
                    callType = source.readInt(),
                    callTypeFinish = source.readInt(),
                    canCallTime = source.readDouble(),
                    isVoicemailEnable = source.readInt() != 0,
                    voiceType = source.readInt(),
                    recordId = if (source.readInt() == 0) null else source.readLong(),
                    sessionId = if (source.readInt() == 0) null else source.readLong(),
                    liveTranscribe = source.readInt() != 0,
                    speechTranslation = SpeechTranslationInfo.CREATOR.createFromParcel(source),
                    livekitUrl = source.readString()!!,
                    newProcessFlag = source.readInt(),
                    agoraPacProxyUid = source.readString(),
                    localLastLang = source.readString(),
                    remoteLastLang = source.readString(),
                    tranLastLang = source.readString(),
                    test = source.readInt() != 0,
                    getFirstAsrTime = source.readInt() != 0,
                    autoCall = source.readInt() != 0,
                    preSettingContents = if (source.readInt() == 0) null else run {
                        // A linked map keeps the entries in the order they were written.
                        val tmp = linkedMapOf<String, UserInstInfoData>()
                        // The entry count is read once, as the end of the range. Each pass then
                        // reads one key followed by one value, matching the write loop.
                        for (i in 0 until source.readInt()) {
                            // A null key or null value at this point throws a
                            // NullPointerException. The value is rebuilt with CallInfo's class
                            // loader.
                            tmp[source.readString()!!] = source.readParcelable(CallInfo::class.java.classLoader)!!
                        }
                        tmp
                    },
                    preSettingBizCategoryCode = source.readString(),
                    preSettingBizCategoryReason = source.readString(),
                    callPreIntentData = source.readParcelable(CallInfo::class.java.classLoader),
                    isFirstCall = source.readInt() != 0,
                )
            }

            // Returns an array of the requested size in which every slot is null.
            override fun newArray(size: Int): Array<CallInfo?> = arrayOfNulls(size)
        }
    }

    // Zero means the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the contract that createFromParcel follows. Booleans go out as 1 or
    // 0 and are read back as non-zero.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(remoteNumber)
        dest.writeString(areaCode)
        dest.writeString(localNumber)
        dest.writeString(localAreaCode)
        dest.writeString(channelName)
        dest.writeLong(uid)
        dest.writeString(token)
        dest.writeString(remoteName)
        dest.writeString(remoteAvatar)
        dest.writeInt(chooseEffect)
        dest.writeInt(callType)
        dest.writeInt(callTypeFinish)
        dest.writeDouble(canCallTime)
        dest.writeInt(if (isVoicemailEnable) 1 else 0)
        dest.writeInt(voiceType)
        // A nullable Long is written as a presence flag followed by the value. For example,
        // recordId 42 writes 1 then 42, while null writes only 0. The !! is needed because a
        // mutable property cannot be smart-cast.
        if (recordId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(recordId!!)
        }
        if (sessionId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(sessionId!!)
        }
        dest.writeInt(if (liveTranscribe) 1 else 0)
        // speechTranslation is written inline through its own writeToParcel rather than with
        // writeParcelable, so no class name is stored. The reader therefore calls
        // SpeechTranslationInfo.CREATOR directly.
        speechTranslation.writeToParcel(dest, flags)
        dest.writeString(livekitUrl)
        dest.writeInt(newProcessFlag)
        dest.writeString(agoraPacProxyUid)
        dest.writeString(localLastLang)
        dest.writeString(remoteLastLang)
        dest.writeString(tranLastLang)
        dest.writeInt(if (test) 1 else 0)
        dest.writeInt(if (getFirstAsrTime) 1 else 0)
        dest.writeInt(if (autoCall) 1 else 0)
        // The map is written as a presence flag, then its size, then key and value pairs. An empty
        // map writes 1 then 0 and reads back as an empty map, not null.
        if (preSettingContents == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(preSettingContents!!.size)
            for ((k, v) in preSettingContents!!) {
                dest.writeString(k)
                dest.writeParcelable(v, flags)
            }
        }
        dest.writeString(preSettingBizCategoryCode)
        dest.writeString(preSettingBizCategoryReason)
        // writeParcelable also accepts null, and readParcelable on the reading side returns that
        // null.
        dest.writeParcelable(callPreIntentData, flags)
        dest.writeInt(if (isFirstCall) 1 else 0)
    }

    // Joins the two strings and parses the result. For example, localAreaCode "1" and localNumber
    // "5551234" give 15551234. A joined string that is empty or contains non-digits throws a
    // NumberFormatException.
    val callerPhoneNumber get() = "$localAreaCode$localNumber".toLong()
    // The remote number goes through stripLeadingZeros before areaCode is prefixed, and the joined
    // string is then parsed as a Long.
    val targetPhoneNumber get() = "$areaCode${remoteNumber.stripLeadingZeros()}".toLong()
    // Prefers localLastLang; otherwise it reads the TRANS_LOCAL_LAN_NAME_2 preference and casts it
    // to String. Because this is a getter, the preference is read again on every access.
    val localLang get() = localLastLang ?: CommonUtilsKt.getPrefValue(BaseApplication, "TRANS_LOCAL_LAN_NAME_2", "") as String
    // Same fallback as localLang, but it uses remoteLastLang and the TRANS_LAN_NAME_2 preference.
    val remoteLang get() = remoteLastLang ?: CommonUtilsKt.getPrefValue(BaseApplication, "TRANS_LAN_NAME_2", "") as String
    // The first branch applies only when a translation language is set, both sides share one
    // language and autoRemoteTts is on. It returns the male voice of the model for transLanguage,
    // and yields null if findModel finds none. Every other case asks speechTranslation for the
    // localLanguage timbre and asserts the result is non-null.
    val localVoiceTimbreRaw
        get() = if (transLanguage != "OFF" && localLang == remoteLang && speechTranslation.autoRemoteTts) {
            findModel(transLanguage, false)?.voiceMale
        } else {
            speechTranslation.getVoiceTimbreRaw(localLanguage, true)!!
        }
    val localLanguage get() = findModel(localLang, true)
    val remoteLanguage get() = findModel(remoteLang, true)
    // With no stored tranLastLang, the value is "OFF".
    val tranLang get() = tranLastLang ?: "OFF"
    // Translation counts as open only when liveTranscribe is on and the two languages differ.
    // Identical languages give false even when liveTranscribe is on.
    fun isOPenSpeechTranslation() = liveTranscribe && localLang != remoteLang
    fun isOpenHoldToSpeak() = speechTranslation.openHoldToSpeak

    /** 不翻译的原声 */
    fun canOriginVoice() = if (isOPenSpeechTranslation() && newProcessFlag == 0) speechTranslation.transmitOriginalVoice else true

    // All of liveTranscribe, autoRemoteTts and isOpenRemoteOriginalVoice must hold, plus either
    // the languages differ or a translation language is set.
    fun canCloseRemoteVol() = liveTranscribe && speechTranslation.autoRemoteTts
            && speechTranslation.isOpenRemoteOriginalVoice() && (localLang != remoteLang || transLanguage != "OFF")

    // With translation open, the result is the code of localLang. Otherwise, if tranLang equals
    // that code, the result is "OFF". Otherwise tranLang is returned as is, which can itself be
    // "OFF".
    val transLanguage: String
        get() = if (isOPenSpeechTranslation()) {
            toLangCode(localLang)
        } else if (tranLang == toLangCode(localLang)) {
            "OFF"
        } else {
            tranLang
        }

    // Returns true when either preSettingContents or preSettingBizCategoryCode is non-empty. With
    // the defaults (an empty map and a null code) it returns false.
    fun isUserPreIntent(): Boolean {
        if (preSettingContents.isNullOrEmpty() && preSettingBizCategoryCode.isNullOrEmpty()) {
            return false
        }
        return true
    }

    // Returns null when translation is open or when transLanguage is "OFF"; otherwise it returns
    // transLanguage.
    val transLanguageForSvr get() = if (isOPenSpeechTranslation()) null else transLanguage.takeIf { it != "OFF" }
    // Both a null and an empty remoteName count as no name.
    fun hasRemoteName(): Boolean = remoteName.isNullOrEmpty().not()
    // Compares every constructor property but neither body property. Doubles are compared with
    // compareTo, so NaN equals NaN and 0.0 differs from -0.0.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallInfo) return false

        if (remoteNumber != other.remoteNumber) return false
        if (areaCode != other.areaCode) return false
        if (localNumber != other.localNumber) return false
        if (localAreaCode != other.localAreaCode) return false
        if (channelName != other.channelName) return false
        if (uid != other.uid) return false
        if (token != other.token) return false
        if (remoteName != other.remoteName) return false
        if (remoteAvatar != other.remoteAvatar) return false
        if (chooseEffect != other.chooseEffect) return false
        if (callType != other.callType) return false
        if (callTypeFinish != other.callTypeFinish) return false
        if (canCallTime.compareTo(other.canCallTime) != 0) return false
        if (isVoicemailEnable != other.isVoicemailEnable) return false
        if (voiceType != other.voiceType) return false
        if (callApplyRes != other.callApplyRes) return false
        if (freeMinute.compareTo(other.freeMinute) != 0) return false
        if (minute.compareTo(other.minute) != 0) return false
        if (discountPercent.compareTo(other.discountPercent) != 0) return false
        if (routeDataPgsList != other.routeDataPgsList) return false
        if (recordId != other.recordId) return false
        if (sessionId != other.sessionId) return false
        if (liveTranscribe != other.liveTranscribe) return false
        if (speechTranslation != other.speechTranslation) return false
        if (livekitUrl != other.livekitUrl) return false
        if (newProcessFlag != other.newProcessFlag) return false
        if (agoraPacProxyUid != other.agoraPacProxyUid) return false
        if (localLastLang != other.localLastLang) return false
        if (remoteLastLang != other.remoteLastLang) return false
        if (tranLastLang != other.tranLastLang) return false
        if (test != other.test) return false
        if (getFirstAsrTime != other.getFirstAsrTime) return false
        if (autoCall != other.autoCall) return false
        if (preSettingContents != other.preSettingContents) return false
        if (preSettingBizCategoryCode != other.preSettingBizCategoryCode) return false
        if (preSettingBizCategoryReason != other.preSettingBizCategoryReason) return false
        if (callPreIntentData != other.callPreIntentData) return false
        return isFirstCall == other.isFirstCall
    }

    // Combines the same fields as equals, in the same order, with the factor 31. Any field added
    // to equals must also be added here, so that equal objects keep equal hashes.
    override fun hashCode(): Int {
        var result = remoteNumber.hashCode()
        result = 31 * result + areaCode.hashCode()
        result = 31 * result + localNumber.hashCode()
        result = 31 * result + localAreaCode.hashCode()
        result = 31 * result + channelName.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + (remoteName?.hashCode() ?: 0)
        result = 31 * result + (remoteAvatar?.hashCode() ?: 0)
        result = 31 * result + chooseEffect
        result = 31 * result + callType
        result = 31 * result + callTypeFinish
        result = 31 * result + canCallTime.hashCode()
        result = 31 * result + (if (isVoicemailEnable) 1 else 0)
        result = 31 * result + voiceType
        result = 31 * result + (callApplyRes?.hashCode() ?: 0)
        result = 31 * result + freeMinute.hashCode()
        result = 31 * result + minute.hashCode()
        result = 31 * result + discountPercent.hashCode()
        result = 31 * result + (routeDataPgsList?.hashCode() ?: 0)
        result = 31 * result + (recordId?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (if (liveTranscribe) 1 else 0)
        result = 31 * result + speechTranslation.hashCode()
        result = 31 * result + livekitUrl.hashCode()
        result = 31 * result + newProcessFlag
        result = 31 * result + (agoraPacProxyUid?.hashCode() ?: 0)
        result = 31 * result + (localLastLang?.hashCode() ?: 0)
        result = 31 * result + (remoteLastLang?.hashCode() ?: 0)
        result = 31 * result + (tranLastLang?.hashCode() ?: 0)
        result = 31 * result + (if (test) 1 else 0)
        result = 31 * result + (if (getFirstAsrTime) 1 else 0)
        result = 31 * result + (if (autoCall) 1 else 0)
        result = 31 * result + (preSettingContents?.hashCode() ?: 0)
        result = 31 * result + (preSettingBizCategoryCode?.hashCode() ?: 0)
        result = 31 * result + (preSettingBizCategoryReason?.hashCode() ?: 0)
        result = 31 * result + (callPreIntentData?.hashCode() ?: 0)
        result = 31 * result + (if (isFirstCall) 1 else 0)
        return result
    }

    // Lists every constructor property in declaration order; currentCallDuration and
    // callAllCostNumber are not included.
    override fun toString(): String {
        return "CallInfo(remoteNumber=$remoteNumber, areaCode=$areaCode, localNumber=$localNumber, localAreaCode=$localAreaCode, channelName=$channelName, uid=$uid, token=$token, remoteName=$remoteName, remoteAvatar=$remoteAvatar, chooseEffect=$chooseEffect, callType=$callType, callTypeFinish=$callTypeFinish, canCallTime=$canCallTime, isVoicemailEnable=$isVoicemailEnable, voiceType=$voiceType, callApplyRes=$callApplyRes, freeMinute=$freeMinute, minute=$minute, discountPercent=$discountPercent, routeDataPgsList=$routeDataPgsList, recordId=$recordId, sessionId=$sessionId, liveTranscribe=$liveTranscribe, speechTranslation=$speechTranslation, livekitUrl=$livekitUrl, newProcessFlag=$newProcessFlag, agoraPacProxyUid=$agoraPacProxyUid, localLastLang=$localLastLang, remoteLastLang=$remoteLastLang, tranLastLang=$tranLastLang, test=$test, getFirstAsrTime=$getFirstAsrTime, autoCall=$autoCall, preSettingContents=$preSettingContents, preSettingBizCategoryCode=$preSettingBizCategoryCode, preSettingBizCategoryReason=$preSettingBizCategoryReason, callPreIntentData=$callPreIntentData, isFirstCall=$isFirstCall)"
    }
}
