package helper

import recorder.AudioRecorder

/**
 * The shared PCM recorder (app.callbacks.SharedHolder.instance) while the voicemail greeting screen
 * uses it; the screen sets it when it opens and clears it when it is destroyed.
 */
var recorder: AudioRecorder? = null
