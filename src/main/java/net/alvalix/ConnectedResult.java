/*
 * Mutable record of a connect outcome, filled field by field; getOptionalConnection treats result
 * 0 as a successful connection.
 */
package net.alvalix;

public final class ConnectedResult {
    public int result;
    public String redirectServerIp;
    public int port;
    public int serverId;
    public long userId;
    public long localAddress;
    public long time;

    @Override
    public final String toString() {
        // Prints every field in a fixed order starting with userId, so log lines from different
        // results line up.
        StringBuilder var1 = (new StringBuilder()).append("ConnectedResult:(").append("userId=").append(this.userId).append(", ").append("serverId=").append(this.serverId).append(", ").append("localAddress=").append(this.localAddress).append(", ").append("result=").append(this.result).append(", ").append("redirectServerIp=").append(this.redirectServerIp).append(", ").append("port=").append(this.port).append(", ").append("time=");
        long var2 = this.time;
        return var1.append(var2).append(")").toString();
    }
}
