/*
 * Singleton factory that returns a fresh, empty MutableLiveData for the group list on each call.
 */
package d1

import ai.braw.aichat.db.TableFaceTranslationGroup
import androidx.lifecycle.MutableLiveData

object LiveDataFactory :() -> MutableLiveData<List<TableFaceTranslationGroup>> {
    override fun invoke(): MutableLiveData<List<TableFaceTranslationGroup>> = MutableLiveData()
}
