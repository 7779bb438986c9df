package ai.braw.aichat.ui.face_trans.trans

import android.media.AudioTrack
import app.tts.SpeechSynthesizerHelper
import app.tts.TtsData

/** Queues one text for speech: it is synthesized and played after what is already queued. */
fun SpeechSynthesizerHelper.enqueue(data: TtsData) = speak(data)

/** The AudioTrack this player plays through (its channel volumes pick the ear). */
fun SpeechSynthesizerHelper.getAudioTrack(): AudioTrack = outputAudioTrack()
