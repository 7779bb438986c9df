/*
 * Drives visibility on the subscribe-with-gift screen from its view model. setViewModel, or a
 * change in the observed error or finished LiveData reported through onFieldChange, sets bits in
 * dirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits, re-reads
 * the affected LiveData and updates only the views that depend on them. It also runs the bindings
 * of the two header stubs once those are inflated.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;
import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.databinding.ViewStubProxy;
import subscribe.SubscribeWithGiftViewModel;

public final class SubscribeWithGiftBindingImpl extends SubscribeWithGiftBindingBase {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   // Bit 1: errorState, bit 2: finishedState, bit 4: viewModel, bit 8: invalidate all.
   public long dirtyFlags;

   static {
      // Slots 0 to 4 are absent. The root and the four views with bound visibility are found
      // through their layout tags, which the constructor clears afterwards.
      VIEWS_WITH_IDS.put(R.id.bg_img, 5);
      VIEWS_WITH_IDS.put(R.id.nestedScrollView, 6);
      VIEWS_WITH_IDS.put(R.id.headView, 7);
      VIEWS_WITH_IDS.put(R.id.headViewNew, 8);
      VIEWS_WITH_IDS.put(R.id.no_net_img, 9);
      VIEWS_WITH_IDS.put(R.id.title_no_net, 10);
      VIEWS_WITH_IDS.put(R.id.subtitle_no_net, 11);
      VIEWS_WITH_IDS.put(R.id.txt_retry, 12);
      VIEWS_WITH_IDS.put(R.id.product_recyclerview, 13);
      VIEWS_WITH_IDS.put(R.id.title_txt, 14);
      VIEWS_WITH_IDS.put(R.id.ivSwitch, 15);
      VIEWS_WITH_IDS.put(R.id.ftDesc, 16);
      VIEWS_WITH_IDS.put(R.id.txt_continue, 17);
      VIEWS_WITH_IDS.put(R.id.btnAnim, 18);
      VIEWS_WITH_IDS.put(R.id.cl_txt, 19);
      VIEWS_WITH_IDS.put(R.id.txt_terms, 20);
      VIEWS_WITH_IDS.put(R.id.txt_privacy, 21);
      VIEWS_WITH_IDS.put(R.id.txt_restore, 22);
      VIEWS_WITH_IDS.put(R.id.notes_txt, 23);
      VIEWS_WITH_IDS.put(R.id.flRoot, 24);
      VIEWS_WITH_IDS.put(R.id.topActionBar, 25);
      VIEWS_WITH_IDS.put(R.id.close_img, 26);
      VIEWS_WITH_IDS.put(R.id.tvLater, 27);
   }

   public SubscribeWithGiftBindingImpl(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 28, null, VIEWS_WITH_IDS));
   }

   private SubscribeWithGiftBindingImpl(View root, Object[] bindings) {
      super(null, root, (ImageView)bindings[5], (AIButton)bindings[4], (ImageView)bindings[18], (ImageView)bindings[26], (FrameLayout)bindings[24], (ConstraintLayout)bindings[2], new ViewStubProxy((ViewStub)bindings[7]), new ViewStubProxy((ViewStub)bindings[8]), (MaterialSwitch)bindings[15], (NestedScrollView)bindings[6], (ConstraintLayout)bindings[1], (TextView)bindings[23], (RecyclerView)bindings[13], (ConstraintLayout)bindings[3], (TextView)bindings[14], (ConstraintLayout)bindings[25], (FrameLayout)bindings[17], (TextView)bindings[21], (TextView)bindings[22], (TextView)bindings[12], (TextView)bindings[20]);
      // -1 marks everything dirty until invalidateAll at the end narrows it to bit 8.
      this.dirtyFlags = -1L;
      this.continueButton.setTag(null);
      this.textContainer.setTag(null);
      // Lets each stub's binding, once inflated, know its parent binding.
      this.headViewStub.setContainingBinding(this);
      this.headViewNewStub.setContainingBinding(this);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.topLayout.setTag(null);
      this.bottomLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
         // fresh bits for the next pass instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      SubscribeWithGiftViewModel viewModel = this.viewModel;
      int topVisibility;
      int bottomVisibility;
      int contentVisibility;
      // 15 covers bits 1, 2, 4 and 8. If none is set, no LiveData is read.
      if ((dirtyFlags & 15L) != 0L) {
         // 13 = 1 + 4 + 8: the error state changed, the view model was replaced, or everything was
         // invalidated.
         long errorDirty = dirtyFlags & 13L;
         if (errorDirty != 0L) {
            LiveData errorState;
            if (viewModel != null) {
               errorState = viewModel.getErrorState();
            } else {
               errorState = null;
            }
            // Observes the current error LiveData as local field 0, so its changes come back
            // through onFieldChange. A null argument drops any earlier observer.
            this.updateLiveDataRegistration(0, errorState);
            // safeUnbox maps a null Boolean to false, so a missing view model or an unset value
            // counts as no error.
            boolean hasError = ViewDataBinding.safeUnbox(errorState != null ? (Boolean)errorState.getValue() : null);
            if (errorDirty != 0L) {
               dirtyFlags |= hasError ? 640L : 320L;
            }
            // For example, an error makes the top layout VISIBLE (0) and the content GONE (8). No
            // error gives the reverse.
            topVisibility = hasError ? 0 : 8;
            if (hasError) {
               contentVisibility = 8;
            } else {
               contentVisibility = 0;
            }
         } else {
            // These defaults are not applied, because the view updates below check the same mask.
            topVisibility = 0;
            contentVisibility = 0;
         }
         // 14 = 2 + 4 + 8: the finished state changed, the view model was replaced, or everything
         // was invalidated.
         long finishedDirty = dirtyFlags & 14L;
         if (finishedDirty != 0L) {
            LiveData finishedState;
            if (viewModel != null) {
               finishedState = viewModel.getFinishedState();
            } else {
               finishedState = null;
            }
            this.updateLiveDataRegistration(1, finishedState);
            boolean finished = ViewDataBinding.safeUnbox(finishedState != null ? (Boolean)finishedState.getValue() : null);
            if (finishedDirty != 0L) {
               dirtyFlags |= finished ? 32L : 16L;
            }
            // The bottom layout shows only when finished is true. Null or false hides it.
            bottomVisibility = finished ? 0 : 8;
         } else {
            bottomVisibility = 0;
         }
      } else {
         bottomVisibility = 0;
         topVisibility = 0;
         contentVisibility = 0;
      }

      // Only the views tied to the error state are touched, and only when its inputs changed.
      if ((dirtyFlags & 13L) != 0L) {
         this.continueButton.setVisibility(contentVisibility);
         this.textContainer.setVisibility(contentVisibility);
         this.topLayout.setVisibility(topVisibility);
      }

      if ((dirtyFlags & 14L) != 0L) {
         this.bottomLayout.setVisibility(bottomVisibility);
      }

      // This is null until the stub is inflated. Once it exists, its bindings run in the same
      // pass.
      ViewDataBinding headBinding = (ViewDataBinding)this.headViewStub.getBinding();
      if (headBinding != null) {
         executeBindingsOn(headBinding);
      }

      ViewDataBinding headNewBinding = (ViewDataBinding)this.headViewNewStub.getBinding();
      if (headNewBinding != null) {
         executeBindingsOn(headNewBinding);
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
         // Bit 8 is in both masks, 13 and 14, so the next pass refreshes every bound view.
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Local field 1 is the finished LiveData registered in executeBindings. Any other id is
      // ignored.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         // Field id 0 means the whole value changed. Returning true makes the framework request a
         // rebind.
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      // Local field 0 is the error LiveData, and its change sets bit 1.
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object model) {
      boolean handled;
      // 23 is the same id that setViewModel passes to notifyPropertyChanged. Other ids return
      // false.
      if (23 == variableId) {
         this.setViewModel((SubscribeWithGiftViewModel)model);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(SubscribeWithGiftViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 4 is in both masks, so the next pass re-registers observers on the new model's
         // LiveData and re-reads both states.
         this.dirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(23);
      this.requestRebind();
   }
}
