package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View

/**
 * The screens' view animator: the timing shared by its builders (duration, start delay, repeat
 * count, interpolator). start() plays every builder's animations together; cancel() stops them.
 */
class AnimatorProperties {
    @JvmField
    var duration: Long = 300L

    @JvmField
    var startDelay: Long = 0L

    /** Repeats of each animation; -1 repeats without end. */
    @JvmField
    var repeatCount: Int = 0

    @JvmField
    var interpolator: TimeInterpolator? = null

    @JvmField
    val builders = ArrayList<AnimatorBuilder>()

    private var endAction: (() -> Any?)? = null
    private var animatorSet: AnimatorSet? = null

    fun onEnd(action: () -> Any?): AnimatorProperties = apply { endAction = action }

    fun start(): AnimatorProperties {
        val parts = ArrayList<Animator>()
        for (builder in builders) parts.addAll(builder.createAnimators())
        for (part in parts) {
            (part as? ObjectAnimator)?.repeatCount = repeatCount
        }
        val set = AnimatorSet()
        set.playTogether(parts)
        set.duration = duration
        set.startDelay = startDelay
        interpolator?.let { set.interpolator = it }
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                endAction?.invoke()
            }
        })
        animatorSet = set
        set.start()
        return this
    }

    fun cancel() {
        animatorSet?.cancel()
        animatorSet = null
    }
}

/**
 * The animations of some views within one [AnimatorProperties]: property ranges (translation,
 * rotation, scale, alpha, or any named property), or a slide in from an offset below with a fade
 * in ([translateBy]). config, options, animator and animatorSet all name the shared timing.
 */
class AnimatorBuilder(@JvmField val properties: AnimatorProperties, vararg views: View) {
    private val views: Array<out View> = views
    private val ranges = LinkedHashMap<String, FloatArray>()

    @JvmField
    val config: AnimatorProperties = properties

    @JvmField
    val options: AnimatorProperties = properties

    @JvmField
    val animator: AnimatorProperties = properties

    @JvmField
    val animatorSet: AnimatorProperties = properties

    fun property(name: String, vararg values: Float): AnimatorBuilder = apply { ranges[name] = values }

    fun translationX(vararg values: Float): AnimatorBuilder = property("translationX", *values)

    fun translateX(vararg values: Float): AnimatorBuilder = translationX(*values)

    fun translationY(vararg values: Float): AnimatorBuilder = property("translationY", *values)

    fun rotation(vararg values: Float): AnimatorBuilder = property("rotation", *values)

    fun scaleX(vararg values: Float): AnimatorBuilder = property("scaleX", *values)

    fun scaleY(vararg values: Float): AnimatorBuilder = property("scaleY", *values)

    fun alpha(vararg values: Float): AnimatorBuilder = property("alpha", *values)

    /** Slides in from [offset] px below to its place while fading in. */
    fun translateBy(offset: Int): AnimatorBuilder = apply {
        ranges["translationY"] = floatArrayOf(offset.toFloat(), 0f)
        if (!ranges.containsKey("alpha")) ranges["alpha"] = floatArrayOf(0f, 1f)
    }

    fun setOffset(offset: Int): AnimatorBuilder = translateBy(offset)

    fun animator(offset: Int): AnimatorBuilder = translateBy(offset)

    fun interpolator(interpolator: TimeInterpolator): AnimatorBuilder = apply { properties.interpolator = interpolator }

    fun duration(duration: Long): AnimatorBuilder = apply { properties.duration = duration }

    fun duration(duration: Int): AnimatorBuilder = duration(duration.toLong())

    fun startDelay(delay: Int): AnimatorBuilder = apply { properties.startDelay = delay.toLong() }

    fun onEnd(action: () -> Any?): AnimatorBuilder = apply { properties.onEnd(action) }

    fun setListener(action: () -> Any?): AnimatorBuilder = onEnd(action)

    fun addListener(action: () -> Any?): AnimatorBuilder = onEnd(action)

    fun start(): AnimatorProperties = properties.start()

    internal fun createAnimators(): List<Animator> {
        val list = ArrayList<Animator>()
        for (view in views) {
            for ((name, values) in ranges) {
                list.add(ObjectAnimator.ofFloat(view, name, *values))
            }
        }
        return list
    }

    companion object {
        /** A builder for [view] in a new [AnimatorProperties]. */
        @JvmStatic
        fun animate(view: View): AnimatorBuilder {
            val properties = AnimatorProperties()
            val builder = AnimatorBuilder(properties, view)
            properties.builders.add(builder)
            return builder
        }
    }
}
