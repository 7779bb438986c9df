package app.db

import ai.braw.aichat.ui.inbox.model.FilterData
import ai.braw.aichat.ui.inbox.model.InboxBaseItem
import ai.braw.aichat.ui.inbox.model.InboxConversationItem
import ai.braw.aichat.ui.inbox.model.InboxFilterItem
import ai.braw.aichat.ui.inbox.model.InboxSearchItem
import ai.braw.common.base.app.BaseApplication
import ai.braw.libmessagelist.commons.models.MessageContentExtensions.preview

import com.aiphone.secondphonenumber.R

import app.remote.AiPhoneApi
import app.logging2.Logger2
class InboxRepository(
    val dao: ChatDatabaseOperations,
    private val chatAPIService: AiPhoneApi,
) {

    suspend fun getAllInboxItemList(): List<InboxBaseItem> {
        val numberInfo = BaseApplication.instance.getSelectedNumber()
        val allConversations = if (numberInfo.isNotEmpty() && numberInfo != "All Numbers"){
            dao.getAllConversations(numberInfo)
        }else {
            dao.getAllConversations(null)
        }

        var unread = 0

        val conversations = allConversations
            .filter {
                it.lastMessages.isNotEmpty() || it.draftMessage.isNotEmpty()
            }
            .map { c ->
                val last = c.lastMessages.firstOrNull()
                val preview = last?.preview().orEmpty()
                val draft = c.draftMessage
                Logger2.log(TAG, "getAllInboxItemList conId=${c.conId}, preview=$preview, draftMessage=$draft")
                unread += c.unreadCount

                InboxConversationItem(
                    con = c
                )
            }
            .toMutableList()

        val filterItems = listOf(
            InboxSearchItem(), // search搜索框
            // 过滤条目 all 和 unread
            InboxFilterItem(
                listOf(
                    FilterData(
                        sId = R.string.all,
                        sKey = BaseApplication.instance.getString(R.string.notrans_all),
                        num = 0,
                    ),
                    FilterData(

                        sId = R.string.unread,
                        sKey = BaseApplication.instance.getString(R.string.notrans_unread),
                        num = unread,
                    ),
                )
            ),
        )
        val baseItem = filterItems + conversations

        if (numberInfo.isNotEmpty() && numberInfo != "All Numbers") {
            return baseItem.filter { it !is InboxConversationItem || it.con.conId != 10002L }
        }
        val user = BaseApplication.instance.user
        val availableRightList = user.rightsListInfo?.rightsList
        // 如果有订阅权益，或有剩余权益、非年费用户且达到了电话权益转换会员条件，则显示人工客服（会员权益）
        if (!availableRightList.isNullOrEmpty() || (user.rightsListInfo?.isHaveRemain == true
            && !user.isYearPlan()
            && user.isUserMeetEarphoneSubPageCondition())
        ) {
            // skip
        } else {
            // filter 人工客服（会员权益）
            return baseItem.filterNot { it is InboxConversationItem && it.con.conId == 10002L }
        }
        return baseItem
    }

    suspend fun updateUserCreditNum() {
        val creditNum = chatAPIService.queryCallPlanAssets().data?.apCreNum ?: 0.0
        Logger2.log(TAG, "updateUserCreditNum creditNum=$creditNum")
        val user = BaseApplication.instance.user
        user.creditNum =  creditNum.toString()
        BaseApplication.instance.user = user
    }

    companion object {
        private const val TAG = "AiChat.InboxRepository"
    }
}
