package flow;

/**
 * Commands for sharing. STOP_AND_RESET_REPLAY_CACHE also clears the replay cache on stop.
 */
public enum SharingCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
