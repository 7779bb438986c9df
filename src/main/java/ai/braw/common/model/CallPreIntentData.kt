/*
 * Makes a pre-call data holder Parcelable by hand. writeToParcel writes the six fields in
 * declaration order. Each field is preceded by an int marker, 0 for null or 1 for present, and
 * list fields are also prefixed by their size. The nested Creator reads markers, sizes and values
 * back in that same order, so both sides must change together.
 */
package ai.braw.common.model

import android.os.Parcel
import android.os.Parcelable

data class CallPreIntentData(
    val bizCategorys: List<BizCategory>?=null,
    var instInfoValidationFormats: List<InstInfoValidationFormat>?=null,//业务机构信息更新表单格式
    val instNumberBase: InstNumberBase?=null,//业务机构基本字段
    val isFirstCall:Boolean?=null,//是否首次呼叫
    val isOrganizationWhitelist:Boolean?=false,
    var selectCategory:BizCategory?=null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: a two-element list writes 1, then 2, then each element's own data; a null list
        // writes only 0.
        if (bizCategorys == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bizCategorys.size)
            bizCategorys.forEach { it.writeToParcel(out, flags) }
        }
        if (instInfoValidationFormats == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(instInfoValidationFormats!!.size)
            instInfoValidationFormats!!.forEach { it.writeToParcel(out, flags) }
        }
        if (instNumberBase == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            instNumberBase.writeToParcel(out, flags)
        }
        if (isFirstCall == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Booleans follow the marker as 1 or 0, so null, false and true become [0], [1,0] and
            // [1,1].
            out.writeInt(if (isFirstCall) 1 else 0)
        }
        if (isOrganizationWhitelist == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isOrganizationWhitelist) 1 else 0)
        }
        if (selectCategory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because selectCategory is a var, which Kotlin will not smart-cast
            // after the null check.
            selectCategory!!.writeToParcel(out, flags)
        }

    }

    class Creator : Parcelable.Creator<CallPreIntentData> {
        /**
         * Arguments are positional, and each parcel.run reads its presence marker first;
         * MutableList(readInt()) reads the size, then calls the element creator that many times.
         */
        override fun createFromParcel(parcel: Parcel) = CallPreIntentData(
            parcel.run { if (readInt() == 0) null else MutableList(readInt()) { BizCategory.CREATOR.createFromParcel(parcel) } },
            parcel.run { if (readInt() == 0) null else MutableList(readInt()) { InstInfoValidationFormat.CREATOR.createFromParcel(parcel) } },
            parcel.run { if (readInt() == 0) null else InstNumberBase.CREATOR.createFromParcel(parcel) },
            parcel.run { if (readInt() == 0) null else readInt() != 0 },
            parcel.run { if (readInt() == 0) null else readInt() != 0 },
            parcel.run { if (readInt() == 0) null else BizCategory.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int) = arrayOfNulls<CallPreIntentData?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallPreIntentData> = Creator()
    }
}
