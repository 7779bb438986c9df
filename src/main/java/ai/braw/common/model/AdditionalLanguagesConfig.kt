/*
 * Holds extension-language settings: integer flags defaulting to 0, nullable extension info and
 * defaults, and a persisted display list.
 */
package ai.braw.common.model

data class AdditionalLanguagesConfig(
    val remoteEnable: Int = 0,
    val localEnable: Int = 0, //是否支持根据持久化清单维护setting
    //key:langId，接口返回完整的扩展语言包信息
    val extensionInfo: MutableMap<String, ExtensionAllInfo>? = null,
    val defaultExtension: MutableList<String>? = null,//默认扩展语言包
    val enableLang: Int = 0,// 设置页是否显示
    val ourList: List<String> = emptyList(),// 持久化显示的语言

)
