/*
 * Wraps a RegisterViewModel in a two-argument suspend lambda for coroutine launch. create makes a
 * fresh instance bound to the same model, invoke builds one and runs it with Unit, and
 * invokeSuspend hands the model's step and a value derived from codeOffset to a helper, then
 * finishes with Unit.
 */
package register;

import ai.braw.setting.ui.register.RegisterViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import results.ResultChecks;

public final class RegisterModelLambda extends SuspendLambda implements Function2 {
    public final RegisterViewModel model;

    public RegisterModelLambda(RegisterViewModel registerViewModel, Continuation continuation) {
        // The arity 2 matches the Function2 interface: a coroutine scope and a continuation.
        super(2, continuation);
        this.model = registerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RegisterModelLambda(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw.
        return ((RegisterModelLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through ResultChecks.throwOnFailure before any model state is
        // read.
        ResultChecks.throwOnFailure(obj);
        RegisterViewModel registerViewModel = this.model;
        // For example, a codeOffset of 1 passes 1 as the first argument; a codeOffset of 0 passes
        // 2.
        android.gov.nist.core.a_2.v(2 - registerViewModel.codeOffset, registerViewModel.step);
        return Unit.INSTANCE;
    }
}
