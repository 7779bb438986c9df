/*
 * Holds one set of speech-translation settings and carries it between Android components through a
 * Parcel. getShowTitle and getVoiceTimbreRaw share one lookup: the per-language TimbreItem map
 * picked by isOther, keyed by the TransLanModel name. When no item is stored, they fall back to
 * the language's male or female voice according to the matching template string. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, with booleans as ints and each nullable
 * map as a presence flag, a size, then key/value pairs.
 */
package ai.braw.common.model

import ai.braw.common.base.app.BaseApplication
import android.os.Parcel
import android.os.Parcelable

data class SpeechTranslationInfo(
    var enable: Boolean = false,
    var voiceTemplate: String = "Male",//选中音色项
    var voiceTemplateOther: String = "Male",//选中音色项
    var lastTimbreItem: Map<String, TimbreItem?>? = null,//选中音色Map<选中语言, 选中音色Item>
    var lastTimbreItemOther: Map<String, TimbreItem?>? = null,//选中音色Map<选中语言, 选中音色Item>
    var voiceTemplateOrange: String = "",//上次源语言选中音色//语音翻译源语言
    var transmitOriginalVoice: Boolean = true,//传原声
    var transmitHintVoice: Boolean = true,//传提示音
    var autoRemoteTts: Boolean = BaseApplication.instance.appConfig.aiCallConfig?.defaultRemoteTts == 1,//远端tts,默认值取自aiCallConfig
    var transmitRemoteOriginalVoice: Boolean = true,//传远端原声,默认开启
    var speechTransFee: Double = 5.0,//语音翻译费用
    var openHoldToSpeak: Boolean = false,
): Parcelable {
    /**
     * Returns the stored item's name, else its title, else an empty string. With no stored item,
     * only the exact template "Female" selects voiceFemale, and any other template value,
     * including a blank one, selects voiceMale before getTimbreName formats it.
     */
    fun getShowTitle(trans: TransLanModel?, isOther: Boolean): String {
        val timbreItem = if (isOther) {
            lastTimbreItemOther?.get(trans?.name)
        } else {
            lastTimbreItem?.get(trans?.name)
        }
        val template = if (isOther) {
            this.voiceTemplateOther
        } else {
            this.voiceTemplate
        }
        return if (timbreItem == null) {
            if (template == "Female") {
                getTimbreName(trans?.voiceFemale)
            } else {
                getTimbreName(trans?.voiceMale)
            }
        } else {
            timbreItem.name ?: (timbreItem.title ?: "")
        }
    }

    /**
     * Unlike getShowTitle, a stored item whose timbre is null also takes the fallback, so the
     * caller gets a raw voice id rather than a display name. The result can still be null when
     * trans or the chosen voice field is null.
     */
    fun getVoiceTimbreRaw(trans: TransLanModel?, isOther: Boolean): String? {
        val timbreItem = if (isOther) {
            lastTimbreItemOther?.get(trans?.name)
        } else {
            lastTimbreItem?.get(trans?.name)
        }
        val template = if (isOther) {
            this.voiceTemplateOther
        } else {
            this.voiceTemplate
        }
        return if (timbreItem == null || timbreItem.timbre == null) {
            if (template == "Female") {
                trans?.voiceFemale
            } else {
                trans?.voiceMale
            }
        } else {
            timbreItem.timbre
        }
    }

    /**
     * The result is false only when transmitRemoteOriginalVoice is false and autoRemoteTts is
     * true, so turning remote TTS off forces the remote original voice on.
     */
    fun isOpenRemoteOriginalVoice(): Boolean {
        return transmitRemoteOriginalVoice || !autoRemoteTts
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(if (enable) 1 else 0)
            writeString(voiceTemplate)
            writeString(voiceTemplateOther)
            // A local copy is needed because the property is a mutable var and cannot be
            // smart-cast. The leading 0 or 1 tells the reader whether a size and entries follow.
            val lastTimbreItem = this@SpeechTranslationInfo.lastTimbreItem
            if (lastTimbreItem == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(lastTimbreItem.size)
                for (entry in lastTimbreItem) {
                    writeString(entry.key)
                    // writeParcelable also accepts a null value, so a language mapped to no
                    // TimbreItem keeps that null entry after the round trip.
                    writeParcelable(entry.value, flags)
                }
            }
            val lastTimbreItemOther = this@SpeechTranslationInfo.lastTimbreItemOther
            if (lastTimbreItemOther == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(lastTimbreItemOther.size)
                for (entry in lastTimbreItemOther) {
                    writeString(entry.key)
                    writeParcelable(entry.value, flags)
                }
            }
            writeString(voiceTemplateOrange)
            writeInt(if (transmitOriginalVoice) 1 else 0)
            writeInt(if (transmitHintVoice) 1 else 0)
            writeInt(if (autoRemoteTts) 1 else 0)
            writeInt(if (transmitRemoteOriginalVoice) 1 else 0)
            writeDouble(speechTransFee)
            writeInt(if (openHoldToSpeak) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SpeechTranslationInfo> {
        override fun createFromParcel(parcel: Parcel): SpeechTranslationInfo {
            return parcel.run {
                // The arguments are read in exactly the order writeToParcel wrote them. Each !! on
                // readString relies on that string having been written non-null.
                SpeechTranslationInfo(
                    readInt() != 0,
                    readString()!!,
                    readString()!!,
                    if (readInt() == 0) {
                        null
                    } else {
                        val readInt1 = readInt()
                        // Sizing the LinkedHashMap with the written count and inserting in read
                        // order gives back the entries in the order they were written.
                        val lastTimbreItem = LinkedHashMap<String, TimbreItem?>(readInt1)
                        repeat(readInt1) {
                            lastTimbreItem[readString()!!] =
                                readParcelable(SpeechTranslationInfo::class.java.classLoader)
                        }
                        lastTimbreItem
                    },
                    if (readInt() == 0) {
                        null
                    } else {
                        val readInt1 = readInt()
                        val lastTimbreItemOther = LinkedHashMap<String, TimbreItem?>(readInt1)
                        repeat(readInt1) {
                            lastTimbreItemOther[readString()!!] =
                                readParcelable(SpeechTranslationInfo::class.java.classLoader)
                        }
                        lastTimbreItemOther
                    },
                    readString()!!,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readDouble(),
                    readInt() != 0,
                )
            }
        }

        override fun newArray(size: Int): Array<SpeechTranslationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
