/*
 * Maps each subscription-screen layout resource to the data-binding class that binds it, for the
 * Android data binding runtime. A static table turns each R.layout id into a local code from 1 to
 * 54. getDataBinder switches on that code, checks that the root view's tag is the exact
 * "layout/<name>_0" string, and builds the matching binding. getLayoutId goes the other way, from
 * tag string to R.layout id. An unknown layout id yields a null binding and an unknown tag yields
 * 0. The table is filled in a static initializer, so it is complete before any instance method
 * reads it.
 */
package ai.braw.subscription;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding3.BlurBannerBinding;
import app.ui.binding3.BottomSheetBinding;
import app.ui.binding3.ConfirmDialogBindingImpl;
import app.ui.binding3.CreditsItemBinding;
import app.ui.binding3.CreditsPlanBinding;
import app.ui.binding3.CurrentPlanBinding;
import app.ui.binding3.EmptyStateBindingImpl;
import app.ui.binding3.ErrorStateBinding;
import app.ui.binding3.FeatureListBinding;
import app.ui.binding3.GiftDialogBinding;
import app.ui.binding3.HintBinding;
import app.ui.binding3.LayoutManageSubscribeItemBinding;
import app.ui.binding3.LayoutSubscribeWithGiftItem2Binding;
import app.ui.binding3.NumberBinding;
import app.ui.binding3.NumberPromptBinding;
import app.ui.binding3.PayDialogBindingImpl;
import app.ui.binding3.PaymentPageBinding;
import app.ui.binding3.PhoneNumberPageBinding;
import app.ui.binding3.PlanButtonBindingImpl;
import app.ui.binding3.PlanButtonCompactBindingImpl;
import app.ui.binding3.PlanDetailBindingImpl;
import app.ui.binding3.PlanItemBinding;
import app.ui.binding3.SubscribeAndCreditsItemBindingImpl;
import app.ui.binding3.SubscribeAicallItemBindingImpl;
import app.ui.binding3.PlanPriceBindingImpl;
import app.ui.binding3.PlanPriceItemBinding;
import app.ui.binding3.PlanPriceRowBinding;
import app.ui.binding3.PlanSettingsBinding;
import app.ui.binding3.PlanTitleBinding;
import app.ui.binding3.PlansDialogBinding;
import app.ui.binding3.ProductCardItemBinding;
import app.ui.binding3.ProductItemBinding2;
import app.ui.binding3.ProductItemBindingImpl;
import app.ui.binding3.ProductOptionBinding;
import app.ui.binding3.SectionTextBinding;
import app.ui.binding3.SingleLayoutBinding;
import app.ui.binding3.SpecialOfferBinding;
import app.ui.binding3.SubscribeBannerBinding;
import app.ui.binding3.SubscribeBinding;
import app.ui.binding3.SubscribeCommonBinding;
import app.ui.binding3.SubscribeFeaturesBindingImpl;
import app.ui.binding3.SubscribePageBinding;
import app.ui.binding3.SubscribeScreenBinding;
import app.ui.binding3.SubscribeSpecialOfferItemBinding;
import app.ui.binding3.SubscribeWithGiftBindingImpl;
import app.ui.binding3.SubscribeWithGiftRetainDialogBindingImpl;
import app.ui.binding3.SubscriptionBinding;
import app.ui.binding3.SubscriptionUpgradeBindingImpl;
import app.ui.binding3.TermsNotesBinding;
import app.ui.binding3.TimeSelectorBindingImpl;
import app.ui.binding3.TransactionItemBinding;
import app.ui.binding3.UpgradeDialogBindingImpl;
import app.ui.binding3.TermsFooterBinding;
import app.ui.binding3.YourBalanceListItemBinding;

/**
 * The class declares no instance fields; all lookup data lives in the static table, so every
 * instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 54 with no gaps, one per layout, in the same order as the
   * puts in the static block. Zero is never a code because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder treats only codes above 0 as hits. Adding a layout means adding
   * a new unused code here, a put in the static block, a case in getDataBinder and a case in
   * getLayoutId; leaving out any one of these breaks one direction of the lookup.
   */
  private static final int LAYOUT_ACTIVIYSUBSCRIBEBEHIND = 1;

  private static final int LAYOUT_ADDCREDITITEM = 2;

  private static final int LAYOUT_ADDCREDITS = 3;

  private static final int LAYOUT_AICALLSUBSCRIBECOMPLETE = 4;

  private static final int LAYOUT_AINUMCREDITSUBSCRIBECOMPLETE = 5;

  private static final int LAYOUT_AINUMSUBSCRIBECOMPLETE = 6;

  private static final int LAYOUT_LAYOUTAIPHONEPOWERDESC = 7;

  private static final int LAYOUT_LAYOUTBALANCEUSE = 8;

  private static final int LAYOUT_LAYOUTBALANCEUSEITEM = 9;

  private static final int LAYOUT_LAYOUTBALANCEUSEITEMC = 10;

  private static final int LAYOUT_LAYOUTBALANCEUSEITEMEND = 11;

  private static final int LAYOUT_LAYOUTBASESUBSCRIBECOMMON = 12;

  private static final int LAYOUT_LAYOUTDEFAULTSUBSCRIBEPAGEFRONTACTIVITY = 13;

  private static final int LAYOUT_LAYOUTLOCKNUMBERERRORDIALOG = 14;

  private static final int LAYOUT_LAYOUTMANAGESUBSCRIBEITEM = 15;

  private static final int LAYOUT_LAYOUTSUBSCRIBECOMMONBOTTOM = 16;

  private static final int LAYOUT_LAYOUTSUBSCRIBEDESIGNACTIVITY = 17;

  private static final int LAYOUT_LAYOUTSUBSCRIBEPAGEFRONTTWOACTIVITY = 18;

  private static final int LAYOUT_LAYOUTSUBSCRIBERETAIN = 19;

  private static final int LAYOUT_LAYOUTSUBSCRIBESELECTPLANACTIVITY = 20;

  private static final int LAYOUT_LAYOUTSUBSCRIBESELECTPLANITEM = 21;

  private static final int LAYOUT_LAYOUTSUBSCRIBEUPDATEACTIVITY = 22;

  private static final int LAYOUT_LAYOUTSUBSCRIBEUPGRADEFORGIFE = 23;

  private static final int LAYOUT_LAYOUTSUBSCRIBEUPGRADEITEM = 24;

  private static final int LAYOUT_LAYOUTSUBSCRIBEVIDEOCALL = 25;

  private static final int LAYOUT_LAYOUTSUBSCRIBEVIDEOCALLWITHFTINTRODUCTACTIVITY = 26;

  private static final int LAYOUT_LAYOUTSUBSCRIBEVIDEOCALLWITHFTINTRODUCEITEM = 27;

  private static final int LAYOUT_LAYOUTSUBSCRIBEWITHGIFT = 28;

  private static final int LAYOUT_LAYOUTSUBSCRIBEWITHGIFTITEM = 29;

  private static final int LAYOUT_LAYOUTSUBSCRIBEWITHGIFTITEM2 = 30;

  private static final int LAYOUT_LAYOUTSUBSCRIBEWITHGIFTNORMALITEM = 31;

  private static final int LAYOUT_LAYOUTUPGRADESUBSCRIBEDIALOGITEM = 32;

  private static final int LAYOUT_LAYOUTUPGRADESUBSCRIBEFORCHATDIALOG = 33;

  private static final int LAYOUT_LAYOUTYOURBALANCE = 34;

  private static final int LAYOUT_SECTIONITEM = 35;

  private static final int LAYOUT_SUBSCRIBEAICALLINTRODUCEPRICEITEM = 36;

  private static final int LAYOUT_SUBSCRIBEAICALLINTRODUCEPRICEITEMNEW = 37;

  private static final int LAYOUT_SUBSCRIBEAICALLITEM = 38;

  private static final int LAYOUT_SUBSCRIBEAICALLLOWITEM = 39;

  private static final int LAYOUT_SUBSCRIBEANDCREDITSITEM = 40;

  private static final int LAYOUT_SUBSCRIBEBASICANDPRO = 41;

  private static final int LAYOUT_SUBSCRIBEBASICUPGRADEPRO = 42;

  private static final int LAYOUT_SUBSCRIBECALL = 43;

  private static final int LAYOUT_SUBSCRIBECREDITITEM = 44;

  private static final int LAYOUT_SUBSCRIBECREDITNUMBER = 45;

  private static final int LAYOUT_SUBSCRIBEGIFTDESCDIALOG = 46;

  private static final int LAYOUT_SUBSCRIBEMANAGEUPGRADE = 47;

  private static final int LAYOUT_SUBSCRIBENUMBER = 48;

  private static final int LAYOUT_SUBSCRIBEPLANITEM = 49;

  private static final int LAYOUT_SUBSCRIBEPLANNUMITEM = 50;

  private static final int LAYOUT_SUBSCRIBESPECIALOFFERITEM = 51;

  private static final int LAYOUT_SUBSCRIBEWITHGIFTRETAINDIALOG = 52;

  private static final int LAYOUT_VIEWSUBSCRIBECOMMONBOTTOM = 53;

  /**
   * 54 is the highest code and equals the initial capacity given to layoutIdLookup below, so the
   * table holds exactly one entry per code.
   */
  private static final int LAYOUT_YOURBALANCELISTITEM = 54;

  /**
   * Keys are R.layout resource ids and values are the local codes above. The initial capacity of
   * 54 matches the number of put calls, so filling the table never grows its arrays. The field is
   * static, so one table serves every instance and both getDataBinder overloads.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(54);

  static {
    // Each put pairs one layout resource with its code. If two puts shared a key, the later would
    // replace the earlier and one code could never be reached, so every R.layout id listed here
    // must be distinct.
    layoutIdLookup.put(R.layout.activiy_subscribe_behind, LAYOUT_ACTIVIYSUBSCRIBEBEHIND);
    layoutIdLookup.put(R.layout.add_credit_item, LAYOUT_ADDCREDITITEM);
    layoutIdLookup.put(R.layout.add_credits, LAYOUT_ADDCREDITS);
    layoutIdLookup.put(R.layout.ai_call_subscribe_complete, LAYOUT_AICALLSUBSCRIBECOMPLETE);
    layoutIdLookup.put(R.layout.ai_num_credit_subscribe_complete, LAYOUT_AINUMCREDITSUBSCRIBECOMPLETE);
    layoutIdLookup.put(R.layout.ai_num_subscribe_complete, LAYOUT_AINUMSUBSCRIBECOMPLETE);
    layoutIdLookup.put(R.layout.layout_aiphone_power_desc, LAYOUT_LAYOUTAIPHONEPOWERDESC);
    layoutIdLookup.put(R.layout.layout_balance_use, LAYOUT_LAYOUTBALANCEUSE);
    layoutIdLookup.put(R.layout.layout_balance_use_item, LAYOUT_LAYOUTBALANCEUSEITEM);
    layoutIdLookup.put(R.layout.layout_balance_use_item_c, LAYOUT_LAYOUTBALANCEUSEITEMC);
    layoutIdLookup.put(R.layout.layout_balance_use_item_end, LAYOUT_LAYOUTBALANCEUSEITEMEND);
    layoutIdLookup.put(R.layout.layout_base_subscribe_common, LAYOUT_LAYOUTBASESUBSCRIBECOMMON);
    layoutIdLookup.put(R.layout.layout_default_subscribe_page_front_activity, LAYOUT_LAYOUTDEFAULTSUBSCRIBEPAGEFRONTACTIVITY);
    layoutIdLookup.put(R.layout.layout_lock_number_error_dialog, LAYOUT_LAYOUTLOCKNUMBERERRORDIALOG);
    layoutIdLookup.put(R.layout.layout_manage_subscribe_item, LAYOUT_LAYOUTMANAGESUBSCRIBEITEM);
    layoutIdLookup.put(R.layout.layout_subscribe_common_bottom, LAYOUT_LAYOUTSUBSCRIBECOMMONBOTTOM);
    layoutIdLookup.put(R.layout.layout_subscribe_design_activity, LAYOUT_LAYOUTSUBSCRIBEDESIGNACTIVITY);
    layoutIdLookup.put(R.layout.layout_subscribe_page_front_two_activity, LAYOUT_LAYOUTSUBSCRIBEPAGEFRONTTWOACTIVITY);
    layoutIdLookup.put(R.layout.layout_subscribe_retain, LAYOUT_LAYOUTSUBSCRIBERETAIN);
    layoutIdLookup.put(R.layout.layout_subscribe_select_plan_activity, LAYOUT_LAYOUTSUBSCRIBESELECTPLANACTIVITY);
    layoutIdLookup.put(R.layout.layout_subscribe_select_plan_item, LAYOUT_LAYOUTSUBSCRIBESELECTPLANITEM);
    layoutIdLookup.put(R.layout.layout_subscribe_update_activity, LAYOUT_LAYOUTSUBSCRIBEUPDATEACTIVITY);
    layoutIdLookup.put(R.layout.layout_subscribe_upgrade_for_gife, LAYOUT_LAYOUTSUBSCRIBEUPGRADEFORGIFE);
    layoutIdLookup.put(R.layout.layout_subscribe_upgrade_item, LAYOUT_LAYOUTSUBSCRIBEUPGRADEITEM);
    layoutIdLookup.put(R.layout.layout_subscribe_video_call, LAYOUT_LAYOUTSUBSCRIBEVIDEOCALL);
    layoutIdLookup.put(R.layout.layout_subscribe_video_call_with_ft_introduct_activity, LAYOUT_LAYOUTSUBSCRIBEVIDEOCALLWITHFTINTRODUCTACTIVITY);
    layoutIdLookup.put(R.layout.layout_subscribe_videocall_with_ft_introduce_item, LAYOUT_LAYOUTSUBSCRIBEVIDEOCALLWITHFTINTRODUCEITEM);
    layoutIdLookup.put(R.layout.layout_subscribe_with_gift, LAYOUT_LAYOUTSUBSCRIBEWITHGIFT);
    layoutIdLookup.put(R.layout.layout_subscribe_with_gift_item, LAYOUT_LAYOUTSUBSCRIBEWITHGIFTITEM);
    layoutIdLookup.put(R.layout.layout_subscribe_with_gift_item_2, LAYOUT_LAYOUTSUBSCRIBEWITHGIFTITEM2);
    layoutIdLookup.put(R.layout.layout_subscribe_with_gift_normal_item, LAYOUT_LAYOUTSUBSCRIBEWITHGIFTNORMALITEM);
    layoutIdLookup.put(R.layout.layout_upgrade_subscribe_dialog_item, LAYOUT_LAYOUTUPGRADESUBSCRIBEDIALOGITEM);
    layoutIdLookup.put(R.layout.layout_upgrade_subscribe_for_chat_dialog, LAYOUT_LAYOUTUPGRADESUBSCRIBEFORCHATDIALOG);
    layoutIdLookup.put(R.layout.layout_your_balance, LAYOUT_LAYOUTYOURBALANCE);
    layoutIdLookup.put(R.layout.section_item, LAYOUT_SECTIONITEM);
    layoutIdLookup.put(R.layout.subscribe_aicall_introduce_price_item, LAYOUT_SUBSCRIBEAICALLINTRODUCEPRICEITEM);
    layoutIdLookup.put(R.layout.subscribe_aicall_introduce_price_item_new, LAYOUT_SUBSCRIBEAICALLINTRODUCEPRICEITEMNEW);
    layoutIdLookup.put(R.layout.subscribe_aicall_item, LAYOUT_SUBSCRIBEAICALLITEM);
    layoutIdLookup.put(R.layout.subscribe_aicall_low_item, LAYOUT_SUBSCRIBEAICALLLOWITEM);
    layoutIdLookup.put(R.layout.subscribe_and_credits_item, LAYOUT_SUBSCRIBEANDCREDITSITEM);
    layoutIdLookup.put(R.layout.subscribe_basic_and_pro, LAYOUT_SUBSCRIBEBASICANDPRO);
    layoutIdLookup.put(R.layout.subscribe_basic_upgrade_pro, LAYOUT_SUBSCRIBEBASICUPGRADEPRO);
    layoutIdLookup.put(R.layout.subscribe_call, LAYOUT_SUBSCRIBECALL);
    layoutIdLookup.put(R.layout.subscribe_credit_item, LAYOUT_SUBSCRIBECREDITITEM);
    layoutIdLookup.put(R.layout.subscribe_credit_number, LAYOUT_SUBSCRIBECREDITNUMBER);
    layoutIdLookup.put(R.layout.subscribe_gift_desc_dialog, LAYOUT_SUBSCRIBEGIFTDESCDIALOG);
    layoutIdLookup.put(R.layout.subscribe_manage_upgrade, LAYOUT_SUBSCRIBEMANAGEUPGRADE);
    layoutIdLookup.put(R.layout.subscribe_number, LAYOUT_SUBSCRIBENUMBER);
    layoutIdLookup.put(R.layout.subscribe_plan_item, LAYOUT_SUBSCRIBEPLANITEM);
    layoutIdLookup.put(R.layout.subscribe_plan_num_item, LAYOUT_SUBSCRIBEPLANNUMITEM);
    layoutIdLookup.put(R.layout.subscribe_special_offer_item, LAYOUT_SUBSCRIBESPECIALOFFERITEM);
    layoutIdLookup.put(R.layout.subscribe_with_gift_retain_dialog, LAYOUT_SUBSCRIBEWITHGIFTRETAINDIALOG);
    layoutIdLookup.put(R.layout.view_subscribe_common_bottom, LAYOUT_VIEWSUBSCRIBECOMMONBOTTOM);
    // The last entry fills code 54. getLayoutId below lists the same 54 layouts in the same order,
    // and the two must stay in step for tag and id lookups to agree.
    layoutIdLookup.put(R.layout.your_balance_list_item, LAYOUT_YOURBALANCELISTITEM);
  }

  /**
   * Does no work; the lookup table is filled once, when the class is initialized, not once per
   * instance.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds a new list on every call holding two further mappers: the one in the ai.braw.common
   * package and the androidx base-adapters one. Those mappers cover layouts that this class's
   * table does not.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Sized 2 up front to match the two add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new ai.braw.common.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. layoutId is first translated through
   * layoutIdLookup; an id missing from the table gives 0, and the method returns null without
   * reading the tag. For a known id, a null tag gives RuntimeException and a tag other than the
   * exact expected string gives IllegalArgumentException. Example: R.layout.section_item gives
   * code 35, so the LAYOUT_SECTIONITEM case runs and, with tag "layout/section_item_0", returns a
   * SectionTextBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Stays null only for an unknown layout; every case in the switch either assigns it or throws,
    // and the table only holds codes that have a case.
    ViewDataBinding dataBinder = null;
    // SparseIntArray.get without a default argument returns 0 for a missing key, which is why the
    // test below is "> 0" and not a null check.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if (localizedLayoutId > 0) {
      // The layout's identity is checked through the plain View tag. The finished binding is later
      // stored under the separate R.id.dataBinding tag key, so the two never collide.
      final Object tag = view.getTag();
      // A null tag is rejected here with a RuntimeException, separately from the per-case
      // IllegalArgumentException for a non-null tag that does not match; the per-case equals calls
      // would accept null without throwing, so this check is what reports it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases take one of two shapes. In the first, a binding constructor receives only the view.
      // In the second, the case calls ViewDataBinding.mapBindings itself, casts each slot to its
      // view type, passes the views to the binding's constructor, sets the dirty flags to all
      // ones, clears the plain tag, stores the binding on the view and calls invalidateAll.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVIYSUBSCRIBEBEHIND: {
          // Every case compares the tag with "layout/<name>_0" for its own layout name, and each
          // literal matches getLayoutId's case for the same layout; renaming a layout means
          // changing both.
          if ("layout/activiy_subscribe_behind_0".equals(tag)) {
            // The binding takes only the view, so any view lookup and initial state for it happen
            // inside its constructor; nothing in this branch sets flags or tags.
            dataBinder = new SingleLayoutBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for activiy_subscribe_behind is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_ADDCREDITITEM: {
          if ("layout/add_credit_item_0".equals(tag)) {
            // mapBindings fills an array of 3 slots. The null fourth argument maps no included
            // layouts, and the fifth is the binding's own table from view ids to slots. Slot 0
            // becomes the root.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, PlanPriceRowBinding.viewIdMap);
            // Arguments follow slot order 0, 1, 2. A view of another type in any slot throws
            // ClassCastException at this line, before any flag or tag is touched, so the view is
            // left as it was.
            PlanPriceRowBinding binding = new PlanPriceRowBinding(null, view, (ConstraintLayout) bindings[0],
                (TextView) bindings[1], (TextView) bindings[2]);
            // -1L sets all 64 bits of mDirtyFlags. Every flag therefore starts set before the
            // first invalidateAll() call.
            binding.mDirtyFlags = -1L;
            // The plain tag on the root is cleared once the string check above has used it, so a
            // later read of getTag() does not see the layout marker.
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            // invalidateAll() runs last, once mDirtyFlags is set, the plain tag is cleared and the binding is
            // stored on the view.
            binding.invalidateAll();
            // Assigned only after setup completes, so if a cast above throws, no half-built
            // binding is returned.
            dataBinder = binding;
          } else {
            throw new IllegalArgumentException("The tag for add_credit_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_ADDCREDITS: {
          if ("layout/add_credits_0".equals(tag)) {
            // Layout add_credits is bound by PhoneNumberPageBinding; names of layouts and binding
            // classes in this switch often differ, so trace a layout's binding through its case
            // and not through the class name.
            dataBinder = new PhoneNumberPageBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for add_credits is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_AICALLSUBSCRIBECOMPLETE: {
          if ("layout/ai_call_subscribe_complete_0".equals(tag)) {
            // Layout ai_call_subscribe_complete is bound by BottomSheetBinding, which does all of
            // its setup in its one-argument constructor.
            dataBinder = new BottomSheetBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for ai_call_subscribe_complete is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_AINUMCREDITSUBSCRIBECOMPLETE: {
          if ("layout/ai_num_credit_subscribe_complete_0".equals(tag)) {
            // Layout ai_num_credit_subscribe_complete is bound by NumberPromptBinding, and
            // ai_num_subscribe_complete in the next case by NumberBinding; the two layouts get
            // different classes.
            dataBinder = new NumberPromptBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for ai_num_credit_subscribe_complete is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_AINUMSUBSCRIBECOMPLETE: {
          if ("layout/ai_num_subscribe_complete_0".equals(tag)) {
            dataBinder = new NumberBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for ai_num_subscribe_complete is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTAIPHONEPOWERDESC: {
          if ("layout/layout_aiphone_power_desc_0".equals(tag)) {
            dataBinder = new SpecialOfferBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_aiphone_power_desc is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTBALANCEUSE: {
          if ("layout/layout_balance_use_0".equals(tag)) {
            // Layout layout_balance_use is bound by EmptyStateBindingImpl through its one-argument
            // constructor.
            dataBinder = new EmptyStateBindingImpl(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_balance_use is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTBALANCEUSEITEM: {
          if ("layout/layout_balance_use_item_0".equals(tag)) {
            // Five slots. The constructor takes them in the order 0, 4, 3, 1, 2, so argument
            // position does not follow slot number; each cast must match the parameter type at its
            // position, RecyclerView for slot 4 and ImageView for slot 3.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, null, TimeSelectorBindingImpl.sViewsWithIds);
            TimeSelectorBindingImpl binding = new TimeSelectorBindingImpl(null, view, (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[4], (ImageView) bindings[3], (LinearLayout) bindings[1],
                (TextView) bindings[2]);
            // Same all-bits-set start as in the add_credit_item case, with invalidateAll again
            // called last.
            binding.mDirtyFlags = -1L;
            // The tag is cleared through the binding's rootLayout field, the view taken from slot
            // 0.
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            dataBinder = binding;
          } else {
            throw new IllegalArgumentException("The tag for layout_balance_use_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTBALANCEUSEITEMC: {
          if ("layout/layout_balance_use_item_c_0".equals(tag)) {
            // Layout layout_balance_use_item_c is bound by TransactionItemBinding, and the next
            // case, layout_balance_use_item_end, by HintBinding; the three balance item layouts
            // each get their own class.
            dataBinder = new TransactionItemBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_balance_use_item_c is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTBALANCEUSEITEMEND: {
          if ("layout/layout_balance_use_item_end_0".equals(tag)) {
            dataBinder = new HintBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_balance_use_item_end is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTBASESUBSCRIBECOMMON: {
          if ("layout/layout_base_subscribe_common_0".equals(tag)) {
            dataBinder = new ErrorStateBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_base_subscribe_common is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTDEFAULTSUBSCRIBEPAGEFRONTACTIVITY: {
          if ("layout/layout_default_subscribe_page_front_activity_0".equals(tag)) {
            dataBinder = new FeatureListBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_default_subscribe_page_front_activity is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTLOCKNUMBERERRORDIALOG: {
          if ("layout/layout_lock_number_error_dialog_0".equals(tag)) {
            // Layout layout_lock_number_error_dialog is bound by ConfirmDialogBindingImpl through
            // its one-argument constructor.
            dataBinder = new ConfirmDialogBindingImpl(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_lock_number_error_dialog is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTMANAGESUBSCRIBEITEM: {
          if ("layout/layout_manage_subscribe_item_0".equals(tag)) {
            dataBinder = new LayoutManageSubscribeItemBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_manage_subscribe_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTSUBSCRIBECOMMONBOTTOM: {
          if ("layout/layout_subscribe_common_bottom_0".equals(tag)) {
            dataBinder = new TermsNotesBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_subscribe_common_bottom is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTSUBSCRIBEDESIGNACTIVITY: {
          if ("layout/layout_subscribe_design_activity_0".equals(tag)) {
            dataBinder = new SubscribePageBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_subscribe_design_activity is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTSUBSCRIBEPAGEFRONTTWOACTIVITY: {
          if ("layout/layout_subscribe_page_front_two_activity_0".equals(tag)) {
            // 38 slots, indexes 0 through 37. Each one is read into a local below, so every index
            // from 0 to 37 must hold a view of the cast type.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 38, null, PaymentPageBinding.viewIdMap);
            // Every bound view is type-checked, even those the binding does not keep
            TextView textView31 = (TextView) bindings[31];
            FrameLayout frameLayout29 = (FrameLayout) bindings[29];
            TextView textView30 = (TextView) bindings[30];
            AIButton button32 = (AIButton) bindings[32];
            TextView textView6 = (TextView) bindings[6];
            TextView textView7 = (TextView) bindings[7];
            TextView textView16 = (TextView) bindings[16];
            TextView textView17 = (TextView) bindings[17];
            LinearLayout linearLayout33 = (LinearLayout) bindings[33];
            ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
            TextView textView12 = (TextView) bindings[12];
            TextView textView13 = (TextView) bindings[13];
            ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
            TextView textView23 = (TextView) bindings[23];
            View view22 = (View) bindings[22];
            // Slot 0 is cast to ConstraintLayout and passed to the constructor as the root.
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView textView28 = (TextView) bindings[28];
            NestedScrollView scrollView2 = (NestedScrollView) bindings[2];
            TextView textView20 = (TextView) bindings[20];
            TextView textView21 = (TextView) bindings[21];
            TextView textView5 = (TextView) bindings[5];
            TextView textView18 = (TextView) bindings[18];
            TextView textView19 = (TextView) bindings[19];
            TextView textView4 = (TextView) bindings[4];
            TextView textView26 = (TextView) bindings[26];
            TextView textView27 = (TextView) bindings[27];
            RelativeLayout relativeLayout24 = (RelativeLayout) bindings[24];
            TextView textView25 = (TextView) bindings[25];
            TextView textView37 = (TextView) bindings[37];
            TextView textView35 = (TextView) bindings[35];
            TextView textView36 = (TextView) bindings[36];
            TextView textView34 = (TextView) bindings[34];
            TextView textView10 = (TextView) bindings[10];
            TextView textView11 = (TextView) bindings[11];
            TextView textView14 = (TextView) bindings[14];
            TextView textView15 = (TextView) bindings[15];
            TextView textView8 = (TextView) bindings[8];
            TextView textView9 = (TextView) bindings[9];
            // The constructor receives 13 of the 38 views, in this slot order: 31, 29, 30, 32, 0,
            // 26, 27, 24, 25, 37, 35, 36, 34. Its parameter types must line up with that order,
            // for instance AIButton at the fourth position and RelativeLayout at the eighth.
            PaymentPageBinding binding = new PaymentPageBinding(null, view, textView31, frameLayout29, textView30,
                button32, rootLayout, textView26, textView27, relativeLayout24, textView25, textView37, textView35,
                textView36, textView34);
            // Here dataBinder is assigned before the flags are set, unlike the add_credit_item
            // case; it refers to the same object, so the returned value is the same.
            dataBinder = binding;
            binding.mDirtyFlags = -1L;
            // Clears the plain tag on the view parameter itself rather than through a rootLayout
            // field.
            view.setTag(null);
            // Stores dataBinder, which is the same object as binding, under R.id.dataBinding.
            view.setTag(R.id.dataBinding, dataBinder);
            binding.invalidateAll();
          } else {
            throw new IllegalArgumentException("The tag for layout_subscribe_page_front_two_activity is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTSUBSCRIBERETAIN: {
          if ("layout/layout_subscribe_retain_0".equals(tag)) {
            // Eleven slots, using the binding's viewIndexMap table, indexes 0 through 10.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 11, null, GiftDialogBinding.viewIndexMap);
            // Every bound view is type-checked, even those the binding does not keep
            AIButton button10 = (AIButton) bindings[10];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            View view6 = (View) bindings[6];
            ImageView imageView5 = (ImageView) bindings[5];
            ImageView imageView1 = (ImageView) bindings[1];
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView7 = (TextView) bindings[7];
            TextView textView9 = (TextView) bindings[9];
            TextView textView8 = (TextView) bindings[8];
            TextView textView4 = (TextView) bindings[4];
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) bindings[3];
            // The constructor receives 8 of the 11 views, in slot order 10, 0, 1, 2, 9, 8, 4, 3;
            // slot 3 must be an AppCompatTextView and slot 10 an AIButton.
            GiftDialogBinding binding = new GiftDialogBinding(null, view, button10, rootLayout, imageView1,
                imageView2, textView9, textView8, textView4, appCompatTextView3);
            // The flag field of this binding is named dirtyFlags rather than mDirtyFlags; it is
            // still set to -1L before invalidateAll runs.
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            dataBinder = binding;
          } else {
            throw new IllegalArgumentException("The tag for layout_subscribe_retain is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTSUBSCRIBESELECTPLANACTIVITY: {
          if ("layout/layout_subscribe_select_plan_activity_0".equals(tag)) {
            dataBinder = new SubscribeBannerBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_subscribe_select_plan_activity is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTSUBSCRIBESELECTPLANITEM: {
          if ("layout/layout_subscribe_select_plan_item_0".equals(tag)) {
            dataBinder = new CreditsItemBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_subscribe_select_plan_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTSUBSCRIBEUPDATEACTIVITY: {
          if ("layout/layout_subscribe_update_activity_0".equals(tag)) {
            // Layout layout_subscribe_update_activity is bound by UpgradeDialogBindingImpl, and
            // layout_subscribe_upgrade_for_gife in the next case by
            // SubscriptionUpgradeBindingImpl.
            dataBinder = new UpgradeDialogBindingImpl(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_subscribe_update_activity is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTSUBSCRIBEUPGRADEFORGIFE: {
          if ("layout/layout_subscribe_upgrade_for_gife_0".equals(tag)) {
            dataBinder = new SubscriptionUpgradeBindingImpl(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_subscribe_upgrade_for_gife is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTSUBSCRIBEUPGRADEITEM: {
          if ("layout/layout_subscribe_upgrade_item_0".equals(tag)) {
            // Five slots; the constructor takes them in the order 0, 4, 2, 3, 1, with slot 4 as
            // the ImageView.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, null, ProductItemBindingImpl.sViewsWithIds);
            ProductItemBindingImpl binding = new ProductItemBindingImpl(null, view, (ConstraintLayout) bindings[0],
                (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
            dataBinder = binding;
            // Set after dataBinder is assigned; both refer to the same binding.
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, dataBinder);
            binding.invalidateAll();
          } else {
            throw new IllegalArgumentException("The tag for layout_subscribe_upgrade_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTSUBSCRIBEVIDEOCALL: {
          if ("layout/layout_subscribe_video_call_0".equals(tag)) {
            dataBinder = new SubscribeScreenBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_subscribe_video_call is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTSUBSCRIBEVIDEOCALLWITHFTINTRODUCTACTIVITY: {
          if ("layout/layout_subscribe_video_call_with_ft_introduct_activity_0".equals(tag)) {
            dataBinder = new SubscribeCommonBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_subscribe_video_call_with_ft_introduct_activity is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTSUBSCRIBEVIDEOCALLWITHFTINTRODUCEITEM: {
          if ("layout/layout_subscribe_videocall_with_ft_introduce_item_0".equals(tag)) {
            // The id table here is ProductItemBinding2.VIEW_IDS, and four slots are filled.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, null, ProductItemBinding2.VIEW_IDS);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView textView1 = (TextView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            ImageView imageView3 = (ImageView) bindings[3];
            // This constructor's parameter order differs from the others: the view comes first,
            // then slots 3, 1 and 2, then the slot-0 root, then a final null, with no leading
            // component argument.
            ProductItemBinding2 binding = new ProductItemBinding2(view, imageView3, textView1, textView2, rootLayout,
                null);
            dataBinder = binding;
            // Uses dirtyFlags, like GiftDialogBinding, rather than mDirtyFlags.
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, dataBinder);
            binding.invalidateAll();
          } else {
            throw new IllegalArgumentException("The tag for layout_subscribe_videocall_with_ft_introduce_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTSUBSCRIBEWITHGIFT: {
          if ("layout/layout_subscribe_with_gift_0".equals(tag)) {
            dataBinder = new SubscribeWithGiftBindingImpl(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_subscribe_with_gift is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTSUBSCRIBEWITHGIFTITEM: {
          if ("layout/layout_subscribe_with_gift_item_0".equals(tag)) {
            // Layout layout_subscribe_with_gift_item is bound by ProductOptionBinding, while the
            // _item_2 and _normal_item layouts that follow get LayoutSubscribeWithGiftItem2Binding
            // and ProductCardItemBinding.
            dataBinder = new ProductOptionBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_subscribe_with_gift_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTSUBSCRIBEWITHGIFTITEM2: {
          if ("layout/layout_subscribe_with_gift_item_2_0".equals(tag)) {
            dataBinder = new LayoutSubscribeWithGiftItem2Binding(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_subscribe_with_gift_item_2 is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTSUBSCRIBEWITHGIFTNORMALITEM: {
          if ("layout/layout_subscribe_with_gift_normal_item_0".equals(tag)) {
            dataBinder = new ProductCardItemBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_subscribe_with_gift_normal_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTUPGRADESUBSCRIBEDIALOGITEM: {
          if ("layout/layout_upgrade_subscribe_dialog_item_0".equals(tag)) {
            // Same shape as the ProductItemBinding2 case, with four slots from
            // PlanItemBinding.viewIndexMap.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, null, PlanItemBinding.viewIndexMap);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ImageView imageView3 = (ImageView) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            // The order is view, slot 3, slot 2, slot 1, root, null, so the two TextViews come in
            // the reverse of ProductItemBinding2's 1-then-2 order.
            PlanItemBinding binding = new PlanItemBinding(view, imageView3, textView2, textView1, rootLayout, null);
            dataBinder = binding;
            binding.dirtyFlags = -1L;
            // The plain tag is cleared on the view parameter, not through rootLayout.
            view.setTag(null);
            view.setTag(R.id.dataBinding, dataBinder);
            binding.invalidateAll();
          } else {
            throw new IllegalArgumentException("The tag for layout_upgrade_subscribe_dialog_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTUPGRADESUBSCRIBEFORCHATDIALOG: {
          if ("layout/layout_upgrade_subscribe_for_chat_dialog_0".equals(tag)) {
            dataBinder = new PlansDialogBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_upgrade_subscribe_for_chat_dialog is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_LAYOUTYOURBALANCE: {
          if ("layout/layout_your_balance_0".equals(tag)) {
            dataBinder = new CreditsPlanBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for layout_your_balance is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SECTIONITEM: {
          if ("layout/section_item_0".equals(tag)) {
            // Two slots: the ConstraintLayout root in slot 0 and one TextView in slot 1. This is
            // the case reached in the section_item example above getDataBinder.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 2, null, SectionTextBinding.viewIds);
            SectionTextBinding binding = new SectionTextBinding(null, view, (ConstraintLayout) bindings[0],
                (TextView) bindings[1]);
            dataBinder = binding;
            binding.dirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, dataBinder);
            binding.invalidateAll();
          } else {
            throw new IllegalArgumentException("The tag for section_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SUBSCRIBEAICALLINTRODUCEPRICEITEM: {
          if ("layout/subscribe_aicall_introduce_price_item_0".equals(tag)) {
            // Four slots with a LinearLayout root; the constructor takes them in the order 0, 1,
            // 3, 2.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, null, PlanPriceBindingImpl.sViewsWithIds);
            PlanPriceBindingImpl binding = new PlanPriceBindingImpl(null, view, (LinearLayout) bindings[0],
                (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
            dataBinder = binding;
            binding.mDirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, dataBinder);
            binding.invalidateAll();
          } else {
            throw new IllegalArgumentException("The tag for subscribe_aicall_introduce_price_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SUBSCRIBEAICALLINTRODUCEPRICEITEMNEW: {
          if ("layout/subscribe_aicall_introduce_price_item_new_0".equals(tag)) {
            // Six slots; the constructor takes them in the order 0, 5, 1, 4, 2, 3, so five
            // TextViews arrive out of slot order.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 6, null, PlanDetailBindingImpl.sViewsWithIds);
            PlanDetailBindingImpl binding = new PlanDetailBindingImpl(null, view, (LinearLayout) bindings[0],
                (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3]);
            dataBinder = binding;
            binding.mDirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, dataBinder);
            binding.invalidateAll();
          } else {
            throw new IllegalArgumentException("The tag for subscribe_aicall_introduce_price_item_new is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SUBSCRIBEAICALLITEM: {
          if ("layout/subscribe_aicall_item_0".equals(tag)) {
            // Four slots, passed in plain slot order 0, 1, 2, 3 after a LinearLayout root.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, null, SubscribeAicallItemBindingImpl.sViewsWithIds);
            SubscribeAicallItemBindingImpl binding = new SubscribeAicallItemBindingImpl(null, view, (LinearLayout) bindings[0],
                (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
            dataBinder = binding;
            binding.mDirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, dataBinder);
            binding.invalidateAll();
          } else {
            throw new IllegalArgumentException("The tag for subscribe_aicall_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SUBSCRIBEAICALLLOWITEM: {
          if ("layout/subscribe_aicall_low_item_0".equals(tag)) {
            dataBinder = new PlanTitleBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for subscribe_aicall_low_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SUBSCRIBEANDCREDITSITEM: {
          if ("layout/subscribe_and_credits_item_0".equals(tag)) {
            // Layout subscribe_and_credits_item is bound by SubscribeAndCreditsItemBindingImpl,
            // and subscribe_basic_and_pro in the next case by SubscribeFeaturesBindingImpl.
            dataBinder = new SubscribeAndCreditsItemBindingImpl(view);
          } else {
            throw new IllegalArgumentException("The tag for subscribe_and_credits_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SUBSCRIBEBASICANDPRO: {
          if ("layout/subscribe_basic_and_pro_0".equals(tag)) {
            dataBinder = new SubscribeFeaturesBindingImpl(view);
          } else {
            throw new IllegalArgumentException("The tag for subscribe_basic_and_pro is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SUBSCRIBEBASICUPGRADEPRO: {
          if ("layout/subscribe_basic_upgrade_pro_0".equals(tag)) {
            dataBinder = new PayDialogBindingImpl(view);
          } else {
            throw new IllegalArgumentException("The tag for subscribe_basic_upgrade_pro is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SUBSCRIBECALL: {
          if ("layout/subscribe_call_0".equals(tag)) {
            // Layout subscribe_call, code 43, is bound by SubscriptionBinding; the getLayoutId
            // example below leads to this case.
            dataBinder = new SubscriptionBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for subscribe_call is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SUBSCRIBECREDITITEM: {
          if ("layout/subscribe_credit_item_0".equals(tag)) {
            dataBinder = new PlanPriceItemBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for subscribe_credit_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SUBSCRIBECREDITNUMBER: {
          if ("layout/subscribe_credit_number_0".equals(tag)) {
            dataBinder = new SubscribeBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for subscribe_credit_number is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SUBSCRIBEGIFTDESCDIALOG: {
          if ("layout/subscribe_gift_desc_dialog_0".equals(tag)) {
            dataBinder = new BlurBannerBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for subscribe_gift_desc_dialog is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SUBSCRIBEMANAGEUPGRADE: {
          if ("layout/subscribe_manage_upgrade_0".equals(tag)) {
            // Layout subscribe_manage_upgrade is bound by CurrentPlanBinding through its
            // one-argument constructor.
            dataBinder = new CurrentPlanBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for subscribe_manage_upgrade is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SUBSCRIBENUMBER: {
          if ("layout/subscribe_number_0".equals(tag)) {
            dataBinder = new PlanSettingsBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for subscribe_number is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SUBSCRIBEPLANITEM: {
          if ("layout/subscribe_plan_item_0".equals(tag)) {
            dataBinder = new PlanButtonBindingImpl(view);
          } else {
            throw new IllegalArgumentException("The tag for subscribe_plan_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SUBSCRIBEPLANNUMITEM: {
          if ("layout/subscribe_plan_num_item_0".equals(tag)) {
            // Four slots in plain order; slot 1 must be an ImageButton and slots 2 and 3
            // TextViews.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, null, PlanButtonCompactBindingImpl.sViewsWithIds);
            PlanButtonCompactBindingImpl binding = new PlanButtonCompactBindingImpl(null, view,
                (ConstraintLayout) bindings[0], (ImageButton) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3]);
            dataBinder = binding;
            binding.mDirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, dataBinder);
            binding.invalidateAll();
          } else {
            throw new IllegalArgumentException("The tag for subscribe_plan_num_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SUBSCRIBESPECIALOFFERITEM: {
          if ("layout/subscribe_special_offer_item_0".equals(tag)) {
            // Four slots with a LinearLayout root; the constructor takes them in the order 0, 1,
            // 3, 2.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, null, SubscribeSpecialOfferItemBinding.sViewsWithIds);
            SubscribeSpecialOfferItemBinding binding = new SubscribeSpecialOfferItemBinding(null, view,
                (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
            dataBinder = binding;
            binding.mDirtyFlags = -1L;
            // Cleared through rootLayout, as in the add_credit_item case.
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, dataBinder);
            binding.invalidateAll();
          } else {
            throw new IllegalArgumentException("The tag for subscribe_special_offer_item is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_SUBSCRIBEWITHGIFTRETAINDIALOG: {
          if ("layout/subscribe_with_gift_retain_dialog_0".equals(tag)) {
            dataBinder = new SubscribeWithGiftRetainDialogBindingImpl(view);
          } else {
            throw new IllegalArgumentException("The tag for subscribe_with_gift_retain_dialog is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_VIEWSUBSCRIBECOMMONBOTTOM: {
          if ("layout/view_subscribe_common_bottom_0".equals(tag)) {
            dataBinder = new TermsFooterBinding(view);
          } else {
            throw new IllegalArgumentException("The tag for view_subscribe_common_bottom is invalid. Received: " + tag);
          }
          break;
        }
        case  LAYOUT_YOURBALANCELISTITEM: {
          if ("layout/your_balance_list_item_0".equals(tag)) {
            // Four slots; the constructor takes them in the order 0, 3, 1, 2.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, null, YourBalanceListItemBinding.sViewsWithIds);
            YourBalanceListItemBinding binding = new YourBalanceListItemBinding(null, view,
                (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1],
                (TextView) bindings[2]);
            dataBinder = binding;
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, dataBinder);
            binding.invalidateAll();
          } else {
            throw new IllegalArgumentException("The tag for your_balance_list_item is invalid. Received: " + tag);
          }
          break;
        }
      }
    }
    // null for an unknown layout id; for a known id, control reaches here only with a binding,
    // because every mismatch throws first.
    return dataBinder;
  }

  /**
   * Handles layouts whose root is an array of views. An empty array returns null at once, before
   * the table is read. For a layout in the table, the first view's tag must be non-null or a
   * RuntimeException is thrown. No layout here has a case in this overload, so every path that
   * does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns null for every localId, whatever its value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag string to its R.layout id. Null and any
   * unlisted string give 0, the same "not found" value that layoutIdLookup uses. Example:
   * "layout/subscribe_call_0" returns R.layout.subscribe_call, which layoutIdLookup then maps to
   * code 43.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is answered before the
    // switch.
    if (tag == null) {
      return 0;
    }
    // A String switch matches exact, case-sensitive content; "layout/subscribe_call_1", or the
    // same tag with a trailing space, falls through to default.
    switch (tag) {
      // The cases list the same 54 layouts as the static block, in the same order, and each
      // literal equals the one checked in getDataBinder.
      case "layout/activiy_subscribe_behind_0": return R.layout.activiy_subscribe_behind;
      case "layout/add_credit_item_0": return R.layout.add_credit_item;
      case "layout/add_credits_0": return R.layout.add_credits;
      case "layout/ai_call_subscribe_complete_0": return R.layout.ai_call_subscribe_complete;
      case "layout/ai_num_credit_subscribe_complete_0": return R.layout.ai_num_credit_subscribe_complete;
      case "layout/ai_num_subscribe_complete_0": return R.layout.ai_num_subscribe_complete;
      case "layout/layout_aiphone_power_desc_0": return R.layout.layout_aiphone_power_desc;
      case "layout/layout_balance_use_0": return R.layout.layout_balance_use;
      case "layout/layout_balance_use_item_0": return R.layout.layout_balance_use_item;
      case "layout/layout_balance_use_item_c_0": return R.layout.layout_balance_use_item_c;
      case "layout/layout_balance_use_item_end_0": return R.layout.layout_balance_use_item_end;
      case "layout/layout_base_subscribe_common_0": return R.layout.layout_base_subscribe_common;
      case "layout/layout_default_subscribe_page_front_activity_0": return R.layout.layout_default_subscribe_page_front_activity;
      case "layout/layout_lock_number_error_dialog_0": return R.layout.layout_lock_number_error_dialog;
      case "layout/layout_manage_subscribe_item_0": return R.layout.layout_manage_subscribe_item;
      case "layout/layout_subscribe_common_bottom_0": return R.layout.layout_subscribe_common_bottom;
      case "layout/layout_subscribe_design_activity_0": return R.layout.layout_subscribe_design_activity;
      case "layout/layout_subscribe_page_front_two_activity_0": return R.layout.layout_subscribe_page_front_two_activity;
      case "layout/layout_subscribe_retain_0": return R.layout.layout_subscribe_retain;
      case "layout/layout_subscribe_select_plan_activity_0": return R.layout.layout_subscribe_select_plan_activity;
      case "layout/layout_subscribe_select_plan_item_0": return R.layout.layout_subscribe_select_plan_item;
      case "layout/layout_subscribe_update_activity_0": return R.layout.layout_subscribe_update_activity;
      case "layout/layout_subscribe_upgrade_for_gife_0": return R.layout.layout_subscribe_upgrade_for_gife;
      case "layout/layout_subscribe_upgrade_item_0": return R.layout.layout_subscribe_upgrade_item;
      case "layout/layout_subscribe_video_call_0": return R.layout.layout_subscribe_video_call;
      case "layout/layout_subscribe_video_call_with_ft_introduct_activity_0": return R.layout.layout_subscribe_video_call_with_ft_introduct_activity;
      case "layout/layout_subscribe_videocall_with_ft_introduce_item_0": return R.layout.layout_subscribe_videocall_with_ft_introduce_item;
      case "layout/layout_subscribe_with_gift_0": return R.layout.layout_subscribe_with_gift;
      case "layout/layout_subscribe_with_gift_item_0": return R.layout.layout_subscribe_with_gift_item;
      case "layout/layout_subscribe_with_gift_item_2_0": return R.layout.layout_subscribe_with_gift_item_2;
      case "layout/layout_subscribe_with_gift_normal_item_0": return R.layout.layout_subscribe_with_gift_normal_item;
      case "layout/layout_upgrade_subscribe_dialog_item_0": return R.layout.layout_upgrade_subscribe_dialog_item;
      case "layout/layout_upgrade_subscribe_for_chat_dialog_0": return R.layout.layout_upgrade_subscribe_for_chat_dialog;
      case "layout/layout_your_balance_0": return R.layout.layout_your_balance;
      case "layout/section_item_0": return R.layout.section_item;
      case "layout/subscribe_aicall_introduce_price_item_0": return R.layout.subscribe_aicall_introduce_price_item;
      case "layout/subscribe_aicall_introduce_price_item_new_0": return R.layout.subscribe_aicall_introduce_price_item_new;
      case "layout/subscribe_aicall_item_0": return R.layout.subscribe_aicall_item;
      case "layout/subscribe_aicall_low_item_0": return R.layout.subscribe_aicall_low_item;
      case "layout/subscribe_and_credits_item_0": return R.layout.subscribe_and_credits_item;
      case "layout/subscribe_basic_and_pro_0": return R.layout.subscribe_basic_and_pro;
      case "layout/subscribe_basic_upgrade_pro_0": return R.layout.subscribe_basic_upgrade_pro;
      case "layout/subscribe_call_0": return R.layout.subscribe_call;
      case "layout/subscribe_credit_item_0": return R.layout.subscribe_credit_item;
      case "layout/subscribe_credit_number_0": return R.layout.subscribe_credit_number;
      case "layout/subscribe_gift_desc_dialog_0": return R.layout.subscribe_gift_desc_dialog;
      case "layout/subscribe_manage_upgrade_0": return R.layout.subscribe_manage_upgrade;
      case "layout/subscribe_number_0": return R.layout.subscribe_number;
      case "layout/subscribe_plan_item_0": return R.layout.subscribe_plan_item;
      case "layout/subscribe_plan_num_item_0": return R.layout.subscribe_plan_num_item;
      case "layout/subscribe_special_offer_item_0": return R.layout.subscribe_special_offer_item;
      case "layout/subscribe_with_gift_retain_dialog_0": return R.layout.subscribe_with_gift_retain_dialog;
      case "layout/view_subscribe_common_bottom_0": return R.layout.view_subscribe_common_bottom;
      case "layout/your_balance_list_item_0": return R.layout.your_balance_list_item;
      // 0 is never a valid layout resource id, so callers can read it as "not this mapper's tag".
      default: return 0;
    }
  }
}
