package ai.braw.aichat.helper.imagepreview.status

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import preview.StatusLifecycle
import preview.StatusObserver

import transition.BackTransitionPhase
import transition.TransitionPhase

/**
 * A singleton, so these values outlive any single screen until onDestroy resets them.
 */
object LargerStatus : StatusObserver {
    @JvmField
    val nomeStatus: MutableLiveData<TransitionPhase> =
            MutableLiveData<TransitionPhase>().apply {
                this.l(TransitionPhase.NOME)
            }

    @JvmField
    val booleanStatus: MutableLiveData<Boolean> =
            MutableLiveData<Boolean>().apply {
                this.l(false)
            }

    /**
     * Starts with no value, so observers receive nothing until it is first set.
     */
    @JvmField
    val dataStatus: MutableLiveData<Any> = MutableLiveData()

    @JvmField
    val backNomeStatus: MutableLiveData<BackTransitionPhase> =
            MutableLiveData<BackTransitionPhase>().apply {
                this.l(BackTransitionPhase.BACK_NOME)
            }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate() {
        StatusLifecycle.onCreate(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
        StatusLifecycle.onStart(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        StatusLifecycle.onResume(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        StatusLifecycle.onPause(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        StatusLifecycle.onStop(this)
    }

    /**
     * Restores the three initial values set above for the next use; dataStatus keeps whatever it
     * last held.
     */
    override fun onDestroy() {
        StatusLifecycle.onDestroy(this)
        booleanStatus.l(false)
        backNomeStatus.l(BackTransitionPhase.BACK_NOME)
        nomeStatus.l(TransitionPhase.NOME)
    }

}
