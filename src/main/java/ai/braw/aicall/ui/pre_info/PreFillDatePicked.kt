package ai.braw.aicall.ui.pre_info

import ai.braw.common.model.InstInfoValidationFormat
import ai.braw.common.model.UserInstInfoData
import android.widget.EditText
import app.logging2.Logger2

/**
 * Writes a date picked in the pre-fill screen's date wheel (year, month, day) into the field, in
 * the field's input format, and records it in the activity's selected data (kind 0 of the
 * shrinker-merged app.ui.actions.DateSelectionHandler, moved here).
 */
class PreFillDatePicked(
    private val bEdge: AICallPreFillInfoActivity,
    private val bScopeProvider: InstInfoValidationFormat,
    private val bContentDescription: EditText,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(bClickable: Any?, bHeldState: Any?, bFlags: Any?) {
        // bClickable=year, bHeldState=month, bFlags=day
        val year = bClickable as Int
        val month = bHeldState as Int
        val day = bFlags as Int
        val activity = bEdge as AICallPreFillInfoActivity
        val instInfoValidationData = bScopeProvider as InstInfoValidationFormat
        val format = instInfoValidationData.inputTypeFormat
        val defaultFormat = "MM-dd-yyyy"
        // A null or empty format falls back to MM-dd-yyyy. Tokens are replaced ignoring
        // case, so yyyy matches YYYY.
        val targetFormat = if (format.isNullOrEmpty()) defaultFormat else format


        val formattedDate = try {
            var result = targetFormat

            // Year
            result = result.replace("YYYY", String.format("%04d", year), true)
            // Example: 2024 gives 24, and 2005 gives 05.
            result = result.replace("YY", String.format("%02d", year % 100), true)

            // Month
            result = result.replace("MM", String.format("%02d", month), true)

            // Day
            result = result.replace("DD", String.format("%02d", day), true)

            result
        } catch (e: Exception) {
            Logger2.log(
                "AICallPreFillInfoActivity",
                "Failed to parse date format: $format, using default format"
            )
            // Fallback: use default MM/DD/YYYY format
            String.format("%02d/%02d/%04d", month, day, year)
        }
        // Update the UI
        (bContentDescription as EditText).setText(formattedDate)

        // Store the formatted date in selectedData map
        activity.selectedData[instInfoValidationData.infoType] = UserInstInfoData(
            formattedDate,
            formattedDate.replace("-", "")
        )

        // Runs after the entry is stored, so the submit check sees the new date.
        activity.updateSubmitState()
    }
}
