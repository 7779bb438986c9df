/*
 * Runs dialogCallNoteBinding with the given activity and string on the IO dispatcher and suspends
 * until it returns.
 */
package app.callrecord

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun activityCallRoutine(`$this`: Activity, data: String){
    withContext(Dispatchers.IO){
        dialogCallNoteBinding(`$this`, data)
    }
}
