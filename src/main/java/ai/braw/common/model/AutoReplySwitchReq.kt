/*
 * Holds a single nullable aiReplaySwitch integer, null by default.
 */
package ai.braw.common.model

data class AutoReplySwitchReq(
    var aiReplaySwitch: Int? = null,
)
