/*
 * Leaves the given activity through onBackPressed, but if the main screen is not flagged open,
 * first opens main tab 0 through the first IAppModule that ServiceLoader finds.
 */
package lanvetor

import ai.braw.aichat.ui.right_detail.LanveTorActivity
import ai.braw.common.base.app.BaseApplication

import app.info.IAppModule

import java.util.ServiceLoader

import kotlin.jvm.functions.Function0

class ExitToMainAction(private val activity: LanveTorActivity) : Function0<Unit> {

    override fun invoke() {
        if (!BaseApplication.instance.isOpenMainActivity) {
            // first() throws NoSuchElementException if no IAppModule implementation is registered.
            ServiceLoader.load(IAppModule::class.java).first().openMainTab(activity.baseContext, 0)
        }
        activity.onBackPressed()
    }

}
