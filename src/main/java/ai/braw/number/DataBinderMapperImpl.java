/*
 * Resolves data-binding objects for this module's layouts. A layout resource id is translated
 * through layoutIds into a small index, and the root view's tag is checked against the expected
 * "layout/<name>_0" string. The matching binding class is then constructed around the view.
 * Unknown layouts yield null, and collectDependencies lists two further mappers. The
 * dialog_set_time case builds its binding by hand from mapped child views, moves it to the
 * dataBinding tag and marks every field dirty. The overload taking a view array only checks the
 * tag.
 */
package ai.braw.number;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AicallViewAiSetingNewCallingBinding;
import app.databinding.AutoReplySettingBinding;
import app.databinding.BusinessHoursBinding;
import app.databinding.HoursPickerBinding;
import app.databinding.ListTitleBinding;
import app.databinding.NumberListBinding;
import app.databinding.NumberSettingsBinding;
import app.databinding.OptionBarItemBinding;
import app.databinding.PhoneNumberItemBinding;
import app.databinding.PhoneSettingBinding;
import app.databinding.ReplyEditBinding;
import app.databinding.SelectableNameBinding;
import app.databinding.TipListBinding;
import app.databinding.TextRecyclerBinding;
import app.databinding.TitledListBinding;
import app.databinding.VoiceMailBinding;
import app.databinding.VoiceRecordBinding;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;

import studio.clapp.wheelpicker.WheelPicker;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here; getDataBinder tests this.
   */
  private static final int LAYOUT_ACTIVITYMESSAGESIGNATURE = 1;
  private static final int LAYOUT_BUSINESSHOURSSETINGACTIVITY = 2;
  private static final int LAYOUT_DIALOGSETTIME = 3;
  private static final int LAYOUT_DIALOGTIMEZONE = 4;
  private static final int LAYOUT_ITEMBUSINESSHOUSE = 5;
  private static final int LAYOUT_ITEMTIMEZONE = 6;
  private static final int LAYOUT_LAYOUTMANAGENUMBERITEM = 7;
  private static final int LAYOUT_LAYOUTMESSAGESIGNATUREITEM = 8;
  private static final int LAYOUT_MANAGENUMACTIVITY = 9;
  private static final int LAYOUT_NUMCHOOSE = 10;
  private static final int LAYOUT_NUMSETTINGAUTOREPLAYACTIVITY = 11;
  private static final int LAYOUT_NUMSETTINGAUTOREPLAYCONFIRMACTIVITY = 12;
  private static final int LAYOUT_NUMSETTINGAUTOREPLAYSELECTACTIVITY = 13;
  private static final int LAYOUT_NUMSETTINGVOICEMAILACTIVITY = 14;
  private static final int LAYOUT_NUMSETTINGVOICEMAILGREETINGACTIVITY = 15;
  private static final int LAYOUT_NUMBERSETTINGACTIVITY = 16;
  private static final int LAYOUT_NUMLISTITEM = 17;

  // Maps layout resource ids to the internal layout indexes above
  public static final SparseIntArray layoutIds = new SparseIntArray(17);

  static {
    // Filled once when the class loads, with 17 entries that match the initial capacity given
    // above.
    layoutIds.put(R.layout.activity_message_signature, LAYOUT_ACTIVITYMESSAGESIGNATURE);
    layoutIds.put(R.layout.business_hours_seting_activity, LAYOUT_BUSINESSHOURSSETINGACTIVITY);
    layoutIds.put(R.layout.dialog_set_time, LAYOUT_DIALOGSETTIME);
    layoutIds.put(R.layout.dialog_time_zone, LAYOUT_DIALOGTIMEZONE);
    layoutIds.put(R.layout.item_business_house, LAYOUT_ITEMBUSINESSHOUSE);
    layoutIds.put(R.layout.item_time_zone, LAYOUT_ITEMTIMEZONE);
    layoutIds.put(R.layout.layout_manage_number_item, LAYOUT_LAYOUTMANAGENUMBERITEM);
    layoutIds.put(R.layout.layout_message_signature_item, LAYOUT_LAYOUTMESSAGESIGNATUREITEM);
    layoutIds.put(R.layout.manage_num_activity, LAYOUT_MANAGENUMACTIVITY);
    layoutIds.put(R.layout.num_choose, LAYOUT_NUMCHOOSE);
    layoutIds.put(R.layout.num_setting_auto_replay_activity, LAYOUT_NUMSETTINGAUTOREPLAYACTIVITY);
    layoutIds.put(R.layout.num_setting_auto_replay_confirm_activity, LAYOUT_NUMSETTINGAUTOREPLAYCONFIRMACTIVITY);
    layoutIds.put(R.layout.num_setting_auto_replay_select_activity, LAYOUT_NUMSETTINGAUTOREPLAYSELECTACTIVITY);
    layoutIds.put(R.layout.num_setting_voicemail_activity, LAYOUT_NUMSETTINGVOICEMAILACTIVITY);
    layoutIds.put(R.layout.num_setting_voicemail_greeting_activity, LAYOUT_NUMSETTINGVOICEMAILGREETINGACTIVITY);
    layoutIds.put(R.layout.number_setting_activity, LAYOUT_NUMBERSETTINGACTIVITY);
    layoutIds.put(R.layout.numlist_item, LAYOUT_NUMLISTITEM);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits exactly the two mappers added: the common module's mapper and the androidx
    // base adapters mapper.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new ai.braw.common.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, a layout id that is absent from layoutIds maps to 0, so the method skips the
    // switch and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // The root tag identifies which layout variant was inflated, so a view without one cannot be
      // matched and a RuntimeException is thrown.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's "_0" tag and pairs the layout with a fixed binding
      // class; for example, activity_message_signature yields ListTitleBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMESSAGESIGNATURE: {
          if ("layout/activity_message_signature_0".equals(tag)) {
            return new ListTitleBinding(view);
          }
          // Any other tag value is rejected with IllegalArgumentException, and the message names
          // the layout and the tag received.
          throw new IllegalArgumentException("The tag for activity_message_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSHOURSSETINGACTIVITY: {
          if ("layout/business_hours_seting_activity_0".equals(tag)) {
            return new BusinessHoursBinding(view);
          }
          throw new IllegalArgumentException("The tag for business_hours_seting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETTIME: {
          // This case checks the tag first and then builds its binding inline instead of using a
          // one-argument constructor.
          if (!"layout/dialog_set_time_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_set_time is invalid. Received: " + tag);
          }
          // mapBindings walks the view tree and places views into a 9-slot array according to
          // HoursPickerBinding.idMap, with the root at index 0.
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 9, null, HoursPickerBinding.idMap);
          // Array positions are fixed by idMap, so each cast must match the view type stored at
          // that index, or a ClassCastException is thrown.
          TextView firstText = (TextView) bindings[1];
          WheelPicker firstPicker = (WheelPicker) bindings[4];
          WheelPicker secondPicker = (WheelPicker) bindings[5];
          TextView secondText = (TextView) bindings[3];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          WheelPicker thirdPicker = (WheelPicker) bindings[7];
          WheelPicker fourthPicker = (WheelPicker) bindings[8];
          TextView thirdText = (TextView) bindings[6];
          TextView fourthText = (TextView) bindings[1];
          HoursPickerBinding binding = new HoursPickerBinding(null, view, firstText, firstPicker, secondPicker,
                  secondText, rootLayout, thirdPicker, fourthPicker);
          // -1L sets every bit, so every bound field starts out dirty.
          binding.dirtyFlags = -1L;
          // Clearing the layout-marker tag and storing the binding under R.id.dataBinding lets
          // later lookups on this view find the existing binding.
          view.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          // This schedules evaluation of every binding expression, which matches the all-dirty
          // flags set above.
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_DIALOGTIMEZONE: {
          if ("layout/dialog_time_zone_0".equals(tag)) {
            return new TextRecyclerBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSINESSHOUSE: {
          if ("layout/item_business_house_0".equals(tag)) {
            return new OptionBarItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_business_house is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMEZONE: {
          if ("layout/item_time_zone_0".equals(tag)) {
            return new SelectableNameBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_time_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMANAGENUMBERITEM: {
          if ("layout/layout_manage_number_item_0".equals(tag)) {
            return new PhoneNumberItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_manage_number_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMESSAGESIGNATUREITEM: {
          if ("layout/layout_message_signature_item_0".equals(tag)) {
            return new PhoneSettingBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_message_signature_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MANAGENUMACTIVITY: {
          if ("layout/manage_num_activity_0".equals(tag)) {
            return new NumberListBinding(view);
          }
          throw new IllegalArgumentException("The tag for manage_num_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NUMCHOOSE: {
          if ("layout/num_choose_0".equals(tag)) {
            return new TitledListBinding(view);
          }
          throw new IllegalArgumentException("The tag for num_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_NUMSETTINGAUTOREPLAYACTIVITY: {
          if ("layout/num_setting_auto_replay_activity_0".equals(tag)) {
            return new AutoReplySettingBinding(view);
          }
          throw new IllegalArgumentException("The tag for num_setting_auto_replay_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NUMSETTINGAUTOREPLAYCONFIRMACTIVITY: {
          if ("layout/num_setting_auto_replay_confirm_activity_0".equals(tag)) {
            return new ReplyEditBinding(view);
          }
          throw new IllegalArgumentException("The tag for num_setting_auto_replay_confirm_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NUMSETTINGAUTOREPLAYSELECTACTIVITY: {
          if ("layout/num_setting_auto_replay_select_activity_0".equals(tag)) {
            return new TipListBinding(view);
          }
          throw new IllegalArgumentException("The tag for num_setting_auto_replay_select_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NUMSETTINGVOICEMAILACTIVITY: {
          if ("layout/num_setting_voicemail_activity_0".equals(tag)) {
            return new VoiceMailBinding(view);
          }
          throw new IllegalArgumentException("The tag for num_setting_voicemail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NUMSETTINGVOICEMAILGREETINGACTIVITY: {
          if ("layout/num_setting_voicemail_greeting_activity_0".equals(tag)) {
            return new VoiceRecordBinding(view);
          }
          throw new IllegalArgumentException("The tag for num_setting_voicemail_greeting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NUMBERSETTINGACTIVITY: {
          if ("layout/number_setting_activity_0".equals(tag)) {
            return new NumberSettingsBinding(view);
          }
          throw new IllegalArgumentException("The tag for number_setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NUMLISTITEM: {
          if ("layout/numlist_item_0".equals(tag)) {
            return new AicallViewAiSetingNewCallingBinding(view);
          }
          throw new IllegalArgumentException("The tag for numlist_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that layoutIds does not hold, since every known case either
    // returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns early on an empty array, before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path returns null; a known layout only receives the tag check.
    return null;
  }
}
