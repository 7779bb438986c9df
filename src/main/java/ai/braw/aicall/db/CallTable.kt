/*
 * Integer codes for transcript kinds: remote, local, summary and swindle.
 */
package ai.braw.aicall.db

const val REMOTE_TRANSCRIPT: Int = 1

const val LOCAL_TRANSCRIPT: Int = 2

const val SUMMARY_TRANSCRIPT: Int = 3

const val SWINDLE_TRANSCRIPT: Int = 4
