package app.chat.coroutines;

import ai.braw.aichat.ui.chat.ChatActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;

import app.collections.IterableHelpers;
import app.continuation.ContinuationHandle;
import app.coroutines.TaskScope;
import app.functions.TwoArgFunction;
import app.info.ISubModule;
import app.lambdas.SuspendBlock;
import app.lang.UnitValue;
import app.dialog.LoadingDialog;
import app.result.ResultChecks;
import app.runtime.NullChecks;
import app.suspension.CoroutineState;

import unnamed.SubscribeNavigator;

import java.util.ServiceLoader;

/**
 * Suspend block that checks the current user's subscription once and never suspends. A free-trial
 * subscriber is sent to the subscription screen. Every other user has the loading dialog dismissed
 * and blocked messages removed.
 */
public final class SubscriptionCheckCoroutine extends SuspendBlock implements TwoArgFunction {
    public final ChatActivity activity;

    public SubscriptionCheckCoroutine(ChatActivity chatActivity, ContinuationHandle continuation) {
        super(2, continuation);
        activity = chatActivity;
    }

    @Override
    public final ContinuationHandle create(Object object, ContinuationHandle continuation) {
        return new SubscriptionCheckCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invoke builds a fresh instance, so every launch gets its own continuation.
        return ((SubscriptionCheckCoroutine)this.create((TaskScope)object, (ContinuationHandle)object2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any work is done.
        ResultChecks.throwOnFailure(object);

        UserInfo user_2 = BaseApplication.Companion.getInstance().getUser_2();
        boolean hasEffectiveSubscribe = user_2.hasEffectiveSubscribe();

        // Only an active subscription that is also a free trial opens the subscription flow.
        if (hasEffectiveSubscribe && user_2.isFreeTrial()) {
            int defaultZero = ChatActivity.DEFAULT_ZERO;
            ChatActivity chatActivity = this.activity;
            chatActivity.getClass();
            Class<ISubModule> moduleClass = ISubModule.class;
            ServiceLoader<ISubModule> loader = ServiceLoader.load(moduleClass);
            NullChecks.checkExpression(loader, "load(ISubModule::class.java)");
            // The first ISubModule registered with ServiceLoader is used, so at least one must be
            // registered.
            ISubModule subModule = (ISubModule) IterableHelpers.first(loader);
            ChatActivityHandler activityHandler = new ChatActivityHandler(this.activity, 12);

            ((SubscribeNavigator) subModule).open(this.activity, activityHandler);
        } else {
            ChatActivity chatActivity = this.activity;
            LoadingDialog loading = chatActivity.getLoading();
            // loading is null when no loading dialog exists. In that case only the blocked
            // messages are removed.
            if (loading != null) {
                loading.dismiss();
            }
            ChatActivity.removeBlockedMessages(chatActivity);
        }

        return UnitValue.INSTANCE;
    }
}
