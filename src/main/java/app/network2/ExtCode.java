package app.network2;

/**
 * Only JavaTimeoutCheck and CppSocketCallback start the disconnect retry loop.
 */
public enum ExtCode {
    /**
     * native 层 socket 回调
     */
    CppSocketCallback,
    /**
     * native 层 策略重定向
     */
    CppStrategyRedirect,
    /**
     * java调用disconnect
     */
    JavaCallDisconnect,
    /**
     * java层启发检测超时
     */
    JavaTimeoutCheck,
    /**
     * 使用指定的 iap 尝试建立连接
     */
    JavaSpecifiedIpAndPort,
    /**
     * unknown ext code
     */
    Unknown
}
