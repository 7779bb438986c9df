/*
 * Holds a description and a map of string lists keyed by string, and makes the pair Parcelable by
 * hand. writeToParcel and createFromParcel must agree on one order: desc, a null flag, then the
 * entry count and key/list pairs.
 */
package ai.braw.common.model

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

data class ServiceTimeData(
    val desc: String? = null,
    val onlineTimeByWeek: Map<String, List<String>>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        // The 0/1 flag lets the reader tell a null map from an empty one; an empty map writes 1
        // followed by 0.
        if (onlineTimeByWeek == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(onlineTimeByWeek.size)
            // Each entry is written as its key and then its list, so two entries add four values
            // after the count.
            onlineTimeByWeek.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeStringList(value)
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ServiceTimeData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ServiceTimeData {
            val desc = parcel.readString()
            // A leading 0 marks a null map; otherwise the entry count follows
            val map = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The LinkedHashMap keeps entries in the order they were written and is presized
                // from the count.
                LinkedHashMap<String?, ArrayList<String>?>(size).apply {
                    repeat(size) {
                        put(parcel.readString(), parcel.createStringArrayList())
                    }
                }
            }
            // The cast holds because the writer only writes non-null keys and lists.
            return ServiceTimeData(desc, map as Map<String, List<String>>?)
        }

        override fun newArray(size: Int): Array<ServiceTimeData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceTimeData> = Creator()
    }
}
