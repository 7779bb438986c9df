/*
 * Concrete MultiCardBaseBinding for a language and voice settings card that carries no bound
 * expressions. Its public constructor receives views the caller has already found and forwards
 * them unchanged to the base class. Unlike the bindings that look up their own views, the
 * constructor neither calls invalidateAll nor tags the root, so dirtyFlags stays 0 until
 * invalidateAll is called. The flag methods only record and clear that single pending bit.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class RemoteLanguageBinding extends MultiCardBaseBinding {
    /**
     * Assigns slots 1 to 25 in declaration order; slot 0 has no entry.
     */
    public static final SparseIntArray viewIds;
    /**
     * Defaults to 0, so hasPendingBindings reports false until invalidateAll sets bit 1.
     */
    public long dirtyFlags;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIds = map;
        map.put(R.id.remoteLayout, 1);
        viewIds.put(R.id.remoteLan, 2);
        viewIds.put(R.id.remoteLanLange, 3);
        viewIds.put(R.id.imageView6, 4);
        viewIds.put(R.id.speechSettingOtherLine, 5);
        viewIds.put(R.id.speechSettingOther, 6);
        viewIds.put(R.id.horizontalScrollViewOther, 7);
        viewIds.put(R.id.voiceTemplateOther, 8);
        viewIds.put(R.id.originalVoiceOther, 9);
        viewIds.put(R.id.imageView16, 10);
        viewIds.put(R.id.localLayout, 11);
        viewIds.put(R.id.localLan, 12);
        viewIds.put(R.id.localLanLange, 13);
        viewIds.put(R.id.imageView7, 14);
        viewIds.put(R.id.speechSettingLine, 15);
        viewIds.put(R.id.speechSetting, 16);
        viewIds.put(R.id.horizontalScrollView, 17);
        viewIds.put(R.id.voiceTemplate, 18);
        viewIds.put(R.id.originalVoice, 19);
        viewIds.put(R.id.imageView10, 20);
        viewIds.put(R.id.tranLayout, 21);
        viewIds.put(R.id.speechTextTranslation, 22);
        viewIds.put(R.id.textView2, 23);
        viewIds.put(R.id.remoteTranLange, 24);
        viewIds.put(R.id.imageView5, 25);
    }

    /**
     * Arguments must come in the base class's parameter order. Neighbours of the same type
     * (TextView, ConstraintLayout, LinearLayout, View) can be swapped without a compile error and
     * would bind the wrong view.
     */
    public RemoteLanguageBinding(Object bindingComponent, View dataBindingRef,
            LinearLayout originalVoiceLayout, HorizontalScrollView localVoiceLayout,
            HorizontalScrollView voiceTemplateLayout, ImageView speechSettingLine,
            ConstraintLayout originalVoiceLayout2, TextView remoteTranTitle,
            LinearLayout tranLayout, TextView speechSettingLabel, TextView localVoiceSection,
            ConstraintLayout tranSettingLayout, TextView localVoiceSetting,
            LinearLayout speechTextTranslation, TextView speechSettingText,
            ConstraintLayout voiceTemplateLabel,
            View remoteTranLange, ConstraintLayout remoteLan2, View remoteLanLabel,
            ConstraintLayout remoteLan3, LinearLayout voiceTemplateLabel2,
            TextView originalVoiceLabel, TextView localVoiceLabel) {
        super(bindingComponent, dataBindingRef, originalVoiceLayout, localVoiceLayout,
              voiceTemplateLayout, speechSettingLine, originalVoiceLayout2, remoteTranTitle,
              tranLayout, speechSettingLabel, localVoiceSection, tranSettingLayout,
              localVoiceSetting, speechTextTranslation, speechSettingText,
              voiceTemplateLabel, remoteTranLange, remoteLan2, remoteLanLabel, remoteLan3,
              voiceTemplateLabel2, originalVoiceLabel, localVoiceLabel);
    }

    @Override public final void executeBindings() {
        // No view is bound to data, so this only clears the pending flag.
        synchronized (this) { dirtyFlags = 0L; }
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) { return dirtyFlags != 0L; }
    }

    @Override public final void invalidateAll() {
        synchronized (this) { dirtyFlags = 1L; }
        requestRebind();
    }

    @Override public final boolean onFieldChange(int localFieldId, Object obj, int bindingFlag) {
        // Nothing is observed, so every change notification is declined.
        return false;
    }

    @Override public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
