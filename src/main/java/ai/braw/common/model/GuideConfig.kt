/*
 * Holds guide and number-binding settings as Int switches, a percentage and timings, each with a
 * default, so a config missing any field still has a usable value.
 */
package ai.braw.common.model

/**
 * Only openInAppReview is a val; every other field is a var and can be reassigned after
 * construction.
 */
data class GuideConfig(
    // 是否打开REVIEW
    val openInAppReview: Int = 0,
    // 引导分流百分比
    var guideDiverterPercentage: Int = 50,
    // 是否稍后显示引导分流
    var guideDiverterShowLater: Int = 1,
    // 绑定界面是否可以跳过
    var bindNumberskipEnable: Int = 1,
    // 输入为空提示时间
    var bingNumberBlankInputTime: Int = 3,
    // 给用户重新输入的时间
    var bingNumberNextInputTime: Int = 10,
    // 需要在界面显示验证码的时间
    var bingNumberVerificationCodeSetTime: Int = 30,
    // 是否需要进入订阅页面。0：不需要
    var needIntoSubscribePage: Int = 0,
    // 是否显示来电ID引导页
    var preGuideCallerIdPageShow: Int = 1,
    // 是否直接跳转到Main界面，默认值为0
    var needToMainPage: Int = 0,
)
