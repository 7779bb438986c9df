/*
 * Request holding a phone number and its display name, both nullable.
 */
package ai.braw.common.model

data class ChangePhoneNameReq (

    //号码
    var phNum: String?=null,
    //电话名称
    var showName: String?=null)
