package app.devicelist

// 断开连接dialog的回调
internal val DisconnectDialogCloseAction: (() -> Unit) = {

}
