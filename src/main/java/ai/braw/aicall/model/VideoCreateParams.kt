/*
 * Video on/off flag and share target code.
 */
package ai.braw.aicall.model

data class VideoCreateParams(
    var openVideo: Boolean = true,//生成视频开关
    var shareTo : Int = 3 //默认值3，微信值为1，WhatsApp值为2
){
    /**
     * Mutates and returns this; an unmatched package name keeps the current shareTo.
     */
    fun getVideoCreateParams(shareType : String) : VideoCreateParams{
        if (shareType == "com.tencent.mm"){
            shareTo = 1
        }else if (shareType == "com.whatsapp"){
            shareTo = 2
        }
        return this
    }
}
