package ai.braw.number.setting

import ai.braw.common.widget.AITitleBar

/** Sets the title text; [hasToolTip] asks for no tooltip icon, which this title bar never shows. */
fun AITitleBar.setTitleText(text: String?, hasToolTip: Boolean) = setTitleText(text)
