/*
 * Mutable record whose fields all start null; its toString prints every field, showing null for
 * any that are unset.
 */
package ai.braw.common.model

class ContactInfoBean {
    var id: Long? = null
    var apFn: String? = null
    var apLn: String? = null
    var apPh: String? = null
    var apAvt: String? = null
    var apUid: Long? = null
    var apBkFl: Int? = null
    var apFvfl: Int? = null

    override fun toString() = "ContactInfoBean(id=$id, apFn=$apFn, apLn=$apLn, apPh=$apPh, apAvt=$apAvt, apUid=$apUid, apBkFl=$apBkFl, apFvfl=$apFvfl)"
}
