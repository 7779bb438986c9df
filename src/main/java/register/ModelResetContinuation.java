/*
 * Holds the resume state of a suspended RegisterViewModel.saveUser call. When resumed, it stores
 * the incoming value and calls saveUser again with a null first argument, passing itself as the
 * continuation.
 */
package register;

import ai.braw.setting.ui.register.RegisterViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelResetContinuation extends ContinuationImpl {

    public final RegisterViewModel model;
    public RegisterViewModel cachedModel;
    public Object result;
    public int label;


    /**
     * The parent continuation goes to the superclass; the model is kept so that invokeSuspend can
     * call back into it.
     */
    public ModelResetContinuation(RegisterViewModel registerViewModel, Continuation continuation) {
        super(continuation);
        this.model = registerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is stored before re-entering saveUser, so the call sees it through this
        // object.
        this.result = obj;
        // Flags the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.model.saveUser(null, this);
    }
}
