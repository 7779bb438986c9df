package ai.braw.libchatinput.aireply

import ai.braw.libchatinput.remote.model.PromptListReq
import aireply.remote.PromptApi

/**
 * The AI codes of the quick prompts (the top-level prompt list, aiParentCode 0), in the server's order; an
 * answer without data gives an empty list.
 */
suspend fun PromptApi.getPromptCodes(): List<String?> =
    listPrompts(PromptListReq(0)).data?.map { it.aiCode } ?: emptyList()
