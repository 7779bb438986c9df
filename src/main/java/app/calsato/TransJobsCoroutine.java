/*
 * A coroutine body that starts two translation jobs side by side in the scope it runs in. One is
 * an ImageTransJob for the last image path and the other is a TopicTransJob for the target topic,
 * and both are given the same settings list. It does not wait for either job; it returns the two
 * launched tasks in a list, with the image job first.
 */
package app.calsato;

import ai.braw.aichat.ui.photo_trans.CalsaToViewModel;

import drarevio.FileSource;
import async.Scope;
import async.Task;

import core.Builders;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import runtime.Lists;

public final class TransJobsCoroutine extends SuspendLambda implements Function2 {
    public final List $gptTranslateSettingsDeferredDeferred;
    public final String $lastImagePath;
    public final FileSource $targetTopicFlow;
    public final String $targetTopicId;
    public final CalsaToViewModel this$0;
    /**
     * Holds the scope passed to create. invokeSuspend casts it to Scope, so create must run first,
     * which invoke ensures.
     */
    public Object p$;
    public final FileSource this_refreshTransJobs;

    public TransJobsCoroutine(FileSource refreshSource, CalsaToViewModel calsaToViewModel, String lastImagePath, List list, FileSource targetTopicFlow, String targetTopicId, Continuation continuation) {
        super(2, continuation);
        this.this_refreshTransJobs = refreshSource;
        this.this$0 = calsaToViewModel;
        this.$lastImagePath = lastImagePath;
        this.$gptTranslateSettingsDeferredDeferred = list;
        this.$targetTopicFlow = targetTopicFlow;
        this.$targetTopicId = targetTopicId;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object scope, Continuation continuation) {
        TransJobsCoroutine transJobsCoroutine = new TransJobsCoroutine(this.this_refreshTransJobs, this.this$0, this.$lastImagePath, this.$gptTranslateSettingsDeferredDeferred, this.$targetTopicFlow, this.$targetTopicId, continuation);
        // The scope is recorded only on the new instance, never on the one create was called on.
        transJobsCoroutine.p$ = scope;
        return transJobsCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((TransJobsCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        Scope coroutineScope = (Scope) this.p$;
        // Launches both jobs in this scope and returns them as a list
        return Lists.listOf(new Task[]{
                Builders.launch(coroutineScope, null, null, new ImageTransJob(this.this_refreshTransJobs, this.this$0, this.$lastImagePath, this.$gptTranslateSettingsDeferredDeferred, null), 3),
                Builders.launch(coroutineScope, null, null, new TopicTransJob(this.$targetTopicFlow, this.this$0, this.$targetTopicId, this.$gptTranslateSettingsDeferredDeferred, null), 3)});
    }
}
