/*
 * Notification message with four int settings, stamped msgType 12544; status starts at 1, and
 * toString prints all four.
 */
package ai.line.cpp.datatype.message

class ALFreesmsRunoutNotifyMessage : ALMessage() {
    var versionCode = 0
    var smsType = 0
    var scope = 0
    var status = 1

    init {
        msgType = 12544
    }

    override fun toString(): String = "versionCode = $versionCode, smsType = $smsType, scope = $scope, status = $status"
}
