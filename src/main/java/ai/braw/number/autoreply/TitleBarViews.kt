package ai.braw.number.autoreply

import ai.braw.common.widget.AITitleBar
import android.widget.ImageView
import android.widget.TextView

/** The title bar's right text button (tvRight), as the auto reply edit screen names it. */
val AITitleBar.rightTextView: TextView get() = tvRight

/** The title bar's right icon button (ivRight), as the auto reply edit screen names it. */
val AITitleBar.rightIconView: ImageView get() = ivRight
