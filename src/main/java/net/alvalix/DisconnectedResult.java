/*
 * Mutable record of how a connection ended; ConnectionNotifier reads extCode from it and uses
 * Unknown when extCode is null.
 */
package net.alvalix;

import app.network2.ExtCode;

public final class DisconnectedResult {
    public int result;
    public ExtCode extCode;
    public long time;

    @Override
    public final String toString() {
        return "DisconnectedResult:(result=" + this.result + ", extCode=" + this.extCode + ", time=" + this.time + ")";
    }
}
