/*
 * Stamps the group with the ZalvoNiaActivityViewModel's elapsedSeconds as chatTime, resets
 * itemCount to 0 and persists it through faceTranslationGroupDao.updateGroup.
 */
package app.renrizo

import ai.braw.aichat.db.TableFaceTranslationGroup
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel

class TransGroupUpdater(private val group:TableFaceTranslationGroup,
                        private val i:ZalvoNiaActivityViewModel) {
    suspend fun update(){
        group.chatTime = i.elapsedSeconds
        i.run {
            group.itemCount = 0
            faceTranslationGroupDao.updateGroup(group)
        }


    }

}
