/*
 * Sorts MessageType values into received and sent, and holds fixed message ids and chat-bot
 * greeting text. The greeting strings are read from app resources when these top-level properties
 * are first initialized, so BaseApplication.instance must already exist by then.
 */
package ai.braw.libmessagelist.commons.models

import ai.braw.common.base.app.BaseApplication
import com.aiphone.secondphonenumber.R

val MessageType.isReceiveMessage: Boolean
    get() {
        // Only these four types count as received; others such as RECEIVE_AUDIO or
        // RECEIVE_CHAT_BOT_TXT return false.
        return this == MessageType.RECEIVE_TEXT || this == MessageType.RECEIVE_IMAGE
                || this == MessageType.RECEIVE_VOICEMAIL
                || this == MessageType.RECEIVE_CALL_RECORD
    }

val MessageType.isSendMessage: Boolean
    get() {
        return this == MessageType.SEND_TEXT || this == MessageType.SEND_IMAGE
                || this == MessageType.SEND_CALL_RECORD
    }

const val CHAT_BOT_FIRST_MESSAGE_ID: Long = 10000L

const val CHAT_BOT_SECOND_MESSAGE_ID: Long = 10001L

const val ASSISTANT_FIRST_MESSAGE_ID: Long = 10002L

const val CHAT_BOT_RIGHT_MESSAGE_ID: Long = 10003L

const val CHAT_BOT_BESTOW_CREDIT_MESSAGE_ID: Long = 10004L

var CHAT_BOT_FIRST_MESSAGE_CONTENT: String =
    BaseApplication.instance.getString(R.string.how_can_i_help_you)

var CHAT_BOT_SECOND_MESSAGE_ONE: String =
    BaseApplication.instance.getString(R.string.create_story_ideas_suitable_for_teenager_and_young_adult)

var CHAT_BOT_SECOND_MESSAGE_TWO: String =
    BaseApplication.instance.getString(R.string.create_story_ideas_about_animal)

/**
 * Built once from the two values at initialization; reassigning either later leaves this
 * unchanged.
 */
var CHAT_BOT_SECOND_MESSAGES: String =
    "$CHAT_BOT_SECOND_MESSAGE_ONE\n$CHAT_BOT_SECOND_MESSAGE_TWO"
