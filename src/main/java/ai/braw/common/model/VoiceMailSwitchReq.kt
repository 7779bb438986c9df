/*
 * Pairs nullable phNum and vmFlag strings, both mutable and defaulting to null.
 */
package ai.braw.common.model

data class VoiceMailSwitchReq(var phNum: String? = null, var vmFlag: String? = null)
