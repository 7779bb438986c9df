/*
 * Runs one of many unrelated small jobs, picked by the opcode given at construction, against a
 * target object and a payload object whose types depend on that opcode. run() casts both objects
 * to the types its case expects, so a mismatched pairing fails with a ClassCastException. The jobs
 * include UI updates, recording microphone PCM data to a file, wrapping that PCM file in a WAV
 * header, draining a queue executor, and camera session bookkeeping. The two audio cases share
 * state on the AudioRecorder: its fileName, pcmFiles list and status. Any opcode without its own
 * case, including gaps such as 3 and 4, reaches the default branch, which expects an
 * ImageReaderWrapper target.
 */
package unnamed;

import ai.braw.aicall.model.CollectInfo;
import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.aicall.widget.PreIntentTranslateBottomView;
import ai.braw.aichat.ui.createchat.CreateChatActivity;
import ai.braw.aichat.ui.photo_trans.CalsaToActivity;
import ai.braw.aichat.ui.photo_trans.CalsaToViewModel;
import ai.braw.aichat.view.MoreContactTextView;
import ai.braw.common.base.activity.BaseActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.ContactItem;
import ai.braw.common.model.ContactItemKt;
import ai.braw.common.model.CalsaToResultUploadReq;
import ai.braw.common.model.ProductConfigReq;
import ai.braw.common.widget.AIEditText;
import ai.braw.common.widget.AIVerifyCodeView;
import ai.braw.common.widget.AreaCodeView;

import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioRecord;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.impl.b1_2;
import androidx.camera.core.impl.c2_2;
import androidx.camera.core.impl.e1_2;
import androidx.camera.core.impl.e2_2;
import androidx.camera.core.impl.g2_2;
import androidx.camera.core.impl.j_2;
import androidx.camera.core.impl.k1_2;
import androidx.camera.core.impl.w1_2;
import androidx.camera.lifecycle.LifecycleCamera;

import app.analytics.EventRouter;

import app.audio2.AudioFileUtils;

import await.Waiter;

import ble.BleManager;
import ble.WriteQueue;

import app.aicall.ui.CallAiDialogFragment;

import app.binding.CallAiPagerBindingBase;

import app.common.util.AbstractEncoder;
import camera.FocusAction;
import camera.FocusPoint;
import app.common.util.MeteringPointSource;
import camera.PreviewUseCase;
import camera.UseCaseBuilder;

import camera2.Camera2Impl;
import aicall.callbacks.CallDetailsKt;
import camera2.CallbackSets;
import camera2.CaptureSessionInfo;
import camera2.DeviceStateCallback;
import camera2.FlashUtils;
import camera2.ImageReaderWrapper;
import camera2.ResultMatcher;
import camera2.SessionCallback;
import camera2.TimeoutTask;

import app.ui.binding2.ChatInputBindingBase;
import app.ui.binding2.CalsaToBaseBinding;

import collections.CollectionUtils;

import com.aiphone.secondphonenumber.R;

import config.ChangeConfigState;

import executors.ExecutorProvider;

import futures.ObservableFuture;

import app.dialog.LoadingDialog;
import helpers.QueueExecutor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import listeners.ResultListener;

import recorder.AudioRecorder;
import app.callbacks.PlayerStatus;

import register.RegisterFragment;

import app.databinding2.AbstractRegisterBinding;

import results.ResultCallback;

import app.asynctask.SerialExecutor;

import spans.Coroutines;

import strings.StringUtils;

import app.misc.callbacks.BleTaskRunnable;

import app.util.GsonUtils;
import app.util.LogTags;
import app.util.ViewUtilsKt;

import viewfinder.ViewFinder;

import app.audio.wav.WavHeader;

/**
 * Runnable that performs one of several small tasks, chosen by {@code opcode},
 * on the given target and payload objects.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 27 with gaps have their own cases, and every other
     * value falls to the default branch.
     */
    public final int opcode;
    /**
     * Object the selected job acts on; its required type is fixed by the opcode, for example an
     * AudioRecorder for 10 and 11 or a Camera2Impl for 23 and 24.
     */
    public final Object target;
    /**
     * Second argument of the selected job, usually a callback or a value to apply; for opcode 10
     * it is passed to throwIfNotNull before recording starts.
     */
    public final Object payload;

    /**
     * The parameter order (target, opcode, payload) differs from the field order, so callers must
     * pass the opcode second.
     */
    public MultiTaskRunnable(Object target, int opcode, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Copies the final fields into locals before dispatch; each case reads only these locals.
        int code = this.opcode;
        Object target = this.target;
        Object payload = this.payload;
        switch (code) {
            case 0:
                // Dismisses the activity's loading dialog if one is showing, then reports false to
                // the listener either way.
                BaseActivity baseActivity = (BaseActivity) target;
                ResultListener listener = (ResultListener) payload;
                LoadingDialog loadingDialog = baseActivity.getLoading();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                listener.invoke(Boolean.FALSE);
                return;
            case 1:
                ProductConfigReq req = (ProductConfigReq) target;
                ResultListener callback = (ResultListener) payload;
                // Reports the page show with the request serialized to JSON, then always answers
                // the callback with false.
                EventRouter.instance.reportPageShow(req.getShowClientType(), GsonUtils.toJson(req), false);
                callback.invoke(Boolean.FALSE);
                return;
            case 2:
                ChangeConfigState configState = (ChangeConfigState) target;
                List list = (List) payload;
                // Replaces the config state's list with the payload list as given.
                configState.updateList(list);
                return;
            case 5:
                PreIntentTranslateBottomView bottomView = (PreIntentTranslateBottomView) target;
                CallingViewModel vm = (CallingViewModel) payload;
                // Does nothing at all while the user is speaking; the indicator and visibility
                // changes below apply only when the user is silent.
                if (!bottomView.getUserInSpeaking()) {
                    // Only a selected translate button is reset; when it is already unselected,
                    // the indicator image and text stay as they are.
                    if (bottomView.getMBinding().translateButton.isSelected()) {
                        bottomView.getMBinding().translateButton.setSelected(false);
                        PreIntentTranslateBottomView.setIndicatorImage(bottomView, PreIntentTranslateBottomView.getTranslatingImageView(bottomView));
                        String ttsLanguageName = CallingViewModel.getTtsLanguageName(vm.callInfo.getRemoteLanguage());
                        Object[] formatValues = {ttsLanguageName};
                        // Formats the translating_to_target_lan string resource with one argument,
                        // the TTS language name of the remote party's language.
                        String format = CommonUtilsKt.formatArgs(formatValues, 1, ViewUtilsKt.getStringRes(R.string.translating_to_target_lan), "format(...)");
                        String displayName = vm.getDisplayName(true);
                        // A missing display name becomes an empty string so that building the
                        // spannable does not receive null.
                        if (displayName == null) {
                            displayName = "";
                        }
                        PreIntentTranslateBottomView.setIndicatorString(bottomView, Coroutines.buildSpannable(format, displayName, ttsLanguageName));
                    }
                    // The values 0 and 8 are View.VISIBLE and View.GONE.
                    bottomView.getMBinding().speakLayout.setVisibility(0);
                    // When the mic is muted, the speak icon switches to the mute drawable and the
                    // muted label is shown; otherwise the label is hidden and the icon keeps its
                    // current image.
                    if (bottomView.isMicMuted) {
                        ImageView imageView = bottomView.getMBinding().speakIcon;
                        imageView.setImageResource(R.drawable.speak_icon_mute);
                        imageView.setVisibility(0);
                        bottomView.getMBinding().mutedLabel.setVisibility(0);
                    } else {
                        bottomView.getMBinding().speakIcon.setVisibility(0);
                        LogTags.logTag("gone", "315 gone");
                        bottomView.getMBinding().mutedLabel.setVisibility(8);
                    }
                    bottomView.getMBinding().waitingView.setVisibility(8);
                    return;
                }
                return;
            case 6:
                EditText text = (EditText) target;
                CreateChatActivity activity = (CreateChatActivity) payload;
                // Fills the field with the activity's prepared content, puts the cursor after its
                // last character, and focuses it.
                text.setText(activity.fillToEditViewContent);
                text.setSelection(activity.fillToEditViewContent.length());
                text.requestFocus();
                return;
            case 10:
                // Records PCM audio into a file while the recorder stays started
                AudioRecorder recorder = (AudioRecorder) target;
                CommonUtilsKt.throwIfNotNull(payload);
                // The buffer is sized once from bufferSize, and each read below asks for exactly
                // that many bytes.
                byte[] audioBuffer = new byte[recorder.bufferSize];
                FileOutputStream pcmStream;
                try {
                    String pcmName = recorder.fileName;
                    PlayerStatus currentStatus = recorder.status;
                    PlayerStatus pausedStatus = PlayerStatus.STATUS_PAUSE;
                    ArrayList<String> pcmFiles = recorder.pcmFiles;
                    // After a pause, each new segment gets the current list size as a suffix, so
                    // resuming a recording named "rec" with two segments listed writes "rec2";
                    // otherwise the base name is reused.
                    if (currentStatus == pausedStatus) {
                        pcmName = pcmName + pcmFiles.size();
                    }
                    // The segment name is added to pcmFiles before the file is opened, so it stays
                    // listed even when opening fails.
                    pcmFiles.add(pcmName);
                    File pcmFile = new File(AudioFileUtils.getPcmFilePath(pcmName));
                    if (pcmFile.exists()) {
                        // Any earlier file with the same name is deleted, so the segment starts
                        // empty.
                        pcmFile.delete();
                    }
                    pcmStream = new FileOutputStream(pcmFile);
                } catch (FileNotFoundException e) {
                    Log.e("AudioRecorder", String.valueOf(e.getMessage()));
                    pcmStream = null;
                } catch (IllegalStateException e) {
                    Log.e("AudioRecorder", String.valueOf(e.getMessage()));
                    // Only the message is kept when rethrowing; an IllegalStateException ends the
                    // task before status is set to STATUS_START.
                    throw new IllegalStateException(e.getMessage());
                }
                // Status is set to STATUS_START only after the file is opened; the loop then runs
                // until another thread changes the status, for example to STATUS_PAUSE.
                recorder.status = PlayerStatus.STATUS_START;
                while (recorder.status == PlayerStatus.STATUS_START) {
                    AudioRecord audioRecord = recorder.audioRecord;
                    // The read blocks until audio is available, so the status is checked again
                    // only between reads.
                    int readCount = audioRecord.read(audioBuffer, 0, recorder.bufferSize);
                    // Negative error codes, such as -3 (AudioRecord.ERROR_INVALID_OPERATION), and
                    // empty reads are skipped. When the file could not be opened, audio is still
                    // read but discarded.
                    if (readCount > 0 && pcmStream != null) {
                        LogTags.logMessage(CommonUtilsKt.concatIntStringInt("AudioRecord ", readCount, "--", recorder.bufferSize));
                        try {
                            // A failed write is logged and the loop keeps reading, so that chunk
                            // of audio is lost but recording goes on.
                            pcmStream.write(audioBuffer, 0, readCount);
                        } catch (IOException e) {
                            Log.e("AudioRecorder", String.valueOf(e.getMessage()));
                        }
                    }
                }
                // The stream is closed once the loop ends; a null stream means nothing was
                // written.
                if (pcmStream != null) {
                    try {
                        pcmStream.close();
                        return;
                    } catch (IOException e) {
                        Log.e("AudioRecorder", String.valueOf(e.getMessage()));
                        return;
                    }
                }
                return;
            case 11:
                // Converts the recorded PCM file into a WAV file by prepending a 44-byte header
                AudioRecorder wavRecorder = (AudioRecorder) target;
                ResultListener onResult = (ResultListener) payload;
                // The PCM path comes from the bare fileName, while the WAV name below gets ".wav"
                // appended when it does not already end with it.
                String pcmPath = AudioFileUtils.getPcmFilePath(wavRecorder.fileName);
                String fileName = wavRecorder.fileName;
                if (fileName == null) {
                    throw new NullPointerException("fileName can't be null");
                }
                String wavName = fileName;
                if (!StringUtils.endsWith(wavName, ".wav")) {
                    wavName = wavName.concat(".wav");
                }
                // The WAV file goes into the audio folder under the app's files directory; mkdirs
                // creates that folder first if it does not exist.
                String wavDir = CommonUtilsKt.startBuilder(BaseApplication.Companion.getInstance().getFilesDir().getAbsolutePath(), File.separator).append(AudioFileUtils.audioFolder).toString();
                File wavDirFile = new File(wavDir);
                if (!wavDirFile.exists()) {
                    wavDirFile.mkdirs();
                }
                String wavPath = CommonUtilsKt.joinTwo(wavDir, wavName);
                File pcmSource = new File(pcmPath);
                // A missing PCM file skips straight to the failure path after this block.
                if (pcmSource.exists()) {
                    int pcmLength = (int) pcmSource.length();
                    WavHeader wavHeader = new WavHeader();
                    // The RIFF chunk size leaves out the 8-byte RIFF id and size fields, so it is
                    // the 44-byte header minus 8 plus the data; one second of audio, 16000 bytes,
                    // gives 16036.
                    wavHeader.chunkSize = pcmLength + 36;
                    wavHeader.fmtChunkSize = 16;
                    wavHeader.bitsPerSample = (short) 16;
                    wavHeader.numChannels = (short) 1;
                    wavHeader.audioFormat = (short) 1;
                    wavHeader.sampleRate = 8000;
                    // The format is 16-bit mono PCM at 8000 Hz: blockAlign = 16 * 1 / 8 = 2 bytes
                    // per frame and byteRate = 2 * 8000 = 16000 bytes per second.
                    short blockAlign = (short) ((16 * 1) / 8);
                    wavHeader.blockAlign = blockAlign;
                    wavHeader.byteRate = blockAlign * 8000;
                    wavHeader.dataSize = pcmLength;
                    try {
                        byte[] headerBytes = wavHeader.toBytes();
                        // Conversion goes on only when the serialized header is exactly the
                        // 44-byte canonical size; any other length ends in the failure path.
                        if (headerBytes.length == 44) {
                            File wavFile = new File(wavPath);
                            if (wavFile.exists()) {
                                wavFile.delete();
                            }
                            try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(wavPath));
                                 BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(pcmSource))) {
                                byte[] chunk = new byte[4096];
                                // The header is written first, then the PCM bytes are copied
                                // unchanged in 4096-byte chunks until read returns -1.
                                bufferedOutputStream.write(headerBytes, 0, headerBytes.length);
                                for (int readBytes = bufferedInputStream.read(chunk); readBytes != -1; readBytes = bufferedInputStream.read(chunk)) {
                                    bufferedOutputStream.write(chunk, 0, readBytes);
                                }
                                bufferedInputStream.close();
                                bufferedOutputStream.close();
                                Log.i("PcmToWav", "makePCMFileToWAVFile  success!" + new SimpleDateFormat("yyyy-MM-dd hh:mm").format(new Date()));
                                // On success the listener gets true and fileName is cleared to
                                // null, so converting again with this recorder hits the null check
                                // above and throws.
                                onResult.invoke(Boolean.TRUE);
                                Log.d("AudioRecorder", "mergePCMFilesToWAVFile sucess");
                                wavRecorder.fileName = null;
                                return;
                            } catch (FileNotFoundException e) {
                                Log.e("PcmToWav", e.getMessage());
                            } catch (IOException e) {
                                Log.e("PcmToWav", e.getMessage());
                            }
                        }
                    } catch (IOException e) {
                        Log.e("PcmToWav", e.getMessage());
                    }
                }
                // Every failure path reaches this line: no PCM file, a wrong header length, or an
                // I/O error. The listener gets false and an IllegalStateException is then thrown.
                onResult.invoke(Boolean.FALSE);
                Log.e("AudioRecorder", "makePCMFileToWAVFile fail");
                throw new IllegalStateException("makePCMFileToWAVFile fail");
            case 13:
                AIEditText.applyCoverText((AIEditText) target, (String) payload);
                return;
            case 16:
                RegisterFragment registerFragment = (RegisterFragment) target;
                Boolean enabled = (Boolean) payload;
                AbstractRegisterBinding abstractRegisterBinding = registerFragment.binding;
                // Unboxing means a null payload throws a NullPointerException here.
                boolean booleanValue = enabled;
                abstractRegisterBinding.nextButton.setEnabled(booleanValue);
                return;
            case 18:
                QueueExecutor queueExecutor = (QueueExecutor) target;
                Runnable runnable = (Runnable) payload;
                try {
                    runnable.run();
                    return;
                } finally {
                    queueExecutor.scheduleNext();
                }
            case 19:
                FlashUtils flashUtils = (FlashUtils) target;
                j_2 removedCallback = (j_2) payload;
                // The same callback is removed from both the set and the map, so neither
                // collection keeps it.
                CallbackSets callbackSets = flashUtils.callbacks;
                ((Set) callbackSets.callbackSet).remove(removedCallback);
                ((Map) callbackSets.callbackMap).remove(removedCallback);
                return;
            case 20:
                FlashUtils timeoutUtils = (FlashUtils) target;
                ResultCallback timeoutCallback = (ResultCallback) payload;
                long timeout = timeoutUtils.getTimeout();
                // Builds a TimeoutTask from the current timeout value and passes its result to the
                // callback through the shared instance returned by
                // AbstractEncoder.getSharedInstance().
                Waiter.propagateResult(true, ViewFinder.toFuture(new TimeoutTask(timeout, 0, timeoutUtils)), timeoutCallback, AbstractEncoder.getSharedInstance());
                return;
            case 21:
                CallDetailsKt resultTracker = (CallDetailsKt) target;
                TotalCaptureResult result = (TotalCaptureResult) payload;
                // Matches are gathered first and removed after the loop, because removing from
                // pendingSet while iterating it would throw a ConcurrentModificationException.
                HashSet matched = new HashSet<>();
                Set pendingSet = (Set) resultTracker.pending;
                for (ResultMatcher resultMatcher : (Set<ResultMatcher>) pendingSet) {
                    // One capture result can satisfy several matchers, and each one that matches
                    // is dropped from the pending set.
                    if (resultMatcher.matches(result)) {
                        matched.add(resultMatcher);
                    }
                }
                if (!matched.isEmpty()) {
                    pendingSet.removeAll(matched);
                    return;
                }
                return;
            case 22:
                Surface surface = (Surface) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) payload;
                // Releases the Surface before the SurfaceTexture it was created from.
                surface.release();
                surfaceTexture.release();
                return;
            case 23:
                Camera2Impl cameraImpl = (Camera2Impl) target;
                ResultCallback attachCallback = (ResultCallback) payload;
                CaptureSessionInfo sessionInfo = cameraImpl.session;
                // With no capture session the callback gets false and the use case manager is not
                // consulted.
                if (sessionInfo == null) {
                    attachCallback.invoke(Boolean.FALSE);
                    return;
                }
                String sessionId = Camera2Impl.getSessionId(sessionInfo);
                attachCallback.invoke(cameraImpl.useCaseManager.isAttached(sessionId));
                return;
            case 24:
                Camera2Impl inactiveCamera = (Camera2Impl) target;
                String useCaseCollectionId = (String) payload;
                // Logs the event, removes the use case, then refreshes the session, so the session
                // is rebuilt only from the use cases that are still active.
                inactiveCamera.logEvent("Use case " + useCaseCollectionId + " INACTIVE", null);
                inactiveCamera.useCaseManager.removeUseCase(useCaseCollectionId);
                inactiveCamera.refreshSession();
                return;
            // Passes SESSION_ERROR_SURFACE_NEEDS_RESET along with the payload to the target's a
            // method.
            case 25:
                ((c2_2) target).a((g2_2) payload, e2_2.SESSION_ERROR_SURFACE_NEEDS_RESET);
                return;
            case 26:
                ((FlashUtils) target).finish((SessionCallback) payload);
                return;
            case 27:
                ((DeviceStateCallback) target).complete((ResultCallback) payload);
                return;
            default:
                // Every opcode not listed above ends here, so a wrong opcode shows up as a
                // ClassCastException on these casts.
                ImageReaderWrapper readerWrapper = (ImageReaderWrapper) target;
                e1_2 readerListener = (e1_2) payload;
                readerListener.d(readerWrapper);
                return;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked because T erases to Throwable, so the throwable is thrown
        // unchanged; the RuntimeException return type lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
