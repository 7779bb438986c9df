package ai.braw.aicall.model

import android.os.Parcel
import android.os.Parcelable

data class CallVideoInfo(
    val shareType: String = "",
    val code: String = "",
    var rand: String = "",
    val calleeUrl: String = "",
    val enableCamera: Boolean = true,
    val needShare: Boolean = false,
    var isShareEd: Boolean = false,
    var remoteJoinEd: Boolean = false
) : Parcelable {
    /**
     * Not in equals, hashCode, copy or the parcel, so these reset to defaults after unparceling.
     */
    var validTime: Long = 0
    var roomUrl: String = ""
    var roomToken: String = ""

    var calleeProxyUserId = ""
    var callerProxyUserId = ""

    var calleeUserId = ""
    var callerUserId = ""

    var callerLang: String = ""
    var calleeLang : String = ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel; booleans go as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeString(this.shareType)
        out.writeString(this.code)
        out.writeString(this.rand)
        out.writeString(this.calleeUrl)
        out.writeInt(if (this.enableCamera) 1 else 0)
        out.writeInt(if (this.needShare) 1 else 0)
        out.writeInt(if (this.isShareEd) 1 else 0)
        out.writeInt(if (this.remoteJoinEd) 1 else 0)
    }

    class Creator : Parcelable.Creator<CallVideoInfo> {
        override fun createFromParcel(parcel: Parcel): CallVideoInfo {
            // Nonzero reads as true; the !! holds since writeToParcel never writes null.
            return CallVideoInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0 ,
                parcel.readInt() != 0 ,
                parcel.readInt() != 0 ,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CallVideoInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallVideoInfo> = Creator()
    }
}
