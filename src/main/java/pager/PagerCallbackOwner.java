package pager;

/**
 * Owner of a PagerCallback handler; TaskRunnable (kind 7) passes its (code, body) to the handler.
 */
public final class PagerCallbackOwner {
    public final PagerCallback handler;

    public PagerCallbackOwner(PagerCallback handler) {
        this.handler = handler;
    }
}
