/*
 * Holds the resume state of a suspended RegisterViewModel.checkPhoneNumber call. When resumed, it
 * stores the incoming value, marks the label and calls the static checkPhoneNumber again with the
 * same model and itself.
 */
package register;

import ai.braw.setting.ui.register.RegisterViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelStateContinuation extends ContinuationImpl {

    public final RegisterViewModel model;
    public RegisterViewModel cachedModel;
    public Object result;
    public int label;


    /**
     * Keeps the model so that the resumed call can be made on the same view model that started it.
     */
    public ModelStateContinuation(RegisterViewModel registerViewModel, Continuation continuation) {
        super(continuation);
        this.model = registerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value is stored first so the re-entered checkPhoneNumber can read it from this
        // continuation.
        this.result = obj;
        // Flags the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return RegisterViewModel.checkPhoneNumber(this.model, this);
    }
}
