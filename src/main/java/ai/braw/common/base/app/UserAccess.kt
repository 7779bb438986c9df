package ai.braw.common.base.app

import ai.braw.common.model.UserInfo

/**
 * The signed-in user as a call, `BaseApplication.getInstance().getUser()`, the form some screens
 * use (Kotlin can't call the `user` property's getter by name). Same value as [BaseApplication.user].
 */
fun BaseApplication.getUser(): UserInfo = user
