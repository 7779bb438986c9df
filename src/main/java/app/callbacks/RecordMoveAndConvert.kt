package app.callbacks

import android.util.Log
import app.audio.AudioFormat
import app.audio.ConvertRequest
import app.audio.wavWriter
import app.audio2.AudioFileUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A downloaded PCM record: moves it to [value] (the destination path), then converts it to WAV.
 * Un-merged from app.callbacks.RecordFilterAction (kind 0).
 */
class RecordMoveAndConvert(val value: String) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val file = arg as File
        Log.d("RecordDownloadManager", "onSuccess--$file")
        // The file moves from its download path to value. The original path is gone after
        // this.
        if (AudioFileUtils.moveFile(file.path, value)) {
            // Converts the copied file to WAV
            val request = ConvertRequest()
            request.sourceFile = File(value)
            request.format = AudioFormat.WAV
            // The callback gets the original download path, not value.
            request.callback = RecordConvertCallback(file)
            // A new IO scope is made for each file. The conversion runs in it, so this
            // method returns before the conversion ends.
            val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

            ioScope.launch { wavWriter(request, 8000) }
        } else {
            // On failure nothing is converted, and only a log line is left.
            Log.d("RecordDownloadManager", "copy fail")
        }
        return Unit
    }
}
