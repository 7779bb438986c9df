/*
 * Coroutine body that decodes the request's MP3 source into the given WAV file with MPG123, then
 * hands that file to the request's callback. create copies the request and the target into a fresh
 * instance for each launch, and invoke runs that instance's body at once.
 */
package app.audio;

import kotlin.ResultKt;

import java.io.File;

import kotlin.Unit;
import me.rosuh.libmpg123.MPG123;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class Mp3ToWavCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final File wavFile;
    public final ConvertRequest request;

    public Mp3ToWavCoroutine(ConvertRequest convertRequest, File file, Continuation continuation) {
        super(2, continuation);
        this.request = convertRequest;
        this.wavFile = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new Mp3ToWavCoroutine(this.request, this.wavFile, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((Mp3ToWavCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        File file = this.request.sourceFile;
        MPG123.convertMp3ToWav(file.getPath(), this.wavFile.getPath());
        // Reached only if the conversion returns; a thrown exception skips onSuccess and never
        // calls onError.
        this.request.callback.onSuccess(this.wavFile);
        return Unit.INSTANCE;
    }
}
