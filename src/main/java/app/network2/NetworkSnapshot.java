/*
 * Immutable record of one observed network state, stamped at creation and keeping the NetworkInfo
 * it was built from.
 */
package app.network2;

import android.net.NetworkInfo;

public final class NetworkSnapshot {

    public final int     type;           //网络类型值
    public final String  typeName;       //网络类型
    public final int     subType;        //网络 subtype
    public final boolean connected;      //是否连网
    public final int     strength;        //信号强度
    public final long    time;           //发生时间
    public final NetworkInfo networkInfo;  //原始信息
    public final String extraInfo;        //其它信息

    /**
     * Argument order differs from field order: extraInfo comes fourth, before connected, strength
     * and networkInfo.
     */
    public NetworkSnapshot(int type, String typeName, int subType, String extraInfo, boolean connected, int strength, NetworkInfo networkInfo) {
        this.type        = type;
        this.typeName    = typeName;
        this.subType     = subType;
        this.connected   = connected;
        this.strength    = strength;
        this.networkInfo = networkInfo;
        this.extraInfo   = extraInfo;
        // The time is taken here rather than passed in, so it records when this object was
        // created, in milliseconds since the epoch.
        this.time = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        // Some labels differ from field names: connected prints as connectState and networkInfo as
        // oriNetworkInfo.
        return "NetworkSnapshot(" +
                "type=" + type +
                ", typeName=" + typeName +
                ", subType=" + subType +
                ", extraInto=" + extraInfo +
                ", connectState=" + connected +
                ", strength=" + strength +
                ", time=" + time +
                ", oriNetworkInfo=" + networkInfo +
                ')';
    }

}
