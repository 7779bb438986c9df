package contact.sender

import android.widget.EditText
import android.widget.TextView
import app.binding3.ContactPermissionBinding
import com.aiphone.secondphonenumber.R

/**
 * The from/to part of the contact picker's layout (ContactPermissionBinding.contactChoose) under the
 * names the choose-sender pieces read.
 */
class ChooseFromToViews(private val binding: ContactPermissionBinding) {
    /** The "to" number field. */
    val etToNumber: EditText get() = binding.contactChoose.edtInput

    /** The picked contact's name shown in the "to" field. */
    val tvToContact: TextView get() = binding.contactChoose.tvToName

    /** The "from" number. */
    val tvFromNumber: TextView get() = binding.contactChoose.tvFromCaller

    /** The "from" number's display name. */
    val tvFromName: TextView
        get() = binding.contactChoose.root.findViewById(R.id.tv_from_caller_name)
            ?: binding.contactChoose.tvFromHint
}

val ContactPermissionBinding.layoutFromTo: ChooseFromToViews get() = ChooseFromToViews(this)
