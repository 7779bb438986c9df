package ai.braw.setting.ui.set

import ai.braw.common.widget.AIEditText
import ai.braw.contacts.ui.SelectContactActivity
import android.text.Editable
import androidx.activity.result.ActivityResult
import app.info.IContactsModule

/** The text typed in an AIEditText (its input field's text; null before the field is inflated). */
val AIEditText.text: Editable? get() = binding?.inputField?.text

/** An extra of a screen's result (the result's data Intent; null when it carries none). */
fun ActivityResult.getStringExtra(name: String): String? = data?.getStringExtra(name)

/** An int extra of a screen's result; [default] when the result carries no data. */
fun ActivityResult.getIntExtra(name: String, default: Int): Int = data?.getIntExtra(name, default) ?: default

/** The contacts module's contact picker screen, which the rates page opens for a number. */
val IContactsModule.contractCls: Class<*> get() = SelectContactActivity::class.java
