/*
 * Loads the number list, loads free chances only when arriving from the guide, then hides loading.
 */
package app.number.choose

import ai.braw.number.choose.NumChooseListActivity

@Suppress("RedundantSuspendModifier")
internal suspend fun NumChooseListActivity.loadChooseList() {
    loadNumberList()
    // The comparison with true treats a null fromGuide as false.
    if (fromGuide == true) loadFreeChance()
    mViewModel.showLoading.setValue(false)
}
