package ai.braw.aichat.model

/**
 * Each ZalvoNiaFunctionItem carries one of these values as its itemType.
 */
enum class ZalvoNiaType {
    //一手机一耳机
    TYPE_PHONE_TO_HEADPHONES,
    //两耳机
    TYPE_HEADPHONES_TO_HEADPHONES,
    //面对面
    TYPE_FACE_PHONE,
    //语音转译
    TYPE_AUDIO_TRANS,
    TYPE_FREE_TALK,
    TYPE_FREE_TALK_PHONE,
}
