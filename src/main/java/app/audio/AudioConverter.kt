@file:JvmName("AudioConverter")

package app.audio

import java.io.File

/**
 * The file a conversion writes: the source path with its last extension replaced by the
 * format's own (record.mp3 with WAV gives record.wav).
 */
fun getConvertedFile(originalFile: File, format: AudioFormat): File {
    val filePath = File(originalFile.parentFile, "${originalFile.nameWithoutExtension}.${format.getFormat()}").path
    return File(filePath)
}

/** Writes the request's raw 16-bit PCM source as a WAV file of the given sample rate. */
suspend fun wavWriter(request: ConvertRequest, sampleRate: Int) {
    WavWriterCoroutine(request, sampleRate, null).invokeSuspend(Unit)
}

/** Decodes the request's MP3 source into wavFile, then reports wavFile through the callback. */
suspend fun ConvertRequest.convertToWav(wavFile: File) {
    Mp3ToWavCoroutine(this, wavFile, null).invokeSuspend(Unit)
}
