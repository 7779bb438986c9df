/*
 * Models each kind of message payload as a subclass of a sealed, serializable class and converts
 * payloads to and from JSON text. storeMessage encodes any subtype through the base class
 * serializer, and retrieveMessage decodes text into whatever type the caller names. Every property
 * has a default, so fields missing from the JSON decode to empty strings, zeros, false or null.
 */
package ai.braw.libmessagelist.commons.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Serializable
sealed class MessageContent{

    @Serializable
    data class Text constructor(val text: String = "", val msgSignature: String? = null):MessageContent()

    @Serializable
    data class Voicemail constructor(
        val filePath: String = "",
        val duration: Long = 0,
        val objectID: Long = 0)
        :MessageContent()

    @Serializable
    data class CallRecord constructor(
        val callerId: String = "",
        val targetId: String = "",
        val callType: Int = 0,
        val status: Int = 0,
        val time: Long = 0,
        val callId: Long = 0,
        val hasTranscript: Boolean = false,
        val transcriptText: String? = null,
        val cdrId: Long = 0
    ):MessageContent()

    @Serializable
    data class Audio(
        val url: String = "",
        val filePath: String = "",
        val duration: Long = 0,
        val size: Long = 0)
        :MessageContent()

    /**
     *  @param url: URL of the video file
     *
     *  @param filePath: Local storage path of the video file
     *
     *  @param duration: Duration of the video file
     *
     *  @param size: Size of the video file
     *
     *  @param thumbUrl: Preview thumbnail of the video file
     */
    @Serializable
    data class Video constructor(
        val url: String = "",
        val filePath: String = "",
        val duration: Long = 0,
        val size: Long = 0,
        var width: Int = 0,
        var height: Int = 0,
        var thumbUrl: String = ""):MessageContent()

    @Serializable
    data class Location constructor(
        val name:String = "",
        val address:String = "",
        val lat: Double = 0.0,
        val lng: Double = 0.0):MessageContent()

    @Serializable
    data class Image constructor(
        val imageFilePath: String = "",
        var thumbnailUrl: String = "",
        var originImgUrl: String = "",
        var mmsContent: String = ""):MessageContent()


    companion object {
        // Reified T selects the serializer at the call site, either the sealed base or one
        // subclass; malformed JSON or a shape that does not fit T throws.
        inline fun <reified T : MessageContent> retrieveMessage(jsonString: String): T = Json.decodeFromString<T>(jsonString)

        // Going through the base serializer writes the polymorphic form, adding a type field that
        // names the concrete subclass, while the default Json leaves out properties still at their
        // default values.
        fun storeMessage(messageContent: MessageContent): String{
            return Json.encodeToString(serializer(), messageContent)
        }
    }

}
