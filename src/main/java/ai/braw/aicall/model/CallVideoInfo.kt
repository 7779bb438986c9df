/*
 * Holds the settings of one call and carries them between Android components as a Parcelable. The
 * secondary constructor maps a share page's inputs onto the primary one. writeToParcel and the
 * nested Creator write and rebuild the eight constructor properties in one fixed order. The room,
 * user and language fields declared in the body are assigned later and are never parceled.
 */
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
     * The call a share page creates (LivekitVideoShareActivity): the caller's link parameter is
     * the room's rand; a voice-only ("busy") call starts with the camera off; the link still has
     * to be shared when the callee's permission step was skipped.
     */
    constructor(
        shareType: String,
        code: String,
        callerUrl: String,
        calleeUrl: String,
        busy: Boolean,
        calleePermissionSkipped: Boolean
    ) : this(shareType = shareType, code = code, rand = callerUrl, calleeUrl = calleeUrl, enableCamera = !busy, needShare = calleePermissionSkipped)

    /**
     * Fields declared in the class body take no part in the data class's equals, hashCode,
     * toString or copy, and writeToParcel skips them, so an instance rebuilt from a Parcel holds
     * their defaults.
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

    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeString(this.shareType)
        out.writeString(this.code)
        out.writeString(this.rand)
        out.writeString(this.calleeUrl)
        // Booleans are written as 1 or 0. The Creator reads them back in this same order and
        // treats any nonzero int as true, passing eight arguments so the primary constructor is
        // chosen.
        out.writeInt(if (this.enableCamera) 1 else 0)
        out.writeInt(if (this.needShare) 1 else 0)
        out.writeInt(if (this.isShareEd) 1 else 0)
        out.writeInt(if (this.remoteJoinEd) 1 else 0)
    }

    class Creator : Parcelable.Creator<CallVideoInfo> {
        override fun createFromParcel(parcel: Parcel): CallVideoInfo {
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
