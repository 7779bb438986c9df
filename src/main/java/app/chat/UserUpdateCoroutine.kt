/*
 * Updates each listed user with fixed blank values, then emits an empty pair on responseChannel.
 */
package app.chat

suspend fun userUpdateCoroutine(it: List<String>) {
    for (item in it) {
        ChatHelper.getDatabase().chatUserDao.updateUser(item, "", "", "-1")
    }
    FlowChannels.responseChannel.emit(Pair("", ""))
}
