/*
 * Mutable request carrying a user id and a device id, both empty by default.
 */
package ai.braw.setting.model

class DeleteAccountReq {
        var userId: String = ""
        var deviceId: String = ""
}
