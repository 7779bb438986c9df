package ai.braw.libchatinput.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A file the user picked to send (an image from the gallery or camera): its path and, when known,
 * name, size and date. Passed to ChatActivity in the extra "extra_send_file_item".
 */
data class FileItem(
    val filePath: String,
    val fileName: String = "",
    val size: String = "",
    val date: String = "",
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filePath)
        dest.writeString(fileName)
        dest.writeString(size)
        dest.writeString(date)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileItem> = object : Parcelable.Creator<FileItem> {
            override fun createFromParcel(source: Parcel): FileItem =
                FileItem(source.readString() ?: "", source.readString() ?: "", source.readString() ?: "", source.readString() ?: "")

            override fun newArray(size: Int): Array<FileItem?> = arrayOfNulls(size)
        }
    }
}
