package ai.braw.common.widget

import android.widget.CompoundButton

/**
 * The switch listener of one AISwitchOptionBar: hands the new state to the bar's listener.
 * Un-merged from aicall.callbacks.CheckedChangeListener (switchId 3).
 */
class OptionBarToggleListener(
    private val optionBar: AISwitchOptionBar
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isOn: Boolean) {
        val optionBar = this.optionBar
        optionBar.listener?.onToggled(isOn)
    }
}
