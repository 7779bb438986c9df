/*
 * A coroutine body that marks the held transcription model as read and then passes that same model
 * to the callback, so the callback sees read already set to true.
 */
package app.callrecord;

import ai.braw.aicall.model.TranscribedDataModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

    public final class TranscribedReadMarker extends SuspendLambda implements Function2<Object, Object, Object> {
        public final /* synthetic */ TranscribedDataModel model;
        /**
         * Called once per run with the updated model; its return value is ignored.
         */
        public final /* synthetic */ Function1 callback;

        /**
         * Model and callback are handed by reference to each copy made in create, so every run
         * updates the same model object.
         */
        public TranscribedReadMarker(TranscribedDataModel transcribedDataModel, Function1 function1, Continuation continuation) {
            super(2, continuation);
            this.model = transcribedDataModel;
            this.callback = function1;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new TranscribedReadMarker(this.model, this.callback, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // invoke builds a fresh copy for the given continuation and runs it at once. The body
            // has no suspension point, so the flag is set and the callback has run by the time
            // invoke returns.
            TranscribedReadMarker transcribedReadMarker = (TranscribedReadMarker)create((CoroutineScope) obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            transcribedReadMarker.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            TranscribedDataModel transcribedDataModel = model;
            transcribedDataModel.setRead(true);
            callback.invoke(transcribedDataModel);
            return Unit.INSTANCE;
        }
    }
