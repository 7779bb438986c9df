package app.devicelist

// 连接蓝牙提示dialog的回调
internal val ConnectDialogCloseAction: (() -> Unit) = {

}
