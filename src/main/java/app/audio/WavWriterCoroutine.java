/*
 * Wraps the request's source file, byte for byte, in a 44-byte WAV header built from the given
 * sample rate. The result is written to the file that AudioConverter.getConvertedFile chooses for
 * the request's format. A missing or unreadable source is reported through onError, and a
 * completed copy through onSuccess. create and invoke give each launch its own instance carrying
 * the request and the rate.
 */
package app.audio;

import kotlin.ResultKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class WavWriterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int sampleRate;
    public final ConvertRequest request;

    public WavWriterCoroutine(ConvertRequest convertRequest, int i, Continuation continuation) {
        super(2, continuation);
        this.request = convertRequest;
        this.sampleRate = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WavWriterCoroutine(this.request, this.sampleRate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WavWriterCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            ConvertRequest convertRequest = this.request;
            File file = convertRequest.sourceFile;
            // A null or absent source ends here with an IOException passed to onError, before any
            // output file is created.
            if (file == null || !file.exists()) {
                ConvertCallback convertCallback = convertRequest.callback;
                convertCallback.onError(new IOException("File not exists"));
                return Unit.INSTANCE;
            }
            if (!file.canRead()) {
                convertRequest.callback.onError(new IOException("Can't read the file. Missing permission?"));
                return Unit.INSTANCE;
            }
            File wavFile = AudioConverter.getConvertedFile(file, convertRequest.format);
            try (FileInputStream fileInputStream = new FileInputStream(convertRequest.sourceFile);
                 FileOutputStream wavOut = new FileOutputStream(wavFile)) {
            byte[] buffer = new byte[8192];
            int read;
            // Size of the source in bytes; every byte is copied as sample data, so this is also
            // the data length in the header.
            long length = fileInputStream.getChannel().size();
            // The RIFF size counts everything after its first 8 bytes: a 44-byte header minus 8 is
            // 36, so a 1000-byte source gives 1036.
            long totalDataLen = length + 36;
            int rate = this.sampleRate;
            // The byte rate is rate × 16 / 8, which is twice the rate: a rate of 16000 gives a
            // bitRate of 256000 and a byteRate of 32000.
            int bitRate = rate * 16;
            int byteRate = bitRate / 8;
            // 44-byte RIFF/WAVE header followed by the raw sample data
            byte[] header = new byte[44];
            header[0] = 82;
            header[1] = 73;
            header[2] = 70;
            header[3] = 70;
            // Size fields are little-endian, low byte first; a value wider than 32 bits keeps only
            // its low 32 bits.
            header[4] = (byte) (totalDataLen & 255);
            header[5] = (byte) ((totalDataLen >> 8) & 255);
            header[6] = (byte) ((totalDataLen >> 16) & 255);
            header[7] = (byte) ((totalDataLen >> 24) & 255);
            header[8] = 87;
            header[9] = 65;
            header[10] = 86;
            header[11] = 69;
            header[12] = 102;
            header[13] = 109;
            header[14] = 116;
            header[15] = 32;
            header[16] = 16;
            header[17] = 0;
            header[18] = 0;
            header[19] = 0;
            header[20] = 1;
            header[21] = 0;
            header[22] = (byte) 1;
            header[23] = 0;
            header[24] = (byte) (rate & 255);
            header[25] = (byte) ((rate >> 8) & 255);
            header[26] = (byte) ((rate >> 16) & 255);
            header[27] = (byte) ((rate >> 24) & 255);
            // The (byte) cast keeps only the low 8 bits, so these four bytes hold byteRate in
            // little-endian order, just like the masked fields.
            header[28] = (byte) (bitRate / 8);
            header[29] = (byte) (byteRate >> 8);
            header[30] = (byte) (byteRate >> 16);
            header[31] = (byte) (byteRate >> 24);
            header[32] = 2;
            header[33] = 0;
            header[34] = 16;
            header[35] = 0;
            header[36] = 100;
            header[37] = 97;
            header[38] = (byte) 116;
            header[39] = (byte) 97;
            // The data length is the raw source size, so the header matches the bytes copied
            // below.
            header[40] = (byte) (length & 255);
            header[41] = (byte) ((length >> 8) & 255);
            header[42] = (byte) ((length >> 16) & 255);
            header[43] = (byte) ((length >> 24) & 255);
            wavOut.write(header, 0, 44);
            // Copies in 8192-byte chunks until read returns -1, flushing after each write; a
            // zero-length source yields a file that holds only the header.
            while (true) {
                read = fileInputStream.read(buffer, 0, 8192);
                if (read == -1) {
                    break;
                }
                wavOut.write(buffer, 0, read);
                wavOut.flush();
            }
            fileInputStream.close();
            wavOut.close();
            }
            // Runs after the streams are closed, so the receiver gets the finished file.
            ConvertCallback convertCallback = convertRequest.callback;
            convertCallback.onSuccess(wavFile);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
