package app.businesshours

import ai.braw.common.model.MessageSignatureInfo
import android.widget.CompoundButton

/**
 * The on/off switch of one message signature row: stores the state in the signature info.
 * Un-merged from aicall.callbacks.CheckedChangeListener (switchId 4).
 */
class SignatureToggleListener(
    private val signatureInfo: MessageSignatureInfo
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isOn: Boolean) {
        val signatureInfo = this.signatureInfo
        signatureInfo.openMessageSignature = isOn
    }
}
