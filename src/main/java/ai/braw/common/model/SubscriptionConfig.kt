/*
 * Holds subscription-page settings with no logic of its own; every property is a var with a
 * default, so a no-argument instance is valid.
 */
package ai.braw.common.model

/**
 * Three lists default to null rather than empty, so readers must null-check
 * highConsumptionCountry, subPageConfig and preSubPageConfig.
 */
data class SubscriptionConfig(
    //默认全部隐藏
    var lowPriceHideNumberPercentage: Int = 100,

    //国家列表
    var highConsumptionCountry: List<String>? = null,

    var showFtGoogleBillingName: Int = 0,

    var openLowPriceCountry: Int = 0,

    //广告付屏活动开关
    var lowPriceCampaignEnable: Int = 0, //默认活动关闭

    //耳机订阅页国家code
    var earphoneSubscribePageCountryCode: List<String> = listOf(""),

    //有耳机广告的概率
    var allowShowEarphoneSubPagePercent: Int = 0,
    var withoutEarphoneVideoSubPagePercent: Int = 100,

    //屏风配置
    var subPageConfig: List<SubPageConfig>? = null,
    var preSubPageConfig: List<SubPageConfig>? = null,

    var campaignSubConfig: List<CampaignSubConfig> = listOf(),
    var withoutCampaignSubscribeScaleConfig: List<PageConfig> = listOf(),

    var showCloseBtnTime: Int = 5,
)
