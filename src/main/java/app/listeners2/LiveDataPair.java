package app.listeners2;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds two MutableLiveData values, both fixed at construction.
 */
public final class LiveDataPair {
    public final MutableLiveData first;
    public final MutableLiveData second;

    public LiveDataPair(MutableLiveData first, MutableLiveData second) {
        this.first = first;
        this.second = second;
    }
}
