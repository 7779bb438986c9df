/*
 * Holds mutable LiveKit room settings: audio and stream flags with constructor defaults, plus
 * connection details assigned separately.
 */
package ai.braw.common.model

data class LiveKitConfig(
    var adaptiveStream: Boolean = true,
    var dynacast: Boolean = true,
    var noiseSuppression: Boolean = false,
    var echoCancellation: Boolean = true,
    var autoGainControl: Boolean = true,
    var highPassFilter: Boolean = true,
    var typingNoiseDetection: Boolean = true,
    var audioBitrate: Int? = 20000,
    var dtx: Boolean = true,
    var red: Boolean = true,
    var sampleRate: Int? = 48000,
    var lowLatency: Boolean = true
){
    /**
     * Body properties, so equals, hashCode, copy and toString ignore these four.
     */
    var pgsList : List<PgsListItem>? = null
    var url : String = ""
    var token : String = ""
    var svrInfo : String = ""
}
