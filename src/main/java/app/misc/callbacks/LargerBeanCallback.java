/*
 * Display callback that hands its stored LargerBean to the given click action on confirm; cancel
 * does nothing.
 */
package app.misc.callbacks;

import ai.braw.aichat.helper.imagepreview.bean.LargerBean;

import functions.UnaryFunction;

import preview.DisplayCallback;

public final class LargerBeanCallback implements DisplayCallback {
    /**
     * Stored as the UnaryFunction it implements and invoked with the bean as its only argument.
     */
    public final UnaryFunction callback;
    public final LargerBean bean;

    public LargerBeanCallback(BeanClickAction beanClickAction, LargerBean largerBean) {
        this.callback = beanClickAction;
        this.bean = largerBean;
    }

    @Override
    public final void onConfirm() {
        this.callback.invoke(this.bean);
    }

    @Override
    public final void onCancel() {
    }
}
