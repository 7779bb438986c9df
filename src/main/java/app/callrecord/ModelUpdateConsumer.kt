/*
 * Replaces the adapter's item at the fixed position with a delivered model and redraws only that
 * row; null models are ignored.
 */
package app.callrecord

import ai.braw.aicall.model.TranscribedDataModel

class ModelUpdateConsumer(
    val adapter: TranscriptAdapter,
    val position: Int
) : (TranscribedDataModel?) -> Unit {

    override fun invoke(model: TranscribedDataModel?) {
        if (model != null) {
            adapter.items[position] = model
            adapter.notifyItemChanged(position)
        }
    }
}
