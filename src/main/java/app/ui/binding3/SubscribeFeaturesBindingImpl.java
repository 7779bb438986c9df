/*
 * Binds the subscription features screen. It maps 43 layout ids into a 44-slot array, passes
 * fourteen of those views to PayHeaderBindingBase, and registers itself on the root view. The
 * other views, such as the feature rows and their tip texts, are found but held only in the local
 * array. Nothing is bound by expression, so executeBindings just clears the dirty flag that
 * invalidateAll sets.
 */
package app.ui.binding3;

import ai.braw.common.widget.CustomGradientTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class SubscribeFeaturesBindingImpl extends PayHeaderBindingBase {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long dirtyFlags;

   static {
      // Slot numbers are positions in the array that mapBindings fills. Slot 0 is the root
      // ConstraintLayout, so ids start at 1.
      VIEWS_WITH_IDS.put(R.id.has_net, 1);
      VIEWS_WITH_IDS.put(R.id.title, 2);
      VIEWS_WITH_IDS.put(R.id.subTitle, 3);
      VIEWS_WITH_IDS.put(R.id.titleTips, 4);
      VIEWS_WITH_IDS.put(R.id.scrollableFeatureContainer, 5);
      VIEWS_WITH_IDS.put(R.id.list_cl, 6);
      VIEWS_WITH_IDS.put(R.id.callTrans, 7);
      VIEWS_WITH_IDS.put(R.id.callTransTips, 8);
      VIEWS_WITH_IDS.put(R.id.whatAppTrans, 9);
      VIEWS_WITH_IDS.put(R.id.whatAppTransTips, 10);
      VIEWS_WITH_IDS.put(R.id.videoTrans, 11);
      VIEWS_WITH_IDS.put(R.id.videoTransTips, 12);
      VIEWS_WITH_IDS.put(R.id.zalvoNia, 13);
      VIEWS_WITH_IDS.put(R.id.zalvoNiaTips, 14);
      VIEWS_WITH_IDS.put(R.id.voiceTrans, 15);
      VIEWS_WITH_IDS.put(R.id.voiceTransTips, 16);
      VIEWS_WITH_IDS.put(R.id.cameraTrans, 17);
      VIEWS_WITH_IDS.put(R.id.cameraTransTips, 18);
      VIEWS_WITH_IDS.put(R.id.textTrans, 19);
      VIEWS_WITH_IDS.put(R.id.textTransTips, 20);
      VIEWS_WITH_IDS.put(R.id.secondPhoneNumber, 21);
      VIEWS_WITH_IDS.put(R.id.secondPhoneNumberTips, 22);
      VIEWS_WITH_IDS.put(R.id.sendCredit, 23);
      VIEWS_WITH_IDS.put(R.id.basicCheckBg, 24);
      VIEWS_WITH_IDS.put(R.id.basicSendCreditNum, 25);
      VIEWS_WITH_IDS.put(R.id.proCheckBg, 26);
      VIEWS_WITH_IDS.put(R.id.proSendCreditNum, 27);
      VIEWS_WITH_IDS.put(R.id.notes_txt, 28);
      VIEWS_WITH_IDS.put(R.id.basicPayBtn, 29);
      VIEWS_WITH_IDS.put(R.id.basicPayPrice, 30);
      VIEWS_WITH_IDS.put(R.id.proPayBtn, 31);
      VIEWS_WITH_IDS.put(R.id.proPayPrice, 32);
      VIEWS_WITH_IDS.put(R.id.auto_nenews_txt, 33);
      VIEWS_WITH_IDS.put(R.id.cl_txt, 34);
      VIEWS_WITH_IDS.put(R.id.txt_terms, 35);
      VIEWS_WITH_IDS.put(R.id.txt_privacy, 36);
      VIEWS_WITH_IDS.put(R.id.txt_restore, 37);
      VIEWS_WITH_IDS.put(R.id.no_net, 38);
      VIEWS_WITH_IDS.put(R.id.no_net_img, 39);
      VIEWS_WITH_IDS.put(R.id.title_no_net, 40);
      VIEWS_WITH_IDS.put(R.id.subtitle_no_net, 41);
      VIEWS_WITH_IDS.put(R.id.txt_retry, 42);
      VIEWS_WITH_IDS.put(R.id.tvLater, 43);
   }

   public SubscribeFeaturesBindingImpl(View root) {
      // The size must be at least 44 because the largest slot used is 43.
      this(root, ViewDataBinding.mapBindings(null, root, 44, null, VIEWS_WITH_IDS));
   }

   private SubscribeFeaturesBindingImpl(View root, Object[] bindings) {
      // The argument order must match the base constructor. For example, slot 29 (basicPayBtn) is
      // the first LinearLayout and slot 31 (proPayBtn) is the second. Slot 27 (proSendCreditNum)
      // is cast to CustomGradientTextView, while slot 25 (basicSendCreditNum) stays a plain
      // TextView.
      super(null, root, (LinearLayout)bindings[29], (TextView)bindings[30], (TextView)bindings[25], (ConstraintLayout)bindings[1], (ConstraintLayout)bindings[38], (LinearLayout)bindings[31], (TextView)bindings[32], (CustomGradientTextView)bindings[27], (TextView)bindings[3], (TextView)bindings[43], (TextView)bindings[36], (TextView)bindings[37], (TextView)bindings[42], (TextView)bindings[35]);
      // All bits stay set until invalidateAll below replaces them with 1.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // There are no expressions to evaluate. Clearing the flag is what makes
         // hasPendingBindings return false afterwards.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      // Asks the framework to schedule executeBindings.
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object model) {
      // Returns true for any variable id and stores nothing.
      return true;
   }
}
