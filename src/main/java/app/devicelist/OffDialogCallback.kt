package app.devicelist

/**
 * Dismiss callback of the "Bluetooth is off" sheet of the earphone info screen: closing the sheet
 * needs nothing more, like the connect-tip sheets' ConnectDialogCloseAction.
 */
internal val OffDialogCallback: (() -> Unit) = {
}
