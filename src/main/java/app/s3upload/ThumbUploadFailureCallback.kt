/*
 * Failure handler for uploads. Modes 0 and 1 log and pass an empty string to the callback. Any
 * other mode passes CallbackDefaults.FAIL_VALUE without logging. invoke sends every mode to
 * onFail, and the mode is checked there.
 */
package app.s3upload

import app.logging2.Logger2
import common.CallbackDefaults

class ThumbUploadFailureCallback(
    private val mode: Int,
    private val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        when(mode){
            0 -> {
                onFail()
            }
            1 -> {
                onFail()
            }
            else -> {
                onFail()
            }
        }
    }
    private fun onFail() {
        when(mode){
            0 -> {
                Logger2.info(
                    "S3Manager", "uploadThumb onFail"
                )
                callback("")
            }

            1 -> {
                Logger2.info(
                    "S3Manager", "uploadThumb onFail"
                )
                callback("")
            }
            else -> {
                // Modes other than 0 and 1 skip logging.
                callback(CallbackDefaults.FAIL_VALUE)
            }
        }
    }


}
