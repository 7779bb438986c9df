package ai.braw.setting.ui.set

import android.content.Intent

/**
 * The search row of TransLanActivity's list (kind 12 of the shrinker-merged
 * ai.braw.event.network.CallbackDispatcher): opens SearchTransActivity for the same language side,
 * with the chosen language marked; its result comes back through the screen's result launcher.
 */
class TransLanSearchOpener(private val activity: TransLanActivity) : () -> Any? {
    override fun invoke(): Any? {
        val intent = Intent(activity, SearchTransActivity::class.java)
        intent.putExtra(SearchTransActivity.SEARCH_TYPE, activity.viewModel.lanType)
        intent.putExtra("selectLan", activity.viewModel.selectedLanName)
        activity.launchLanguageSearch(intent)
        return Unit
    }
}
