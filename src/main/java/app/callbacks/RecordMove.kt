package app.callbacks

import android.util.Log
import app.audio2.AudioFileUtils
import java.io.File

/**
 * A downloaded record that needs no conversion: moves it to [value] (the destination path).
 * Un-merged from app.callbacks.RecordFilterAction (kind 1).
 */
class RecordMove(val value: String) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val file = arg as File
        Log.d("RecordDownloadManager", "onSuccess--$file")
        if (AudioFileUtils.moveFile(file.path, value)) {
            Log.d("RecordDownloadManager", "copy onSuccess--$file--$value")
        } else {
            Log.d("RecordDownloadManager", "copy fail")
        }
        return Unit
    }
}
