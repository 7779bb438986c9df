/*
 * Resets chat state. It overwrites several cached preferences, resets the last CDR id and the
 * selected number, deletes all stored users and groups, and then launches a sync.
 */
package app.chat

import ai.braw.common.base.app.BaseApplication
import app.util.SharedPrefs

class ClearAllDataTask {

    suspend fun run() {
        val app = BaseApplication.instance
        val preferences = SharedPrefs.getPreferences(app)
        SharedPrefs.put(preferences, "lastCdrIdCache", 0L)
        SharedPrefs.put(preferences, "selectedNumber", "All Numbers")
        SharedPrefs.put(preferences, "PinnedAiCodes", "")
        SharedPrefs.put(preferences, "zalvoNiaLocalLangs", "")
        SharedPrefs.put(preferences, "zalvoNiaRemoteLangs", "")
        // Resets the in-memory copy alongside the stored lastCdrIdCache preference.
        ChatHelper.lastCdrId = 0L
        SharedPrefs.put(SharedPrefs.getPreferences(BaseApplication.instance), "lastCdrIdCache", 0L)
        BaseApplication.instance.setSelectedNumber("All Numbers")
        ChatHelper.getDatabase().chatUserDao.deleteAllUsers()
        ChatHelper.getDatabase().chatGroupDao.deleteAllGroup()
        // The sync is launched only after the user and group tables have been emptied.
        ChatHelper.launchSync()
    }
}
