package chat.numberpopup

/**
 * The owner of an AllNumberPopup (InBoxCallback, which holds the inbox fragment); the popup's
 * click handlers cast it back to reach the fragment.
 */
interface PopupCallback
