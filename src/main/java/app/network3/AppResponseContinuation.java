/*
 * Resume point for AppSessionKt.loadAppConfig: invokeSuspend records the resumed value, sets the
 * top bit of labelFlags and calls loadAppConfig again with a null and this object, which also
 * carries app, repository and baseResponse fields.
 */
package app.network3;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.BaseRes;

import androidx.datastore.core.DataStore;

public final class AppResponseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BaseApplication app;
    public DataStore repository;
    public BaseRes baseResponse;
    public Object result;
    public int labelFlags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelFlags |= 0x80000000;
        return AppSessionKt.loadAppConfig(null, this);
    }

    public AppResponseContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
