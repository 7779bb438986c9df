/*
 * Treats a short touch on a voice-setting control of the pre-call widget as a tap. It records the
 * press time on ACTION_DOWN, and if ACTION_UP comes within 200 ms, it opens voice settings and
 * logs an event. Mode 0 opens settings with 0 and 12, and any other mode with 1 and 8; these are
 * the same calls the widget's click listener makes for mode 3 and for its default branch. It
 * always returns false, so the touch is not consumed and the view's own handling still runs.
 */
package aicall.callbacks;

import ai.braw.aicall.ui.SpeechVoiceSetting;
import ai.braw.aicall.widget.AiCallSettingNew;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.analytics.EventRouter;
import app.voice.CryptoUtil;

public final class VoiceTouchListener implements View.OnTouchListener {
    /**
     * Press time in wall-clock milliseconds, 0 until the first ACTION_DOWN. An ACTION_UP with no
     * earlier ACTION_DOWN compares against 0, so the elapsed time is huge and nothing opens.
     */
    public long downTime;
    public final int mode;
    public final AiCallSettingNew settingView;

    public VoiceTouchListener(AiCallSettingNew aiCallSettingNew, int i) {
        this.mode = i;
        this.settingView = aiCallSettingNew;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.mode;
        AiCallSettingNew aiCallSettingNew = this.settingView;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "event");
                switch (motionEvent.getAction()) {
                    case 0:
                        this.downTime = System.currentTimeMillis();
                        break;
                    case 1:
                        // Example: a down at 1000 ms and an up at 1150 ms give 150 < 200, so
                        // settings open. An up at 1250 ms gives 250 and is ignored.
                        if (System.currentTimeMillis() - this.downTime < 200) {
                            i = SpeechVoiceSetting.DEFAULT_SELECT_TYPE;
                            Context context = aiCallSettingNew.getContext();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                            CryptoUtil.openVoiceSetting(context, aiCallSettingNew.callInfo, 0, 12);
                            EventRouter.instance.logEvent("call_first_myvoice_click", null);
                            break;
                        }
                        break;
                    // Move and cancel events are ignored. A cancelled gesture leaves downTime set
                    // but triggers nothing.
                    default:
                        break;
                }
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "event");
                switch (motionEvent.getAction()) {
                    case 0:
                        this.downTime = System.currentTimeMillis();
                        break;
                    case 1:
                        if (System.currentTimeMillis() - this.downTime < 200) {
                            i = SpeechVoiceSetting.DEFAULT_SELECT_TYPE;
                            Context context2 = aiCallSettingNew.getContext();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "context");
                            CryptoUtil.openVoiceSetting(context2, aiCallSettingNew.callInfo, 1, 8);
                            EventRouter.instance.logEvent("call_first_othersvoice_click", null);
                            break;
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
        return false;
    }
}
