/*
 * Swaps the second card's background between the hint drawable and the normal drawable three
 * times, pausing 200 ms before each swap after the first, so the whole flash takes about 600 ms.
 */
package aicall.callbacks

import ai.braw.aicall.widget.AiCallSettingNew
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.delay

// Flashes the card background twice to draw attention to it.
inline suspend fun animateCardHighlight(aicallSettingNew: AiCallSettingNew) {
    aicallSettingNew.binding.secondContent.setBackgroundResource(R.drawable.aicall_bg_card_new_hint)

    delay(200)
    aicallSettingNew.binding.secondContent.setBackgroundResource(R.drawable.aicall_bg_card_new)

    delay(200)
    aicallSettingNew.binding.secondContent.setBackgroundResource(R.drawable.aicall_bg_card_new_hint)

    delay(200)
    // The sequence ends on the normal drawable, so the card returns to its usual look.
    aicallSettingNew.binding.secondContent.setBackgroundResource(R.drawable.aicall_bg_card_new)
}
