package app.ui.binding3;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.CustomGradientTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

import com.aiphone.secondphonenumber.R;

/**
 * Binding for the subscribe features layout. It has no bound expressions, so dirtyFlags only
 * records whether a refresh is pending.
 */
public final class SubscribeFeaturesBindingImpl extends PayHeaderBindingBase {
   /**
    * Maps each view id to its slot in the bindings array. Slot 0 holds the root and is not listed
    * here.
    */
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEWS_WITH_IDS.put(R.ViewIds.has_net, 1);
      VIEWS_WITH_IDS.put(R.ViewIds.title, 2);
      VIEWS_WITH_IDS.put(R.ViewIds.subTitle, 3);
      VIEWS_WITH_IDS.put(R.ViewIds.titleTips, 4);
      VIEWS_WITH_IDS.put(R.ViewIds.scrollableFeatureContainer, 5);
      VIEWS_WITH_IDS.put(R.ViewIds.list_cl, 6);
      VIEWS_WITH_IDS.put(R.ViewIds.callTrans, 7);
      VIEWS_WITH_IDS.put(R.ViewIds.callTransTips, 8);
      VIEWS_WITH_IDS.put(R.ViewIds.whatAppTrans, 9);
      VIEWS_WITH_IDS.put(R.ViewIds.whatAppTransTips, 10);
      VIEWS_WITH_IDS.put(R.ViewIds.videoTrans, 11);
      VIEWS_WITH_IDS.put(R.ViewIds.videoTransTips, 12);
      VIEWS_WITH_IDS.put(R.ViewIds.zalvoNia, 13);
      VIEWS_WITH_IDS.put(R.ViewIds.zalvoNiaTips, 14);
      VIEWS_WITH_IDS.put(R.ViewIds.voiceTrans, 15);
      VIEWS_WITH_IDS.put(R.ViewIds.voiceTransTips, 16);
      VIEWS_WITH_IDS.put(R.ViewIds.cameraTrans, 17);
      VIEWS_WITH_IDS.put(R.ViewIds.cameraTransTips, 18);
      VIEWS_WITH_IDS.put(R.ViewIds.textTrans, 19);
      VIEWS_WITH_IDS.put(R.ViewIds.textTransTips, 20);
      VIEWS_WITH_IDS.put(R.ViewIds.secondPhoneNumber, 21);
      VIEWS_WITH_IDS.put(R.ViewIds.secondPhoneNumberTips, 22);
      VIEWS_WITH_IDS.put(R.ViewIds.sendCredit, 23);
      VIEWS_WITH_IDS.put(R.ViewIds.basicCheckBg, 24);
      VIEWS_WITH_IDS.put(R.ViewIds.basicSendCreditNum, 25);
      VIEWS_WITH_IDS.put(R.ViewIds.proCheckBg, 26);
      VIEWS_WITH_IDS.put(R.ViewIds.proSendCreditNum, 27);
      VIEWS_WITH_IDS.put(R.ViewIds.notes_txt, 28);
      VIEWS_WITH_IDS.put(R.ViewIds.basicPayBtn, 29);
      VIEWS_WITH_IDS.put(R.ViewIds.basicPayPrice, 30);
      VIEWS_WITH_IDS.put(R.ViewIds.proPayBtn, 31);
      VIEWS_WITH_IDS.put(R.ViewIds.proPayPrice, 32);
      VIEWS_WITH_IDS.put(R.ViewIds.auto_nenews_txt, 33);
      VIEWS_WITH_IDS.put(R.ViewIds.cl_txt, 34);
      VIEWS_WITH_IDS.put(R.ViewIds.txt_terms, 35);
      VIEWS_WITH_IDS.put(R.ViewIds.txt_privacy, 36);
      VIEWS_WITH_IDS.put(R.ViewIds.txt_restore, 37);
      VIEWS_WITH_IDS.put(R.ViewIds.no_net, 38);
      VIEWS_WITH_IDS.put(R.ViewIds.no_net_img, 39);
      VIEWS_WITH_IDS.put(R.ViewIds.title_no_net, 40);
      VIEWS_WITH_IDS.put(R.ViewIds.subtitle_no_net, 41);
      VIEWS_WITH_IDS.put(R.ViewIds.txt_retry, 42);
      VIEWS_WITH_IDS.put(R.ViewIds.tvLater, 43);
   }

   public SubscribeFeaturesBindingImpl(View root) {
      // 44 slots: the root at index 0 plus indices 1 to 43 from VIEWS_WITH_IDS. Adding a view id
      // needs a new index and a larger count.
      this(root, k_2.c1(root, 44, null, VIEWS_WITH_IDS));
   }

   private SubscribeFeaturesBindingImpl(View root, Object[] bindings) {
      // Each slot is cast to the type the parent constructor expects. If a layout change alters
      // the view type at one of these indices, construction fails here with ClassCastException.
      super(null, root, (LinearLayout)bindings[29], (TextView)bindings[30], (TextView)bindings[25], (ConstraintLayout)bindings[1], (ConstraintLayout)bindings[38], (LinearLayout)bindings[31], (TextView)bindings[32], (CustomGradientTextView)bindings[27], (TextView)bindings[3], (TextView)bindings[43], (TextView)bindings[36], (TextView)bindings[37], (TextView)bindings[42], (TextView)bindings[35]);
      // a1 overwrites this with 1 at the end of this constructor.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      // Stores this binding on the root view under the dataBinding key.
      root.setTag(R.ViewIds.dataBinding, this);
      this.a1();
   }

   @Override
   public final void V0() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean Y0() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void a1() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      this.f1();
   }

   @Override
   public final boolean d1(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean j1(int variableId, BaseViewModel model) {
      return true;
   }
}
