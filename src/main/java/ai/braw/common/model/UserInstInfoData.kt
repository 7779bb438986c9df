/*
 * Pairs a shown label with its English key, and writes itself to an Android Parcel by hand.
 */
package ai.braw.common.model

import android.os.Parcel
import android.os.Parcelable

data class UserInstInfoData(
    val displayName: String? = null, // 选项值
    val value: String? = null // 选项值英文key
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayName)
        out.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<UserInstInfoData> {
        /**
         * Reads both strings in the order writeToParcel writes them; swapping either side would
         * mix up displayName and value.
         */
        override fun createFromParcel(parcel: Parcel): UserInstInfoData =
            UserInstInfoData(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<UserInstInfoData?> = arrayOfNulls(size)
    }
}
