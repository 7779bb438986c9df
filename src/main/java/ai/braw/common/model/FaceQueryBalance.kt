/*
 * Holds a user's balance and time allowances, answers whether any time remains through canUseFace,
 * and is written to and read from an Android Parcel by hand. Every nullable field is written as an
 * int presence marker: either 1 followed by the value, or a lone 0. Because of this,
 * createFromParcel must read the fields in exactly the order that writeToParcel writes them.
 */
package ai.braw.common.model

import android.os.Parcel
import android.os.Parcelable

data class FaceQueryBalance(
    val userBalance: Double = 0.0,
    val coinMinuteForTrans: Double?,
    val freeEnable: Boolean?,
    val needCheckUserPlan: Boolean?,
    val usableTimeSecond: Long?,
    val freeSecondPerDayLimit: Long?,
    val freeSecondPerDayLeft: Long?,
) : Parcelable {

    /**
     * When freeEnable is true, only the daily free seconds left count, even if usableTimeSecond is
     * positive; otherwise usableTimeSecond decides. Nulls count as 0, so freeEnable=true with
     * freeSecondPerDayLeft=0 and usableTimeSecond=600 gives false.
     */
    fun canUseFace(): Boolean{
        if (freeEnable == true) {
            return (freeSecondPerDayLeft ?: 0) > 0
        } else if ((usableTimeSecond ?: 0) > 0) {
            return true
        }
        return false
    }

    companion object CREATOR : Parcelable.Creator<FaceQueryBalance>{
        override fun createFromParcel(parcel: Parcel): FaceQueryBalance{
            return FaceQueryBalance(
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<FaceQueryBalance?>{
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * userBalance is non-null and is written first, with no marker; flags is not used.
     */
    override fun writeToParcel(out: Parcel, flags: Int){
        out.writeDouble(userBalance)
        if (coinMinuteForTrans == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(coinMinuteForTrans)
        }
        if (freeEnable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (freeEnable) 1 else 0)
        }
        if (needCheckUserPlan == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (needCheckUserPlan) 1 else 0)
        }
        if (usableTimeSecond == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(usableTimeSecond)
        }
        if (freeSecondPerDayLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(freeSecondPerDayLimit)
        }
        if (freeSecondPerDayLeft == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(freeSecondPerDayLeft)
        }
    }
}
