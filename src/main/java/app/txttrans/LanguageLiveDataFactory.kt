/*
 * Returns a new, empty MutableLiveData of nullable TxtLanguage on every invocation, with no
 * initial value.
 */
package app.txttrans

import ai.braw.aichat.model.TxtLanguage
import androidx.lifecycle.MutableLiveData

object LanguageLiveDataFactory : () -> MutableLiveData<TxtLanguage?> {
    override fun invoke(): MutableLiveData<TxtLanguage?> = MutableLiveData()
}
