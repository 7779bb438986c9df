package ai.braw.common.model

//总订阅界面配置
data class SubPageConfig(val enableRatio: Int=100, val pageStyle: Int=0,val showClientType:Int = 0)
