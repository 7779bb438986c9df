/*
 * Immutable item of key, label, type, optional placeholder, required flag and value. It is
 * Parcelable: writeToParcel writes the fields in a fixed order, and CREATOR rebuilds the item by
 * reading them back in that order.
 */
package ai.braw.common.model

import android.os.Parcel
import android.os.Parcelable

data class PreFillInfoItem(
    val key: String,
    val label: String,
    val type: String,
    val placeholder: String? = null,
    val required: Boolean = false,
    val value: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(label)
        out.writeString(type)
        out.writeString(placeholder)
        out.writeInt(if (required) 1 else 0) // 使用 Int 处理 Boolean
        out.writeString(value)
    }

    class Creator : Parcelable.Creator<PreFillInfoItem> {
        override fun createFromParcel(parcel: Parcel): PreFillInfoItem {
            // Reads must follow writeToParcel's order exactly; only placeholder may be null, and a
            // null read for any other string makes !! throw.
            return PreFillInfoItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PreFillInfoItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreFillInfoItem> = Creator()
    }
}
