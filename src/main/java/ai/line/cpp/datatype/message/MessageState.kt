/*
 * Lists message progress states as codes 1 to 16, each used once; declaration order differs from
 * numeric order, since DeliverFailed is 5 and Returned is 6.
 */
package ai.line.cpp.datatype.message

object MessageState {
    const val Uploading = 1
    const val UploadingCanceled = 2
    const val UploadingFailed = 3
    const val Sending = 4
    const val Returned = 6
    const val DeliverFailed = 5
    const val SentSuccess = 7
    const val Receiving = 8
    const val ReceivingCanceled = 9
    const val ReceivingFailed = 10
    const val ReceivedSuccess = 11
    const val ForbiddenBy3G = 12
    const val Compressing = 13
    const val CompressingFailed = 14
    const val SentFileDamage = 15
    const val ReceivedFileDamage = 16
}
