/*
 * Two integer constants, exposed to Java as static fields of class GetKReqKt.
 */
@file:JvmName("GetKReqKt")

package ai.braw.common.model

const val K_TYPE_MICROSOFT = 1
const val K_TYPE_S3 = 2
