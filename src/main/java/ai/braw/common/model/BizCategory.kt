/*
 * Holds one business category record with nullable fields and makes it Parcelable so it can pass
 * between Android components. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, and CREATOR hands that constructor to the framework when a Parcel is read back.
 */
package ai.braw.common.model

import android.os.Parcel
import android.os.Parcelable

data class BizCategory(
    val code: String? = null,
    val createTime: String? = null,
    val customizable: Int? = 0,//是否可自定义 (bool,1:是,0:否)
    val desc: String? = null,
    val i18n: String? = null,
    val id: Int? = null,
    val inputTypes: String? = null,// 用户自定义输入框类型. last-往上追加 multiple-多选按钮 single-单选按钮
    val phoneNumber: String? = null,
    val status: Int? = null,
    val title: String? = null,
    val updateTime: String? = null,
    var userInputInfo: String? = null
) : Parcelable {
    // 可空整数：先读标记 (0 表示 null)，再读值
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Fields are written in declaration order, and the Parcel constructor reads them back by
     * position, so reordering only one side shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(code)
            writeString(createTime)
            // A customizable of 1 writes 1 then 1, while null writes a single 0, which matches the
            // constructor's flag-then-value reads.
            if (customizable == null) writeInt(0) else { writeInt(1); writeInt(customizable) }
            writeString(desc)
            writeString(i18n)
            if (id == null) writeInt(0) else { writeInt(1); writeInt(id) }
            writeString(inputTypes)
            writeString(phoneNumber)
            if (status == null) writeInt(0) else { writeInt(1); writeInt(status) }
            writeString(title)
            writeString(updateTime)
            writeString(userInputInfo)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up when it
     * rebuilds a BizCategory from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BizCategory> {
        override fun createFromParcel(parcel: Parcel): BizCategory {
            return BizCategory(parcel)
        }

        override fun newArray(size: Int): Array<BizCategory?> {
            return arrayOfNulls(size)
        }
    }
}
