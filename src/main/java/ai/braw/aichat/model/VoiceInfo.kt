/*
 * Holds the fields of one voice entry and makes it Parcelable so it can travel in an Android
 * Parcel. writeToParcel writes the fields in a fixed order. Each nullable Int goes out as a 0/1
 * presence flag, followed by the value only when it is present. CREATOR.createFromParcel reads
 * them back in the same order, so the two methods must change together.
 */
package ai.braw.aichat.model

import android.os.Parcel
import android.os.Parcelable

data class VoiceInfo(
    var vmStu: Int? = null,
    var vmUrl: String? = null,
    var defGre: Int = 0,
    var vmName: String? = null,
    var vmType: Int? = null,
    var vmUnqKey: Int? = null,
    var localAudioUrl: String? = null,
    var audioDuration: Long = 0L,
    var upLoadUrl: String? = ""
):Parcelable{
    companion object CREATOR : Parcelable.Creator<VoiceInfo> {
        /**
         * The arguments are read in the constructor's parameter order. For example, a flag of 0
         * gives a null vmStu without reading a value, while 1 followed by 42 gives 42.
         */
        override fun createFromParcel(parcel: Parcel): VoiceInfo {
            // Nullable ints are stored as a presence flag followed by the value
            return VoiceInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VoiceInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(out: Parcel, i: Int) {
        out.apply {
            // Copying the var into a local lets Kotlin smart-cast it to Int after the null check.
            val vmStu = this@VoiceInfo.vmStu
            if (vmStu == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(vmStu)
            }
            // writeString accepts null, so String fields need no presence flag.
            writeString(vmUrl)
            writeInt(defGre)
            writeString(vmName)
            val vmType = this@VoiceInfo.vmType
            if (vmType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(vmType)
            }
            val vmUnqKey = this@VoiceInfo.vmUnqKey
            if (vmUnqKey == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(vmUnqKey)
            }
            writeString(localAudioUrl)
            writeLong(audioDuration)
            writeString(upLoadUrl)
        }
    }
}
