package app.chatinput2;

/**
 * Told when the back key is pressed while the emoticon edit text has the input method open.
 */
public interface OnBackKeyClickListener {
    void onBackKeyClick();
}
