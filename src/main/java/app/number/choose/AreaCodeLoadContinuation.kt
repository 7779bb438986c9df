/*
 * Suspends until the activity's area-code list has finished loading.
 */
package app.number.choose

import ai.braw.number.choose.NumChooseAreaCodeActivity

suspend fun NumChooseAreaCodeActivity.runAreaCodeLoad() {
    loadAreaCodeList()
}
