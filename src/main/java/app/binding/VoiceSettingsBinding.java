/*
 * Holds a voice settings layout with local and remote language rows, speech setting rows, voice
 * switches, a translation row and an original voice row. The views are handed in already resolved
 * and forwarded to SettingsLayoutBinding. This class adds only a dirty flag with the usual
 * lifecycle: invalidateAll sets it and schedules a rebind, and executeBindings clears it without
 * touching any view. The static id table lists the layout's ids with their slot positions.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class VoiceSettingsBinding extends SettingsLayoutBinding {

    public static final SparseIntArray viewIds;

    // Asocia los IDs a posiciones del array
    static {
        // Maps 39 ids to slots 1 to 39, one slot each, grouped as: remote language row and its
        // speech settings, then local ones, then the header, the switch rows, the translation row
        // and the original voice row.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.langSettingLayout, 1);
        viewIds.put(R.id.remoteLayout, 2);
        viewIds.put(R.id.remoteLan, 3);
        viewIds.put(R.id.remoteLanLange, 4);
        viewIds.put(R.id.imageView6, 5);
        viewIds.put(R.id.speechSettingOtherLine, 6);
        viewIds.put(R.id.speechSettingOther, 7);
        viewIds.put(R.id.horizontalScrollViewOther, 8);
        viewIds.put(R.id.voiceTemplateOther, 9);
        viewIds.put(R.id.originalVoiceOther, 10);
        viewIds.put(R.id.imageView16, 11);

        // Local language row.
        viewIds.put(R.id.localLayout, 12);
        viewIds.put(R.id.localLan, 13);
        viewIds.put(R.id.localLanLange, 14);
        viewIds.put(R.id.imageView7, 15);

        // Local speech setting row, with its line, scroll view, voice template and original voice
        // views.
        viewIds.put(R.id.speechSettingLine, 16);
        viewIds.put(R.id.speechSetting, 17);
        viewIds.put(R.id.horizontalScrollView, 18);
        viewIds.put(R.id.voiceTemplate, 19);
        viewIds.put(R.id.originalVoice, 20);
        viewIds.put(R.id.imageView10, 21);

        // Header title and back control.
        viewIds.put(R.id.voiceSetting, 22);
        viewIds.put(R.id.voiceBack, 23);

        // Switch rows, each a layout and its switch; the other-voice row also has a title.
        viewIds.put(R.id.myOriginalVoiceLayout, 24);
        viewIds.put(R.id.myVoiceSwitch, 25);

        viewIds.put(R.id.otherTtsVoiceLayout, 26);
        viewIds.put(R.id.otherTtsVoiceSwitch, 27);

        viewIds.put(R.id.otherOriginalVoiceLayout, 28);
        viewIds.put(R.id.otherVoiceTitle, 29);
        viewIds.put(R.id.otherVoiceSwitch, 30);

        // Translation row and its separating line.
        viewIds.put(R.id.tranLayout, 31);
        viewIds.put(R.id.speechTextTranslation, 32);
        viewIds.put(R.id.textView2, 33);
        viewIds.put(R.id.remoteTranLange, 34);
        viewIds.put(R.id.imageView5, 35);
        viewIds.put(R.id.tranLayoutLine, 36);

        viewIds.put(R.id.originalVoiceLayout, 37);
        viewIds.put(R.id.ivSwitchTitle, 38);
        viewIds.put(R.id.ivSwitch, 39);
    }


    /**
     * Defaults to 0, so hasPendingBindings is false until invalidateAll runs.
     */
    public long dirtyFlags;

    /**
     * Unlike the other bindings here, it takes views already resolved by the caller instead of
     * calling mapBindings. It passes the first argument and the root through unchanged and
     * forwards all 34 views to SettingsLayoutBinding in the same order. It sets no tags and does
     * not call invalidateAll.
     */
    public VoiceSettingsBinding(Object logger,@NonNull View root, LinearLayout remoteLayout, HorizontalScrollView horizontalScrollViewOther, HorizontalScrollView imageView20, ImageView imageView21, ImageView imageView6, ImageView imageView7, MaterialSwitch myVoiceSwitch, LinearLayout myVoiceLayout, ConstraintLayout originalVoiceOther, TextView originalVoiceOtherText, LinearLayout originalVoiceLayout, MaterialSwitch otherTtsVoiceSwitch, TextView otherVoiceTitle, ConstraintLayout otherTtsVoiceLayout, TextView remoteTranLange, LinearLayout remoteLayout1, LinearLayout speechSettingLayout, MaterialSwitch speechSettingOther, MaterialSwitch speechSettingOtherLine, TextView speechSettingTitleOtherText, ConstraintLayout originalLayoutTemp, TextView originalLayoutText, TextView originalVoiceText, ConstraintLayout speechSettingOtherLayout, View speechSettingOtherLine1, ConstraintLayout speechSetting, View speechSettingOtherLine2, ConstraintLayout tranLayout, LinearLayout tranLayoutLine, View tranLayoutSwitch, ImageView tranLayoutText, ConstraintLayout voiceBack, TextView voiceSetting, TextView voiceTemplateOtherText
    ) {
        super(logger, root, remoteLayout, horizontalScrollViewOther, imageView20, imageView21,
                imageView6, imageView7, myVoiceSwitch,
                myVoiceLayout, originalVoiceOther,
                originalVoiceOtherText, originalVoiceLayout,
                otherTtsVoiceSwitch,otherVoiceTitle,
                otherTtsVoiceLayout,remoteTranLange, remoteLayout1,
                speechSettingLayout,speechSettingOther,speechSettingOtherLine,
                speechSettingTitleOtherText,originalLayoutTemp,
                originalLayoutText,originalVoiceText,speechSettingOtherLayout,
                speechSettingOtherLine1,speechSetting,
                speechSettingOtherLine2,tranLayout,tranLayoutLine,
                tranLayoutSwitch,tranLayoutText,voiceBack,
                voiceSetting,voiceTemplateOtherText);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to expressions, so this only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x1 and schedules a rebind; hasPendingBindings then reports true until
            // executeBindings clears it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object value, int id) {
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object binding) {
        // Solo devuelve true, no hay binding model asociado automaticamente
        return true;
    }

}
