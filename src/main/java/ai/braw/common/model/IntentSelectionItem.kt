/*
 * Models one selectable intent entry and makes it Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: four strings, then the
 * selection flag as an int.
 */
package ai.braw.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 意图选择器数据模型
 */
data class IntentSelectionItem(
    val id: String,
    val title: String,
    val description: String = "",
    val icon: String = "",
    var isSelected: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<IntentSelectionItem> {
        /**
         * Reads in writeToParcel's order; each !! holds because the constructor's String fields
         * are non-null, and any non-zero int reads back as selected.
         */
        override fun createFromParcel(parcel: Parcel): IntentSelectionItem {
            return IntentSelectionItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IntentSelectionItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(icon)
        // Stores the flag as 1 or 0 for createFromParcel to read back.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
