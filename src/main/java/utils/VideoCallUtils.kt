package utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.view.WindowCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.logging2.Logger2
import app.util.dataStore

/** dp to pixels for this context's display density. */
fun dp2px(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density

/** Debug log line through the app logger. */
fun logD(vararg values: Any?) = Logger2.logD(*values)

/** The app's "Config" preferences store (the same store as app.util.getDataStore2). */
fun preferences(context: Context): DataStore<Preferences> = context.dataStore

/** A string resource of this context. */
fun Context.resString(id: Int): String = getString(id)

/** Lays the activity out under a transparent status bar. */
fun setTransparent(activity: Activity) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    activity.window.statusBarColor = Color.TRANSPARENT
}

/** Click listener that drops clicks within 1000 ms of the last accepted one. */
fun View.setDebounceClickListener(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick >= 1000L) {
            lastClick = now
            action(it)
        }
    }
}
