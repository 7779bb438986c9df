/*
 * Holds the app's server-side settings as one data class whose JSON keys match the property names,
 * except for ttDialogConfig. Optional sections stay null when the key is absent. The Bluetooth,
 * camera translation, amplitude, invitation and follow-app settings start from default values
 * instead.
 */
package ai.braw.common.model

import com.google.gson.annotations.SerializedName

/**
 * The annotations on ttDialogConfig bind it to the JSON key "tTDialogConfig" and pin its JVM
 * accessors to getTTDialogConfig and setTTDialogConfig, so renaming the property changes neither.
 */
data class AppConfig(
    val phoneAiUrl: String? = null,
    val phoneAppServerUrl: String? = null,
    var subscriptionConfig: SubscriptionConfig? = null,
    var showCallQuality: ShowCallQualityConfig? = null,
    var guideConfig: GuideConfig? = null,
    var additionalLanguagesConfig: AdditionalLanguagesConfig? = null,
    var enjoyCallConfig: EnjoyCallConfig? = null,
    var aiCallConfig: AiCallConfig? = null,
    var SMSGroup: SMSGroup? = null,
    @SerializedName("tTDialogConfig")
    @get:JvmName("getTTDialogConfig")
    @set:JvmName("setTTDialogConfig")
    var ttDialogConfig: TTDialogConfig? = null,
    var unsub_free_user_to_abc: ArrayList<Int>? = null,
    var ft_sub_user_to_abc: ArrayList<Int>? = null,
    // 我的界面配置
    var mePageConfig: MePageConfig? = null,
    // 蓝牙配置项
    var bluetoothSettingConfig: BluetoothSettingConfig = BluetoothSettingConfig(),
    var videoConfig: VideoConfig? = null,
    // 相机翻译设置
    var calsaToConfig: CalsaToConfig = CalsaToConfig(),
    var amplitudeConfig: AmpConfig = AmpConfig(),
    // 好友邀请配置
    var invitationConfig: InvitationConfig = InvitationConfig(2),
    // 关注应用
    var followAppConfig: List<Int> = emptyList()
) {
    /** The SMS group settings (the server's "SMSGroup" field) under the name Kotlin callers use. */
    val smsGroup: SMSGroup?
        get() = this.SMSGroup
}
