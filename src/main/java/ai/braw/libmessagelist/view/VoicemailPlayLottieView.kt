/*
 * Lottie view that starts paused on a play icon; tapping it runs the onPause callback.
 */
package ai.braw.libmessagelist.view

import android.content.Context
import android.util.AttributeSet
import com.aiphone.secondphonenumber.R
import com.airbnb.lottie.LottieAnimationView

class VoicemailPlayLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LottieAnimationView(context, attrs) {
    var onPause: (() -> Unit)? = null
    var onPlay: (() -> Unit)? = null

    init {
        setOnClickListener {
            onPause?.invoke()
        }
        pauseAnimation()
        setImageResource(R.drawable.icon_voicemail_play)
    }
}
