/*
 * Holds a single nullable text result, so readers must handle null.
 */
package ai.braw.aicall.model

data class AsrCorrectionTxtRes(
    val srcCorrectionTxt : String?
)
