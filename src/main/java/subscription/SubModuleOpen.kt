package subscription

import android.content.Context
import app.info.ISubModule

/**
 * Opens the subscription flow of the loaded ISubModule from a page (MeFragment's banner: from "me"); the same as
 * ISubModule.openSubscribeFlow(context, from, false), the form shared-names gives for openSubscribe(context, from).
 */
fun loadSubModule(module: ISubModule, context: Context, from: String) {
    module.openSubscribeFlow(context, from, false)
}
