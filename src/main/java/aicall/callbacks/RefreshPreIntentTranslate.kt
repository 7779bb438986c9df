/*
 * A suspending wrapper that asks the bottom view to refresh its translation.
 */
package aicall.callbacks

import ai.braw.aicall.widget.PreIntentTranslateBottomView

inline suspend fun refreshPreIntentTranslate(bottomView: PreIntentTranslateBottomView) {
    bottomView.refreshTranslation()
}
