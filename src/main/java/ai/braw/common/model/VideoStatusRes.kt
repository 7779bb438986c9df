/*
 * Holds nullable caller, callee, code and room status values.
 */
package ai.braw.common.model

data class VideoStatusRes(
    val calleeInRoom: Boolean?,
    val calleeUrl: String?,
    val callerInRoom: Boolean?,
    val callerUrl: String?,
    val code: String?,
    val codeBeValid: Boolean?,
    val codeExist: Boolean?,
    val roomBeEnd: Boolean?
) {
    /**
     * Declared outside the constructor, so equals, copy and toString ignore them.
     */
    var shareType = ""
    var isShareEd = false
}
