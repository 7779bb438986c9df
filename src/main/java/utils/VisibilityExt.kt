package utils

import android.view.View

/** true: View.VISIBLE, false: View.GONE. */
fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE
