/*
 * Creates the shared NativeChatRelay if none exists, then suspends while collecting its
 * responseFlow into MessageStatusCollector.INSTANCE.
 */
package app.chat

import app.callflow.NativeChatRelay

suspend fun collectResponseFlowTask() {
    // 确保实例存在
    if (NativeChatRelay.instance == null) {
        NativeChatRelay.instance = NativeChatRelay()
    }

    NativeChatRelay.instance!!.responseFlow.collect(MessageStatusCollector.INSTANCE)
}
