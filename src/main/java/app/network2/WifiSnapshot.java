/*
 * Mutable record of one Wi-Fi reading with SSID, signal level, raw strength and timestamp.
 */
package app.network2;

public final class WifiSnapshot {
    public String ssid;
    public int signalLevel;
    public long time;
    public int signalStrength;

    /**
     * Arguments come in the order ssid, level, strength, time, while toString prints time before
     * strength.
     */
    public WifiSnapshot(String ssid, int signalLevel, int signalStrength, long time) {
        this.ssid = ssid;
        this.signalLevel = signalLevel;
        this.signalStrength = signalStrength;
        this.time = time;
    }

    public String toString() {
        return "WifiSnapshot(ssid=" + this.ssid + ", signalLevel=" + this.signalLevel + ", time=" + this.time + ", signalStrength=" + this.signalStrength + ")";
    }
}
