/*
 * Forwards the credentials to loginGoogle with the view model's own services; a null uri reaches
 * it as the text "null", since toString on a null Uri? gives that.
 */
package app.login

import ai.braw.setting.ui.login.LoginViewModel
import android.net.Uri

class LoginRequestRunner(private val viewModel: LoginViewModel,
                         private val account: String,
                         private val password: String,
                         private val token: String,
                         private val uri: Uri?,) {
    suspend fun run() {
        viewModel.loginGoogle(
            viewModel.userService,
            viewModel.commonService,
            account,
            password,
            token,
            uri.toString()
        )

    }
}
