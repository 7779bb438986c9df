package ai.braw.common.model

/**
 * 公共配置类
 */
data class Config(val phoneAiUrl: String? = null, val phoneAppServerUrl: String?=null)
