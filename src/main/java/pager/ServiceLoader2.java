package pager;

/**
 * Owner of a PagerCallback handler; TaskRunnable (kind 7) passes its (code, body) to the handler.
 */
public final class ServiceLoader2 {
    public final PagerCallback handler;

    public ServiceLoader2(PagerCallback handler) {
        this.handler = handler;
    }
}
