package ai.braw.common.model

/**
 * refresh contact
 */
data class RefreshContactEvent(val hasChange: Boolean = false)
