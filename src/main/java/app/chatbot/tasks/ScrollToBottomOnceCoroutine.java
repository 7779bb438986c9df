/*
 * Scrolls the chat activity's message list to its end, packaged as a two-argument suspend lambda.
 * invoke builds a fresh copy bound to the same activity through create and runs that copy's body
 * once. The body never suspends, so the scroll is requested as soon as the coroutine starts, and
 * Unit is returned.
 */
package app.chatbot.tasks;

import ai.braw.aichat.ui.chatbot.ChatBotActivity;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ChatPageBaseBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Scrolls the chat message list to its end.
 */
public final class ScrollToBottomOnceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatBotActivity activity;

    public ScrollToBottomOnceCoroutine(ChatBotActivity chatBotActivity, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, continuation);
        activity = chatBotActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ScrollToBottomOnceCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScrollToBottomOnceCoroutine coroutine = (ScrollToBottomOnceCoroutine) create((CoroutineScope) obj,
                (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of running the scroll.
        ResultKt.throwOnFailure(obj);
        RecyclerView messageListView =
                ((ChatPageBaseBinding) activity.getMBinding())
                        .chatView.getMessageListView();
        // With no list view attached there is nothing to scroll, and the body just returns.
        if (messageListView != null) {
            // A vertical distance of Integer.MAX_VALUE asks for more than any content height, so
            // the animated scroll carries on until the list can go no further.
            messageListView.smoothScrollBy(0, Integer.MAX_VALUE);
        }
        return Unit.INSTANCE;
    }
}
