package app.zalvonia

import ai.braw.aichat.db.TableFaceTranslationMessage
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

object LiveDataSupplier : Lambda<MutableLiveData<List<TableFaceTranslationMessage>>>(0), Function0<MutableLiveData<List<TableFaceTranslationMessage>>> {
    override fun invoke(): MutableLiveData<List<TableFaceTranslationMessage>> {
        // Returns a fresh MutableLiveData on every call; no instance is shared.
        return MutableLiveData<List<TableFaceTranslationMessage>>()
    }
}
