/*
 * Immutable set of dialing flags, each held as a nullable Int rather than a Boolean.
 */
package ai.braw.common.model

data class Autodial(
    val voiceMessageEnabled: Int? = null,
    val autoDialAllowed: Int? = null,
    val isMobile: Int? = null,
)
