/*
 * Parcelable image media for the large-image preview. It reports the IMAGE kind and writes an int,
 * then the thumbnail URL, then the full URL. The nested Creator reads them back in that order into
 * a new instance.
 */
package ai.braw.aichat.helper.imagepreview.bean

import android.os.Parcel
import android.os.Parcelable

import transition.MediaKind

/**
 * 大图预览的媒体
 */
class ImageBean : LargerBean() {
    override val type = MediaKind.IMAGE

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay in step with createFromParcel, which reads this int and then the two urls.
        dest.writeInt(1)
        dest.writeString(thumbnailsUrl)
        dest.writeString(fullUrl)
    }

    class Creator : Parcelable.Creator<ImageBean> {
        override fun createFromParcel(source: Parcel): ImageBean {
            // The int is read and dropped; it is never checked, but reading it keeps the next
            // reads lined up with the URL strings.
            source.readInt()
            return ImageBean().apply {
                thumbnailsUrl = source.readString()
                fullUrl = source.readString()
            }
        }

        override fun newArray(size: Int): Array<ImageBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageBean> = Creator()
    }
}
