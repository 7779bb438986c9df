package ai.braw.common.widget

import android.text.Editable
import android.text.TextWatcher
import app.dialog.BooleanCallback

// Setter-style calls the screens make on the app's widgets (Kotlin can't call a Kotlin
// property's setter by the name setX). Import the one you call, e.g.
// `import ai.braw.common.widget.setOnRightClickListener`.

/** Sets AITitleBar.onRightClickListener; any () -> Any? (a lambda or a callback object) is accepted. */
fun AITitleBar.setOnRightClickListener(listener: (() -> Any?)?) {
    onRightClickListener = listener?.let { { it(); Unit } }
}

/** Sets AITitleBar.onBackClickListener; any () -> Any? (a lambda or a callback object) is accepted. */
fun AITitleBar.setOnBackClickListener(listener: (() -> Any?)?) {
    onBackClickListener = listener?.let { { it(); Unit } }
}

/** Sets AISwitchOptionBar.listener, told the new state each time the switch is toggled. */
fun AISwitchOptionBar.setListener(listener: BooleanCallback?) {
    this.listener = listener
}

/** Adds a text watcher to the AIEditText that only reports afterTextChanged. */
fun AIEditText.addTextWatcher(afterTextChanged: (Editable?) -> Unit) {
    addTextWatcher(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            afterTextChanged(s)
        }
    })
}

/** Sets AIVerifyCodeView.listener, told when the code is entered or the input is dismissed. */
fun AIVerifyCodeView.setListener(listener: app.dialog.SelectionCallback?) {
    this.listener = listener
}
