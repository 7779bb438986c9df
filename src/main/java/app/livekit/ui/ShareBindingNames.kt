package app.livekit.ui

import ai.braw.common.widget.AIButton
import ai.braw.common.widget.AITitleBar
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.SettingsBaseBinding

// activity_livekit_video_share's views (bound by DialSettingBinding through SettingsBaseBinding) under
// the names LivekitVideoShareActivity and its listeners use; the base names them after another
// layout. The layout ids are in the comments.
/** aiTitleBar */
val SettingsBaseBinding.titleBar: AITitleBar get() = actionBar
/** creat: the share (create call) button */
val SettingsBaseBinding.actionButton: AIButton get() = logoutBtn
/** creditNum: the remaining credit line */
val SettingsBaseBinding.titleText: TextView get() = name
/** localLan: the caller's language row */
val SettingsBaseBinding.rowOneLayout: View get() = nameLayout
/** localLanLange: the caller's language name */
val SettingsBaseBinding.rowOneText: TextView get() = phone
/** remoteLan: the callee's language row */
val SettingsBaseBinding.rowTwoLayout: View get() = phoneLayout
/** remoteLanLange: the callee's language name */
val SettingsBaseBinding.rowTwoText: TextView get() = pwd
/** call: the voice call choice */
val SettingsBaseBinding.contentLayout: View get() = content
/** callIcon: the voice call choice's check mark */
val SettingsBaseBinding.avatarView: ImageView get() = headImg
/** video: the video call choice */
val SettingsBaseBinding.footerLayout: View get() = switchBottomHint
/** videoIcon: the video call choice's check mark */
val SettingsBaseBinding.footerIcon: ImageView get() = switchIcon
