/*
 * Int quality category codes, 1 to 5, exposed to Java through PageFromKt.
 */
@file:JvmName("PageFromKt")

package ai.braw.common.model

 const val CALL_QUALITY = 1
 const val TRANSFER_QUALITY = 2
 const val TRANSLATORS_QUALITY = 3
 const val SUMMARY_QUALITY = 4
 const val SPEECH_QUALITY = 5
