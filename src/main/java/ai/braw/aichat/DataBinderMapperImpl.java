/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding for this
 * module's layouts. A static SparseIntArray first maps each layout resource id to a local index
 * from 1 to 71. getDataBinder switches on that index and compares the root view's plain tag with
 * the exact layout tag string. On a match it either calls a binding constructor that takes the
 * view, or fills a binding inline from the array returned by ViewDataBinding.mapBindings.
 * collectDependencies returns the mappers of the other modules so they can be registered next to
 * this one.
 */
package ai.braw.aichat;

import ai.braw.aichat.ui.inbox.view.UnReadBadgeView;
import ai.braw.aichat.view.MoreContactTextView;
import ai.braw.aichat.view.flowlayout.TagEditFlowLayout;
import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.CircleWithBadgeImageView;
import ai.braw.libchatinput.ChatInputView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.AILineBinding;
import app.ui.binding2.AboutDialogBinding;
import app.ui.binding2.AddBluetoothDeviceFragmentBinding;
import app.ui.binding2.AddDeviceBinding;
import app.ui.binding2.AssistantSettingsBinding;
import app.ui.binding2.LayoutEarphoneDisconnectDialogBindingImpl;
import app.ui.binding2.BannerSettingBinding;
import app.ui.binding2.BleBoxBinding;
import app.ui.binding2.LayoutEarphoneConnectTipDialogBindingImpl;
import app.ui.binding2.BleConnectBinding;
import app.ui.binding2.BleEarphoneBinding;
import app.ui.binding2.IncludeAddBleEarphoneSuccessBindingImpl;
import app.ui.binding2.BluetoothDebugBinding;
import app.ui.binding2.BroadcastTargetBinding;
import app.ui.binding2.CdKeyBinding;
import app.ui.binding2.ChatBinding;
import app.ui.binding2.ChatBotFragmentBinding;
import app.ui.binding2.ChatListItemBinding;
import app.ui.binding2.ChatScreenBinding;
import app.ui.binding2.ChatSettingBinding;
import app.ui.binding2.CheckboxItemBinding;
import app.ui.binding2.ConversationItemBinding;
import app.ui.binding2.CopyCodeBinding;
import app.ui.binding2.CountdownBinding;
import app.ui.binding2.CreateNumBinding;
import app.ui.binding2.LayoutEarphoneInfoBindingImpl;
import app.ui.binding2.ZalvoNiaBinding;
import app.ui.binding2.GuideBinding;
import app.ui.binding2.DialogFaceTransGuideNewBindingImpl;
import app.ui.binding2.GuideImagesBinding;
import app.ui.binding2.HistoryBinding;
import app.ui.binding2.InboxFragmentBinding;
import app.ui.binding2.FilterTagsBinding;
import app.ui.binding2.ItemTitleRecyclerBinding;
import app.ui.binding2.ItemTransMessageBinding;
import app.ui.binding2.LangGuideBinding;
import app.ui.binding2.LangSelectBinding;
import app.ui.binding2.ManageNumbersBinding;
import app.ui.binding2.MeFragmentBinding;
import app.ui.binding2.MessageBinding;
import app.ui.binding2.MessageDetailBinding;
import app.ui.binding2.MessageItemBinding;
import app.ui.binding2.MessageTransBinding;
import app.ui.binding2.NotificationItemBinding;
import app.ui.binding2.NumberFragmentBinding;
import app.ui.binding2.NumberInfoBinding;
import app.ui.binding2.NumberSettingsBinding;
import app.ui.binding2.CalsaToBinding;
import app.ui.binding2.DialogFullPhotoTransResultBindingImpl;
import app.ui.binding2.PlaceholderTextBinding;
import app.ui.binding2.PlanPurchaseBinding;
import app.ui.binding2.RecordItemBinding;
import app.ui.binding2.RecordListBinding;
import app.ui.binding2.RedeemCodeBinding;
import app.ui.binding2.ScanDeviceBinding;
import app.ui.binding2.SearchBinding;
import app.ui.binding2.SearchConversationBinding;
import app.ui.binding2.SearchHistoryBinding;
import app.ui.binding2.SearchTypeBinding;
import app.ui.binding2.ShareFollowBinding;
import app.ui.binding2.SpeakBinding;
import app.ui.binding2.TextOnlyBinding;
import app.ui.binding2.TextPreviewBinding;
import app.ui.binding2.TitleRecyclerBinding;
import app.ui.binding2.TransRecordBinding;
import app.ui.binding2.TransTextBinding;
import app.ui.binding2.TransTextItemBinding;
import app.ui.binding2.TranslateBinding;
import app.ui.binding2.ActivityFaceToFaceBindingImpl;
import app.ui.binding2.TranslateFragmentBinding;
import app.ui.binding2.TranslationBinding;
import app.ui.binding2.TypeNameBinding;
import app.ui.binding2.VoiceChatBinding;

import com.aiphone.secondphonenumber.R;
import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookups go through layoutIdMap and then the switch in getDataBinder, and only the int constants
 * link those two places. Adding a layout therefore takes three edits that must agree: a constant,
 * a put in the static block and a case. A put with no case would fall through the switch and
 * return null. A case with no put is never reached, because the lookup gives 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder reads 0 as "not one of this module's layouts", so no constant may ever take the
   * value 0.
   */
  private static final int LAYOUT_ACTIVITYAIASSISTANT = 1;

  private static final int LAYOUT_ACTIVITYAUDIOTRANS = 2;

  private static final int LAYOUT_ACTIVITYCHAT = 3;

  private static final int LAYOUT_ACTIVITYCHATBROADCASTCONTACT = 4;

  private static final int LAYOUT_ACTIVITYCHATBOT = 5;

  private static final int LAYOUT_ACTIVITYCHATSETTING = 6;

  private static final int LAYOUT_ACTIVITYCONVERSATIONSEARCH = 7;

  private static final int LAYOUT_ACTIVITYCREATECHAT = 8;

  private static final int LAYOUT_ACTIVITYFACETOFACE = 9;

  private static final int LAYOUT_ACTIVITYFACETOFACEFREETALK = 10;

  private static final int LAYOUT_ACTIVITYFACETRANSHISTORY = 11;

  private static final int LAYOUT_ACTIVITYFACETRANSHISTORYDETAIL = 12;

  private static final int LAYOUT_ACTIVITYFACETRANSNEW = 13;

  private static final int LAYOUT_ACTIVITYMEMBERMANAGEMENT = 14;

  private static final int LAYOUT_ACTIVITYPHOTOTRANS = 15;

  private static final int LAYOUT_ACTIVITYRIGHTDETAIL = 16;

  private static final int LAYOUT_ACTIVITYTXTTRANS = 17;

  private static final int LAYOUT_ACTIVITYTXTTRANSHISTORYDETAIL = 18;

  /**
   * The layout name behind this index has a double underscore after "dialog". Its put entry and
   * its tag string in the switch spell it the same way, and all three must keep matching.
   */
  private static final int LAYOUT_DIALOGRIGHTDETAILHEADPHONESTRACK = 19;

  private static final int LAYOUT_DIALOGCHOOSESENDERID = 20;

  private static final int LAYOUT_DIALOGENGRIGHTDETAILDIALOG = 21;

  /**
   * This index serves two tag variants, a default one and a "layout-land/" one. The switch case
   * picks a different binding class for each, so one local index can stand for more than one
   * resource folder.
   */
  private static final int LAYOUT_DIALOGFACETRANSFULLSCREEN = 22;

  private static final int LAYOUT_DIALOGFACETRANSGUIDE = 23;

  private static final int LAYOUT_DIALOGFACETRANSGUIDENEW = 24;

  private static final int LAYOUT_DIALOGFACETRANSSPLITSCREEN = 25;

  private static final int LAYOUT_DIALOGFULLPHOTOTRANSRESULT = 26;

  private static final int LAYOUT_DIALOGHEADPHONESRIGHTDETAILDIALOG = 27;

  private static final int LAYOUT_DIALOGLINSTENSPLITSCREEN = 28;

  private static final int LAYOUT_DIALOGTOADDBLEEARPHONE = 29;

  private static final int LAYOUT_FACEVOICEACTIVITY = 30;

  private static final int LAYOUT_FRAGMENTINBOX = 31;

  private static final int LAYOUT_FRAGMENTME = 32;

  private static final int LAYOUT_FRAGMENTNUMBER = 33;

  private static final int LAYOUT_INCLUDEADDBLEEARPHONESUCCESS = 34;

  private static final int LAYOUT_INCLUDEBLEBOXADDSUCCESSRIGHTS = 35;

  private static final int LAYOUT_INCLUDEBLUETOOTHADDDEVICEGUIDE = 36;

  private static final int LAYOUT_INCLUDEBLUETOOTHADDDEVICESCAN = 37;

  private static final int LAYOUT_INCLUDEITEMTXTTRANSFUNVIEW = 38;

  private static final int LAYOUT_ITEMAUDIOTRANSMEG = 39;

  private static final int LAYOUT_ITEMCONVERSATIONMEG = 40;

  private static final int LAYOUT_ITEMCONVERSATIONMEGOLD = 41;

  private static final int LAYOUT_ITEMCONVERSATIONMEGREMOTE = 42;

  private static final int LAYOUT_ITEMFACETRANSHISTORYDETAILITEM = 43;

  private static final int LAYOUT_ITEMFACETRANSHISTORYITEM = 44;

  private static final int LAYOUT_ITEMFILTERTAG = 45;

  private static final int LAYOUT_ITEMINBOXCONVERSATION = 46;

  private static final int LAYOUT_ITEMINBOXFILTER = 47;

  private static final int LAYOUT_ITEMINBOXSEARCH = 48;

  /**
   * Indices follow one another with no gaps from 1 to 71. Each is used once as a map value and
   * once as a case label. Java rejects a duplicate case label at compile time, but a duplicate map
   * value would not be caught.
   */
  private static final int LAYOUT_ITEMNAMELABEL = 49;

  private static final int LAYOUT_ITEMSEARCH = 50;

  private static final int LAYOUT_ITEMSEARCHCONVERSATION = 51;

  private static final int LAYOUT_LAYOUTAIASSISTANTACTIVITY = 52;

  private static final int LAYOUT_LAYOUTAIASSISTENTHEADERITEM = 53;

  private static final int LAYOUT_LAYOUTAIASSISTENTNORMALITEM = 54;

  private static final int LAYOUT_LAYOUTBLECONNECTTIPDIALOG = 55;

  private static final int LAYOUT_LAYOUTBLETOOFFDIALOG = 56;

  private static final int LAYOUT_LAYOUTBLUETOOTHADDDEVICE = 57;

  private static final int LAYOUT_LAYOUTBLUETOOTHFUNCDEMO = 58;

  private static final int LAYOUT_LAYOUTCONVERSATIONFRAGMENT = 59;

  private static final int LAYOUT_LAYOUTEARPHONEBOUNDGUIDE = 60;

  private static final int LAYOUT_LAYOUTEARPHONECONNECTTIPDIALOG = 61;

  private static final int LAYOUT_LAYOUTEARPHONEDISCONNECTDIALOG = 62;

  private static final int LAYOUT_LAYOUTEARPHONEINFO = 63;

  private static final int LAYOUT_LAYOUTFACEDONTREMIND = 64;

  private static final int LAYOUT_LAYOUTMANAGENUMBERITEMMEFRAGMENT = 65;

  private static final int LAYOUT_LAYOUTMANAGENUMBERMEFRAGMENTFOOTER = 66;

  private static final int LAYOUT_LAYOUTPHOTOTRANSLISTITEM = 67;

  private static final int LAYOUT_LAYOUTSHAREFOLLOWACTIVITY = 68;

  private static final int LAYOUT_LAYOUTVOICEMAILTEXT = 69;

  private static final int LAYOUT_MANAGENUMBERLAYOUT = 70;

  /**
   * The highest index, 71, equals the initial capacity given to the SparseIntArray below. That
   * capacity is only a starting size, so the map would grow if more entries were added.
   */
  private static final int LAYOUT_MEFRAGMENTNEWLAYOUT = 71;

  // Maps layout resource ids to the local layout indices above.
  public static final SparseIntArray layoutIdMap = 
        new SparseIntArray(71);
  static {
    // Runs once when the class is initialized, so the table is full before any getDataBinder call
    // can read it. Each put keys on an R.layout id; for example R.layout.activity_chat is stored
    // with value 3. If two puts used the same resource id, the later one would replace the earlier
    // one.
    layoutIdMap.put(R.layout.activity_aiassistant, LAYOUT_ACTIVITYAIASSISTANT);
      layoutIdMap.put(R.layout.activity_audio_trans, LAYOUT_ACTIVITYAUDIOTRANS);
      layoutIdMap.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
      layoutIdMap.put(R.layout.activity_chat_broadcast_contact, LAYOUT_ACTIVITYCHATBROADCASTCONTACT);
      layoutIdMap.put(R.layout.activity_chatbot, LAYOUT_ACTIVITYCHATBOT);
      layoutIdMap.put(R.layout.activity_chatsetting, LAYOUT_ACTIVITYCHATSETTING);
      layoutIdMap.put(R.layout.activity_conversation_search, LAYOUT_ACTIVITYCONVERSATIONSEARCH);
      layoutIdMap.put(R.layout.activity_create_chat, LAYOUT_ACTIVITYCREATECHAT);
      layoutIdMap.put(R.layout.activity_face_to_face, LAYOUT_ACTIVITYFACETOFACE);
      layoutIdMap.put(R.layout.activity_face_to_face_free_talk, LAYOUT_ACTIVITYFACETOFACEFREETALK);
      layoutIdMap.put(R.layout.activity_face_trans_history, LAYOUT_ACTIVITYFACETRANSHISTORY);
      layoutIdMap.put(R.layout.activity_face_trans_history_detail, LAYOUT_ACTIVITYFACETRANSHISTORYDETAIL);
      layoutIdMap.put(R.layout.activity_face_trans_new, LAYOUT_ACTIVITYFACETRANSNEW);
      layoutIdMap.put(R.layout.activity_member_management, LAYOUT_ACTIVITYMEMBERMANAGEMENT);
      layoutIdMap.put(R.layout.activity_photo_trans, LAYOUT_ACTIVITYPHOTOTRANS);
      layoutIdMap.put(R.layout.activity_right_detail, LAYOUT_ACTIVITYRIGHTDETAIL);
      layoutIdMap.put(R.layout.activity_txt_trans, LAYOUT_ACTIVITYTXTTRANS);
      layoutIdMap.put(R.layout.activity_txt_trans_history_detail, LAYOUT_ACTIVITYTXTTRANSHISTORYDETAIL);
      layoutIdMap.put(R.layout.dialog__right_detail_headphones_track, LAYOUT_DIALOGRIGHTDETAILHEADPHONESTRACK);
      layoutIdMap.put(R.layout.dialog_choose_sender_id, LAYOUT_DIALOGCHOOSESENDERID);
      layoutIdMap.put(R.layout.dialog_eng_right_detail_dialog, LAYOUT_DIALOGENGRIGHTDETAILDIALOG);
      // The fullscreen dialog entry covers both the portrait and landscape inflations. Inflating
      // from either folder gives the same R.layout id, and the tag string decides the variant.
      layoutIdMap.put(R.layout.dialog_face_trans_fullscreen, LAYOUT_DIALOGFACETRANSFULLSCREEN);
      layoutIdMap.put(R.layout.dialog_face_trans_guide, LAYOUT_DIALOGFACETRANSGUIDE);
      layoutIdMap.put(R.layout.dialog_face_trans_guide_new, LAYOUT_DIALOGFACETRANSGUIDENEW);
      layoutIdMap.put(R.layout.dialog_face_trans_split_screen, LAYOUT_DIALOGFACETRANSSPLITSCREEN);
      layoutIdMap.put(R.layout.dialog_full_photo_trans_result, LAYOUT_DIALOGFULLPHOTOTRANSRESULT);
      layoutIdMap.put(R.layout.dialog_headphones_right_detail_dialog, LAYOUT_DIALOGHEADPHONESRIGHTDETAILDIALOG);
      layoutIdMap.put(R.layout.dialog_linsten_split_screen, LAYOUT_DIALOGLINSTENSPLITSCREEN);
      layoutIdMap.put(R.layout.dialog_to_add_ble_earphone, LAYOUT_DIALOGTOADDBLEEARPHONE);
      layoutIdMap.put(R.layout.face_voice_activity, LAYOUT_FACEVOICEACTIVITY);
      layoutIdMap.put(R.layout.fragment_inbox, LAYOUT_FRAGMENTINBOX);
      layoutIdMap.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
      layoutIdMap.put(R.layout.fragment_number, LAYOUT_FRAGMENTNUMBER);
      layoutIdMap.put(R.layout.include_add_ble_earphone_success, LAYOUT_INCLUDEADDBLEEARPHONESUCCESS);
      layoutIdMap.put(R.layout.include_ble_box_add_success_rights, LAYOUT_INCLUDEBLEBOXADDSUCCESSRIGHTS);
      layoutIdMap.put(R.layout.include_bluetooth_add_device_guide, LAYOUT_INCLUDEBLUETOOTHADDDEVICEGUIDE);
      layoutIdMap.put(R.layout.include_bluetooth_add_device_scan, LAYOUT_INCLUDEBLUETOOTHADDDEVICESCAN);
      layoutIdMap.put(R.layout.include_item_txt_trans_fun_view, LAYOUT_INCLUDEITEMTXTTRANSFUNVIEW);
      layoutIdMap.put(R.layout.item_audio_trans_meg, LAYOUT_ITEMAUDIOTRANSMEG);
      layoutIdMap.put(R.layout.item_conversation_meg, LAYOUT_ITEMCONVERSATIONMEG);
      layoutIdMap.put(R.layout.item_conversation_meg_old, LAYOUT_ITEMCONVERSATIONMEGOLD);
      layoutIdMap.put(R.layout.item_conversation_meg_remote, LAYOUT_ITEMCONVERSATIONMEGREMOTE);
      layoutIdMap.put(R.layout.item_face_trans_history_detail_item, LAYOUT_ITEMFACETRANSHISTORYDETAILITEM);
      layoutIdMap.put(R.layout.item_face_trans_history_item, LAYOUT_ITEMFACETRANSHISTORYITEM);
      layoutIdMap.put(R.layout.item_filter_tag, LAYOUT_ITEMFILTERTAG);
      layoutIdMap.put(R.layout.item_inbox_conversation, LAYOUT_ITEMINBOXCONVERSATION);
      layoutIdMap.put(R.layout.item_inbox_filter, LAYOUT_ITEMINBOXFILTER);
      layoutIdMap.put(R.layout.item_inbox_search, LAYOUT_ITEMINBOXSEARCH);
      layoutIdMap.put(R.layout.item_name_label, LAYOUT_ITEMNAMELABEL);
      layoutIdMap.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
      layoutIdMap.put(R.layout.item_search_conversation, LAYOUT_ITEMSEARCHCONVERSATION);
      layoutIdMap.put(R.layout.layout_aiassistant_activity, LAYOUT_LAYOUTAIASSISTANTACTIVITY);
      layoutIdMap.put(R.layout.layout_aiassistent_header_item, LAYOUT_LAYOUTAIASSISTENTHEADERITEM);
      layoutIdMap.put(R.layout.layout_aiassistent_normal_item, LAYOUT_LAYOUTAIASSISTENTNORMALITEM);
      layoutIdMap.put(R.layout.layout_ble_connect_tip_dialog, LAYOUT_LAYOUTBLECONNECTTIPDIALOG);
      layoutIdMap.put(R.layout.layout_ble_to_off_dialog, LAYOUT_LAYOUTBLETOOFFDIALOG);
      layoutIdMap.put(R.layout.layout_bluetooth_add_device, LAYOUT_LAYOUTBLUETOOTHADDDEVICE);
      layoutIdMap.put(R.layout.layout_bluetooth_func_demo, LAYOUT_LAYOUTBLUETOOTHFUNCDEMO);
      layoutIdMap.put(R.layout.layout_conversation_fragment, LAYOUT_LAYOUTCONVERSATIONFRAGMENT);
      layoutIdMap.put(R.layout.layout_earphone_bound_guide, LAYOUT_LAYOUTEARPHONEBOUNDGUIDE);
      layoutIdMap.put(R.layout.layout_earphone_connect_tip_dialog, LAYOUT_LAYOUTEARPHONECONNECTTIPDIALOG);
      layoutIdMap.put(R.layout.layout_earphone_disconnect_dialog, LAYOUT_LAYOUTEARPHONEDISCONNECTDIALOG);
      layoutIdMap.put(R.layout.layout_earphone_info, LAYOUT_LAYOUTEARPHONEINFO);
      layoutIdMap.put(R.layout.layout_face_dont_remind, LAYOUT_LAYOUTFACEDONTREMIND);
      layoutIdMap.put(R.layout.layout_manage_number_item_me_fragment, LAYOUT_LAYOUTMANAGENUMBERITEMMEFRAGMENT);
      layoutIdMap.put(R.layout.layout_manage_number_me_fragment_footer, LAYOUT_LAYOUTMANAGENUMBERMEFRAGMENTFOOTER);
      layoutIdMap.put(R.layout.layout_photo_trans_list_item, LAYOUT_LAYOUTPHOTOTRANSLISTITEM);
      layoutIdMap.put(R.layout.layout_share_follow_activity, LAYOUT_LAYOUTSHAREFOLLOWACTIVITY);
      layoutIdMap.put(R.layout.layout_voicemail_text, LAYOUT_LAYOUTVOICEMAILTEXT);
      layoutIdMap.put(R.layout.manage_number_layout, LAYOUT_MANAGENUMBERLAYOUT);
      // This is the 71st put, so every constant from 1 to 71 has exactly one entry in the table.
      layoutIdMap.put(R.layout.me_fragment_new_layout, LAYOUT_MEFRAGMENTNEWLAYOUT);
    }

  /**
   * Builds a new ArrayList, sized for its seven entries, on every call and fills it with new
   * mapper instances, so callers never share a list or a mapper object. The module mappers come
   * first and the androidx base-adapters mapper comes last.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the number of add calls below. A longer list would still work,
    // because ArrayList grows when needed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new ai.braw.common.DataBinderMapperImpl());
    result.add(new ai.braw.contacts.DataBinderMapperImpl());
    result.add(new ai.braw.libchatinput.DataBinderMapperImpl());
    result.add(new ai.braw.libmessagelist.DataBinderMapperImpl());
    result.add(new ai.braw.setting.DataBinderMapperImpl());
    result.add(new ai.braw.subscription.DataBinderMapperImpl());
    // The shared androidx base-adapters mapper is the only entry taken from the library rather
    // than from one of the ai.braw modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view. An unknown layout id returns null. A known id with a null tag throws
   * RuntimeException. A known id whose tag differs from the expected string throws
   * IllegalArgumentException naming the tag it received. Otherwise the method returns a new
   * binding. Inline cases also clear the plain tag and store the binding under R.id.dataBinding.
   * The bindingComponent argument is not passed to any construction here; the inline cases pass
   * null in its place.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id missing from the table gives 0. That fails the test below, and the method falls
    // through to return null without ever reading the view's tag. For example, a layout owned by
    // another module's mapper gives 0 here.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // This reads the view's untyped tag set with setTag(Object). It is separate storage from the
      // keyed tag R.id.dataBinding that the inline cases write later.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag is rejected before the switch. This also
        // happens when the inline code of an earlier call has already cleared the plain tag on the
        // same view.
        throw new RuntimeException("view must have a tag");
      }
      // Every value that can come out of layoutIdMap has a case here, and each case either returns
      // a binding or throws. So control only reaches the final return null when the id was
      // unknown.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAIASSISTANT: {
          // The literal sits on the left of equals, so a tag of any type can be tested. A
          // non-String tag, or a String with a different folder prefix or suffix, compares false
          // and ends in the IllegalArgumentException below.
          if ("layout/activity_aiassistant_0".equals(tag)) {
            // Constructor-style cases pass only the root view. Finding child views and setting up
            // initial state are left to the binding class, not to this mapper.
            return new AILineBinding(view);
          }
          // The message names the layout and includes the tag actually received, so a mismatch
          // shows which inflation produced the view.
          throw new IllegalArgumentException("The tag for activity_aiassistant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOTRANS: {
          if ("layout/activity_audio_trans_0".equals(tag)) {
            return new LangSelectBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ChatBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATBROADCASTCONTACT: {
          if ("layout/activity_chat_broadcast_contact_0".equals(tag)) {
            return new RecordListBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_broadcast_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATBOT: {
          if ("layout/activity_chatbot_0".equals(tag)) {
            return new ChatBotFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_chatbot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATSETTING: {
          if ("layout/activity_chatsetting_0".equals(tag)) {
            return new ChatSettingBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_chatsetting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATIONSEARCH: {
          if ("layout/activity_conversation_search_0".equals(tag)) {
            return new SearchConversationBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECHAT: {
          if ("layout/activity_create_chat_0".equals(tag)) {
            // mapBindings walks the view tree and returns an array of 18 slots. Each slot holds
            // the view whose binding index equals the slot number, located through the id table
            // BroadcastTargetBinding.sViewsWithIds. The null includes argument means this layout
            // has no included bindings to fill.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 18, null, BroadcastTargetBinding.sViewsWithIds);
            // Each cast must match the real view type at that slot. If the layout file changes a
            // view's class, the cast throws ClassCastException at this point instead of failing
            // later inside the binding.
            TextView textView16 = (TextView) bindings[16];
            View view7 = (View) bindings[7];
            View view13 = (View) bindings[13];
            TagEditFlowLayout flowLayout4 = (TagEditFlowLayout) bindings[4];
            ConstraintLayout layout8 = (ConstraintLayout) bindings[8];
            ChatInputView chatInput17 = (ChatInputView) bindings[17];
            ImageView image6 = (ImageView) bindings[6];
            ImageView image11 = (ImageView) bindings[11];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            ConstraintLayout layout14 = (ConstraintLayout) bindings[14];
            RecyclerView recycler15 = (RecyclerView) bindings[15];
            ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
            // Slot 1 is cast to the module's AITitleBar widget. The cast will only succeed if the
            // inflated layout uses that exact class or a subclass of it.
            AITitleBar titleBar1 = (AITitleBar) bindings[1];
            MoreContactTextView moreContact5 = (MoreContactTextView) bindings[5];
            TextView textView10 = (TextView) bindings[10];
            TextView textView12 = (TextView) bindings[12];
            TextView textView9 = (TextView) bindings[9];
            TextView textView3 = (TextView) bindings[3];
            // The arguments are positional and several share a type (TextView, ConstraintLayout,
            // ImageView). Swapping two same-typed arguments, such as textView10 and textView12,
            // would still compile but attach the views to the wrong fields.
            BroadcastTargetBinding binding = new BroadcastTargetBinding(null, view, flowLayout4, layout8,
                    chatInput17, image6, layout0, layout14, recycler15, moreContact5, textView10, textView12);
            // -1L sets all 64 bits, so every flag starts dirty before the first invalidateAll() call.
            binding.mDirtyFlags = -1L;
            // Clearing the plain tag means a second getDataBinder call on this same view finds
            // null and throws "view must have a tag". The keyed tag written next does not affect
            // getTag().
            view.setTag(null);
            // The binding is stored on the view before invalidateAll() runs, so it can already be found from
            // the view at that point.
            view.setTag(R.id.dataBinding, binding);
            // invalidateAll() runs last, after the constructor, the flag reset and both tag writes are done.
            // The inline cases below all follow this same order.
            binding.invalidateAll();
            // The caller receives the binding already stored on the view and fully invalidated, so
            // no further setup call is needed before the next rebind.
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_create_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACETOFACE: {
          if ("layout/activity_face_to_face_0".equals(tag)) {
            // Like the other constructor-style cases, this passes only the view. Any mismatch
            // between the view tree and the binding's expected ids surfaces inside that
            // constructor, not in this mapper.
            return new ActivityFaceToFaceBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_face_to_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACETOFACEFREETALK: {
          if ("layout/activity_face_to_face_free_talk_0".equals(tag)) {
            return new ChatScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_face_to_face_free_talk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACETRANSHISTORY: {
          if ("layout/activity_face_trans_history_0".equals(tag)) {
            return new HistoryBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_face_trans_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACETRANSHISTORYDETAIL: {
          if ("layout/activity_face_trans_history_detail_0".equals(tag)) {
            return new SearchHistoryBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_face_trans_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACETRANSNEW: {
          if ("layout/activity_face_trans_new_0".equals(tag)) {
            // The binding class chosen here has a name unrelated to the layout name. The mapping
            // from layout to class is defined only by this case, so renaming either side means
            // editing this line.
            return new ZalvoNiaBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_face_trans_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERMANAGEMENT: {
          if ("layout/activity_member_management_0".equals(tag)) {
            return new PlanPurchaseBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_member_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOTRANS: {
          if ("layout/activity_photo_trans_0".equals(tag)) {
            return new CalsaToBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIGHTDETAIL: {
          if ("layout/activity_right_detail_0".equals(tag)) {
            return new GuideBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_right_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTXTTRANS: {
          if ("layout/activity_txt_trans_0".equals(tag)) {
            return new TranslateBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_txt_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTXTTRANSHISTORYDETAIL: {
          if ("layout/activity_txt_trans_history_detail_0".equals(tag)) {
            return new TranslateFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_txt_trans_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRIGHTDETAILHEADPHONESTRACK: {
          if ("layout/dialog__right_detail_headphones_track_0".equals(tag)) {
            return new RedeemCodeBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog__right_detail_headphones_track is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSESENDERID: {
          if ("layout/dialog_choose_sender_id_0".equals(tag)) {
            return new ItemTitleRecyclerBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_sender_id is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENGRIGHTDETAILDIALOG: {
          if ("layout/dialog_eng_right_detail_dialog_0".equals(tag)) {
            return new CopyCodeBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_eng_right_detail_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFACETRANSFULLSCREEN: {
          if ("layout/dialog_face_trans_fullscreen_0".equals(tag)) {
            return new MessageDetailBinding(view);
          }
          // Tested only after the default-folder tag fails. A tag carrying the "layout-land/"
          // prefix selects TextPreviewBinding instead of MessageDetailBinding. Any other prefix
          // reaches the throw below.
          if ("layout-land/dialog_face_trans_fullscreen_0".equals(tag)) {
            return new TextPreviewBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_face_trans_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFACETRANSGUIDE: {
          if ("layout/dialog_face_trans_guide_0".equals(tag)) {
            return new LangGuideBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_face_trans_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFACETRANSGUIDENEW: {
          if ("layout/dialog_face_trans_guide_new_0".equals(tag)) {
            // Classes named with an Impl suffix are built through the same single-argument
            // constructor as the others, so the suffix makes no difference to the call made here.
            return new DialogFaceTransGuideNewBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_face_trans_guide_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFACETRANSSPLITSCREEN: {
          if ("layout/dialog_face_trans_split_screen_0".equals(tag)) {
            return new VoiceChatBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_face_trans_split_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFULLPHOTOTRANSRESULT: {
          if ("layout/dialog_full_photo_trans_result_0".equals(tag)) {
            return new DialogFullPhotoTransResultBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_full_photo_trans_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHEADPHONESRIGHTDETAILDIALOG: {
          if ("layout/dialog_headphones_right_detail_dialog_0".equals(tag)) {
            return new CdKeyBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_headphones_right_detail_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLINSTENSPLITSCREEN: {
          if ("layout/dialog_linsten_split_screen_0".equals(tag)) {
            return new TransRecordBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_linsten_split_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOADDBLEEARPHONE: {
          if ("layout/dialog_to_add_ble_earphone_0".equals(tag)) {
            return new BleEarphoneBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_to_add_ble_earphone is invalid. Received: " + tag);
        }
        case  LAYOUT_FACEVOICEACTIVITY: {
          if ("layout/face_voice_activity_0".equals(tag)) {
            return new RecordItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for face_voice_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINBOX: {
          if ("layout/fragment_inbox_0".equals(tag)) {
            // Unlike the other inline cases, this one passes InboxFragmentBinding.includedLayouts.
            // That lets mapBindings put the included layout's binding object into a slot instead
            // of a raw view. The array has 8 slots, numbered 0 to 7.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 8, InboxFragmentBinding.includedLayouts,
                    InboxFragmentBinding.sViewsWithIds);
            ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
            // Slot 1 holds the included layout's binding object rather than a plain view, so the
            // cast target is FilterTagsBinding and not a View subclass.
            FilterTagsBinding included1 = (FilterTagsBinding) bindings[1];
            ImageView image5 = (ImageView) bindings[5];
            ImageView image7 = (ImageView) bindings[7];
            ImageView image4 = (ImageView) bindings[4];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            RecyclerView recycler6 = (RecyclerView) bindings[6];
            TextView textView3 = (TextView) bindings[3];
            // The constructor receives the included binding directly as its third argument. The
            // link step below then reads it back through the binding's titleBar field.
            InboxFragmentBinding binding = new InboxFragmentBinding(null, view, layout2, included1, image5,
                    image7, image4, layout0, recycler6, textView3);
            // This is set before the included binding is linked and before invalidateAll(), in the same order
            // as the other inline cases.
            binding.mDirtyFlags = -1L;
            // Link the included layout's binding to its containing binding.
            ViewDataBinding includedBinding = binding.titleBar;
            // includedBinding is read back after construction. When it is null, the link is
            // skipped rather than dereferenced. The link is made before invalidateAll() runs on the outer
            // binding.
            if (includedBinding != null) {
              binding.setContainedBinding(includedBinding);
            }
            // The tag is cleared through the binding's rootView field rather than through the
            // local view variable, which is the variable every other inline case uses.
            binding.rootView.setTag(null);
            // The keyed tag is written only after the included binding has been linked. Anyone who
            // reads R.id.dataBinding therefore sees a binding whose child is already attached.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new NumberSettingsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUMBER: {
          if ("layout/fragment_number_0".equals(tag)) {
            return new NumberFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_number is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEADDBLEEARPHONESUCCESS: {
          if ("layout/include_add_ble_earphone_success_0".equals(tag)) {
            // The single-view constructor is used even though this layout is one that other
            // layouts can include. When it is inflated on its own, it resolves here like any
            // top-level layout.
            return new IncludeAddBleEarphoneSuccessBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for include_add_ble_earphone_success is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBLEBOXADDSUCCESSRIGHTS: {
          if ("layout/include_ble_box_add_success_rights_0".equals(tag)) {
            return new GuideImagesBinding(view);
          }
          throw new IllegalArgumentException("The tag for include_ble_box_add_success_rights is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBLUETOOTHADDDEVICEGUIDE: {
          if ("layout/include_bluetooth_add_device_guide_0".equals(tag)) {
            return new AddDeviceBinding(view);
          }
          throw new IllegalArgumentException("The tag for include_bluetooth_add_device_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBLUETOOTHADDDEVICESCAN: {
          if ("layout/include_bluetooth_add_device_scan_0".equals(tag)) {
            return new ScanDeviceBinding(view);
          }
          throw new IllegalArgumentException("The tag for include_bluetooth_add_device_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEITEMTXTTRANSFUNVIEW: {
          if ("layout/include_item_txt_trans_fun_view_0".equals(tag)) {
            // The array has five slots. Slots 1, 3 and 4 are cast to AppCompatImageView, so
            // replacing any of those views with a plain ImageView in the layout would make the
            // cast throw.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, null, SpeakBinding.sViewsWithIds);
            AppCompatImageView image4 = (AppCompatImageView) bindings[4];
            AppCompatImageView image3 = (AppCompatImageView) bindings[3];
            AppCompatImageView image1 = (AppCompatImageView) bindings[1];
            ProgressBar progress2 = (ProgressBar) bindings[2];
            RelativeLayout layout0 = (RelativeLayout) bindings[0];
            SpeakBinding binding = new SpeakBinding(null, view, image4, image3, image1, progress2, layout0);
            // This follows the same order as the other inline cases: set the dirty flags, clear
            // the plain tag, store the keyed tag, then invalidate everything.
            binding.mDirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for include_item_txt_trans_fun_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOTRANSMEG: {
          if ("layout/item_audio_trans_meg_0".equals(tag)) {
            return new CountdownBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_audio_trans_meg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATIONMEG: {
          if ("layout/item_conversation_meg_0".equals(tag)) {
            // The id table field is called viewIdMap on this class, while other binding classes
            // use names such as sViewsWithIds. Each case has to reference the field name its own
            // class actually declares.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, MessageTransBinding.viewIdMap);
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
            AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
            MessageTransBinding binding = new MessageTransBinding(null, view, layout0, textView2, textView1);
            // This class names its flag field dirtyFlags, not mDirtyFlags. Setting it to -1L marks
            // every bit as changed, exactly as the mDirtyFlags assignments do elsewhere.
            binding.dirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_conversation_meg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATIONMEGOLD: {
          if ("layout/item_conversation_meg_old_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, MessageBinding.sViewsWithIds);
            FrameLayout layout0 = (FrameLayout) bindings[0];
            AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
            AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
            // The root slot here is cast to FrameLayout, while the two sibling message layouts use
            // ConstraintLayout. The cast type follows each layout's own root element.
            MessageBinding binding = new MessageBinding(null, view, layout0, textView2, textView1);
            binding.dirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_conversation_meg_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATIONMEGREMOTE: {
          if ("layout/item_conversation_meg_remote_0".equals(tag)) {
            // The id table for this class is read from TransTextItemBinding.viewIds. The array
            // size of 3 matches the highest slot read below, slot 2.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, TransTextItemBinding.viewIds);
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
            AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
            TransTextItemBinding binding = new TransTextItemBinding(null, view, layout0, textView2, textView1);
            binding.mDirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_conversation_meg_remote is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACETRANSHISTORYDETAILITEM: {
          if ("layout/item_face_trans_history_detail_item_0".equals(tag)) {
            return new MessageItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_face_trans_history_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACETRANSHISTORYITEM: {
          if ("layout/item_face_trans_history_item_0".equals(tag)) {
            return new ItemTransMessageBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_face_trans_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERTAG: {
          if ("layout/item_filter_tag_0".equals(tag)) {
            // With one slot and a null id table, mapBindings returns an array of length 1. The
            // call result is indexed directly at 0 and cast, with no intermediate variable.
            TextView textView0 = (TextView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0];
            // The binding receives only the single TextView. Its dirty flags are reset, and it is
            // stored on the view in the same order as the larger inline cases.
            PlaceholderTextBinding binding = new PlaceholderTextBinding(null, view, textView0);
            binding.dirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_filter_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINBOXCONVERSATION: {
          if ("layout/item_inbox_conversation_0".equals(tag)) {
            // The array has seven slots. Slot 2 is cast to the module's avatar widget and slot 6
            // to the inbox unread-badge view. Both casts depend on those custom classes being used
            // in the layout.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 7, null, ConversationItemBinding.sViewsWithIds);
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            CircleWithBadgeImageView avatar2 = (CircleWithBadgeImageView) bindings[2];
            TextView textView4 = (TextView) bindings[4];
            TextView textView5 = (TextView) bindings[5];
            TextView textView3 = (TextView) bindings[3];
            TextView textView1 = (TextView) bindings[1];
            UnReadBadgeView badge6 = (UnReadBadgeView) bindings[6];
            // The arguments are not in slot order: textView4 and textView5 come before textView3,
            // and textView1 is cast above but not passed. The constructor's parameter order
            // decides what each field receives.
            ConversationItemBinding binding = new ConversationItemBinding(null, view, layout0, avatar2, textView4,
                    textView5, textView3, badge6);
            binding.mDirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_inbox_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINBOXFILTER: {
          if ("layout/item_inbox_filter_0".equals(tag)) {
            return new TypeNameBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_inbox_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINBOXSEARCH: {
          if ("layout/item_inbox_search_0".equals(tag)) {
            return new SearchBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_inbox_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAMELABEL: {
          if ("layout/item_name_label_0".equals(tag)) {
            return new TextOnlyBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_name_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new SearchTypeBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCONVERSATION: {
          if ("layout/item_search_conversation_0".equals(tag)) {
            // This layout uses the same seven-slot shape as the inbox conversation item, but reads
            // its id table from ChatListItemBinding.sViewIds.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 7, null, ChatListItemBinding.sViewIds);
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            CircleWithBadgeImageView avatar2 = (CircleWithBadgeImageView) bindings[2];
            TextView textView4 = (TextView) bindings[4];
            TextView textView5 = (TextView) bindings[5];
            TextView textView3 = (TextView) bindings[3];
            TextView textView1 = (TextView) bindings[1];
            UnReadBadgeView badge6 = (UnReadBadgeView) bindings[6];
            // This constructor takes five views after the root, ending at textView3, so the
            // binding holds only what this argument list gives it.
            ChatListItemBinding binding = new ChatListItemBinding(null, view, layout0, avatar2, textView4,
                    textView5, textView3);
            binding.mDirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_search_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAIASSISTANTACTIVITY: {
          if ("layout/layout_aiassistant_activity_0".equals(tag)) {
            return new TitleRecyclerBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_aiassistant_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAIASSISTENTHEADERITEM: {
          if ("layout/layout_aiassistent_header_item_0".equals(tag)) {
            return new AssistantSettingsBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_aiassistent_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAIASSISTENTNORMALITEM: {
          if ("layout/layout_aiassistent_normal_item_0".equals(tag)) {
            return new NotificationItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_aiassistent_normal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBLECONNECTTIPDIALOG: {
          if ("layout/layout_ble_connect_tip_dialog_0".equals(tag)) {
            return new BleConnectBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_ble_connect_tip_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBLETOOFFDIALOG: {
          if ("layout/layout_ble_to_off_dialog_0".equals(tag)) {
            return new BleBoxBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_ble_to_off_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBLUETOOTHADDDEVICE: {
          if ("layout/layout_bluetooth_add_device_0".equals(tag)) {
            return new AddBluetoothDeviceFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_bluetooth_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBLUETOOTHFUNCDEMO: {
          if ("layout/layout_bluetooth_func_demo_0".equals(tag)) {
            // The array has 16 slots. Slot 0 is a LinearLayout, slot 3 an EditText, and the other
            // fourteen slots are Buttons. The Buttons are cast one by one because each goes to its
            // own constructor parameter.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 16, null, BluetoothDebugBinding.viewIdIndexes);
            Button button7 = (Button) bindings[7];
            Button button14 = (Button) bindings[14];
            Button button1 = (Button) bindings[1];
            Button button2 = (Button) bindings[2];
            Button button8 = (Button) bindings[8];
            Button button10 = (Button) bindings[10];
            Button button13 = (Button) bindings[13];
            Button button15 = (Button) bindings[15];
            Button button11 = (Button) bindings[11];
            Button button12 = (Button) bindings[12];
            Button button9 = (Button) bindings[9];
            Button button4 = (Button) bindings[4];
            Button button6 = (Button) bindings[6];
            Button button5 = (Button) bindings[5];
            EditText editText3 = (EditText) bindings[3];
            LinearLayout layout0 = (LinearLayout) bindings[0];
            // The Buttons are passed in a fixed order that is not slot order, for example button7
            // and button14 before button1. Because all fourteen share the Button type, a misplaced
            // argument would compile without any error.
            BluetoothDebugBinding binding = new BluetoothDebugBinding(null, view, button7, button14, button1,
                    button2, button8, button10, button13, button15, button11, button12, button9, button4,
                    button6, button5, editText3, layout0);
            binding.dirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_bluetooth_func_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONVERSATIONFRAGMENT: {
          if ("layout/layout_conversation_fragment_0".equals(tag)) {
            // This is the largest array in the class, with 24 slots. It includes a Guideline at
            // slot 6 and a LottieAnimationView at slot 3, so the layout must keep those exact
            // classes for the casts to succeed.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 24, null, TranslationBinding.sViewsWithIds);
            LinearLayout layout20 = (LinearLayout) bindings[20];
            TextView textView18 = (TextView) bindings[18];
            ImageView image10 = (ImageView) bindings[10];
            TextView textView16 = (TextView) bindings[16];
            RecyclerView recycler23 = (RecyclerView) bindings[23];
            Guideline guideline6 = (Guideline) bindings[6];
            ImageView image9 = (ImageView) bindings[9];
            ImageView image13 = (ImageView) bindings[13];
            LottieAnimationView animation3 = (LottieAnimationView) bindings[3];
            ImageView image4 = (ImageView) bindings[4];
            ConstraintLayout layout7 = (ConstraintLayout) bindings[7];
            TextView textView8 = (TextView) bindings[8];
            ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
            TextView textView22 = (TextView) bindings[22];
            LinearLayout layout21 = (LinearLayout) bindings[21];
            LinearLayout layout1 = (LinearLayout) bindings[1];
            ConstraintLayout layout11 = (ConstraintLayout) bindings[11];
            TextView textView12 = (TextView) bindings[12];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            View view14 = (View) bindings[14];
            ConstraintLayout layout15 = (ConstraintLayout) bindings[15];
            TextView textView17 = (TextView) bindings[17];
            TextView textView2 = (TextView) bindings[2];
            TextView textView19 = (TextView) bindings[19];
            // Only the LinearLayout at slot 1 and the ConstraintLayout at slot 0 are given to the
            // constructor. The remaining casts still run, so a type mismatch in any slot throws
            // here even though that view is not kept.
            TranslationBinding binding = new TranslationBinding(null, view, layout1, layout0);
            binding.mDirtyFlags = -1L;
            // The plain tag is cleared on the inner layout at slot 1 as well as on the root. A
            // later lookup that reads this child's tag would therefore find null.
            layout1.setTag(null);
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_conversation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEARPHONEBOUNDGUIDE: {
          if ("layout/layout_earphone_bound_guide_0".equals(tag)) {
            return new BannerSettingBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_earphone_bound_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEARPHONECONNECTTIPDIALOG: {
          if ("layout/layout_earphone_connect_tip_dialog_0".equals(tag)) {
            // This is a one-line constructor case, even though the related earphone disconnect and
            // info layouts around it also use their own Impl classes.
            return new LayoutEarphoneConnectTipDialogBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_earphone_connect_tip_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEARPHONEDISCONNECTDIALOG: {
          if ("layout/layout_earphone_disconnect_dialog_0".equals(tag)) {
            return new LayoutEarphoneDisconnectDialogBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_earphone_disconnect_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEARPHONEINFO: {
          if ("layout/layout_earphone_info_0".equals(tag)) {
            return new LayoutEarphoneInfoBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_earphone_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFACEDONTREMIND: {
          if ("layout/layout_face_dont_remind_0".equals(tag)) {
            // The array has two slots: an ImageView at slot 1 and the LinearLayout root at slot 0.
            // Both are passed, in the order image1 then layout0.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 2, null, CheckboxItemBinding.sViewIds);
            ImageView image1 = (ImageView) bindings[1];
            LinearLayout layout0 = (LinearLayout) bindings[0];
            CheckboxItemBinding binding = new CheckboxItemBinding(null, view, image1, layout0);
            binding.mDirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_face_dont_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMANAGENUMBERITEMMEFRAGMENT: {
          if ("layout/layout_manage_number_item_me_fragment_0".equals(tag)) {
            // The array has nine slots. Slot 8 is cast to a plain View and slots 3, 4, 5 and 7 to
            // ImageView. image7 is not among the constructor arguments below.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 9, null, NumberInfoBinding.viewIdMap);
            ImageView image5 = (ImageView) bindings[5];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            ImageView image7 = (ImageView) bindings[7];
            ImageView image3 = (ImageView) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            TextView textView6 = (TextView) bindings[6];
            View view8 = (View) bindings[8];
            ImageView image4 = (ImageView) bindings[4];
            NumberInfoBinding binding = new NumberInfoBinding(null, view, image5, layout0, image3, textView2,
                    textView1, textView6, view8, image4);
            binding.mDirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_manage_number_item_me_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMANAGENUMBERMEFRAGMENTFOOTER: {
          if ("layout/layout_manage_number_me_fragment_footer_0".equals(tag)) {
            // The array has four slots, but only the ConstraintLayout at slot 0 is passed on. The
            // casts on slots 1 to 3 still check each view's type.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, null, CreateNumBinding.viewIdMap);
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            ImageView image1 = (ImageView) bindings[1];
            ImageView image3 = (ImageView) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            // The binding receives only its root layout. Its dirty flag field is dirtyFlags, which
            // must be written under that exact name.
            CreateNumBinding binding = new CreateNumBinding(null, view, layout0);
            binding.dirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_manage_number_me_fragment_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPHOTOTRANSLISTITEM: {
          if ("layout/layout_photo_trans_list_item_0".equals(tag)) {
            return new TransTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_photo_trans_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREFOLLOWACTIVITY: {
          if ("layout/layout_share_follow_activity_0".equals(tag)) {
            return new ShareFollowBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_share_follow_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVOICEMAILTEXT: {
          if ("layout/layout_voicemail_text_0".equals(tag)) {
            return new AboutDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_voicemail_text is invalid. Received: " + tag);
        }
        case  LAYOUT_MANAGENUMBERLAYOUT: {
          if ("layout/manage_number_layout_0".equals(tag)) {
            // The id table here is ManageNumbersBinding.viewIdIndexes. The constructor takes the
            // root, the RecyclerView at slot 4 and the plain View at slot 1, in that order.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, null, ManageNumbersBinding.viewIdIndexes);
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            ImageView image2 = (ImageView) bindings[2];
            RecyclerView recycler4 = (RecyclerView) bindings[4];
            TextView textView3 = (TextView) bindings[3];
            View view1 = (View) bindings[1];
            ManageNumbersBinding binding = new ManageNumbersBinding(null, view, layout0, recycler4, view1);
            binding.dirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for manage_number_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MEFRAGMENTNEWLAYOUT: {
          if ("layout/me_fragment_new_layout_0".equals(tag)) {
            // This is the final switch case. The constant 71 matches the last put in the static
            // block.
            return new MeFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for me_fragment_new_layout is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when layoutIdMap has no entry for layoutId. Returning null lets
    // whatever called this mapper fall back to other mappers, or handle a layout that has no
    // binding.
    return null;
  }

  /**
   * Handles a group of root views. An empty array returns null. A layout id missing from the table
   * returns null. A known id whose first view has no tag throws RuntimeException. Every other
   * input returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The length check runs before any lookup, which keeps views[0] below from throwing
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view in the array is checked for a tag. The other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both the unknown-layout path and the known-layout path with a tagged first view end here
    // with null.
    return null;
  }
}
