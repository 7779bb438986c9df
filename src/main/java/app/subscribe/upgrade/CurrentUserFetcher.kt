/*
 * Lambda that reads the application instance's current user on each call.
 */
package app.subscribe.upgrade

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.UserInfo

private val currentUserFetcher: () -> UserInfo = {
    BaseApplication.getInstance().user
}
