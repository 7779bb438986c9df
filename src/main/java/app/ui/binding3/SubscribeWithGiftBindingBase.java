/*
 * Abstract binding for the subscribe-with-gift screen. It keeps twenty-one final view references,
 * two of them stub proxies, plus the SubscribeWithGiftViewModel that the subclass binds. The
 * subclass's executeBindings reads the view model's error and finished LiveData and sets
 * visibility on the top, bottom, text-container and continue views. Screen code reaches some views
 * through the accessor methods at the end.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.databinding.ViewStubProxy;
import subscribe.SubscribeWithGiftViewModel;

public abstract class SubscribeWithGiftBindingBase extends ViewDataBinding {
   public final ConstraintLayout bottomLayout;
   public final ImageView closeImage;
   public final ImageView animImage;
   public final ImageView backgroundImage;
   public final AIButton continueButton;
   public final FrameLayout continueFrame;
   /**
    * These wrap ViewStubs whose layouts are inflated on demand. getBinding stays null until then,
    * and the subclass runs any inflated binding from its own executeBindings.
    */
   public final ViewStubProxy headViewNewStub;
   public final ViewStubProxy headViewStub;
   public final TextView notesText;
   public final RecyclerView productList;
   public final TextView privacyText;
   public final TextView restoreText;
   public final TextView retryText;
   public final TextView titleText;
   public final NestedScrollView nestedScrollView;
   public final TextView termsText;
   public final MaterialSwitch switchButton;
   public final ConstraintLayout textContainer;
   public final ConstraintLayout topActionBar;
   public final ConstraintLayout topLayout;
   public final FrameLayout rootFrame;
   /**
    * Written by setViewModel and read once per executeBindings pass. Null is allowed, and then
    * both states read as false.
    */
   public SubscribeWithGiftViewModel viewModel;

   public SubscribeWithGiftBindingBase(Object bindingComponent, View root, ImageView backgroundImage, AIButton continueButton, ImageView animImage, ImageView closeImage, FrameLayout rootFrame, ConstraintLayout textContainer, ViewStubProxy headViewStub, ViewStubProxy headViewNewStub, MaterialSwitch switchButton, NestedScrollView nestedScrollView, ConstraintLayout topLayout, TextView notesText, RecyclerView productList, ConstraintLayout bottomLayout, TextView titleText, ConstraintLayout topActionBar, FrameLayout continueFrame, TextView privacyText, TextView restoreText, TextView retryText, TextView termsText) {
      // Two local field slots: 0 for the view model's error LiveData and 1 for its finished
      // LiveData, as the subclass registers them.
      super(bindingComponent, root, 2);
      this.backgroundImage = backgroundImage;
      this.continueButton = continueButton;
      this.animImage = animImage;
      this.closeImage = closeImage;
      this.rootFrame = rootFrame;
      this.textContainer = textContainer;
      this.headViewStub = headViewStub;
      this.headViewNewStub = headViewNewStub;
      this.switchButton = switchButton;
      this.nestedScrollView = nestedScrollView;
      this.topLayout = topLayout;
      this.notesText = notesText;
      this.productList = productList;
      this.bottomLayout = bottomLayout;
      this.titleText = titleText;
      this.topActionBar = topActionBar;
      this.continueFrame = continueFrame;
      this.privacyText = privacyText;
      this.restoreText = restoreText;
      this.retryText = retryText;
      this.termsText = termsText;
   }

   /**
    * Implementations store the model and mark the binding dirty so the next pass re-reads both
    * LiveData values.
    */
   public abstract void setViewModel(SubscribeWithGiftViewModel viewModel);

   // The names the screens read (the layout's ids) for the fields above.
   public ImageView getCloseImg() { return closeImage; }
   // Names the gift page code reads (GiftPageClickListener, SubscribeGiftClickListener): the dialog
   // container is flRoot, the main content the top layout, the switch ivSwitch.
   public FrameLayout getDialogContainer() { return rootFrame; }
   public ConstraintLayout getMainContent() { return topLayout; }
   public MaterialSwitch getSwitchView() { return switchButton; }
}
