package app.dialog

/**
 * The host of an AreaCodeView (NumChooseAreaCodeActivity): the view enables or disables the host's
 * continue button as the area code fills.
 */
interface AreaCodeListener
