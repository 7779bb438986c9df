/*
 * Mutable record of one phone signal reading: level, timestamp and the raw SignalStrength, all
 * printed by toString.
 */
package app.network2;

import android.telephony.SignalStrength;

public final class PhoneSignalSnapshot {
    public int signalLevel;
    public long time;
    public SignalStrength signalStrength;

    public String toString() {
        return "PhoneSignalSnapshot(signalLevel=" + this.signalLevel + ", time=" + this.time + ", signalStrength=" + this.signalStrength + ")";
    }
}
