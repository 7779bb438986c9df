/*
 * Reads the country code, phone number and pid of the item at index from the adapter's list, turns
 * each into a string and submits them with the flag true.
 */
package app.number.choose

import kotlinx.coroutines.CoroutineScope

class CallNumberWithFlagCoroutine(private val holder: NumberListAdapter, private val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cc = "${holder.items[index].cc}"
        val phNum = "${holder.items[index].phNum}"
        val pid = "${holder.items[index].pid}"
        // Only the last argument differs from CallNumberCoroutine.
        holder.activity.submitNumberChange(cc, phNum, pid, true)
    }
}
