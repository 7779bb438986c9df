/*
 * Predicate object passed to removeAll so that header rows are stripped before a list is
 * regrouped.
 */
package app.callrecord

import ai.braw.aicall.model.TranscribedDataModel

/** Matches date-section header entries (`callType == -1`) */
internal object UnknownCallTypeFilter : (TranscribedDataModel) -> Boolean {
	override fun invoke(r: TranscribedDataModel) = r.callType == -1
}
