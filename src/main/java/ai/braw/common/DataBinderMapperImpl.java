/*
 * Maps this module's data-binding layouts to their binding classes. A static table turns each
 * R.layout id into a case number from 1 to 32. getDataBinder switches on that number, checks the
 * root view's "layout/<name>_0" tag and builds the matching binding. getLayoutId goes the other
 * way, from tag to R.layout id. Unknown layouts give null or 0, a known layout with a missing or
 * wrong tag throws, and collectDependencies adds the androidx base-adapters mapper so lookups this
 * class does not answer can be tried there.
 */
package ai.braw.common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;

import app.binding2.ActionDialogBinding;
import app.binding2.AreaCodeInputBinding;
import app.binding2.AvatarItemBinding;
import app.binding2.BalanceDialogBinding;
import app.binding2.ConfirmDialogBinding;
import app.binding2.CreateNumberBinding;
import app.binding2.CustomDialogBinding;
import app.binding2.CustomViewBinding;
import app.binding2.CommonDialogSubBottomDialogBindingImpl;
import app.binding2.CustomViewBindingImpl;
import app.binding2.DeleteItemBinding;
import app.binding2.DialogBinding;
import app.binding2.DialogInfoAltBindingImpl;
import app.binding2.DialogInfoBindingImpl;
import app.binding2.DragBarBinding;
import app.binding2.DragSheetBinding;
import app.binding2.ExpiredItemBinding;
import app.binding2.GoogleSignInBinding;
import app.binding2.HelpTickBinding;
import app.binding2.ImageTextBinding;
import app.binding2.NoNetworkBinding;
import app.binding2.OptionPickerBinding;
import app.binding2.PhoneNumberDialogBinding;
import app.binding2.PickPhotoBinding;
import app.binding2.PlanItemBindingImpl;
import app.binding2.RecyclerViewBinding;
import app.binding2.ReplyBinding;
import app.binding2.SelectableItemBinding;
import app.binding2.ShowMoreBinding;
import app.binding2.StatusBinding;
import app.binding2.TextBinding;
import app.binding2.TickListBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Keyed by R.layout id and valued by the case number that getDataBinder switches on. A key
    * missing from the table reads back as 0, which getDataBinder treats as a layout that does not
    * belong to this module.
    */
   public static final SparseIntArray layoutIds;

   static {
      // The initial capacity of 32 equals the number of put calls below, so filling the table
      // never grows it. Each value must match a case label in getDataBinder; for example,
      // R.layout.common_dialog maps to 6, and case 6 builds a DialogBinding.
      layoutIds = new SparseIntArray(32);
      layoutIds.put(R.layout.common_add_credit_dialog, 1);
      layoutIds.put(R.layout.common_bottom_dialog, 2);
      layoutIds.put(R.layout.common_bottom_dialog_fill, 3);
      layoutIds.put(R.layout.common_bottom_dialog_fix_top, 4);
      layoutIds.put(R.layout.common_bottom_dialog_full, 5);
      layoutIds.put(R.layout.common_dialog, 6);
      layoutIds.put(R.layout.common_dialog_sub, 7);
      layoutIds.put(R.layout.common_dialog_sub_bottom_dialog, 8);
      layoutIds.put(R.layout.common_edit_text, 9);
      layoutIds.put(R.layout.common_get_decond_caller_id_dialog, 10);
      layoutIds.put(R.layout.common_get_decond_caller_id_dialog_for_number_page, 11);
      layoutIds.put(R.layout.common_get_decond_caller_id_dialog_new, 12);
      layoutIds.put(R.layout.common_hint_auto_dialog, 13);
      layoutIds.put(R.layout.common_hint_dialog, 14);
      layoutIds.put(R.layout.common_new_block_number_dialog, 15);
      layoutIds.put(R.layout.common_one_btn, 16);
      layoutIds.put(R.layout.common_tag_choose, 17);
      layoutIds.put(R.layout.common_tag_choose_item, 18);
      layoutIds.put(R.layout.congratulation_dialog, 19);
      layoutIds.put(R.layout.dialog_calling_tip, 20);
      layoutIds.put(R.layout.dialog_choose_receiver_id, 21);
      layoutIds.put(R.layout.dialog_choose_sender_id, 22);
      layoutIds.put(R.layout.dialog_image_picker_bottom_sheet, 23);
      layoutIds.put(R.layout.dialog_me_link_google_layout, 24);
      layoutIds.put(R.layout.item_choose_receiver_id, 25);
      layoutIds.put(R.layout.item_choose_sender_id, 26);
      layoutIds.put(R.layout.item_pick_hot_cc, 27);
      layoutIds.put(R.layout.layout_block_number_confirm_dialog, 28);
      layoutIds.put(R.layout.layout_create_new_number, 29);
      layoutIds.put(R.layout.layout_item_long_click_delete_pop, 30);
      layoutIds.put(R.layout.not_enough_replacement_dialog, 31);
      layoutIds.put(R.layout.subscribe_dialog_item, 32);
   }

   @Override
   public final List<DataBinderMapper> collectDependencies() {
      // Capacity 1 fits the single dependency. Returning the androidx base-adapters mapper lets
      // data binding consult it for layouts and ids this class does not know.
      ArrayList list = new ArrayList(1);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return list;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      // The parameter is reused: from here on, layoutId holds the table's case number, not the
      // R.layout id. Worked example: R.layout.common_tag_choose reads back 17, while a layout id
      // from another module reads back 0.
      layoutId = layoutIds.get(layoutId);
      // Only values 1 to 32 were stored, so a value of 0 or less means the layout is handled
      // elsewhere, and null is returned before the view is touched.
      if (layoutId <= 0) {
         return null;
      } else {
         Object tag = view.getTag();
         // A known layout whose root carries no tag was not inflated through data binding. Its
         // binding cannot be matched, so a RuntimeException is thrown instead of returning null.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            // Each case compares the tag with the exact string "layout/<layout name>_0" and throws
            // IllegalArgumentException, quoting the received tag, on any other value. Cases that
            // call a one-argument constructor hand the whole view over. Cases 2, 3, 4, 5, 8, 17,
            // 18 and 29 collect the child views and attach the binding right here.
            switch(layoutId) {
            case 1:
               if ("layout/common_add_credit_dialog_0".equals(tag)) {
                  return new NoNetworkBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for common_add_credit_dialog is invalid. Received: " + tag);
               }
            case 2:
               if ("layout/common_bottom_dialog_0".equals(tag)) {
                  // mapBindings walks the hierarchy under view and fills 3 slots. Children go into
                  // slots chosen by the ids in DragSheetBinding.sViewsWithIds, and slot 0 receives
                  // the tagged root, which is why slot 0 is cast to the root layout type.
                  Object[] views = ViewDataBinding.mapBindings(null, view, 3, null, DragSheetBinding.sViewsWithIds);
                  FrameLayout contentFrame = (FrameLayout) views[2];
                  View handleView = (View) views[1];
                  LinearLayout rootLayout = (LinearLayout) views[0];
                  // The casts above must match the view classes the layout declares. If a layout
                  // edit changes a view's class, the cast throws ClassCastException here.
                  DragSheetBinding binding = new DragSheetBinding(null, view, contentFrame, handleView, rootLayout);
                  // -1L sets every bit of the 64-bit dirty mask, so every bound expression is
                  // marked as changed and the first evaluation refreshes all of them.
                  binding.mDirtyFlags = -1L;
                  // Clearing the tag consumes the layout marker. The binding is then stored under
                  // R.id.dataBinding, the key that DataBindingUtil.getBinding reads back for this
                  // view.
                  view.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  // Called last, once the fields, dirty flags and view tag are all in place.
                  binding.invalidateAll();
                  return binding;
               } else {
                  throw new IllegalArgumentException("The tag for common_bottom_dialog is invalid. Received: " + tag);
               }
            case 3:
               if ("layout/common_bottom_dialog_fill_0".equals(tag)) {
                  // The same steps as case 2, but with two slots: slot 1 is the content
                  // FrameLayout and slot 0 the root LinearLayout, placed using
                  // CustomViewBindingImpl.customViewIdMap. This binding class names its mask
                  // dirtyFlags rather than mDirtyFlags.
                  Object[] views = ViewDataBinding.mapBindings(null, view, 2, null, CustomViewBindingImpl.customViewIdMap);
                  FrameLayout contentFrame = (FrameLayout) views[1];
                  LinearLayout rootLayout = (LinearLayout) views[0];
                  CustomViewBindingImpl binding = new CustomViewBindingImpl(null, view, contentFrame, rootLayout);
                  binding.dirtyFlags = -1L;
                  view.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.invalidateAll();
                  return binding;
               } else {
                  throw new IllegalArgumentException("The tag for common_bottom_dialog_fill is invalid. Received: " + tag);
               }
            case 4:
               if ("layout/common_bottom_dialog_fix_top_0".equals(tag)) {
                  // Five slots. Slot order follows DragBarBinding.sViewsWithIds, not the
                  // constructor's argument order, so slot 4 (the content frame) is passed before
                  // slot 2 (the top layout), and the root from slot 0 comes last.
                  Object[] views = ViewDataBinding.mapBindings(null, view, 5, null, DragBarBinding.sViewsWithIds);
                  View topView = (View) views[1];
                  FrameLayout contentFrame = (FrameLayout) views[4];
                  LinearLayout topLayout = (LinearLayout) views[2];
                  View dividerView = (View) views[3];
                  RelativeLayout rootLayout = (RelativeLayout) views[0];
                  DragBarBinding binding = new DragBarBinding(null, view, topView, contentFrame, topLayout, dividerView, rootLayout);
                  binding.mDirtyFlags = -1L;
                  view.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.invalidateAll();
                  return binding;
               } else {
                  throw new IllegalArgumentException("The tag for common_bottom_dialog_fix_top is invalid. Received: " + tag);
               }
            case 5:
               if ("layout/common_bottom_dialog_full_0".equals(tag)) {
                  // Builds CustomViewBinding, which is a different class from case 3's
                  // CustomViewBindingImpl, although both take a content FrameLayout and a root
                  // LinearLayout from two slots.
                  Object[] views = ViewDataBinding.mapBindings(null, view, 2, null, CustomViewBinding.sViewsWithIds);
                  FrameLayout contentFrame = (FrameLayout) views[1];
                  LinearLayout rootLayout = (LinearLayout) views[0];
                  CustomViewBinding binding = new CustomViewBinding(null, view, contentFrame, rootLayout);
                  binding.mDirtyFlags = -1L;
                  view.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.invalidateAll();
                  return binding;
               } else {
                  throw new IllegalArgumentException("The tag for common_bottom_dialog_full is invalid. Received: " + tag);
               }
            case 6:
               if ("layout/common_dialog_0".equals(tag)) {
                  // Worked example: a view inflated from R.layout.common_dialog carries the tag
                  // "layout/common_dialog_0", layoutIds gave 6, and this line returns a new
                  // DialogBinding. Any other tag on that view, even "layout/common_dialog_1",
                  // reaches the throw below.
                  return new DialogBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for common_dialog is invalid. Received: " + tag);
               }
            case 7:
               if ("layout/common_dialog_sub_0".equals(tag)) {
                  return new BalanceDialogBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for common_dialog_sub is invalid. Received: " + tag);
               }
            case 8:
               if ("layout/common_dialog_sub_bottom_dialog_0".equals(tag)) {
                  // The root in slot 0 is a ConstraintLayout here, unlike the LinearLayout roots
                  // of cases 3 and 5, so this cast must change if the layout's root class changes.
                  Object[] views = ViewDataBinding.mapBindings(null, view, 2, null, CommonDialogSubBottomDialogBindingImpl.sViewsWithIds);
                  FrameLayout contentFrame = (FrameLayout) views[1];
                  ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                  CommonDialogSubBottomDialogBindingImpl binding = new CommonDialogSubBottomDialogBindingImpl(null, view, contentFrame, rootLayout);
                  binding.mDirtyFlags = -1L;
                  view.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.invalidateAll();
                  return binding;
               } else {
                  throw new IllegalArgumentException("The tag for common_dialog_sub_bottom_dialog is invalid. Received: " + tag);
               }
            case 9:
               if ("layout/common_edit_text_0".equals(tag)) {
                  return new AreaCodeInputBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for common_edit_text is invalid. Received: " + tag);
               }
            case 10:
               if ("layout/common_get_decond_caller_id_dialog_0".equals(tag)) {
                  return new OptionPickerBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for common_get_decond_caller_id_dialog is invalid. Received: " + tag);
               }
            case 11:
               if ("layout/common_get_decond_caller_id_dialog_for_number_page_0".equals(tag)) {
                  return new HelpTickBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for common_get_decond_caller_id_dialog_for_number_page is invalid. Received: " + tag);
               }
            case 12:
               if ("layout/common_get_decond_caller_id_dialog_new_0".equals(tag)) {
                  return new TickListBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for common_get_decond_caller_id_dialog_new is invalid. Received: " + tag);
               }
            case 13:
               if ("layout/common_hint_auto_dialog_0".equals(tag)) {
                  return new ImageTextBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for common_hint_auto_dialog is invalid. Received: " + tag);
               }
            case 14:
               if ("layout/common_hint_dialog_0".equals(tag)) {
                  return new ActionDialogBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for common_hint_dialog is invalid. Received: " + tag);
               }
            case 15:
               if ("layout/common_new_block_number_dialog_0".equals(tag)) {
                  return new PhoneNumberDialogBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for common_new_block_number_dialog is invalid. Received: " + tag);
               }
            case 16:
               if ("layout/common_one_btn_0".equals(tag)) {
                  return new CustomDialogBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for common_one_btn is invalid. Received: " + tag);
               }
            case 17:
               if ("layout/common_tag_choose_0".equals(tag)) {
                  // Four slots: the root LinearLayout at 0, a title TextView at 1, the
                  // RecyclerView at 2 and another TextView at 3.
                  Object[] views = ViewDataBinding.mapBindings(null, view, 4, null, ShowMoreBinding.sViewsWithIds);
                  RecyclerView recyclerView = (RecyclerView) views[2];
                  LinearLayout rootLayout = (LinearLayout) views[0];
                  TextView textView = (TextView) views[3];
                  TextView titleTextView = (TextView) views[1];
                  ShowMoreBinding binding = new ShowMoreBinding(null, view, recyclerView, rootLayout, textView);
                  binding.mDirtyFlags = -1L;
                  view.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.invalidateAll();
                  return binding;
               } else {
                  throw new IllegalArgumentException("The tag for common_tag_choose is invalid. Received: " + tag);
               }
            case 18:
               if ("layout/common_tag_choose_item_0".equals(tag)) {
                  // With a null id map and a single slot, only the tagged root is collected.
                  // Because slot 0 is always the root, textView here is the inflated view itself.
                  TextView textView = (TextView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0];
                  TextBinding binding = new TextBinding(null, view, textView);
                  binding.mDirtyFlags = -1L;
                  // Since textView is the root, clearing its tag consumes the layout marker, just
                  // as view.setTag(null) does in the other cases.
                  binding.textView.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.invalidateAll();
                  return binding;
               } else {
                  throw new IllegalArgumentException("The tag for common_tag_choose_item is invalid. Received: " + tag);
               }
            case 19:
               if ("layout/congratulation_dialog_0".equals(tag)) {
                  return new DialogInfoAltBindingImpl(view);
               } else {
                  throw new IllegalArgumentException("The tag for congratulation_dialog is invalid. Received: " + tag);
               }
            case 20:
               if ("layout/dialog_calling_tip_0".equals(tag)) {
                  return new ReplyBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for dialog_calling_tip is invalid. Received: " + tag);
               }
            case 21:
               if ("layout/dialog_choose_receiver_id_0".equals(tag)) {
                  return new AvatarItemBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for dialog_choose_receiver_id is invalid. Received: " + tag);
               }
            case 22:
               if ("layout/dialog_choose_sender_id_0".equals(tag)) {
                  return new RecyclerViewBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for dialog_choose_sender_id is invalid. Received: " + tag);
               }
            case 23:
               if ("layout/dialog_image_picker_bottom_sheet_0".equals(tag)) {
                  return new PickPhotoBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for dialog_image_picker_bottom_sheet is invalid. Received: " + tag);
               }
            case 24:
               if ("layout/dialog_me_link_google_layout_0".equals(tag)) {
                  return new GoogleSignInBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for dialog_me_link_google_layout is invalid. Received: " + tag);
               }
            case 25:
               if ("layout/item_choose_receiver_id_0".equals(tag)) {
                  return new StatusBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for item_choose_receiver_id is invalid. Received: " + tag);
               }
            case 26:
               if ("layout/item_choose_sender_id_0".equals(tag)) {
                  return new ExpiredItemBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for item_choose_sender_id is invalid. Received: " + tag);
               }
            case 27:
               if ("layout/item_pick_hot_cc_0".equals(tag)) {
                  return new SelectableItemBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for item_pick_hot_cc is invalid. Received: " + tag);
               }
            case 28:
               if ("layout/layout_block_number_confirm_dialog_0".equals(tag)) {
                  return new ConfirmDialogBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for layout_block_number_confirm_dialog is invalid. Received: " + tag);
               }
            case 29:
               if ("layout/layout_create_new_number_0".equals(tag)) {
                  // Five slots: the root ConstraintLayout at 0, image views at 1, 3 and 4, and a
                  // TextView at 2. The binding is built from the root and the image view in slot
                  // 4.
                  Object[] views = ViewDataBinding.mapBindings(null, view, 5, null, CreateNumberBinding.sViewsWithIds);
                  ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                  ImageView imageView = (ImageView) views[1];
                  ImageView imageView2 = (ImageView) views[3];
                  ImageView imageView3 = (ImageView) views[4];
                  TextView textView = (TextView) views[2];
                  CreateNumberBinding binding = new CreateNumberBinding(null, view, rootLayout, imageView3);
                  binding.mDirtyFlags = -1L;
                  view.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.invalidateAll();
                  return binding;
               } else {
                  throw new IllegalArgumentException("The tag for layout_create_new_number is invalid. Received: " + tag);
               }
            case 30:
               if ("layout/layout_item_long_click_delete_pop_0".equals(tag)) {
                  return new DeleteItemBinding(view);
               } else {
                  throw new IllegalArgumentException("The tag for layout_item_long_click_delete_pop is invalid. Received: " + tag);
               }
            case 31:
               if ("layout/not_enough_replacement_dialog_0".equals(tag)) {
                  return new DialogInfoBindingImpl(view);
               } else {
                  throw new IllegalArgumentException("The tag for not_enough_replacement_dialog is invalid. Received: " + tag);
               }
            case 32:
               if ("layout/subscribe_dialog_item_0".equals(tag)) {
                  return new PlanItemBindingImpl(view);
               } else {
                  throw new IllegalArgumentException("The tag for subscribe_dialog_item is invalid. Received: " + tag);
               }
            // Reached only if layoutIds holds a value with no case label. Values 1 to 32 are all
            // covered, so a new table entry also needs a matching case here, or its layout
            // silently gets null.
            default:
               return null;
            }
         }
      }
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
      // Overload for layouts whose roots arrive as an array. An empty array returns null before
      // any lookup.
      if (views.length == 0) {
         return null;
      } else if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         // Every remaining case returns null, known tagged layouts included, so no binding is
         // built here from several roots.
         return null;
      }
   }

   /**
    * Returns the R.layout id for a "layout/<name>_0" tag of this module, or 0 for a null or
    * unknown tag.
    */
   @Override
   public int getLayoutId(String tag) {
      // Switching on a null String throws NullPointerException, so null is answered first.
      if (tag == null) {
         return 0;
      }
      // The inverse of the tag checks in getDataBinder: each case turns the same "layout/<name>_0"
      // string into its R.layout id. For example, "layout/common_one_btn_0" yields
      // R.layout.common_one_btn, which layoutIds then maps to 16.
      switch(tag) {
      case "layout/common_add_credit_dialog_0": return R.layout.common_add_credit_dialog;
      case "layout/common_bottom_dialog_0": return R.layout.common_bottom_dialog;
      case "layout/common_bottom_dialog_fill_0": return R.layout.common_bottom_dialog_fill;
      case "layout/common_bottom_dialog_fix_top_0": return R.layout.common_bottom_dialog_fix_top;
      case "layout/common_bottom_dialog_full_0": return R.layout.common_bottom_dialog_full;
      case "layout/common_dialog_0": return R.layout.common_dialog;
      case "layout/common_dialog_sub_0": return R.layout.common_dialog_sub;
      case "layout/common_dialog_sub_bottom_dialog_0": return R.layout.common_dialog_sub_bottom_dialog;
      case "layout/common_edit_text_0": return R.layout.common_edit_text;
      case "layout/common_get_decond_caller_id_dialog_0": return R.layout.common_get_decond_caller_id_dialog;
      case "layout/common_get_decond_caller_id_dialog_for_number_page_0": return R.layout.common_get_decond_caller_id_dialog_for_number_page;
      case "layout/common_get_decond_caller_id_dialog_new_0": return R.layout.common_get_decond_caller_id_dialog_new;
      case "layout/common_hint_auto_dialog_0": return R.layout.common_hint_auto_dialog;
      case "layout/common_hint_dialog_0": return R.layout.common_hint_dialog;
      case "layout/common_new_block_number_dialog_0": return R.layout.common_new_block_number_dialog;
      case "layout/common_one_btn_0": return R.layout.common_one_btn;
      case "layout/common_tag_choose_0": return R.layout.common_tag_choose;
      case "layout/common_tag_choose_item_0": return R.layout.common_tag_choose_item;
      case "layout/congratulation_dialog_0": return R.layout.congratulation_dialog;
      case "layout/dialog_calling_tip_0": return R.layout.dialog_calling_tip;
      case "layout/dialog_choose_receiver_id_0": return R.layout.dialog_choose_receiver_id;
      case "layout/dialog_choose_sender_id_0": return R.layout.dialog_choose_sender_id;
      case "layout/dialog_image_picker_bottom_sheet_0": return R.layout.dialog_image_picker_bottom_sheet;
      case "layout/dialog_me_link_google_layout_0": return R.layout.dialog_me_link_google_layout;
      case "layout/item_choose_receiver_id_0": return R.layout.item_choose_receiver_id;
      case "layout/item_choose_sender_id_0": return R.layout.item_choose_sender_id;
      case "layout/item_pick_hot_cc_0": return R.layout.item_pick_hot_cc;
      case "layout/layout_block_number_confirm_dialog_0": return R.layout.layout_block_number_confirm_dialog;
      case "layout/layout_create_new_number_0": return R.layout.layout_create_new_number;
      case "layout/layout_item_long_click_delete_pop_0": return R.layout.layout_item_long_click_delete_pop;
      case "layout/not_enough_replacement_dialog_0": return R.layout.not_enough_replacement_dialog;
      case "layout/subscribe_dialog_item_0": return R.layout.subscribe_dialog_item;
      // Tags from other modules or with another suffix fall through to 0, the same not-found value
      // that layoutIds gives.
      default: return 0;
      }
   }

   /**
    * This module declares no variables of its own, so no id is named here and the dependency
    * mappers are consulted instead.
    */
   @Override
   public String convertBrIdToString(int localId) {
      return null;
   }
}
