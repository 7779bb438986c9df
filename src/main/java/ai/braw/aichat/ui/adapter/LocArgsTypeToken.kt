/*
 * Gson type token that captures List<String>, so a JSON array of strings deserializes with its
 * element type intact.
 */
package ai.braw.aichat.ui.adapter

import com.google.gson.reflect.TypeToken

class LocArgsTypeToken : TypeToken<List<String>>()
