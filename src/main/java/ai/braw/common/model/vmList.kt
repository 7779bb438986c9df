/*
 * Holds one voicemail greeting entry and lets Android pass it between components as a Parcelable.
 * The secondary constructor reads fields in the same order that writeToParcel writes them, so the
 * two must change together. isDef compares vmUrl with two fixed default-greeting addresses, and
 * getI18nName uses that check to choose a localized resource string over vmName.
 */
package ai.braw.common.model

import android.os.Parcel
import android.os.Parcelable
import app.util.getStringRes
import com.aiphone.secondphonenumber.R

// Voicemail greeting item
data class vmList (
    var vmStu: Int? = null,
    var vmUrl: String? = null,
    var defGre: Int = 0,
    var vmName: String? = null,
    var vmType: Int? = null,
    var vmUnqKey: Int? = null,
    var localAudioUrl: String? = null,
    var audioDuration: Long = 0,
    var upLoadUrl: String? = ""
) : Parcelable{
    /**
     * Each nullable int is read as a flag and then read as a value only when the flag is nonzero;
     * for example, a null vmStu wrote just 0, so the next read is vmUrl.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()
    )

    /**
     * A null or any other URL gives false.
     */
    fun isDef() = (vmUrl == "https://prod-storage.example/voiceMail/default_voicemail.pcm" || vmUrl == "https://dev-storage.example/voiceMail/default_voicemail.pcm")

    /** نمایش عنوان ایمیل صوتی؛ برای پیش‌فرض آن را از منابع رشته‌ای برنامه می‌گیرد تا در زبان‌های دیگر هم ترجمه شود */
    fun getI18nName(): String = when {
        // When vmName is null, the title is an empty string.
        isDef() -> getStringRes(R.string.voicemail_default)
        else -> vmName ?: ""
    }

    /** isDef() and getI18nName() in the property form the voicemail screens read. */
    val isDef: Boolean
        @JvmName("isDefValue") get() = isDef()
    val i18nName: String
        @JvmName("i18nNameValue") get() = getI18nName()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints: a presence flag, then the value
        val stu = vmStu
        if (stu == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(stu) }
        parcel.writeString(vmUrl)
        parcel.writeInt(defGre)
        parcel.writeString(vmName)
        val type = vmType
        if (type == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(type) }
        val unqKey = vmUnqKey
        if (unqKey == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(unqKey) }
        parcel.writeString(localAudioUrl)
        parcel.writeLong(audioDuration)
        // upLoadUrl may still be null here; writeString accepts null, and readString returns it.
        parcel.writeString(upLoadUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable framework looks for a field named CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<vmList> {
        override fun createFromParcel(parcel: Parcel): vmList {
            return vmList(parcel)
        }

        override fun newArray(size: Int): Array<vmList?> {
            return arrayOfNulls(size)
        }
    }
}
