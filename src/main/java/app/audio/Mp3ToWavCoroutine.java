package app.audio;

import gc.g0_2;

import java.io.File;

import jm.e0_2;

import me.rosuh.libmpg123.MPG123;

import nm.e_2;

import pm.i_2;

import wm.n;

/**
 * Decodes the request's MP3 source into wavFile with libmpg123, then reports wavFile through the
 * request callback.
 */
public final class Mp3ToWavCoroutine extends i_2 implements n {

    public final File wavFile;
    public final ConvertRequest request;

    public Mp3ToWavCoroutine(ConvertRequest convertRequest, File file, e_2 continuation) {
        super(2, continuation);
        this.request = convertRequest;
        this.wavFile = file;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new Mp3ToWavCoroutine(this.request, this.wavFile, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((Mp3ToWavCoroutine) create(obj, (e_2) obj2)).invokeSuspend(e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g0_2.w0(obj);
        File file = this.request.sourceFile;
        MPG123.convertMp3ToWav(file.getPath(), this.wavFile.getPath());
        // Runs only after the conversion call returns; an exception skips the callback and
        // propagates.
        this.request.callback.onSuccess(this.wavFile);
        return e0_2.a;
    }
}
