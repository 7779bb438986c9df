/*
 * Fixed user ids for built-in participants such as the chat bot and assistant.
 */
package ai.braw.libmessagelist.commons.models

const val CHAT_BOT_USER_ID = 100L

const val ASSISTANT_USER_ID = 101L

const val RIGHT_USER_ID = 102L

const val CHAT_SECRET_BOX_ID = 103L
