/*
 * Holds the views of a two-sided language and voice settings layout, with a local and a remote
 * side. Each side has a language row layout and text, a speech setting layout and title, a voice
 * template text and an original voice text, all inside rootLayout. Every field is final and set
 * once by the constructor. Subclasses supply the binding lifecycle and decide what goes into the
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBindingBase extends ViewDataBinding {

    // UI Components
    @NonNull
    public final ConstraintLayout localLanLayout;
    @NonNull
    public final TextView localLanguageText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ConstraintLayout remoteLanLayout;
    @NonNull
    public final TextView remoteLanguageText;
    @NonNull
    public final TextView originalVoiceText;
    @NonNull
    public final TextView otherOriginalVoiceText;
    @Nullable
    public final ConstraintLayout speechSettingLayout;
    @NonNull
    public final ConstraintLayout speechSettingOtherLayout;
    @NonNull
    public final TextView speechSettingTitleText;
    @NonNull
    public final TextView speechSettingTitleOtherText;
    @NonNull
    public final TextView voiceTemplateText;
    @NonNull
    public final TextView voiceTemplateOtherText;

    /**
     * Constructor para inicializar los diferentes views de UI
     */
    public SettingsBindingBase(Object _bindingComponent, View _root, ConstraintLayout localLanOriginalVoiceLayout, TextView localLanOriginalVoiceText, TextView remoteLanOriginalVoiceText, TextView tranOriginalVoiceText, ConstraintLayout remoteLanTranLayout, TextView remoteLanTranText, LinearLayout rootLayout, ConstraintLayout speech_setting_layout, ConstraintLayout speech_setting_layout_2, TextView speech_setting_title, TextView speech_setting_title_2, TextView tvLocalVoiceText, TextView tvRemoteVoiceText
    ) {
        // No observable local fields are declared.
        super(_bindingComponent, _root, 0);
        // Assignment goes by position, not by parameter name: the first view argument becomes
        // localLanLayout, the third originalVoiceText and the eighth speechSettingLayout, so
        // subclasses must pass the views in exactly this order.
        this.localLanLayout = localLanOriginalVoiceLayout;
        this.localLanguageText = localLanOriginalVoiceText;
        this.originalVoiceText = remoteLanOriginalVoiceText;
        this.otherOriginalVoiceText = tranOriginalVoiceText;
        this.remoteLanLayout = remoteLanTranLayout;
        this.remoteLanguageText = remoteLanTranText;
        this.rootLayout = rootLayout;
        this.speechSettingLayout = speech_setting_layout;
        this.speechSettingOtherLayout = speech_setting_layout_2;
        this.speechSettingTitleText = speech_setting_title;
        this.speechSettingTitleOtherText = speech_setting_title_2;
        this.voiceTemplateText = tvLocalVoiceText;
        this.voiceTemplateOtherText = tvRemoteVoiceText;

    }

    // The names the screens read (the layout's ids) for the fields above.
    public TextView getVoiceTemplate() { return voiceTemplateText; }
    public TextView getVoiceTemplateOther() { return voiceTemplateOtherText; }
}
