package ai.braw.common.model

/**
 * 刷新拨号设置事件
 *
 * @constructor Create empty Refresh call setting event
 */
class RefreshCallSettingEvent()
