package ai.braw.common.model

/** Setting options the server enables for a user (UserInfo.whiteList), in groups. */
data class WhiteListConfig(
    var settingOptions: List<SettingOptionGroup>? = null
)

/** One group of setting options. */
data class SettingOptionGroup(
    var options: List<SettingOption> = emptyList()
)

/** One setting option; the default one of its group has defaultFlag set. */
data class SettingOption(
    var defaultFlag: Boolean = false,
    var reference: SettingOptionReference? = null
)

/** What an option allows: voicemailSupport 0 means no voicemail with business hours. */
data class SettingOptionReference(
    var voicemailSupport: Int? = null
)
