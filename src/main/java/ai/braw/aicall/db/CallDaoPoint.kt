/*
 * Exposes a CallDao to any type that implements it.
 */
package ai.braw.aicall.db

interface CallDaoPoint {
    val callDao: CallDao
}
