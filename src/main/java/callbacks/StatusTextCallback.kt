package callbacks

import app.callbacks2.CallbackHandler

/**
 * The keypad status-text observer CallAiFragment builds as StatusTextCallback(keypadBinding, 2):
 * kind 2 of app.callbacks2.CallbackHandler sets the keypad's keypadTipeText to the new text. This
 * wraps it as the (value) -> Unit an observer function takes.
 */
class StatusTextCallback(target: Any, kind: Int) : (Any?) -> Unit {
    private val handler = CallbackHandler(target, kind)

    override fun invoke(value: Any?) {
        handler.invoke(value)
    }
}
