/*
 * Checks the current user's subscription once, from a coroutine scope, without suspending. A user
 * with an effective subscription that is also a free trial is shown an upgrade dialog. That dialog
 * comes from the first ISubModule found through ServiceLoader, with a ChatActivityHandler bound to
 * the activity as its callback. Any other user has the loading dialog dismissed and blocked
 * messages removed from the activity. Both paths return Unit.
 */
package app.chat.coroutines;

import ai.braw.aichat.ui.chat.ChatActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.info.ISubModule;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.dialog.LoadingDialog;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.SubscribeNavigator;

import java.util.ServiceLoader;

public final class SubscriptionCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatActivity activity;

    public SubscriptionCheckCoroutine(ChatActivity chatActivity, Continuation continuation) {
        super(2, continuation);
        activity = chatActivity;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SubscriptionCheckCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SubscriptionCheckCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);

        // The application must have a current user, since a null one would throw on the next call.
        UserInfo user_2 = BaseApplication.Companion.getInstance().getUser();
        boolean hasEffectiveSubscribe = user_2.hasEffectiveSubscribe();

        // Both checks must hold. Example: a paid subscription that is not a trial, or a trial with
        // no effective subscription, takes the else path.
        if (hasEffectiveSubscribe && user_2.isFreeTrial()) {
            int defaultZero = ChatActivity.DEFAULT_ZERO;
            ChatActivity chatActivity = this.activity;
            chatActivity.getClass();
            Class<ISubModule> moduleClass = ISubModule.class;
            ServiceLoader<ISubModule> loader = ServiceLoader.load(moduleClass);
            Intrinsics.checkNotNullExpressionValue(loader, "load(ISubModule::class.java)");
            // first throws NoSuchElementException when no ISubModule provider is registered, so
            // this path needs one on the class path.
            ISubModule subModule = (ISubModule) CollectionsKt.first(loader);
            ChatActivityHandler activityHandler = new ChatActivityHandler(this.activity, 12);

            subModule.showUpgradeDialogForChat(this.activity, activityHandler);
        } else {
            ChatActivity chatActivity = this.activity;
            // Only this branch dismisses the loading dialog. The upgrade branch leaves it to the
            // dialog flow.
            LoadingDialog loading = chatActivity.getLoading();
            if (loading != null) {
                loading.dismiss();
            }
            ChatActivity.removeBlockedMessages(chatActivity);
        }

        return Unit.INSTANCE;
    }
}
