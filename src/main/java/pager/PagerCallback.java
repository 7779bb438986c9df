package pager;

/**
 * Receives a deferred (code, body) pair from TaskRunnable.
 */
public interface PagerCallback {
    void dispatch(int code, Object body);
}
