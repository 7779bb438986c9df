/*
 * Implements Parcelable by hand. writeToParcel writes the five fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order through the positional constructor,
 * so both sides must change together. CREATOR exposes the Creator under the static name that
 * Parcelable lookup expects.
 */
package ai.braw.common.model

import android.os.Parcel
import android.os.Parcelable

data class AutoReplyParamsBean(
    var aiDefaultReply: Int? = null,
    var aiTemplateCode: Int? = null,
    var aiName: String? = null,
    var aiContent: String? = null,
    var aiPromptCode: Int? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable ints are written as a presence flag followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: aiDefaultReply = 5 writes 1 and then 5, while null writes only 0, so the reader
        // skips the value read.
        if (null == aiDefaultReply) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(aiDefaultReply!!)
        }
        if (null == aiTemplateCode) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(aiTemplateCode!!)
        }
        out.writeString(aiName)
        out.writeString(aiContent)
        if (null == aiPromptCode) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(aiPromptCode!!)
        }
    }

    class Creator : Parcelable.Creator<AutoReplyParamsBean> {
        override fun createFromParcel(parcel: Parcel): AutoReplyParamsBean {
            // Constructor arguments are evaluated left to right, so each presence flag is read
            // just before its value, matching the writer's layout.
            return AutoReplyParamsBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<AutoReplyParamsBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoReplyParamsBean> = Creator()
    }
}
