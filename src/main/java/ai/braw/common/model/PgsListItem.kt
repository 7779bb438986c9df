/*
 * Nullable data model for one list entry; getSipProviderList maps its providers into SipProvider
 * objects.
 */
package ai.braw.common.model

import ai.line.cpp.datatype.SipProvider

import java.util.ArrayList

data class PgsListItem(
    val cc: String? = null,
    val ct: String? = null,
    val st: String? = null,
    val agentId: Number? = null,
    val load: Number? = null,
    val isp: String? = null,
    val name: String? = null,
    val bGP: Number? = null,
    val networkId: String? = null,
    val providers: List<ProvidersItem>? = null,
    val cr: String? = null,
    val cid: Number? = null,
) {
    /**
     * Builds a new list on each call, keeping providers order; a null providers list gives an
     * empty result, never null.
     */
    fun getSipProviderList(): ArrayList<SipProvider> {
        val result = arrayListOf<SipProvider>()
        providers?.forEach {
            result.add(it.toSipProvider())
        }
        return result
    }
}
