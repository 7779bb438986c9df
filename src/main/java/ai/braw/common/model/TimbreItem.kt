/*
 * Holds one selectable voice option as a plain data class and implements Parcelable by hand so it
 * can cross Android component boundaries. writeToParcel and CREATOR must read and write the same
 * fields in the same order, or fields shift on restore. showTitle picks the label to display.
 */
package ai.braw.common.model

import android.os.Parcel
import android.os.Parcelable

data class TimbreItem (
    val title: String? = null,
    var name: String?="",
    var gender: String? = "Male",
    val timbre: String = "",
    val sequence: Int = 0,
    val trailContent: String? = "Hello",
    var defaulted: Int = 0,
    var isPlaying: Boolean = false,
): Parcelable {
    /**
     * An empty name still wins over title, because only null falls through: name "" gives "",
     * while name null and title "A" gives "A".
     */
    val showTitle: String
        get() = name ?: title ?: ""

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(name)
        out.writeString(gender)
        out.writeString(timbre)
        out.writeInt(sequence)
        out.writeString(trailContent)
        out.writeInt(defaulted)
        // Parcel has no plain boolean write here, so isPlaying is stored as 1 or 0 and read back
        // as true for any nonzero value.
        out.writeInt(if (isPlaying) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimbreItem> {
            // Reads follow writeToParcel's order exactly; a null timbre becomes "" because that
            // property cannot be null.
            override fun createFromParcel(parcel: Parcel): TimbreItem = TimbreItem(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString() ?: "",
                parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<TimbreItem?> = arrayOfNulls(size)
        }
    }
}
