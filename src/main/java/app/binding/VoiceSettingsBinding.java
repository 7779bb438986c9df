package app.binding;

import ai.braw.common.base.vm.BaseViewModel;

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

/**
 * Takes every view as a constructor argument instead of reading a bindings array.
 */
public final class VoiceSettingsBinding extends SettingsLayoutBinding {

    /**
     * Slots run 1 to 39 and slot 0 has no entry, so an array built from this table needs at least
     * 40 entries.
     */
    public static final SparseIntArray viewIds;

    // Asocia los IDs a posiciones del array
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.ViewIds.langSettingLayout, 1);
        viewIds.put(R.ViewIds.remoteLayout, 2);
        viewIds.put(R.ViewIds.remoteLan, 3);
        viewIds.put(R.ViewIds.remoteLanLange, 4);
        viewIds.put(R.ViewIds.imageView6, 5);
        viewIds.put(R.ViewIds.speechSettingOtherLine, 6);
        viewIds.put(R.ViewIds.speechSettingOther, 7);
        viewIds.put(R.ViewIds.horizontalScrollViewOther, 8);
        viewIds.put(R.ViewIds.voiceTemplateOther, 9);
        viewIds.put(R.ViewIds.originalVoiceOther, 10);
        viewIds.put(R.ViewIds.imageView16, 11);

        viewIds.put(R.ViewIds.localLayout, 12);
        viewIds.put(R.ViewIds.localLan, 13);
        viewIds.put(R.ViewIds.localLanLange, 14);
        viewIds.put(R.ViewIds.imageView7, 15);

        viewIds.put(R.ViewIds.speechSettingLine, 16);
        viewIds.put(R.ViewIds.speechSetting, 17);
        viewIds.put(R.ViewIds.horizontalScrollView, 18);
        viewIds.put(R.ViewIds.voiceTemplate, 19);
        viewIds.put(R.ViewIds.originalVoice, 20);
        viewIds.put(R.ViewIds.imageView10, 21);

        viewIds.put(R.ViewIds.voiceSetting, 22);
        viewIds.put(R.ViewIds.voiceBack, 23);

        viewIds.put(R.ViewIds.myOriginalVoiceLayout, 24);
        viewIds.put(R.ViewIds.myVoiceSwitch, 25);

        viewIds.put(R.ViewIds.otherTtsVoiceLayout, 26);
        viewIds.put(R.ViewIds.otherTtsVoiceSwitch, 27);

        viewIds.put(R.ViewIds.otherOriginalVoiceLayout, 28);
        viewIds.put(R.ViewIds.otherVoiceTitle, 29);
        viewIds.put(R.ViewIds.otherVoiceSwitch, 30);

        viewIds.put(R.ViewIds.tranLayout, 31);
        viewIds.put(R.ViewIds.speechTextTranslation, 32);
        viewIds.put(R.ViewIds.textView2, 33);
        viewIds.put(R.ViewIds.remoteTranLange, 34);
        viewIds.put(R.ViewIds.imageView5, 35);
        viewIds.put(R.ViewIds.tranLayoutLine, 36);

        viewIds.put(R.ViewIds.originalVoiceLayout, 37);
        viewIds.put(R.ViewIds.ivSwitchTitle, 38);
        viewIds.put(R.ViewIds.ivSwitch, 39);
    }


    /**
     * Starts at 0, unlike the sibling bindings' -1. The constructor neither tags the root nor
     * calls a1, so Y0 reports nothing pending until a1 runs.
     */
    public long dirtyFlags;

    /**
     * Arguments are forwarded by position. Some names do not match their types (imageView20 is a
     * HorizontalScrollView, speechSettingOther a MaterialSwitch), so match by position, not by
     * name.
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

    /**
     * Only clears the flags; no view values are set.
     */
    @Override
    public void V0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean Y0() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void a1() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        f1();
    }

    @Override
    public boolean d1(int index, int id, Object value) {
        return false;
    }

    @Override
    public boolean j1(int index, @Nullable BaseViewModel binding) {
        // Solo devuelve true, no hay binding model asociado automaticamente
        return true;
    }

}
