/*
 * Android view and context helpers that rely on BaseApplication.instance for shared state. Its
 * densityDpi drives dp-to-pixel conversion, and its activityStack is the fallback when walking a
 * context's ContextWrapper chain finds no Activity. String lookups go through currentContext, so
 * they use the last stacked activity's resources when one exists. The remaining helpers wrap Glide
 * image loading, default-display metrics, click debouncing, a Snackbar with a custom view and
 * toasts.
 */
@file:JvmName("ViewUtilsKt")

package app.util

import ai.braw.common.base.app.BaseApplication

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import logging.LogGlobals
import net.alvalix.TaskRunnable

import com.aiphone.secondphonenumber.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar

import java.util.Locale

/**
 * Delegates to intDpToPx. The density comes from BaseApplication.instance, not from this view's
 * context.
 */
fun android.view.View.dpToPxForView(dp: Int) = context.intDpToPx(dp)

/**
 * Scales by densityDpi/160 and truncates toward zero instead of rounding. For example, 480 dpi and
 * 1.5 dp gives 3 × 1.5 = 4.5, which becomes 4 px.
 */
fun android.content.Context.floatDpToPx(dp: Float) : Int =
    (BaseApplication.instance.densityDpi / 160f * dp).toInt()

/**
 * Same formula for whole dp. At 420 dpi, 10 dp gives 2.625 × 10 = 26.25, which becomes 26 px.
 */
fun android.content.Context.intDpToPx(dp: Int) : Int =
    (BaseApplication.instance.densityDpi / 160f * dp).toInt()

fun android.app.Activity.setTransparentSystemBars() {
    val window = window
    // Turning off decor fitting lets content draw behind the status and navigation bars. The
    // transparent colours below then let that content show through.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = android.graphics.Color.TRANSPARENT
    window.navigationBarColor = android.graphics.Color.TRANSPARENT
    window.navigationBarDividerColor = android.graphics.Color.TRANSPARENT
}

/**
 * Unwraps baseContext links until an Activity appears. If the chain ends without one, the last
 * entry of activityStack is returned, and null only when that stack is empty.
 */
fun android.content.Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    if (!BaseApplication.instance.activityStack.isEmpty()) {
        return BaseApplication.instance.activityStack.last()
    }
    return null
}

/**
 * The walk starts at the application and finds an Activity only if one sits in its base chain.
 * Otherwise the last stacked activity is used, or the application itself when the stack is empty,
 * so the result is never null.
 */
fun BaseApplication.currentContext(): Context {
    var context = this as android.content.Context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    if (!BaseApplication.instance.activityStack.isEmpty()) {
        return BaseApplication.instance.activityStack.last()
    }
    return BaseApplication.instance
}

fun android.content.Context.findAppCompatActivity(): AppCompatActivity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) return context
        context = context.baseContext
    }
    // The stack fallback applies only when its last entry is an AppCompatActivity; a plain
    // Activity there yields null.
    if (!BaseApplication.instance.activityStack.isEmpty() && BaseApplication.instance.activityStack.last() is AppCompatActivity) {
        return BaseApplication.instance.activityStack.last() as AppCompatActivity
    }
    return null
}

fun Context.getStatusBarHeight(): Int {
    // Looks up the framework dimen by name in the "android" package. getIdentifier returns 0 when
    // no such resource exists, and the height is then 0.
    val resourceId = applicationContext.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        applicationContext.resources.getDimensionPixelSize(resourceId)
    } else 0

}

fun ImageView.loadSuccessGif() {
    // asGif makes Glide decode the drawable as an animated GIF.
    Glide.with(context).asGif().load(R.drawable.pur_num_success).into(this)
}

fun getColorRes(value: Int) = BaseApplication.instance.getColor(value)

/**
 * Resolves through currentContext, so the string follows the resources of the last stacked
 * activity, or the application's when the stack is empty.
 */
fun getStringRes(value: Int) = BaseApplication.instance.currentContext().getString(value)

/** The string of a language's i18nName resource (Java AbstractEncoder.bindTranslationPair calls it by this name). */
fun getI18nString(value: Int): String = getStringRes(value)

/** Extension form of getStringRes, called on a string resource id. */
@JvmName("getStringResOf")
fun Int.getStringRes(): String = getStringRes(this)

/** Property form of getStringRes, read on a string resource id. */
val Int.string: String
    get() = getStringRes(this)


/**
 * Builds a context whose configuration differs only in locale, so one string is read in another
 * language without changing the app's own configuration. For "es" it reads values-es if present;
 * otherwise normal resource fallback applies.
 */
fun getLocalizedString(value: Int, languageCode: String): String {
    val locale = Locale(languageCode)

    val config = Configuration(BaseApplication.instance.resources.configuration) // Get a new config basing on current one
    config.setLocale(locale); // Purely locale change, other params unchanged

    // Create context with new locale config
    val ctx = BaseApplication.instance.createConfigurationContext(config)
    // Retrieve the resouce
    val res = ctx.resources
    return res.getString(value)
}

/**
 * params fill the format placeholders of the resource string, resolved through currentContext like
 * getStringRes.
 */
fun getFormattedString(value: Int, vararg params: Any): String =
    BaseApplication.instance.currentContext().getString(value, *params)

fun ImageView.loadCircleImage(value: Int) {
    // Skips loading into a finishing or destroyed Activity, where Glide.with rejects the request.
    // For a non-Activity context both safe casts give null, the != true checks pass, and loading
    // goes ahead.
    if ((context as? Activity)?.isFinishing != true && (context as? Activity)?.isDestroyed != true){
        val requestOptions = RequestOptions.circleCropTransform()
        Glide.with(this.context)
            .load(value)
            .apply(requestOptions)
            .into(this)
    }
}

fun Context.getScreenHeight(): Int {
    // Reads the default display's metrics; heightPixels is the current height in pixels.
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

/** The usable height: getMetrics leaves out the navigation bar (getRealMetrics would not). */
fun Context.getScreenHeightWithoutNavigationBar(): Int {
    // Makes the same getMetrics call as getScreenHeight, so the two return the same value.
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val usable = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(usable)
    return usable.heightPixels
}

fun Context.getScreenWidth(): Int {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}
@JvmField
var lastShownAt: Long = 0

/**
 * The layout itself and every view passed get the same action, each through its own newly created
 * DebouncedClickListener.
 */
fun RelativeLayout.setClickListeners(vararg view: View, action: (View) -> Unit) {
    // 自身和传入的所有视图使用同一个点击回调
    arrayOf<View>(this, *view).forEach { it.setOnClickListener(DebouncedClickListener(1, action)) }
}

/** Debounced click: like setClickListeners, one listener on this view. */
fun View.setOnClick(action: (View) -> Unit) {
    this.setOnClickListener(DebouncedClickListener(1, action))
}

fun View.setClickListeners(action: (View) -> Unit) {
   this.setOnClickListener(DebouncedClickListener(1, action))
}

/**
 * The anonymous listener keeps its own mLastClickTime, and the timer resets only on accepted
 * clicks. After a click accepted at t=5000, a click at 5600 is dropped (600 < 1000) and one at
 * 6000 is accepted. The zero start lets the first click through.
 */
fun View.setClickListener(action: (View) -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        var mDuration: Long = 1000  // default
        var mLastClickTime: Long = 0
        override fun onClick(v: View?) {
            if (System.currentTimeMillis() - mLastClickTime < mDuration) {

                return
            }
            mLastClickTime = System.currentTimeMillis()
            action(v!!)
        }
    })
}

fun EditText.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
}

/**
 * A distinct JVM name is needed because this extension and the top-level showSnackbar(anchor,
 * content) would both compile to static showSnackbar(RelativeLayout, String).
 */
@JvmName("showSnackbarExt")
fun RelativeLayout.showSnackbar(
    content: String
) {
    val snackbar = Snackbar.make(this.rootView, content, Snackbar.LENGTH_SHORT)

    val snackbarLayout = snackbar.view
    // A transparent background and hidden default text leave only the inflated custom view
    // visible. INVISIBLE still keeps the default text's space in the layout.
    snackbarLayout.setBackgroundColor(
        ContextCompat.getColor(
            this.context,
            android.R.color.transparent
        )
    )
    val snackbarTextView: TextView? = snackbarLayout.findViewById(R.id.snackbar_text)
    snackbarTextView?.visibility = View.INVISIBLE // You might use View.INVISIBLE or View.GONE based on your need

    // Inflate your custom layout
    val customInflater: LayoutInflater = LayoutInflater.from(this.context)
    // Inflating with a null parent drops the layout's root params, which is why addView supplies
    // wrap-content params with centre gravity.
    val customView: View = customInflater.inflate(R.layout.custom_snackbar_layout, null)

    val customMessageTextView=customView.findViewById<TextView>(R.id.snackbar_message)
    customMessageTextView.text = content

    (snackbarLayout as Snackbar.SnackbarLayout)
    // Add your custom view to the Snackbar
    snackbarLayout.addView(customView, 0, FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT,
        Gravity.CENTER
    ))

    // Anchoring places the snackbar above this layout instead of at the bottom of the root view.
    snackbar.setAnchorView(this)
    snackbar.show()
}


/**
 * false maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
 */
fun visibilityOf(value : Boolean) = if(value) View.VISIBLE else View.GONE

fun Context.showToast(
    message: CharSequence?,
    duration: Int = Toast.LENGTH_SHORT,
    testOnly: Boolean = false
) {
    // A null message shows nothing. With testOnly set, the toast appears only when
    // BaseApplication.instance.isDN() returns true.
    if (message != null && (!testOnly || BaseApplication.instance.isDN()))
        Toast.makeText(this, message, duration).show()
}

inline fun ContextWrapper.postToUiThread(message: String) {
    // Returns as soon as a TaskRunnable built from this wrapper, the message, Toast.LENGTH_SHORT
    // and 2 is queued. The runnable runs later on the thread of LogGlobals.mainHandler's looper.
    LogGlobals.mainHandler.post(TaskRunnable(this, message, Toast.LENGTH_SHORT, 2))
}

/** showSnackbar(anchor, content): the call form of RelativeLayout.showSnackbar. */
fun showSnackbar(anchor: RelativeLayout, content: String) = anchor.showSnackbar(content)
