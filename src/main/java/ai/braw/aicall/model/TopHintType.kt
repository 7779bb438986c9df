/*
 * Lists hint kinds as UNKNOWN plus two open/close pairs, one for TTS playback and one for original
 * voice.
 */
package ai.braw.aicall.model

enum class TopHintType {
    UNKNOWN,
    OPEN_PLAY_TTS_HINT,
    CLOSE_PLAY_TTS_HINT,
    OPEN_ORIGINAL_VOICE_HINT,
    CLOSE_ORIGINAL_VOICE_HINT
}
