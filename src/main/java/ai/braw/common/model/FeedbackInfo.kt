/*
 * Carries a call-quality rating and an optional transaction id through an Android Parcel.
 * writeToParcel and Creator.createFromParcel must keep the same field order.
 */
package ai.braw.common.model

import android.os.Parcel
import android.os.Parcelable

//封装反馈信息
data class FeedbackInfo(
    val callQualityType: Int = 1,//评级
    val transactionId: Long? =null,//业务id
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(callQualityType) // 写入评级
        // A nullable Long is written as an int flag (0 for null, 1 for present) followed by the
        // value, and the reader checks that flag first.
        if (transactionId == null) {
            out.writeInt(0) // null标识
        } else {
            out.writeInt(1) // 非null标识
            out.writeLong(transactionId) // 写入long值
        }
    }

    class Creator : Parcelable.Creator<FeedbackInfo> {
        /**
         * Arguments are evaluated left to right, so they match the write order: rating, then flag,
         * then the optional long.
         */
        override fun createFromParcel(parcel: Parcel): FeedbackInfo {
            return FeedbackInfo(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<FeedbackInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackInfo> = Creator()
    }

}
