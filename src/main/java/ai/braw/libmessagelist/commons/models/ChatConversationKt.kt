package ai.braw.libmessagelist.commons.models

/**
 * Reserved ids for built-in conversations, numbered consecutively from 10000.
 */
const val CHAT_BOT_CONVERSATION_ID = 10000L  //AI 会话
const val ASSISTANT_CONVERSATION_ID = 10001L  //安心助手会话
const val RIGHT_CONVERSATION_ID = 10002L  //权限引导会话

const val CHAT_SECRET_BOX_CONVERSATION_ID =  10003L //密信盒子会话
