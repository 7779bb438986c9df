/*
 * Shows the text in the status view, waits one second, then has the owner update the title: "..."
 * becomes ".", otherwise a dot is appended, so "Calling" becomes "Calling.".
 */
package app.callrecord

class TypingDotsUpdater(
    private val _owner:AiCallRecordFragment,
    private val _text:String
) {

    suspend fun update() {
        _owner.mBinding.statusText.text = _text
        kotlinx.coroutines.delay(1000)
        if (_text.contains("...")) {
            _owner.updateTitle(_text.replace("...", "."))
        } else {
            _owner.updateTitle("$_text.")
        }
    }

}
