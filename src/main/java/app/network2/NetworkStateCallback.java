package app.network2;

/**
 * 网络状态变化事件回调
 */
public interface NetworkStateCallback {
    /**
     * 网络状态变化事件
     * @param current 当前网络快照
     */
     void onNetworkChanged(NetworkSnapshot current);
}
