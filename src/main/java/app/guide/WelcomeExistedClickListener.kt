package app.guide

import android.view.View
import app.analytics.EventRouter
import app.info.ISetting
import java.util.ServiceLoader

/**
 * The "existing user" text of WelcomeFragment: logs the click and opens the sign-in page.
 * Un-merged from app.subscribe.ClickDispatcher (kind 24, bindWelcomeExistedClick); the fragment was
 * its payload. openRegister is ISetting's.
 */
class WelcomeExistedClickListener(
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = payload as WelcomeFragment
        EventRouter.instance.trackSimpleEvent("welcome_btn_login", null)
        ServiceLoader.load(ISetting::class.java).first().openRegister(fragment.requireContext())
    }
}
