/*
 * Declares two default voicemail audio URL constants, visible from Java as SubscribeReqKt.
 */
@file:JvmName("SubscribeReqKt")

package ai.braw.common.model

const val defDnVoiceMail = "https://dev-assets.example/voiceMail/app_default_voicemail.pcm" //默认语音信箱
const val defVoiceMail = "https://pro-assets.example/voiceMail/app_default_voicemail.pcm" //默认语音信箱
