/*
 * Groups Bluetooth earphone and translation-page settings, with a default for every field when a
 * value is not given.
 */
package ai.braw.common.model

/**
 * The fields from needSub through startDelay are var and can be changed on an existing instance,
 * while the rest are read-only.
 */
data class BluetoothSettingConfig(
    val autoConnect: Int = 1, // 蓝牙耳机自动链接
    val autoConnectBlackList: List<String> = emptyList<String>(), // 蓝牙耳机自动链接黑名单
    val showHomeAddBle: Int = 1, // 首页显示添加蓝牙耳机
    val showFaceTabShow: Int = 1, // 面对面翻译显示添加耳机
    val showBleFreeTalk: Int = 0, // 对话翻译显示
    var needSub: Int = 1, // 订阅状态 1：非 pro会员 0：pro会员
    var autoClose: Int = 0,   // 免费5分钟自动关闭实时翻译
    var autoCloseTransing: Int = 180,       // 自动关闭翻译页
    var listenCloseTransing: Int = 180,     // 只听自动关闭翻译页
    var btnAutoCloseTransing: Int = 180,    // 带按钮的自动关闭翻译页
    var freeTalkAutoCloseTransing: Int = 180,//对话翻译自动关闭
    var btnCloseTransing: Int = 5,          // 带按钮是否显示关闭时长
    var timeOver: Int = 60 * 60,
    var startDelay: Long = 10,
    val inFullTime: Int = 10,
    val showAddCreditTime: Int = 180,
)
