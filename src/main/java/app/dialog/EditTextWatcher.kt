/*
 * Serves two text inputs, chosen by type, and reads its three untyped constructor values
 * differently in each. With type 0 it reformats phone-number input in an AIEditText during
 * onTextChanged. In that mode, field is a BooleanRef guard, view is the edit text and binding is
 * an ObjectRef holding the last accepted text. Each change strips the area code, rewrites the
 * field and reports through checkListener whether enough digits are present. With any other type
 * only afterTextChanged acts: it refreshes a signature item's character count and stores the text
 * into a MessageSignatureInfo.
 */
package app.dialog

import ai.braw.common.model.MessageSignatureInfo
import ai.braw.common.widget.AIEditText
import android.text.Editable
import android.text.TextWatcher
import app.businesshours.MessageSignatureAdapter
import app.databinding.PhoneSettingBaseBinding
import app.util.PhoneNumberUtils2
import kotlin.jvm.internal.Ref

internal class EditTextWatcher(
    val type: Int,
    val field: Any?,
    val view: Any?,
    val binding: Any?,
) : TextWatcher {

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        if (type != 0) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        val current = binding as Ref.ObjectRef<Any?>
        // The guard is false while this watcher itself calls setText, so the nested callback
        // returns here.
        val shouldLookup = field as Ref.BooleanRef
        if (!shouldLookup.element) {
            return
        }
        val flag = view as AIEditText
        // Text equal to a non-empty cover text is left untouched and unchecked.
        if (
            flag.coverText
                .length > 0 &&
            charSequence.toString() == flag.coverText
        ) {
            return
        }
        try {
            val input = charSequence.toString()
            if (input.length <= 0) {
                flag.checkListener?.onCheck(false)
                return
            }
            // Unchanged text skips the listener and the rewrite, so the field is set only when the
            // value differs from the stored one.
            if (input != current.element) {
                flag.textChangeListener?.invoke(input)
                // Input containing '#' is kept as typed; other input has the area code removed,
                // using areaCode if set, else the label's text.
                if (
                    input.contains("#")
                ) {
                    current.element = input
                } else {
                    val currentCode = flag.binding
                        ?.labelView
                        ?.text
                        .toString()
                    val phonePrefix = if (
                        flag.areaCode
                            .length > 0
                    ) {
                        flag.areaCode
                    } else {
                        currentCode
                    }
                    current.element =
                        PhoneNumberUtils2.removeAreaCode(input, PhoneNumberUtils2.digitsOnly(phonePrefix))
                }
                // Suppress re-entry while the field text is replaced
                shouldLookup.element = false
                flag.binding!!
                    .inputField
                    .setText(current.element as CharSequence)
                flag.binding!!
                    .inputField
                    .setSelection((current.element as String).length)
                shouldLookup.element = true
            }
            // The input counts as valid once digitsOnly of the stored text is longer than 9
            // characters, so 10 gives true and 9 gives false.
            if (
                PhoneNumberUtils2.digitsOnly(current.element.toString())
                    .length > 9
            ) {
                flag.checkListener?.onCheck(true)
            } else {
                flag.checkListener?.onCheck(false)
            }
        } catch (e: Exception) {
        }
    }

    override fun afterTextChanged(
        editable: Editable?,
    ) {
        if (type == 0) {
            return
        }
        val adapter = field as MessageSignatureAdapter
        val itemBinding = view as PhoneSettingBaseBinding
        val text = editable.toString()
        adapter.javaClass
        MessageSignatureAdapter.updateCharCount(itemBinding, text)
        val signatureInfo = binding as MessageSignatureInfo
        signatureInfo.messageSignatureInfo = editable?.toString() ?: ""
    }
}
