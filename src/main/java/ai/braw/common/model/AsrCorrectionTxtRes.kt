/*
 * Carries one nullable string, which callers must pass explicitly because it has no default.
 */
package ai.braw.common.model

data class AsrCorrectionTxtRes (

    val srcCorrectionTxt: String?,

)
