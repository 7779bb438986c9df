package app.contacts.add

import ai.braw.contacts.model.ContactEntity
import android.view.View

/**
 * A contact row of ContactPickAdapter: hands the contact and its position to the adapter's click
 * listener.
 * Un-merged from app.subscribe.ActionClickListener (mode 7); adapter, contact and position as it
 * passed them.
 */
class ContactRowClickListener(
    @JvmField val contactPickAdapter: ContactPickAdapter,
    @JvmField val model: ContactEntity,
    @JvmField val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        contactPickAdapter.clickListener.invoke(model, position)
    }
}
