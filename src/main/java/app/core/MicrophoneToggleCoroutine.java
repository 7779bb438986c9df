/*
 * Runs as a Kotlin suspend-lambda body that changes which of two call connections has its local
 * audio stream muted on the engine's shared RtcEngineEx. create copies the captured mode, engine
 * and view model into a fresh instance. invoke builds one through create and runs invokeSuspend at
 * once. invokeSuspend does the muting and posts status toasts to the view model. There is no
 * suspension point, so each run completes in a single step.
 */
package app.core;

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel;

import io.agora.rtc2.RtcEngineEx;

public final class MicrophoneToggleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    /**
     * Supplies the RtcEngineEx and the callerConnection and calleeConnection it acts on.
     */
    public final AgoraCallEngine engine;
    public final ZalvoNiaActivityViewModel viewModel;

    public MicrophoneToggleCoroutine(int mode, AgoraCallEngine engine, ZalvoNiaActivityViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.mode = mode;
        this.engine = engine;
        this.viewModel = viewModel;
    }

    /**
     * The value argument is ignored; only the captured fields carry over to the new instance.
     */
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        AgoraCallEngine engine = this.engine;
        ZalvoNiaActivityViewModel viewModel = this.viewModel;
        return new MicrophoneToggleCoroutine(mode, engine, viewModel, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        // The scope must be a CoroutineScope, or the cast throws ClassCastException.
        MicrophoneToggleCoroutine coroutine = (MicrophoneToggleCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // Mode 1 mutes the local stream, mode 2 the remote one, any other mode unmutes both.
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any muting happens.
        kotlin.ResultKt.throwOnFailure(result);
        ZalvoNiaActivityViewModel zalvoNiaActivityViewModel = this.viewModel;
        AgoraCallEngine agoraCallEngine = this.engine;
        int currentMode = this.mode;
        // The toast texts call callerConnection local and calleeConnection remote. Mode 2, for
        // example, mutes calleeConnection, unmutes callerConnection and posts two toasts. The
        // default branch unmutes both without any toast.
        if (currentMode != 1) {
            if (currentMode != 2) {
                // The engine field is read again before each call. If it is null that call is
                // skipped, but the toasts are still posted.
                RtcEngineEx mainEngine = agoraCallEngine.engine;
                if (mainEngine != null) {
                    // The SDK's return code is boxed and not checked here.
                    kotlin.coroutines.jvm.internal.Boxing.boxInt(mainEngine.muteLocalAudioStreamEx(false, agoraCallEngine.callerConnection));
                }
                RtcEngineEx proxyEngine = agoraCallEngine.engine;
                if (proxyEngine != null) {
                    kotlin.coroutines.jvm.internal.Boxing.boxInt(proxyEngine.muteLocalAudioStreamEx(false, agoraCallEngine.calleeConnection));
                }
            } else {
                RtcEngineEx proxyEngine = agoraCallEngine.engine;
                if (proxyEngine != null) {
                    kotlin.coroutines.jvm.internal.Boxing.boxInt(proxyEngine.muteLocalAudioStreamEx(true, agoraCallEngine.calleeConnection));
                }
                zalvoNiaActivityViewModel.getToastTextDn().postValue("remote MicrophoneEnabled false");
                RtcEngineEx mainEngine = agoraCallEngine.engine;
                if (mainEngine != null) {
                    kotlin.coroutines.jvm.internal.Boxing.boxInt(mainEngine.muteLocalAudioStreamEx(false, agoraCallEngine.callerConnection));
                }
                zalvoNiaActivityViewModel.getToastTextDn().postValue("local MicrophoneEnabled true");
            }
        } else {
            RtcEngineEx mainEngine = agoraCallEngine.engine;
            if (mainEngine != null) {
                kotlin.coroutines.jvm.internal.Boxing.boxInt(mainEngine.muteLocalAudioStreamEx(true, agoraCallEngine.callerConnection));
            }
            zalvoNiaActivityViewModel.getToastTextDn().postValue("local MicrophoneEnabled false");
            RtcEngineEx proxyEngine = agoraCallEngine.engine;
            if (proxyEngine != null) {
                kotlin.coroutines.jvm.internal.Boxing.boxInt(proxyEngine.muteLocalAudioStreamEx(false, agoraCallEngine.calleeConnection));
            }
            zalvoNiaActivityViewModel.getToastTextDn().postValue("remote MicrophoneEnabled true");
        }
        return kotlin.Unit.INSTANCE;
    }
}
