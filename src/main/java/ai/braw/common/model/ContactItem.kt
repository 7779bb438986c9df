/*
 * Parcelable contact record for passing between Android components. writeToParcel writes the
 * fields in a fixed order and Creator reads them back in that same order, so any added or
 * reordered field must change in both places.
 */
package ai.braw.common.model

import android.os.Parcel
import android.os.Parcelable

import app.util.AvatarUtils

data class ContactItem(
    var name: String  = "",
    var phone: String = "",
    var contactId: Long  = 0,
    var avatarLocalPath: String = "",
    var avatarColor: Int = AvatarUtils.avatarColors[0].toInt(),
    var number: String = "",
    var areaCode: String = "", // 国家对应的区号
    var dbNumber: String = "",
    var isLocalContact: Boolean = false,
    var localContactId: Long? = 0 // 需要关联的本地联系人ID

) : Parcelable {

    override fun describeContents()=0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
        out.writeString(phone)
        out.writeLong(contactId)
        out.writeString(avatarLocalPath)
        out.writeInt(avatarColor)
        out.writeString(number)
        out.writeString(areaCode)
        out.writeString(dbNumber)
        // The Boolean travels as an int, and Creator treats any nonzero value as true.
        out.writeInt(if (isLocalContact) 1 else 0)

        // The nullable id is written as a presence flag, then the value only when present: null
        // writes 0, and 42 writes 1 followed by 42.
        if (localContactId == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeLong(localContactId!!)
        }

    }

    class Creator : Parcelable.Creator<ContactItem> {
        /**
         * Each read mirrors the write order; the string fields are non-null, so the !! reads hold
         * for parcels written above.
         */
        override fun createFromParcel(parcel: Parcel) = ContactItem(
            name = parcel.readString()!!,
            phone =  parcel.readString()!!,
            contactId = parcel.readLong(),
            avatarLocalPath = parcel.readString()!!,
            avatarColor = parcel.readInt(),
            number = parcel.readString()!!,
            areaCode = parcel.readString()!!,
            dbNumber = parcel.readString()!!,
            isLocalContact = parcel.readInt() !=0,
            localContactId = if (parcel.readInt() == 0)null else parcel.readLong()
        )
        override fun newArray(i: Int)= arrayOfNulls<ContactItem>(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactItem> = Creator()
    }
}
