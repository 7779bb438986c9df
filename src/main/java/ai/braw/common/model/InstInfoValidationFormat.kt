/*
 * Holds a set of string and integer attributes plus an optional string-to-string map, and moves
 * them across Android Parcels. writeToParcel writes every field in constructor order, putting a
 * presence flag before each nullable Int and before the map. Creator.createFromParcel reads the
 * fields back strictly by position, so the two methods must always change together. CREATOR
 * exposes that Creator under the static name Android uses to rebuild instances.
 */
package ai.braw.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only infoTypeValue can be reassigned after construction; the defaults make most constructor
 * arguments optional, and data-class equality compares all eighteen fields.
 */
data class InstInfoValidationFormat (
        val createTime: String? = null,
        val dtmfFlag: Int? = 0,
        val example: String? = "",
        val format: String = "",
        val infoName: String = "",
        val infoPlaceholder: String = "",
        val infoType: String = "",
        val inputType: String? = "",
        val inputTypeFormat: String? = "",
        val needTranslate: Int? = 0,
        val orderNum: Int? = null,
        val selectOptions: String? = "",
        val status: Int? = null,
        val transCache: Map<String, String>? = null,
        val ttsGenRule: String? = "",
        val updateTime: String? = null,
        val validationRegex: String? = "",
        var infoTypeValue: String? = ""
) : Parcelable {

        /**
         * The order of writes here is the wire format, so adding, removing or reordering a write
         * without the matching read shifts every later field.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(createTime)
                // Nullable values are preceded by a presence flag: 0 = null, 1 = value follows
                if (dtmfFlag == null) out.writeInt(0)
                else {
                        out.writeInt(1)
                        out.writeInt(dtmfFlag)
                }
                out.writeString(example)
                out.writeString(format)
                out.writeString(infoName)
                out.writeString(infoPlaceholder)
                out.writeString(infoType)
                out.writeString(inputType)
                out.writeString(inputTypeFormat)
                if (needTranslate == null) out.writeInt(0)
                else {
                        out.writeInt(1)
                        out.writeInt(needTranslate)
                }
                if (orderNum == null) out.writeInt(0)
                else {
                        out.writeInt(1)
                        out.writeInt(orderNum)
                }
                out.writeString(selectOptions)
                if (status == null) out.writeInt(0)
                else {
                        out.writeInt(1)
                        out.writeInt(status)
                }

                // The map is written as a flag, then the entry count, then alternating key and
                // value strings; for example {"en":"Hi"} becomes 1, 1, "en", "Hi".
                if (transCache == null) out.writeInt(0)
                else {
                        out.writeInt(1)
                        out.writeInt(transCache.size)
                        // The order in which the source map iterates decides the order of entries
                        // on the wire.
                        for ((k,v) in transCache.entries) {
                                out.writeString(k)
                                out.writeString(v)
                        }
                }

                out.writeString(ttsGenRule)
                out.writeString(updateTime)
                out.writeString(validationRegex)
                out.writeString(infoTypeValue)
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<InstInfoValidationFormat> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): InstInfoValidationFormat {
                        // The arguments are positional and follow writeToParcel's order; the four
                        // !! reads match the non-null String fields, which writeToParcel always
                        // writes from non-null values.
                        return InstInfoValidationFormat(
                                parcel.readString(),
                                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                                parcel.readString(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                                parcel.readString(),
                                parcel.readInt().let { if (it == 0) null else parcel.readInt() },

                                parcel.readInt().takeIf {it != 0}?.let {
                                        // The count is read only after a nonzero flag, and a
                                        // LinkedHashMap keeps the entries in the order they were
                                        // written.
                                        val count = parcel.readInt()
                                        val map = LinkedHashMap<String?, String?>(count)
                                        for (i in 0 until count) map[parcel.readString()] = parcel.readString()
                                        // This cast changes only the static type and is not
                                        // checked at runtime, hence the suppression above.
                                        map as Map<String, String>
                                },
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()
                        )
                }

                /**
                 * Android calls this to size arrays of this type, so every slot starts as null.
                 */
                override fun newArray(size: Int): Array<InstInfoValidationFormat?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<InstInfoValidationFormat> = Creator()
        }
}
