package timing

import android.os.CountDownTimer

/**
 * The playback countdown of the greeting screens; cancelled and cleared when playback stops.
 */
var countDownTimer: CountDownTimer? = null
