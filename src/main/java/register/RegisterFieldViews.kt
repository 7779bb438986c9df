package register

import ai.braw.common.widget.AIEditText
import ai.braw.common.widget.AIVerifyCodeView
import android.widget.EditText
import app.binding2.InputFieldBinding

/** Sets an AIEditText's text; null shows an empty field. */
fun AIEditText.setText(text: String?) = setText(text ?: "")

/** An AIEditText's input field, as the register page names it. */
val InputFieldBinding.inputText: EditText get() = inputField

/** The code view's hidden input field (mEtInput), which takes the focus and the keyboard. */
val AIVerifyCodeView.editText: EditText get() = mEtInput
