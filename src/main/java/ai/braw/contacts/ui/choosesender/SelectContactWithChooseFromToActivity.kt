package ai.braw.contacts.ui.choosesender

import ai.braw.contacts.ui.SelectContactActivity

/**
 * The contact picker with a "from" number and a "to" field on top (the partial_contact_choose_from_to
 * part of its layout): the user picks a contact or types a number to send to, and which of the
 * user's numbers to send from. Its pieces (contact.sender.ContactSelectionHandler,
 * FromNumberUpdater, the keyboard action of app.countrycode.ContactEditorActionListener) read the
 * members below; the list, search and selection are SelectContactActivity's.
 */
class SelectContactWithChooseFromToActivity : SelectContactActivity() {

    /** True while the "to" field stands for a picked contact rather than a typed number. */
    @JvmField
    var hasSelectedContact = false

    companion object {
        @JvmField
        val DEFAULT_INT = 0
    }
}
