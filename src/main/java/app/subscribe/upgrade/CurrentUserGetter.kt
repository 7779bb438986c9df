/*
 * Each call of this lambda returns the application instance's current user.
 */
package app.subscribe.upgrade

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.UserInfo

private val currentUserGetter: () -> UserInfo = {
    BaseApplication.getInstance().user
}
