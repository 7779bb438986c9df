/*
 * Click handler shared by several views; the action number fixed at construction picks what
 * onClick does with the activity. Each branch reads the activity, its binding and its view model
 * fresh on every click, and the listener keeps no state of its own. The speak branches act only
 * when the activity has a TxtTransTtsController. The other branches pass text to helpers, open the
 * language dialog, switch modes or focus the input field.
 */
package app.txttrans;

import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransActivity;
import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransViewModel;
import ai.braw.common.model.TransLanModel;
import android.view.View;
import android.widget.TextView;
import app.ui.binding2.TranslateBaseBinding;
import ol.h0_2;
import util.ShareUtils;
import util.StringResUtils;
import app.util.TransLanRegistry;

public final class TxtTransClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 12 have their own case, and any other value
     * focuses the input field.
     */
    public final int action;
    public final TxtTransActivity activity;

    public TxtTransClickListener(TxtTransActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int actionIndex = this.action;
        TxtTransActivity activityRef = this.activity;
        switch (actionIndex) {
            case 0:
                activityRef.finish();
                return;
            case 1: {
                // Speak the source text
                TxtTransTtsController controller = activityRef.ttsController;
                if (controller != null) {
                    // true makes updateSpeakIcon swap the icon on the toBinding pane for its
                    // progress spinner, which happens only while nothing is speaking.
                    controller.toSide = true;
                }
                if (controller != null) {
                    controller.updateSpeakIcon();
                }
                if (activityRef.ttsController != null) {
                    // Making this speak button non-clickable blocks further taps on it; nothing in
                    // this listener turns it back on.
                    View speakView = ((TranslateBaseBinding) activityRef.getMBinding()).includeTransFun.ivSpeak;
                    speakView.setClickable(false);
                }
                TxtTransTtsController controller2 = activityRef.ttsController;
                if (controller2 != null) {
                    // Uses the input text with the source language model; with a null model
                    // playText falls back to an empty voice name and voice.
                    controller2.playText(jp.o_2.K1(((TranslateBaseBinding) activityRef.getMBinding()).etInput.getText().toString()).toString(),
                            ((TxtTransViewModel) activityRef.getMViewModel()).fromLanModel);
                }
                return;
            }
            case 2: {
                // Speak the translated text
                TxtTransTtsController controller = activityRef.ttsController;
                if (controller != null) {
                    // false selects the fromBinding pane for the progress spinner.
                    controller.toSide = false;
                }
                if (controller != null) {
                    controller.updateSpeakIcon();
                }
                if (activityRef.ttsController != null) {
                    View speakView = ((TranslateBaseBinding) activityRef.getMBinding()).includFromFun.ivSpeak;
                    speakView.setClickable(false);
                }
                TxtTransTtsController controller2 = activityRef.ttsController;
                if (controller2 != null) {
                    // Uses the result text with the target language model, mirroring case 1.
                    controller2.playText(jp.o_2.K1(((TranslateBaseBinding) activityRef.getMBinding()).tvResult.getText().toString()).toString(),
                            ((TxtTransViewModel) activityRef.getMViewModel()).toLanModel);
                }
                return;
            }
            case 3:
                // Actions 3 and 4 pass the raw input or result text to hf.a_2.Z together with the
                // activity.
                hf.a_2.Z(activityRef, ((TranslateBaseBinding) activityRef.getMBinding()).etInput.getText().toString());
                return;
            case 4:
                hf.a_2.Z(activityRef, ((TranslateBaseBinding) activityRef.getMBinding()).tvResult.getText().toString());
                return;
            case 5:
                // Actions 5 and 6 share the input or result text through ShareUtils.
                ShareUtils.shareText(activityRef, ((TranslateBaseBinding) activityRef.getMBinding()).etInput.getText().toString());
                return;
            case 6:
                ShareUtils.shareText(activityRef, ((TranslateBaseBinding) activityRef.getMBinding()).tvResult.getText().toString());
                return;
            case 7:
                // Action 7 opens the language dialog with 2; actions 8 and 9 both pass 1.
                activityRef.showLanguageDialog(2);
                return;
            case 8:
                activityRef.showLanguageDialog(1);
                return;
            case 9:
                activityRef.showLanguageDialog(1);
                return;
            case 10:
                activityRef.exitInputMode();
                return;
            case 11:
                // Action 11 leaves translate mode before exiting input mode; action 10 only exits
                // input mode.
                activityRef.setTranslateMode(false);
                activityRef.exitInputMode();
                return;
            case 12: {
                // Action 12 enters translate mode, hides the input cursor and refreshes both
                // language labels. The target label shows null text when no target model is set.
                // In the non-automatic branch fromLanModel is read without a null check, so it
                // must be set there.
                activityRef.setTranslateMode(true);
                ((TranslateBaseBinding) activityRef.getMBinding()).etInput.setCursorVisible(false);
                TextView toLanView = ((TranslateBaseBinding) activityRef.getMBinding()).tvToLan;
                TransLanModel toLan = ((TxtTransViewModel) activityRef.getMViewModel()).toLanModel;
                toLanView.setText(toLan != null ? toLan.getLocalName() : null);
                // With automatic source language, detect it from the input first
                if (h0_2.b(((TxtTransViewModel) activityRef.getMViewModel()).fromLanModel, TransLanRegistry.autoDetect)) {
                    ((TranslateBaseBinding) activityRef.getMBinding()).detectLoading.setVisibility(View.VISIBLE);
                    ((TranslateBaseBinding) activityRef.getMBinding()).tvFromLan.setText("");
                    // The spinner is shown and the source label blanked here;
                    // DetectLanguageCoroutine receives the view model and the input text as it is
                    // at this click.
                    TxtTransViewModel viewModel = (TxtTransViewModel) activityRef.getMViewModel();
                    String detectText = ((TranslateBaseBinding) activityRef.getMBinding()).etInput.getText().toString();
                    jm.j_2.t0(hf.a_2.W0(viewModel), null, null, new DetectLanguageCoroutine(viewModel, detectText, null), 3);
                } else {
                    ((TranslateBaseBinding) activityRef.getMBinding()).tvFromLan
                            .setText(StringResUtils.getStringByName(((TxtTransViewModel) activityRef.getMViewModel()).fromLanModel.getI18nName()));
                }
                return;
            }
            // Any action outside 0 to 12, for example 13, shows the cursor and moves focus to the
            // input field.
            default:
                ((TranslateBaseBinding) activityRef.getMBinding()).etInput.setCursorVisible(true);
                ((TranslateBaseBinding) activityRef.getMBinding()).etInput.requestFocus();
                return;
        }
    }
}
