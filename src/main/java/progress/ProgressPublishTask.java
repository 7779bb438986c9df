package progress;

import androidx.lifecycle.MutableLiveData;

import app.listeners2.LiveDataPair;

import transition.LoadPhase;

/**
 * A download's progress, posted to the main thread (kind 2 of the shrinker-merged
 * ai.braw.businesshours.SwitchRunnable): the phase holder moves to LOAD_START only while its phase
 * is unset or LOAD_SHOW, then the percent goes to the second holder. Either holder may be null.
 */
public final class ProgressPublishTask implements Runnable {
    public final int position;
    public final ProgressResponseBody body;

    public ProgressPublishTask(int position, ProgressResponseBody body) {
        this.position = position;
        this.body = body;
    }

    @Override
    public final void run() {
        LiveDataPair liveDataPair = body.listener;
        if (liveDataPair == null) {
            return;
        }
        MutableLiveData phase = liveDataPair.first;
        LoadPhase loadPhase = phase != null ? (LoadPhase) phase.getValue() : null;
        if ((loadPhase == null || loadPhase == LoadPhase.LOAD_SHOW) && phase != null) {
            phase.postValue(LoadPhase.LOAD_START);
        }
        MutableLiveData percent = liveDataPair.second;
        if (percent != null) {
            percent.postValue(position);
        }
    }
}
