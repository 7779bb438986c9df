package ai.braw.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Basic fields of the institution (business) a pre-call intent is for: its name, the customer
 * service online hours (JSON of ServiceTimeData), the expected wait, whether the microphone is
 * used (0 = off) and the prefill fields (JSON list), as the server sends them.
 */
data class InstNumberBase(
    val instName: String? = null,
    val csOnlineTime: String? = null,
    val csGetWaitTime: String? = null,
    val microphoneStatus: Int? = null,
    val prefillInfos: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(instName)
        out.writeString(csOnlineTime)
        out.writeString(csGetWaitTime)
        if (microphoneStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(microphoneStatus)
        }
        out.writeString(prefillInfos)
    }

    companion object CREATOR : Parcelable.Creator<InstNumberBase> {
        override fun createFromParcel(parcel: Parcel) = InstNumberBase(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<InstNumberBase?>(size)
    }
}
