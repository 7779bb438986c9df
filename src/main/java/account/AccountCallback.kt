package account

import android.app.Activity
import app.info.IAppModule
import java.util.ServiceLoader
import unnamed.AppFeatureBridge

/**
 * The end of a logout started from an account screen (kind 3: ThirdPlatformAppInfoActivity, through
 * app.ui.actions.TaskDispatcher case 8): the user is signed out, so the app starts over at the
 * guide, as AccountInfoActivity's logout does (AccountMenuAction's default action).
 */
class AccountCallback(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (ServiceLoader.load(IAppModule::class.java).first() as AppFeatureBridge).startGuide(activity, true)
    }
}
