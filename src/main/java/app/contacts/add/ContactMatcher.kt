/*
 * A one-argument predicate that compares its argument with the held entity. Mode 0 compares a
 * ContactItem's number with matchRawNumber. Mode 2 compares the ids of two ContactEntity objects.
 * Every other mode compares the ContactItem's contactId with the entity id.
 */
package app.contacts.add

import ai.braw.common.model.ContactItem
import ai.braw.contacts.model.ContactEntity
import kotlin.jvm.internal.Lambda

/**
 * mode 0：按号码匹配 ContactItem；1 及其他：按联系人 id 匹配 ContactItem；2：按 id 匹配 ContactEntity
 */
class ContactMatcher(
    val mode: Int,
    val entity: ContactEntity
) : Lambda<Any>(1), Function1<Any?, Any> {

    fun matchItem(item: ContactItem): Boolean {
        return when (mode) {
            0 -> item.number == entity.matchRawNumber
            1 -> item.contactId == entity.id
            else -> item.contactId == entity.id
        }
    }

    override fun invoke(p1: Any?): Any {
        return when (mode) {
            0 -> matchItem(p1 as ContactItem)
            1 -> matchItem(p1 as ContactItem)
            // Mode 2 is the only branch that casts to ContactEntity, so passing a ContactItem here
            // fails the cast.
            2 -> (p1 as ContactEntity).id == entity.id
            else -> matchItem(p1 as ContactItem)
        }
    }
}
