package app.listeners2;

import androidx.lifecycle.h0_2;

/**
 * Holds two h0_2 values, both fixed at construction.
 */
public final class LiveDataPair {
    public final h0_2 first;
    public final h0_2 second;

    public LiveDataPair(h0_2 first, h0_2 second) {
        this.first = first;
        this.second = second;
    }
}
