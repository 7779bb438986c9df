/*
 * Loads the account's assets, stores the available credits as callDuration and fills numberList
 * with the phone numbers of the first active group. It then copies that list onto the
 * application's user. Failures in either stage are logged, passed to httpError and posted as toast
 * text.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallViewModel
import ai.braw.common.base.app.BaseApplication
import app.network3.loadAssets
import app.logging2.Logger2
@Suppress("RedundantSamConstructor")

internal class FetchAiNumbersTask(private val viewModel: CallViewModel) {
    private suspend fun fetch() {
        try {
            val success = loadAiNumbers()
            // False means no number groups came back, so the stored user is left as it was.
            if (!success) return
        } catch (ex: Exception) {
            Logger2.logException(ex)
            viewModel.httpError(ex)
            viewModel.toastText.postValue(ex.toString())
            return
        }

        try {
            val user = BaseApplication.instance.user
            user.aiNumber = viewModel.numberList
            BaseApplication.instance.user = user
        } catch (ex: Exception) {
            Logger2.logException(ex)
            viewModel.httpError(ex)
            viewModel.toastText.postValue(ex.toString())
        }
    }

    private suspend fun loadAiNumbers(): Boolean {
        viewModel.numberList.clear()

        val assets = viewModel.commonService.loadAssets(
            null
        )
        val creditsText = assets?.data?.apCreNum
        val availableCredits = if (assets?.data != null && creditsText != null) {
            java.lang.Double.parseDouble(creditsText)
        } else {
            0.0
        }

        // Missing data or credits text counts as 0.0, and negative values are stored as 0.0, so
        // "-3" gives 0.0 and "12.5" gives 12.5.
        viewModel.callDuration = if (availableCredits <= 0.0) 0.0 else availableCredits

        val numberGroups = assets?.data?.apPls ?: return false
        if (numberGroups.isEmpty()) {
            return false
        }

        // The first group with apSts equal to 1 and non-null numbers is used; if none matches,
        // true still lets the caller copy the now-empty list onto the user.
        val selectedNumberGroup = numberGroups.firstOrNull {
            it.apSts?.toInt() == 1 && it.apPhNum != null
        } ?: return true

        selectedNumberGroup.canUseTime()
        val combinedNumbers = selectedNumberGroup.apPhNum!!
        // Numbers are stored comma-separated, so "111, 222" becomes ["111", "222"] after trimming.
        val separatedNumbers = combinedNumbers.split(",")
        val normalizedNumbers = separatedNumbers.map { it.trim() }
        viewModel.numberList.addAll(normalizedNumbers)
        if (viewModel.aiNumbers.isEmpty()) {
            viewModel.httpRequest(null)
        }
        return true
    }
}
