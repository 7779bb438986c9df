/*
 * Holds the effect passed in on entry and a fixed array of five effect values, the first being 0.
 */
package ai.braw.aicall.ui

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle

class VoiceChangeViewModel : BaseViewModel() {
    var chosenEffect = 0
    val effectValues = arrayOf(0, 33686016, 33686272, 33686528, 33686784)

    override fun loadData(savedInstanceState: Bundle?) {
    }
}
