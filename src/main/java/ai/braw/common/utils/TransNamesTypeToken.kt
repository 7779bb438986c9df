/*
 * Carries the ArrayList<String> type for Gson, which erasure would otherwise lose.
 */
package ai.braw.common.utils

import com.google.gson.reflect.TypeToken

class TransNamesTypeToken : TypeToken<ArrayList<String>>()
