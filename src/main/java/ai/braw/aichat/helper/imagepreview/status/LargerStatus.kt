/*
 * Process-wide holder of LiveData for the preview transition: the enter phase, a boolean flag,
 * free-form data and the back phase. Because it is a singleton, its values outlive any one screen.
 * For that reason onDestroy resets the three fields that had initial values, while dataStatus
 * keeps its last value. The other lifecycle methods only defer to StatusObserver's defaults.
 */
package ai.braw.aichat.helper.imagepreview.status

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import preview.StatusObserver

import transition.BackTransitionPhase
import transition.TransitionPhase

object LargerStatus : StatusObserver {
    @JvmField
    val nomeStatus: MutableLiveData<TransitionPhase> =
            MutableLiveData<TransitionPhase>().apply {
                // setValue requires the main thread, so this object must first be touched there.
                this.setValue(TransitionPhase.NOME)
            }

    @JvmField
    val booleanStatus: MutableLiveData<Boolean> =
            MutableLiveData<Boolean>().apply {
                this.setValue(false)
            }

    @JvmField
    val dataStatus: MutableLiveData<Any> = MutableLiveData()

    @JvmField
    val backNomeStatus: MutableLiveData<BackTransitionPhase> =
            MutableLiveData<BackTransitionPhase>().apply {
                this.setValue(BackTransitionPhase.BACK_NOME)
            }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate() {
        super.onCreate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
        super.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        super.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        super.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // These resets also use setValue, so onDestroy must run on the main thread, and any
        // observers still attached receive the starting values.
        booleanStatus.setValue(false)
        backNomeStatus.setValue(BackTransitionPhase.BACK_NOME)
        nomeStatus.setValue(TransitionPhase.NOME)
    }

}
