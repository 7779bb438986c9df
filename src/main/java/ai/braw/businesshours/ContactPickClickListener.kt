package ai.braw.businesshours

import ai.braw.common.model.ContactCommonInfo
import android.view.View
import com.google.i18n.phonenumbers.Phonenumber

/**
 * A contact row of CallContactAdapter: puts the contact's number, name and avatar into the call
 * view model, asks for the call to be dialled and empties the suggestion list.
 * Un-merged from app.subscribe.ClickDispatcher2 (action 5); owner, payload and extra as it passed
 * them. The pair is the parsed number (country code, national number); autoDial is isAutoDial.
 */
class ContactPickClickListener(val owner: Any?, val payload: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        val s = owner as CallContactAdapter
        val pair = payload as Phonenumber.PhoneNumber?
        val bean = extra as ContactCommonInfo
        val mCallAIViewModel = s.viewModel
        // A null pair writes the text "null" into both fields, since toString on a null
        // receiver returns that.
        mCallAIViewModel.numberInput.value = pair?.countryCode.toString()
        mCallAIViewModel.ringText.value = pair?.nationalNumber.toString()
        mCallAIViewModel.statusText.value = bean.nick
        mCallAIViewModel.hintText.value = bean.avatarLocalPath
        mCallAIViewModel.isAutoDial = true
        // The suggestion list is emptied once its values are copied into the view model.
        s.setContacts(ArrayList<Any?>())
    }
}
