/*
 * Page sources with ids. RIGHTS_DETAIL and PHONE_CODE share pageId 6, and param is mutable state
 * shared on each constant.
 */
package ai.braw.common.model

enum class PageFrom(val pageId:Int, val pageName:String,var param: FeedbackInfo?=null) {
    END_CALL(1,"endCall"), SETTING(2,"setting_feedback"),RATE_DIALOG(3,"rateDialog"),FAIL_CALL(4,"failCall"),FAIL_SUBS(5,"failSubscribe"),
    RIGHTS_DETAIL(6,"rightsDetail"),PHONE_CODE(6,"PHONE_CODE")
}
