/*
 * Gson type token that keeps the generic type of a list of string-keyed maps for JSON parsing.
 */
package ai.braw.aicall.ui.adapter

import com.google.gson.reflect.TypeToken

class QuickReplyListType : TypeToken<ArrayList<Map<String, Any>>>() {
}
