/*
 * Retries connecting on the main handler every 300 ms in one of two roles: after a failed connect
 * (mode 0) or after a disconnect. Both roles coordinate through FlagStore flags. start sets the
 * role's running flag and posts the task. Each run checks the flags and waits while a connection
 * is connecting; otherwise it calls startConnect and reposts itself. After nine tries, the tenth
 * run sets a reach-limit flag that ends later runs until that flag is removed. stop removes the
 * running flag and any pending post.
 */
package app.network2;

import app.logging2.Logger2;
import net.alvalix.Connection2;
import net.alvalix.ConnectManager;

public final class ReconnectTask implements Runnable {

    public final String tag;                 // 任务标签
    /**
     * The owning listener, used to reach its disconnectTask when the connect-failed role starts.
     */
    public final ReconnectListener manager;  // 管理器

    public final long delayMillis;          // 延迟时间
    public final int attemptLimit;          // 尝试上限

    /**
     * Tries made in the current cycle. Only run increments it, and with a limit of 10 it stays
     * between 0 and 9.
     */
    public int attempts = 0;                // 尝试次数

    public final int mode;

    /**
     * Use 1 for the disconnect role and 0 for the connect-failed role. The constructor treats any
     * value other than 1 as connect-failed, while start, stop and run treat any value other than 0
     * as disconnect. Both roles get a limit of 10 and a delay of 300 ms.
     */
    public ReconnectTask(ReconnectListener manager, int mode) {
        this.mode = mode;
        switch (this.mode) {
            case 1: {
                this.tag = ".reconnectTask4Disconnect";
                this.manager = manager;
                this.attemptLimit = 10;
                this.delayMillis = 300;
                break;
            }
            default: {
                this.tag = ".reconnectTask4ConnectFailed";
                this.manager = manager;
                this.attemptLimit = 10;
                this.delayMillis = 300;
                break;
            }
        }
    }

    /**
     * 启动任务
     */
    public void start() {
        // The connect-failed role takes priority: it stops a running disconnect task before
        // posting, and the disconnect role's run yields while this role's running flag exists.
        switch (this.mode) {
            case 0:
                FlagStore.INSTANCE.put("reconnectTask4ConnectFailed_runningFlag", true);
                if (FlagStore.INSTANCE.contains("reconnectTask4Disconnect_runningFlag")) {
                    manager.disconnectTask.stop();
                }
                // Removing before posting leaves at most one pending run on mainHandler, so
                // repeated start calls restart the task instead of stacking runs.
                ConnectLauncher.mainHandler.removeCallbacks(this);
                ConnectLauncher.mainHandler.post(this);
                Logger2.info(this.tag, "started");
                break;
            default:
                FlagStore.INSTANCE.put("reconnectTask4Disconnect_runningFlag", true);
                ConnectLauncher.mainHandler.removeCallbacks(this);
                ConnectLauncher.mainHandler.post(this);
                Logger2.info(this.tag, "started");
                break;
        }
    }

    /**
     * 停止尝试
     */
    public void stop() {
        switch (this.mode) {
            case 0:
                // Rounds attempts down to a multiple of attemptLimit. Because attempts stays below
                // 10, this resets it, e.g. 7 - 7 % 10 = 0.
                attempts -= (attempts % attemptLimit);
                ConnectLauncher.mainHandler.removeCallbacks(this);
                FlagStore.INSTANCE.execute(StorageOperation.RMV, "reconnectTask4ConnectFailed_runningFlag", null);
                Logger2.info(this.tag, "stopped");
                break;
            default:
                attempts -= (attempts % attemptLimit);
                ConnectLauncher.mainHandler.removeCallbacks(this);
                FlagStore.INSTANCE.execute(StorageOperation.RMV, "reconnectTask4Disconnect_runningFlag", null);
                Logger2.info(this.tag, "stopped");
                break;
        }
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // Either a set reach-limit flag or a missing running flag ends the task through
                // stop.
                if (FlagStore.INSTANCE.contains("flag_reconnectTask4ConnectFailed_reach_limit")) {
                    Logger2.info(this.tag, "task over cause flag_reconnectTask4ConnectFailed_reach_limit was set");
                    stop();
                } else if (!FlagStore.INSTANCE.contains("reconnectTask4ConnectFailed_runningFlag")) {
                    Logger2.info(this.tag, "task over cause no reconnectTask4ConnectFailed_runningFlag set");
                    stop();
                } else {
                    Connection2 connecting = ConnectManager.handledQueue.current();
                    // A connect already in progress postpones this try by delayMillis without
                    // counting it.
                    if (connecting != null && connecting.getStatus() == ConnectionPhase.Connecting) {
                        Logger2.info(this.tag, "cause " + "isConnecting() rtn true, so we delay this try");
                        ConnectLauncher.mainHandler.removeCallbacks(this);
                        ConnectLauncher.mainHandler.postDelayed(this, delayMillis);
                    } else {
                        Logger2.info(this.tag, "Try :" + (attempts + 1));
                        try {
                            // With attempts 0 to 8 a connect is started; at attempts 9, (9 + 1) %
                            // 10 == 0, so the tenth run sets the flag instead. Started at t = 0
                            // with no postponements, tries run from 0 to 2400 ms and the limit is
                            // hit at 2700 ms.
                            if ((attempts + 1) % this.attemptLimit == 0) {
                                Logger2.info(this.tag, "reach limit , over !");
                                FlagStore.INSTANCE.put("flag_reconnectTask4ConnectFailed_reach_limit", true);
                                stop();
                            } else {
                                if (ConnectLauncher.isConnected()) {
                                    Logger2.info(this.tag, "isConnected() return true , so we stop reconnect");
                                    stop();
                                } else {
                                    Logger2.info(this.tag, "isConnected() return false , so we call startConnect with last used ip-port");
                                    Connection2 current = ConnectManager.handledQueue.current();
                                    // Retries the address of the handled queue's current
                                    // connection, or null if there is none.
                                    ConnectLauncher.startConnect((current != null ? current.ipAndPort : null), ConnectTrigger.Default, true);
                                    this.attempts += 1;
                                    ConnectLauncher.mainHandler.removeCallbacks(this);
                                    ConnectLauncher.mainHandler.postDelayed(this, delayMillis);
                                }
                            }
                        } catch (Throwable e) {
                            // A failure ends the task without setting the reach-limit flag, and
                            // stop resets attempts, so a later start begins a full cycle.
                            Logger2.info(this.tag, String.valueOf(e.getMessage()));
                            stop();
                        }
                    }
                }
                break;
            default:
                if (FlagStore.INSTANCE.contains("flag_reconnectTask4Disconnect_reach_limit")) {
                    Logger2.info(this.tag, "task over cause flag_reconnectTask4Disconnect_reach_limit was set");
                    stop();
                } else if (!FlagStore.INSTANCE.contains("reconnectTask4Disconnect_runningFlag")) {
                    Logger2.info(this.tag, "task over cause no reconnectTask4Disconnect_runningFlag set");
                    stop();
                } else if (FlagStore.INSTANCE.contains("reconnectTask4ConnectFailed_runningFlag")) {
                    Logger2.info(this.tag, "task cancel cause reconnectTask4ConnectFailed_runningFlag exist");
                    stop();
                } else {
                    Logger2.info(this.tag, "Try :" + (attempts + 1));
                    try {
                        // Unlike mode 0, the limit is checked before the connecting test, so at
                        // attempts 9 this role sets the reach-limit flag even while a connection
                        // is connecting.
                        if ((attempts + 1) % this.attemptLimit == 0) {
                            Logger2.info(this.tag, "reach limit , over !");
                            FlagStore.INSTANCE.put("flag_reconnectTask4Disconnect_reach_limit", true);
                            stop();
                        } else {
                            Connection2 connecting = ConnectManager.handledQueue.current();
                            if (connecting != null && connecting.getStatus() == ConnectionPhase.Connecting) {
                                Logger2.info(this.tag, "cause " + "isConnecting() rtn true, so we delay this try");
                                ConnectLauncher.mainHandler.removeCallbacks(this);
                                ConnectLauncher.mainHandler.postDelayed(this, delayMillis);
                            } else {
                                if (ConnectLauncher.isConnected()) {
                                    Logger2.info(this.tag, "isConnected() return true , so we stop reconnect");
                                    stop();
                                } else {
                                    Logger2.info(this.tag, "isConnected() return false , so we call startConnect");
                                    // Unlike mode 0, the address comes from
                                    // ConnectManager.getOptionalConnection() rather than the
                                    // handled queue.
                                    Connection2 current = ConnectManager.getOptionalConnection();
                                    ConnectLauncher.startConnect((current != null ? current.ipAndPort : null), ConnectTrigger.Default, true);
                                    this.attempts += 1;
                                    ConnectLauncher.mainHandler.removeCallbacks(this);
                                    ConnectLauncher.mainHandler.postDelayed(this, delayMillis);
                                }
                            }

                        }
                    } catch (Throwable e) {
                        Logger2.info(this.tag, String.valueOf(e.getMessage()));
                        stop();
                    }
                }
                break;
        }
    }

}
