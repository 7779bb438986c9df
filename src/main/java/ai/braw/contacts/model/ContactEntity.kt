/*
 * Mutable contact row used by indexing code through IndexEntry. nick serves as both the index
 * field and the shown title.
 */
package ai.braw.contacts.model

import app.task.IndexEntry
import java.util.Locale

data class ContactEntity(
    @JvmField var nick: String,
    @JvmField var number: String,
    @JvmField var areaCode: String,
    @JvmField var avatarLocalPath: String?,
    @JvmField var id: Long,
    @JvmField var isLocalContact: Boolean,
    @JvmField var localContactId: Long?,
    @JvmField var avatarColor: Int?,
    @JvmField var rawNumberList: List<String> = listOf(),
    @JvmField var matchRawNumber: String? = "",


    ):IndexEntry {
    /**
     * Gives the first character of nick in upper case, using the default locale. An empty nick
     * gives empty text.
     */
    val avatarText
        get() = if (nick.length >= 1) nick.substring(0, 1).uppercase(Locale.getDefault()) else ""
    override fun getFieldIndexBy(): String {
        return nick
    }

    /**
     * Indexing code can overwrite nick here, which also changes avatarText and showTitle.
     */
    override fun setFieldIndexBy(indexField: String) {
        nick = indexField

    }

    override fun setFieldPinyinIndexBy(pinyin: String) {

    }
    val showTitle
        get() = nick
}
