/*
 * Coroutine body that prepares a transcript for display and then adds or updates it in the
 * video-call recognizer's adapter. For type 1 transcripts, when the application's isDN check and
 * the owner's showDuration flag both hold, it appends per-stage timings to the text. Every type 1
 * transcript also has its translation rebuilt from its TTS info list. The transcript object is
 * modified in place before being handed to the adapter.
 */
package app.callbacks2;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.base.speech.AICallTranscript;
import ai.braw.aicall.help.TtsInfo;
import app.livekit.ui.TranscriptAdapter;

import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class TranscriptFormatSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoCallSpeechRecognize owner;

    public final AICallTranscript transcript;

    public TranscriptFormatSuspend(VideoCallSpeechRecognize owner, AICallTranscript aiCall, Continuation continuation) {
        super(2, continuation);
        this.transcript = aiCall;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object $result, final Continuation<?> completion) {
        final AICallTranscript TranscriptLocalVar = this.transcript;
        return new TranscriptFormatSuspend(owner, TranscriptLocalVar, completion);
    }

    /** @noinspection unchecked*/
    @Override
    public final Object invoke(Object object, Object e) {
        final TranscriptFormatSuspend TemplateLocalVar = (TranscriptFormatSuspend) this.create((CoroutineScope) object, (Continuation) e);
        final Unit unit = Unit.INSTANCE;
        TemplateLocalVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final BaseApplication APP = BaseApplication.Companion.getInstance();


        final VideoCallSpeechRecognize INSTANCE = this.owner;
        AICallTranscript transcriptLocalVar = this.transcript;

        // Append the per-stage durations to the text when enabled
        if (APP.isDN() && transcriptLocalVar.getType() == 1 && INSTANCE.getShowDuration()) {
            String timeStr = "";
            // An empty map leaves timeStr empty, so the text is written back unchanged.
            if (!transcriptLocalVar.getSvrStreamMessageDuration().isEmpty()) {
                Set entrySet = transcriptLocalVar.getSvrStreamMessageDuration().entrySet();

                for (Object item : entrySet) {
                    final Map.Entry entry = (Map.Entry) item;
                    timeStr = timeStr + "\n" + (String) entry.getKey() + ": " + ((Number) entry.getValue()).longValue();
                }

            }

            transcriptLocalVar.setText(transcriptLocalVar.getText() + timeStr);
        }

        if (transcriptLocalVar.getType() == 1) {


            // The translation is cleared first so repeated runs do not accumulate. It then becomes
            // every TtsInfo transContent joined with no separator, and it stays empty when the
            // list is empty.
            transcriptLocalVar.setTranslate("");

            for (Object item : transcriptLocalVar.getSvrGptTranList()) {
                final TtsInfo element = (TtsInfo) item;
                transcriptLocalVar.setTranslate(transcriptLocalVar.getTranslate() + element.getTransContent());
            }
        }

        TranscriptAdapter conversationAdapter = INSTANCE.getRemoteSession();

        // A null adapter throws an uninitialized-property exception after the transcript has
        // already been modified.
        if (conversationAdapter != null) {
           TranscriptAdapter.addOrUpdateTranscript(conversationAdapter, transcriptLocalVar);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("conversationAdapter");
        }

        return Unit.INSTANCE;
    }
}
