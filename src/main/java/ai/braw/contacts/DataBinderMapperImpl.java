/*
 * Turns an inflated contacts-screen view into its data binding object. A layout resource id is
 * first translated through layoutIds into a small local number. If the layout belongs here, the
 * root view's tag is checked against the expected layout marker and the matching binding class is
 * built. Two layouts are bound by collecting their tagged child views with mapBindings and wiring
 * the binding by hand, while the other six pass the view straight to their binding constructor.
 * Layouts not in the table yield null, and collectDependencies supplies the mappers of the common
 * module and the base adapters library.
 */
package ai.braw.contacts;

import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.CircleImageView;
import ai.braw.contacts.view.EditAddPhoneView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;

import app.binding3.AddContactBindingImpl;
import app.binding3.ContactInfoBindingImpl;
import app.binding3.ContactListBindingImpl;
import app.binding3.SearchBindingImpl;
import app.binding3.FavoriteContactBindingImpl;
import app.binding3.SelectableContactBindingImpl;
import app.binding3.ContactItemBindingImpl;
import app.binding3.CallTransferBinding;

/**
 * Holds no per-instance state: layoutIds is static and filled once when the class loads, so every
 * instance reads the same table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0
   * has to mean that the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYADDCONTACT = 1;

  private static final int LAYOUT_ACTIVITYAICONTACTINFO = 2;

  private static final int LAYOUT_ACTIVITYAISELECTCONTACT = 3;

  private static final int LAYOUT_ACTIVITYCONTACTSEARCH = 4;

  private static final int LAYOUT_ITEMPICKHOTCONTACT = 5;

  private static final int LAYOUT_ITEMPICKHOTCONTACTSELECT = 6;

  private static final int LAYOUT_ITEMSEARCHCONTACT = 7;

  private static final int LAYOUT_PARTIALCONTACTCHOOSEFROMTO = 8;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the initial capacity of 8
   * matches the eight entries put in the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(R.layout.activity_add_contact, LAYOUT_ACTIVITYADDCONTACT);
    layoutIds.put(R.layout.activity_ai_contact_info, LAYOUT_ACTIVITYAICONTACTINFO);
    layoutIds.put(R.layout.activity_ai_select_contact, LAYOUT_ACTIVITYAISELECTCONTACT);
    layoutIds.put(R.layout.activity_contact_search, LAYOUT_ACTIVITYCONTACTSEARCH);
    layoutIds.put(R.layout.item_pick_hot_contact, LAYOUT_ITEMPICKHOTCONTACT);
    layoutIds.put(R.layout.item_pick_hot_contact_select, LAYOUT_ITEMPICKHOTCONTACTSELECT);
    layoutIds.put(R.layout.item_search_contact, LAYOUT_ITEMSEARCHCONTACT);
    layoutIds.put(R.layout.partial_contact_choose_from_to, LAYOUT_PARTIALCONTACTCHOOSEFROMTO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits the two dependency mappers, so layouts that belong to the common module or
    // the base adapters library can be bound through them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new ai.braw.common.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.activity_contact_search gives 4 and reaches the search case, while a
    // layout id not put in the static block gives 0 and falls through to the final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it came from; without it the layout can't be checked,
      // so a missing tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCONTACT: {
          // Only the exact marker string is accepted; a view tagged for any other layout reaches
          // the IllegalArgumentException below, which quotes the tag it received.
          if ("layout/activity_add_contact_0".equals(tag)) {
            // Tagged views of the layout, indexed as in the layout file
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 15, null, AddContactBindingImpl.viewIdToIndex);
            // Each index must match the position assigned in viewIdToIndex; a wrong index hands
            // the wrong view to a cast and fails with ClassCastException.
            EditAddPhoneView addPhoneView = (EditAddPhoneView) bindings[12];
            LinearLayout contentLayout = (LinearLayout) bindings[11];
            FrameLayout avatarContainer = (FrameLayout) bindings[2];
            CircleImageView avatarImage = (CircleImageView) bindings[3];
            AITitleBar titleBar = (AITitleBar) bindings[1];
            TextView textView = (TextView) bindings[13];
            EditText thirdInput = (EditText) bindings[9];
            EditText firstInput = (EditText) bindings[5];
            EditText secondInput = (EditText) bindings[7];
            View firstDivider = (View) bindings[6];
            View secondDivider = (View) bindings[8];
            View thirdDivider = (View) bindings[10];
            ImageView avatarIcon = (ImageView) bindings[4];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            View bottomView = (View) bindings[14];
            AddContactBindingImpl binding = new AddContactBindingImpl(null, view, addPhoneView, contentLayout,
                avatarContainer, avatarImage, titleBar, textView, thirdInput, firstInput, secondInput,
                firstDivider, secondDivider, rootLayout, bottomView);
            // -1L sets all 64 bits, so every binding expression is treated as changed and
            // evaluated on the first pass.
            binding.dirtyFlags = -1L;
            // Clearing the plain tag removes the layout marker, and storing the binding under
            // R.id.dataBinding lets later lookups on this view return this same instance instead
            // of binding it again.
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            // Requests a rebind, so the views receive their initial values from the fully dirty
            // state.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_add_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAICONTACTINFO: {
          if ("layout/activity_ai_contact_info_0".equals(tag)) {
            // These six layouts need no view collection here, because their binding constructors
            // take the root view alone.
            return new ContactInfoBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_contact_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAISELECTCONTACT: {
          if ("layout/activity_ai_select_contact_0".equals(tag)) {
            return new ContactListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_select_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTSEARCH: {
          if ("layout/activity_contact_search_0".equals(tag)) {
            return new SearchBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICKHOTCONTACT: {
          if ("layout/item_pick_hot_contact_0".equals(tag)) {
            return new FavoriteContactBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_pick_hot_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICKHOTCONTACTSELECT: {
          if ("layout/item_pick_hot_contact_select_0".equals(tag)) {
            return new SelectableContactBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_pick_hot_contact_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCONTACT: {
          if ("layout/item_search_contact_0".equals(tag)) {
            return new ContactItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_search_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALCONTACTCHOOSEFROMTO: {
          if ("layout/partial_contact_choose_from_to_0".equals(tag)) {
            // Tagged views of the layout, indexed as in the layout file
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 12, null, CallTransferBinding.idIndexMap);
            View fromDivider = (View) bindings[5];
            View toDivider = (View) bindings[11];
            EditText fromInput = (EditText) bindings[4];
            ConstraintLayout toLayout = (ConstraintLayout) bindings[6];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            ImageView toIcon = (ImageView) bindings[9];
            ConstraintLayout fromLayout = (ConstraintLayout) bindings[1];
            TextView toText = (TextView) bindings[8];
            TextView toExtraText = (TextView) bindings[10];
            TextView toLabel = (TextView) bindings[7];
            TextView fromLabel = (TextView) bindings[2];
            TextView fromText = (TextView) bindings[3];
            // The dirty-flag, tag and invalidate steps that follow match the add-contact case, so
            // the view maps to this binding and is fully rendered on the first pass.
            CallTransferBinding binding = new CallTransferBinding(null, view, fromInput, toLayout, rootLayout,
                toText, toExtraText, fromText);
            binding.dirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for partial_contact_choose_from_to is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not own the layout, so the data binding runtime can ask its
    // other mappers, such as those from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array has no first view whose tag could be checked, so nothing is bound.
    if(views.length == 0) {
      return null;
    }
    // A mapped layout requires a tag on its first view
    if(layoutIds.get(layoutId) > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }

    }
    return null;
  }
}
