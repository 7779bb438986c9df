/*
 * Nullable Apple and Google authorization flags, where null stays distinct from false.
 */
package ai.braw.common.model

data class AiThirdAuthInfo(
    val aiAppleAuthed: Boolean?,
    val aiGoogleAuthed: Boolean?
)
