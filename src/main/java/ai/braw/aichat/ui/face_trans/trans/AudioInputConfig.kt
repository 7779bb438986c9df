/*
 * Carries a pair of audio input types, local and remote, as a Parcelable; each value is expected
 * to be one of the input_type_ constants.
 */
package ai.braw.aichat.ui.face_trans.trans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.renrizo.ConfigParcelCreator

@Keep
data class AudioInputConfig(
    val localInputType: Int,
    val remoteInputType: Int,
): Parcelable {
    /**
     * Returns 0 because the parcel holds only two ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Local is written before remote, so CREATOR must read them back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(localInputType)
        out.writeInt(remoteInputType)
    }

    companion object {
        const val input_type_default = 0
        const val input_type_phone = 1
        const val input_type_headphones = 2
        const val input_type_headphones_left = 3
        const val input_type_headphones_right = 4

        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<AudioInputConfig> = ConfigParcelCreator(0) as Parcelable.Creator<AudioInputConfig>
    }
}
