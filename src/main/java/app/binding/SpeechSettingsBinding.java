/*
 * Forwards seventeen views to AICallMainBaseBinding by position and keeps a single pending flag.
 * The id table maps twenty view ids to slots 1 to 20. setVariable accepts any id without storing
 * the value, and executeBindings only clears the flag that invalidateAll raises, so no view
 * changes during a binding pass.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class SpeechSettingsBinding extends AICallMainBaseBinding
    {


            /**
             * Slots start at 1; no id takes slot 0 here.
             */
            public static final SparseIntArray viewIndexes = new SparseIntArray();
                static {


viewIndexes.put(R.id.langSettingLayout, 1);


viewIndexes.put(R.id.remoteLayout, 2);


viewIndexes.put(R.id.remoteLan, 3);


viewIndexes.put(R.id.remoteLanLange, 4);


viewIndexes.put(R.id.imageView6, 5);


viewIndexes.put(R.id.speechSettingOtherLine, 6);


viewIndexes.put(R.id.speechSettingOther, 7);


viewIndexes.put(R.id.playTransStatus, 8);


viewIndexes.put(R.id.localLayout, 9);


viewIndexes.put(R.id.localLan, 10);


viewIndexes.put(R.id.localLanLange, 11);


viewIndexes.put(R.id.imageView7, 12);


viewIndexes.put(R.id.speechSettingLine, 13);


viewIndexes.put(R.id.speechSetting, 14);


viewIndexes.put(R.id.playOriginalStatus, 15);


viewIndexes.put(R.id.tranLayout, 16);


viewIndexes.put(R.id.speechTextTranslation, 17);


viewIndexes.put(R.id.textView2, 18);


viewIndexes.put(R.id.remoteTranLange, 19);


viewIndexes.put(R.id.imageView5, 20);


            }


        /**
         * Starts at 0, so hasPendingBindings is false until invalidateAll sets the flag to 1.
         */
        public  long mDirtyFlags;


        @Override
        public boolean setVariable(int variableId, Object viewModel)
        {
        // Always true: every id is reported as handled and the value is dropped.
        boolean variableSet = true;


        return variableSet;
        }


        @Override
        public void executeBindings()
        {
        synchronized (this)
        {
        // Cleared under the lock shared with hasPendingBindings and invalidateAll, so a flag
        // raised concurrently is not read half-updated.
        mDirtyFlags = 0;
        }


        }
        @Override
        public boolean hasPendingBindings()
        {
        synchronized (this)
        {
        if (mDirtyFlags != 0)
        {
        return true;
        }
        }
        return false;
        }
        @Override
        public void invalidateAll()
        {
        synchronized (this)
        {
        mDirtyFlags = 1;
        }
        // Called outside the lock to schedule the pass that will clear the flag.
        requestRebind();
        }
        @Override
        public boolean onFieldChange(int localFieldId, Object localValue, int localState){
        return false;
        }



        /**
         * Arguments reach the base strictly by position, so the names here need not match the
         * base's names. When adding or removing a view, keep the argument order aligned with the
         * base constructor.
         */
        public SpeechSettingsBinding(Object bindingComponent, View root, LinearLayout langSettingLayout,
        ImageView remoteLan, ImageView remoteLanLange, ImageView imageView5,
        ConstraintLayout remoteLayout, TextView remoteLanLange2, ImageView imageView6,
        ImageView localLan, ConstraintLayout localLayout, TextView localLanLange,
        TextView speechSettingLine, FrameLayout playTransStatus, View speechSettingLine3,
        FrameLayout playOriginalStatus, View speechSetting, ConstraintLayout tranLayout,
        LinearLayout textView2)
        {
        super(bindingComponent, root, langSettingLayout, remoteLan, remoteLanLange,  imageView5, remoteLayout,
            remoteLanLange2, imageView6, localLan, localLayout, localLanLange,  speechSettingLine,
           playTransStatus, speechSettingLine3, playOriginalStatus, speechSetting,  tranLayout ,
           textView2 );
        }

    }
