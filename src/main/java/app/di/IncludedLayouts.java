package app.di;

/**
 * A log line's tag and the head text put before its message; TaskRunnable (kind 1) appends the
 * line to the day's log file.
 */
public final class IncludedLayouts {
    public final Object tag;
    public final Object head;

    public IncludedLayouts(Object tag, Object head) {
        this.tag = tag;
        this.head = head;
    }
}
