package app.util

import android.view.View

/** [View.setOnClick] in the call form `setOnClick(view, action)` (the form Java and some screens use). */
fun setOnClick(view: View, action: (View) -> Unit) = view.setOnClick(action)
