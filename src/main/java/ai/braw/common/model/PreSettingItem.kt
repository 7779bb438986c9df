/*
 * Immutable pair of info_type and value, made Parcelable by writing both strings in order and
 * reading them back in that same order through CREATOR.
 */
package ai.braw.common.model

import android.os.Parcel
import android.os.Parcelable

data class PreSettingItem(val info_type: String, val value: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(info_type)
        out.writeString(value)
    }

    class Creator : Parcelable.Creator<PreSettingItem> {
        override fun createFromParcel(parcel: Parcel): PreSettingItem {
            // Argument order mirrors writeToParcel; a null string in either slot makes !! throw.
            return PreSettingItem(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PreSettingItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreSettingItem> = Creator()
    }
}
