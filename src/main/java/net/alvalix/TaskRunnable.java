/*
 * Dispatches by kind, with target, body and code as arguments. Kind 0 sends a disconnect notice
 * for a Connection2. Kind 1 appends a line to a per-day log file. Kind 2 shows a toast, and kinds
 * 3 to 6 forward camera callbacks. Kind 7 dispatches through a pager owner's handler, and any
 * other kind dispatches to a PagerCallback. Each case casts target and body to the types it needs,
 * so a mismatched kind and argument pair fails with ClassCastException when run.
 */
package net.alvalix;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.widget.Toast;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraCaptureFailure;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import app.di.IncludedLayouts;
import app.network2.ConnectionListener;
import app.network2.ConnectionPhase;
import app.network2.ExtCode;
import app.util.LogConfig;
import app.util.LogTags;
import app.logging2.Logger2;
import camera.CallingTarget;
import capture.CameraCallbackHolder;
import pager.PagerCallback;
import pager.PagerCallbackOwner;

// Runs one of several deferred actions, selected by kind.
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final int code;
    public final Object target;
    public final Object body;

    /**
     * Builds a log-line task: kind is fixed at 1, code selects the separator, and the text is
     * appended after the layout's head.
     */
    public TaskRunnable(int code, IncludedLayouts tagHead, String body) {
        this.kind = 1;
        this.code = code;
        this.target = tagHead;
        this.body = body;
    }

    /**
     * The two general constructors set the same fields and differ only in parameter order.
     */
    public TaskRunnable(Object target, int code, Object body, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.body = body;
    }

    public TaskRunnable(Object target, Object body, int code, int kind) {
        this.kind = kind;
        this.target = target;
        this.body = body;
        this.code = code;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object body = this.body;
        int code = this.code;
        Object target = this.target;

        switch (kind) {
            case 0: {
                Connection2 connection = (Connection2) target;
                ExtCode extCode = (ExtCode) body;
                // The connection's own listener hears first, then the global listeners with the
                // Disconnected phase. Those read the code from the connection's
                // DisconnectedResult, not from body.
                ConnectionListener listener = connection.listener;
                if (listener != null) {
                    listener.onDisconnected(extCode);
                }
                LinkedList listeners = ConnectionNotifier.listeners;
                ConnectionNotifier.notifyStatus(connection, ConnectionPhase.Disconnected);
                return;
            }
            case 1: {
                // Appends one line to the log file of the current day.
                IncludedLayouts tagHead = (IncludedLayouts) target;
                String text = (String) body;
                char[] separators = LogTags.separators;
                String tag = (String) tagHead.tag;
                String content = (String) tagHead.head + text;
                // Created lazily on first use and then shared through LogTags.
                if (LogTags.dateFormat == null) {
                    LogTags.dateFormat = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss.SSS ", Locale.US);
                }

                DateFormat dateFormat = LogTags.dateFormat;
                String format = dateFormat.format(new Date());
                // The pattern yields 24 characters: 10 of date, a space, 12 of time and a trailing
                // space. Characters 0 to 9 are the date used in the file name. The rest, from
                // index 11, is the 13-character time part, trailing space included.
                String yearMonthDay = format.substring(0, 10);
                String hourMinuteSec = format.substring(11);
                LogConfig logConfig = LogTags.config;
                String dir = logConfig.dir;
                // dir is joined as is, with no separator added. The date in the name means each
                // day gets a new file.
                String path = dir + logConfig.filePrefix + "_" + yearMonthDay + "_" + logConfig.tag;
                File file = new File(path);
                boolean itemCreated;
                // An existing path is written only if it is a regular file; a directory with that
                // name drops the line.
                if (file.exists()) {
                    itemCreated = file.isFile();
                } else {
                    File parentFile = file.getParentFile();
                    // A missing parent that cannot be created, or a parent that is not a
                    // directory, drops the line silently.
                    if (parentFile == null
                            || (parentFile.exists() ? !parentFile.isDirectory() : !parentFile.mkdirs())) {
                        return;
                    }
                    try {
                        itemCreated = file.createNewFile();
                        // The header is written only by the call that actually created the file.
                        // If createNewFile returns false, the line is dropped too.
                        if (itemCreated) {
                            Logger2.writeHeader(path, yearMonthDay);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }

                if (itemCreated) {
                    separators = LogTags.separators;
                    // code picks the separator at code - 2, so code 2 selects separators[0], and
                    // code must lie between 2 and separators.length + 1.
                    Logger2.writeLine(hourMinuteSec + separators[code - 2] + "/" + tag + content + LogTags.suffix, path);
                }
                return;
            }
            case 2: {
                Context context = (Context) target;
                CharSequence message = (CharSequence) body;
                // code is passed as the toast duration.
                Toast.makeText(context, message, code).show();
                return;
            }
            // Kinds 3 and 4 hand code and body straight to the capture callback.
            case 3:
                ((CameraCaptureCallback) target).onCaptureCompleted(code, (CameraCaptureResult) body);
                return;
            case 4:
                ((CameraCaptureCallback) target).onCaptureFailed(code, (CameraCaptureFailure) body);
                return;
            case 5: {
                CameraCallbackHolder holder = (CameraCallbackHolder) target;
                CameraCaptureSession session = (CameraCaptureSession) body;
                ((CameraCaptureSession.CaptureCallback) holder.callback).onCaptureSequenceAborted(session, code);
                return;
            }
            // Kinds 5 and 6 unwrap the callback stored in the holder before calling it. body is
            // the session or device, and code is the sequence id or error code.
            case 6: {
                CallingTarget callingTarget = (CallingTarget) target;
                CameraDevice device = (CameraDevice) body;
                ((CameraDevice.StateCallback) callingTarget.callback).onError(device, code);
                return;
            }
            case 7:
                ((PagerCallbackOwner) target).handler.dispatch(code, body);
                return;
            // Every kind outside 0 to 7 ends here, so target must then be a PagerCallback.
            default:
                ((PagerCallback) target).dispatch(code, body);
                return;
        }
    }
}
