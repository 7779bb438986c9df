package app.contacts.add

import ai.braw.contacts.model.ContactEntity
import ai.braw.contacts.ui.SelectContactActivity

/**
 * A tap on a favourite contact in SelectContactActivity's header list (the click listener of
 * ContactPickAdapter; kind 6 of the left-out app.aicall.ui.SwitchLambda, moved here): the contact
 * is taken as picked from the favourites (selected = true) at its position in that list.
 */
class HotContactClickCallback(private val activity: SelectContactActivity) : (ContactEntity, Int) -> Unit {

    override fun invoke(entity: ContactEntity, position: Int) {
        activity.onContactClick(true, position, entity)
    }
}
