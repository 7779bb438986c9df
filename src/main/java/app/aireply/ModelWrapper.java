/*
 * Holds one AiReplyViewManager reference, fixed at construction.
 */
package app.aireply;

public final class ModelWrapper {
    public final AiReplyViewManager wrapped;

    public ModelWrapper(AiReplyViewManager wrapped) {
        this.wrapped = wrapped;
    }
}
