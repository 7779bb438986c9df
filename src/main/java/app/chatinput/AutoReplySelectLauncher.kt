package app.chatinput

import ai.braw.common.model.PageFrom
import ai.braw.setting.ui.feedback.AIFeedbackActivity
import ai.braw.setting.ui.set.AiWebViewActivity
import android.content.Context
import android.content.Intent

/**
 * The settings pages the ISetting module (app.reply.task.SettingNavigator) opens under this merged name:
 * open(context, title, url) is the in-app web page (AiWebViewActivity.launchInNewTask, as in
 * app/login/LoginResultHandler); open(context, pageFrom) is the feedback screen, told the page it came from
 * through the extra AIFeedbackActivity reads ("feedback_page_id").
 */
object AutoReplySelectLauncher {
    fun open(context: Context, title: String?, url: String) {
        AiWebViewActivity.launchInNewTask(context, title, url)
    }

    fun open(context: Context, pageFrom: PageFrom) {
        val intent = Intent(context, AIFeedbackActivity::class.java)
        intent.putExtra("feedback_page_id", pageFrom.pageId)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
