/*
 * Returns the last entry's cdrId, or -1 for an empty list; ids 7, 9 give 9.
 */
package ai.braw.aichat.remote.model

val QueryAppCdrRes.lastCdrId get(): Long {
    if(cdrList.isEmpty()){
        return -1L
    }
    return cdrList.last().cdrId
}
