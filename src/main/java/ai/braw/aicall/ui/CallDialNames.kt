package ai.braw.aicall.ui

import ai.braw.common.widget.AIEditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import app.binding.CallDialBaseBinding
import app.network3.ApiService

/*
 * CallActivity names the views of its dial layout (fragment_call, CallDialBaseBinding) by role;
 * the binding names them by id.
 */

/** The number being dialled (R.id.phoneNumberText). */
val CallDialBaseBinding.remoteNumber: AIEditText get() = phoneNumberText

/** The dial pad (R.id.phoneKeyboard). */
val CallDialBaseBinding.keypadList: RecyclerView get() = phoneKeyboard

val CallDialBaseBinding.closeButton: ImageView get() = close

/** The recent contacts (R.id.contactsView). */
val CallDialBaseBinding.contactsList: RecyclerView get() = contactsView

val CallDialBaseBinding.callButton: AppCompatImageButton get() = callBtn

val CallDialBaseBinding.chooseContactsButton: ImageView get() = chooseContacts

/** The connecting line shows the ring text and the status text (R.id.connectingText). */
val CallDialBaseBinding.ringText: TextView get() = connectingText
val CallDialBaseBinding.statusText: TextView get() = connectingText

/** Each key is [size] px wide: the three-column pad is three keys wide. */
fun CallDialBaseBinding.setKeySize(size: Int) {
    val params = phoneKeyboard.layoutParams ?: return
    params.width = size * 3
    phoneKeyboard.layoutParams = params
}

/** The user's AI numbers (phNum of each number of the phone list). */
class AiNumberList(val list: List<String>)

suspend fun ApiService.fetchAllAiNumbers(): AiNumberList =
    AiNumberList(getPhoneList().data?.phNums?.mapNotNull { it.phNum } ?: emptyList())

/** The typed text of the field's inner editor (null before the field's binding exists). */
val AIEditText.text: android.text.Editable?
    get() = binding?.inputField?.text

/** Appends [text] (a dial-pad key) to the field's inner editor. */
fun AIEditText.append(text: CharSequence) {
    binding?.inputField?.append(text)
}
