package app.callrecord

import ai.braw.common.widget.CircleWithBadgeImageView
import android.widget.TextView
import app.ui.binding2.ChatListItemBinding

// Id-named views of item_search_conversation (RecordAdapter kind 2), as ai.braw.aichat's
// DataBinderMapperImpl fills ChatListItemBinding: tv_date goes to titleText, tv_last_msg to
// subtitleText, tv_title to countText.
val ChatListItemBinding.tvTitle: TextView get() = countText
val ChatListItemBinding.tvLastMsg: TextView get() = subtitleText
val ChatListItemBinding.tvTime: TextView get() = titleText
val ChatListItemBinding.ivAvatar: CircleWithBadgeImageView get() = avatarImage

/** The conversation's shown name (ChatConversation.getConDisplayName()) read as a property. */
val ai.braw.libmessagelist.commons.models.ChatConversation.conDisplayName: String get() = getConDisplayName()
