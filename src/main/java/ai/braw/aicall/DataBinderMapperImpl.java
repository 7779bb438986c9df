/*
 * Maps inflated layout views to their typed data-binding objects for this package. A static table
 * turns each handled layout id into a local number from 1 to 79. getDataBinder looks that number
 * up, requires the root view to carry a tag, and sends numbers 1 to 50 to createBinding and 51 to
 * 79 to its own inner switch. Each case accepts only the one tag string it expects; otherwise it
 * throws IllegalArgumentException. Some cases hand the view to a one-argument constructor, while
 * the rest map child views into a slot array, construct the binding from those slots, mark it
 * dirty, move the tag and call invalidateAll().
 */
package ai.braw.aicall;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.CustomCountDownView;
import ai.braw.common.widget.CustomGradientTextView;
import ai.braw.common.widget.ScrollTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.binding.FeedbackBindingImpl;
import app.binding.LottieTranslateBindingImpl;
import app.binding.NameBindingImpl;
import app.binding.IntentSelectionBindingImpl;
import app.binding.CustomerItemBindingImpl;
import app.binding.ArrowItemBindingImpl;
import app.binding.LanguageTranslateBindingImpl;
import app.binding.ChatInputBinding;
import app.binding.TranslateBinding;
import app.binding.ItemTransLanFirstTitleBindingImpl;
import app.binding.IntentPanelBinding;
import app.binding.VoiceHintBinding;
import app.binding.PreFillInfoBinding;
import app.binding.DialogListBinding;
import app.binding.VoiceHintBinding2;
import app.binding.TranscriptTextBinding;
import app.binding.SpeechSettingsBinding;
import app.binding.ImageTextOkBinding;
import app.binding.AiSuggestBinding;
import app.binding.ImportantNoticeBinding;
import app.binding.LangHintBinding;
import app.binding.TranscriptItemBinding;
import app.binding.RemoteLanguageBinding;
import app.binding.CallSettingsBinding;
import app.binding.TranslateTextBinding;
import app.binding.CallRecordBinding;
import app.binding.TitleTextBinding;
import app.binding.StatusItemBinding;
import app.binding.VoiceSettingsBinding;
import app.binding.PhoneNumberBinding;
import app.binding.CallTranscriptBinding;
import app.binding.LanguageSettingsBinding;
import app.binding.CallAiBinding;
import app.binding.ContactOptionsBindingImpl;
import app.binding.TitleHintButtonBinding;
import app.binding.ItemCallRecognizeLBindingImpl;
import app.binding.OptionInfoBinding;
import app.binding.CallRecordPersonInfoBinding;
import app.binding.CallCountBadgeBinding;
import app.binding.ActivityCallingBindingImpl;
import app.binding.ConversationSearchBinding;
import app.binding.ConfigItemBinding;
import app.binding.ItemCallRecognizeLHintBindingImpl;
import app.binding.LayoutConversationBinding;
import app.binding.ItemLocalNumberChooseBinding;
import app.binding.TranslateLanguageBinding;
import app.binding.VideoJoinBinding;
import app.binding.ItemCallRecognizeLTBindingImpl;
import app.binding.CallBinding;
import app.binding.NoteItemBinding;
import app.binding.AiSummaryBinding;
import app.binding.KeypadBinding;
import app.binding.CallDialBinding;
import app.binding.ItemCallRecognizeLTHintBindingImpl;
import app.binding.DialSettingBinding;
import app.binding.TrailCallBinding;
import app.binding.ItemSelectBinding;
import app.binding.EmptyTransBinding;
import app.binding.AiCallRecordBinding;
import app.binding.AiSummaryBinding2;
import app.binding.AiCallSettingBindingImpl;
import app.binding.SameCallDialogBindingImpl;
import app.binding.IntentInfoBinding;
import app.binding.IconButtonBindingImpl;
import app.binding.SingleTextBindingImpl;
import app.binding.IntentInfoBindingImpl;
import app.binding.TranscriptItemBindingImpl;
import app.binding.VoiceChangeBinding;
import app.binding.CallDetailBinding;
import app.binding.VoiceOptionBinding;
import app.binding.CallLogItemBinding;
import app.binding.ItemCallContactsItemBindingImpl;
import app.binding.ItemCallRecognizeRHintBindingImpl;
import app.binding.ContactPickerBinding;
import app.binding.ImageTitleBinding;
import app.binding.VoiceGenderBinding;
import app.binding.ProgressDialogBinding;
import app.binding.PreviewDialogBinding;
import app.binding.ItemCallConverSearchBindingImpl;
import app.binding.IntentionInfoBinding;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are the layout ids this mapper handles, and values are the local numbers 1 to 79 that
   * every switch below uses. SparseIntArray.get returns 0 for a missing key, so 0 is never given
   * as a local number, and getDataBinder treats a result of 0 as a layout it does not handle. The
   * initial capacity of 79 equals the number of entries put in the static block, so the array
   * needs no growth. Nothing in this file writes to the map after the static block.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(79);

  static {
    // Numbers form one unbroken run in the order the layouts are listed here. Each number must
    // match a case label in createBinding (1 to 50) or in the inner switch of getDataBinder (51 to
    // 79). A new layout would take 80, which gives (80 - 1) / 50 = 1 and so belongs in the inner
    // switch. Putting the same layout id twice would keep only the later number.
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.activity_ai_call_intent_selection, 1);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.activity_ai_call_pre_fill_info, 2);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.activity_ai_call_pre_info_important, 3);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.activity_ai_call_record, 4);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.activity_ai_call_setting, 5);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.activity_call_record_person_info, 6);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.activity_calling, 7);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.activity_livekit_video, 8);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.activity_livekit_video_share, 9);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.activity_speech_voice_setting, 10);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.activity_voice_change, 11);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.aicall_call_first_language, 12);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.aicall_call_try_call_speaker, 13);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.aicall_call_try_call_speaker_fragment, 14);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.aicall_calling_translate_pre_intent_bottom_view, 15);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.aicall_view_aiseting_calling_v2, 16);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.aicall_view_aiseting_new, 17);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.aicall_view_aiseting_new_calling, 18);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.aicall_view_pop_video, 19);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.call_conversation_search, 20);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.call_end_lan, 21);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.call_key_padd_dialog, 22);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.call_record_foot_view_layout, 23);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.call_start_same_area, 24);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.call_videos_end_dialog, 25);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.call_view_speaking, 26);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.dialog_call_feedback, 27);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.dialog_call_note, 28);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.dialog_call_setting_hint, 29);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.dialog_call_setting_more, 30);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.dialog_choose_call_id, 31);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.dialog_choose_call_id_no_number, 32);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.dialog_keyword, 33);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.dialog_livekit_info, 34);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.dialog_video_call_permissions, 35);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.fragment_call, 36);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.fragment_call_record, 37);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.intention_info, 38);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_contacts_item, 39);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_conver_search, 40);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_paragraph_summary, 41);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_play_voice_change_hint, 42);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_recognize, 43);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_recognize_aiinfo, 44);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_recognize_l, 45);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_recognize_l_auto_reply, 46);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_recognize_l_hint, 47);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_recognize_l_t, 48);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_recognize_l_t_hint, 49);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_recognize_organization_summary, 50);
    // This is the first number of the second group: (51 - 1) / 50 = 1, so it is served by the
    // inner switch of getDataBinder. Entry 50 just above gives (50 - 1) / 50 = 0 and is the last
    // one handled by createBinding.
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_recognize_r, 51);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_recognize_r_hint, 52);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_translate, 53);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_translate_hint, 54);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_translate_local, 55);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_translate_local_hint, 56);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_call_voice_hint, 57);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_change_lang_hint, 58);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_intention_choose_item, 59);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_key_word, 60);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_language, 61);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_local_number_choose, 62);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_note, 63);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_phone_dialog_keyboard, 64);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_phone_keyboard, 65);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_quick_reply, 66);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_speech_voice, 67);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_trans_lan_first, 68);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_trans_lan_first_title, 69);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_video_call_recognize_l, 70);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_video_call_recognize_r, 71);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.item_voice_chang, 72);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.layout_ai_call_ai_dialog, 73);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.layout_conversation, 74);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.layout_summary, 75);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.layout_transcribed_fragment, 76);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.layout_transcribed_item_title, 77);
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.layout_transcribed_list_item, 78);
    // 79 is the highest number. The inner switch in getDataBinder has a case for each of 51 to 79,
    // and no entry maps higher.
    layoutIdMap.put(com.aiphone.secondphonenumber.R.layout.widget_tts_stop_view, 79);
  }

  // Creates the bindings for the first group of layouts (ids 1 to 50).
  public static ViewDataBinding createBinding(View view, int localizedLayoutId, Object tag) {
    // Each case compares the tag against one fixed string made of "layout/", the layout name and
    // "_0". Calling equals on the literal means a null tag simply fails to match. A direct call
    // with a null tag therefore throws IllegalArgumentException ending in "Received: null", not a
    // NullPointerException. Numbers outside 1 to 50 match no case and fall through to the final
    // return null.
    switch(localizedLayoutId) {
      case  1: {
        if ("layout/activity_ai_call_intent_selection_0".equals(tag)) {
          // This is the short form: the root view is the only argument. This branch does no slot
          // mapping, flag setting, tag change or invalidateAll() of its own, unlike the inline
          // branches such as case 3.
          return new IntentSelectionBindingImpl(view);
        }
        // Any other tag throws, with the received value added to the message. A tag for another
        // layout therefore fails here instead of producing a binding whose slots would not fit the
        // view tree.
        throw new IllegalArgumentException("The tag for activity_ai_call_intent_selection is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_ai_call_pre_fill_info_0".equals(tag)) {
          return new PreFillInfoBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_call_pre_fill_info is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_ai_call_pre_info_important_0".equals(tag)) {
          Object viewIds = ImportantNoticeBinding.viewIndexes;
          // mapBindings walks the tree under view and returns an array of 14 slots, 0 to 13. The
          // slots are filled from the tags on the views and from the view-id table passed last,
          // and slot 0 is the root. The count must be at least one more than the highest index
          // read below, or bindings[13] would be out of range.
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 14, null, ImportantNoticeBinding.viewIndexes);
          // Each slot is cast to the widget type the layout places there. If the layout and this
          // list disagree, the cast throws ClassCastException before any binding exists. A slot
          // the layout leaves unfilled stays null, and the cast passes that null through.
          TextView text10 = (TextView) bindings[10];
          AIButton button13 = (AIButton) bindings[13];
          ImageView image1 = (ImageView) bindings[1];
          LinearLayout layout4 = (LinearLayout) bindings[4];
          LinearLayout layout5 = (LinearLayout) bindings[5];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          LinearLayout layout11 = (LinearLayout) bindings[11];
          TextView text3 = (TextView) bindings[3];
          TextView text6 = (TextView) bindings[6];
          LinearLayout layout12 = (LinearLayout) bindings[12];
          RelativeLayout root = (RelativeLayout) bindings[0];
          TextView text7 = (TextView) bindings[7];
          TextView text8 = (TextView) bindings[8];
          CustomGradientTextView gradientText2 = (CustomGradientTextView) bindings[2];
          // The constructor takes the component (null here), the root view, and then the widgets
          // in the order its parameter list declares. That order does not follow slot numbers. Two
          // same-typed arguments, such as two TextViews, could be swapped and the code would still
          // compile.
          ImportantNoticeBinding binding = new ImportantNoticeBinding(null, view, text10, button13, image1, layout4,
              layout5, layout9, layout11, text3, text6, layout12, root, text7, text8, gradientText2);
          // -1L sets all 64 bits of dirtyFlags. This must happen before invalidateAll() is called a few lines
          // below. The same assignment follows every inline construction in this file.
          binding.mDirtyFlags = -1L;
          // Empties the plain tag that getDataBinder checked and that the match at the top of this
          // case read. The root's unkeyed tag is therefore empty once the binding exists.
          view.setTag(null);
          // Stores the binding on the root view under the R.id.dataBinding key. Keyed tags on a
          // View must use a resource id, which R.id.dataBinding is. The binding is stored before
          // invalidateAll() runs.
          view.setTag(R.id.dataBinding, binding);
          // Runs last, once the fields, the flags and both tag changes are in place. Every inline
          // branch keeps this same order: construct, set dirtyFlags, clear tags, store the keyed
          // tag, call invalidateAll(), return.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_ai_call_pre_info_important is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_ai_call_record_0".equals(tag)) {
          return new CallRecordBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_call_record is invalid. Received: " + tag);
      }
      case  5: {
        // Each case chooses its binding class on its own, and the class name need not echo the
        // layout name. Only the tag string and the message text carry the layout's name.
        if ("layout/activity_ai_call_setting_0".equals(tag)) {
          return new LanguageSettingsBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_call_setting is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_call_record_person_info_0".equals(tag)) {
          return new CallRecordPersonInfoBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_call_record_person_info is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_calling_0".equals(tag)) {
          return new ActivityCallingBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_calling is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_livekit_video_0".equals(tag)) {
          return new CallBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_livekit_video is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_livekit_video_share_0".equals(tag)) {
          return new DialSettingBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_livekit_video_share is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_speech_voice_setting_0".equals(tag)) {
          return new AiCallSettingBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_speech_voice_setting is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_voice_change_0".equals(tag)) {
          return new VoiceChangeBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_voice_change is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/aicall_call_first_language_0".equals(tag)) {
          return new ContactPickerBinding(view);
        }
        throw new IllegalArgumentException("The tag for aicall_call_first_language is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/aicall_call_try_call_speaker_0".equals(tag)) {
          return new PreviewDialogBinding(view);
        }
        throw new IllegalArgumentException("The tag for aicall_call_try_call_speaker is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/aicall_call_try_call_speaker_fragment_0".equals(tag)) {
          return new CustomerItemBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for aicall_call_try_call_speaker_fragment is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/aicall_calling_translate_pre_intent_bottom_view_0".equals(tag)) {
          Object viewIds = IntentPanelBinding.viewIdMap;
          // Uses 36 slots, 0 to 35, the largest array in this file. The highest index read below
          // is bindings[35].
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 36, null, IntentPanelBinding.viewIdMap);
          // Every slot is cast, including the ones that are not passed to the constructor. A
          // change of widget type in the layout at any of these indexes therefore shows up here as
          // ClassCastException.
          ConstraintLayout layout20 = (ConstraintLayout) bindings[20];
          ConstraintLayout layout21 = (ConstraintLayout) bindings[21];
          RelativeLayout layout9 = (RelativeLayout) bindings[9];
          TextView text10 = (TextView) bindings[10];
          TextView text11 = (TextView) bindings[11];
          ImageView image26 = (ImageView) bindings[26];
          LinearLayout layout25 = (LinearLayout) bindings[25];
          TextView text27 = (TextView) bindings[27];
          ConstraintLayout layout29 = (ConstraintLayout) bindings[29];
          CustomCountDownView countDown15 = (CustomCountDownView) bindings[15];
          FrameLayout layout18 = (FrameLayout) bindings[18];
          FrameLayout layout3 = (FrameLayout) bindings[3];
          ImageView image14 = (ImageView) bindings[14];
          ImageView image13 = (ImageView) bindings[13];
          ConstraintLayout layout12 = (ConstraintLayout) bindings[12];
          ConstraintLayout layout8 = (ConstraintLayout) bindings[8];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          LinearLayout layout24 = (LinearLayout) bindings[24];
          LinearLayout layout28 = (LinearLayout) bindings[28];
          RecyclerView list16 = (RecyclerView) bindings[16];
          ConstraintLayout layout17 = (ConstraintLayout) bindings[17];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          LinearLayout layout33 = (LinearLayout) bindings[33];
          ImageView image34 = (ImageView) bindings[34];
          TextView text35 = (TextView) bindings[35];
          ScrollTextView scrollText23 = (ScrollTextView) bindings[23];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          TextView text31 = (TextView) bindings[31];
          ScrollTextView scrollText22 = (ScrollTextView) bindings[22];
          TextView text32 = (TextView) bindings[32];
          TextView text19 = (TextView) bindings[19];
          ImageView image30 = (ImageView) bindings[30];
          ImageView image7 = (ImageView) bindings[7];
          ImageView image5 = (ImageView) bindings[5];
          ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
          TextView text6 = (TextView) bindings[6];
          // Each argument is named by its slot number, so it can be checked against the cast above
          // it. The order comes from the constructor's parameter list, not from slot numbers.
          IntentPanelBinding binding = new IntentPanelBinding(null, view, layout20, layout21, layout9, text11, image26,
              layout25, text27, layout29, countDown15, layout18, image14, layout12, layout8, list16, layout17, root,
              layout33, image34, text35, scrollText23, layout2, text31, scrollText22, text32, text19, image30, image7,
              layout4, text6);
          // The flag field is named dirtyFlags on this class, mDirtyFlags on others such as
          // ImportantNoticeBinding, and pendingFlags on CallLogItemBinding. Each branch must use
          // the name its own binding class declares.
          binding.dirtyFlags = -1L;
          view.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for aicall_calling_translate_pre_intent_bottom_view is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/aicall_view_aiseting_calling_v2_0".equals(tag)) {
          Object viewIds = SpeechSettingsBinding.viewIndexes;
          // Uses 21 slots, 0 to 20. The highest index read below is bindings[20].
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 21, null, SpeechSettingsBinding.viewIndexes);
          LinearLayout root = (LinearLayout) bindings[0];
          ImageView image20 = (ImageView) bindings[20];
          ImageView image5 = (ImageView) bindings[5];
          ImageView image12 = (ImageView) bindings[12];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          ConstraintLayout layout10 = (ConstraintLayout) bindings[10];
          TextView text11 = (TextView) bindings[11];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          ImageView image15 = (ImageView) bindings[15];
          ImageView image8 = (ImageView) bindings[8];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          TextView text4 = (TextView) bindings[4];
          LinearLayout layout2 = (LinearLayout) bindings[2];
          TextView text19 = (TextView) bindings[19];
          FrameLayout layout14 = (FrameLayout) bindings[14];
          View view13 = (View) bindings[13];
          FrameLayout layout7 = (FrameLayout) bindings[7];
          View view6 = (View) bindings[6];
          ConstraintLayout layout17 = (ConstraintLayout) bindings[17];
          TextView text18 = (TextView) bindings[18];
          LinearLayout layout16 = (LinearLayout) bindings[16];
          SpeechSettingsBinding binding = new SpeechSettingsBinding(null, view, root, image20, image5, image12,
              layout10, text11, image15, image8, layout3, text4, text19, layout14, view13, layout7, view6, layout17,
              layout16);
          binding.mDirtyFlags = -1L;
          view.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for aicall_view_aiseting_calling_v2 is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/aicall_view_aiseting_new_0".equals(tag)) {
          Object viewIds = RemoteLanguageBinding.viewIds;
          // Uses 26 slots, 0 to 25, matching the highest index read, bindings[25].
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 26, null, RemoteLanguageBinding.viewIds);
          LinearLayout root = (LinearLayout) bindings[0];
          HorizontalScrollView scroll17 = (HorizontalScrollView) bindings[17];
          HorizontalScrollView scroll7 = (HorizontalScrollView) bindings[7];
          ImageView image20 = (ImageView) bindings[20];
          ImageView image10 = (ImageView) bindings[10];
          ImageView image25 = (ImageView) bindings[25];
          ImageView image4 = (ImageView) bindings[4];
          ImageView image14 = (ImageView) bindings[14];
          ConstraintLayout layout12 = (ConstraintLayout) bindings[12];
          TextView text13 = (TextView) bindings[13];
          LinearLayout layout11 = (LinearLayout) bindings[11];
          TextView text19 = (TextView) bindings[19];
          TextView text9 = (TextView) bindings[9];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          TextView text3 = (TextView) bindings[3];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          TextView text24 = (TextView) bindings[24];
          ConstraintLayout layout16 = (ConstraintLayout) bindings[16];
          View view15 = (View) bindings[15];
          ConstraintLayout layout6 = (ConstraintLayout) bindings[6];
          View view5 = (View) bindings[5];
          ConstraintLayout layout22 = (ConstraintLayout) bindings[22];
          TextView text23 = (TextView) bindings[23];
          LinearLayout layout21 = (LinearLayout) bindings[21];
          TextView text18 = (TextView) bindings[18];
          TextView text8 = (TextView) bindings[8];
          RemoteLanguageBinding binding = new RemoteLanguageBinding(null, view, root, scroll17, scroll7, image25,
              layout12, text13, layout11, text19, text9, layout2, text3, layout1, text24, layout16, view15, layout6,
              view5, layout22, layout21, text18, text8);
          binding.dirtyFlags = -1L;
          view.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for aicall_view_aiseting_new is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/aicall_view_aiseting_new_calling_0".equals(tag)) {
          Object viewIds = VoiceSettingsBinding.viewIds;
          // Uses 40 slots, 0 to 39. Slots 25, 27, 30 and 39 hold MaterialSwitch widgets, and the
          // rest hold layout, scroll, image, text and plain View types.
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 40, null, VoiceSettingsBinding.viewIds);
          LinearLayout root = (LinearLayout) bindings[0];
          HorizontalScrollView scroll18 = (HorizontalScrollView) bindings[18];
          HorizontalScrollView scroll8 = (HorizontalScrollView) bindings[8];
          ImageView image21 = (ImageView) bindings[21];
          ImageView image11 = (ImageView) bindings[11];
          ImageView image35 = (ImageView) bindings[35];
          ImageView image5 = (ImageView) bindings[5];
          ImageView image15 = (ImageView) bindings[15];
          MaterialSwitch toggle39 = (MaterialSwitch) bindings[39];
          TextView text38 = (TextView) bindings[38];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          ConstraintLayout layout13 = (ConstraintLayout) bindings[13];
          TextView text14 = (TextView) bindings[14];
          LinearLayout layout12 = (LinearLayout) bindings[12];
          LinearLayout layout24 = (LinearLayout) bindings[24];
          MaterialSwitch toggle25 = (MaterialSwitch) bindings[25];
          TextView text20 = (TextView) bindings[20];
          ConstraintLayout layout37 = (ConstraintLayout) bindings[37];
          TextView text10 = (TextView) bindings[10];
          LinearLayout layout28 = (LinearLayout) bindings[28];
          LinearLayout layout26 = (LinearLayout) bindings[26];
          MaterialSwitch toggle27 = (MaterialSwitch) bindings[27];
          MaterialSwitch toggle30 = (MaterialSwitch) bindings[30];
          TextView text29 = (TextView) bindings[29];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          TextView text4 = (TextView) bindings[4];
          LinearLayout layout2 = (LinearLayout) bindings[2];
          TextView text34 = (TextView) bindings[34];
          ConstraintLayout layout17 = (ConstraintLayout) bindings[17];
          View view16 = (View) bindings[16];
          ConstraintLayout layout7 = (ConstraintLayout) bindings[7];
          View view6 = (View) bindings[6];
          ConstraintLayout layout32 = (ConstraintLayout) bindings[32];
          TextView text33 = (TextView) bindings[33];
          LinearLayout layout31 = (LinearLayout) bindings[31];
          View view36 = (View) bindings[36];
          ImageView image23 = (ImageView) bindings[23];
          ConstraintLayout layout22 = (ConstraintLayout) bindings[22];
          TextView text19 = (TextView) bindings[19];
          TextView text9 = (TextView) bindings[9];
          // The four MaterialSwitch slots go in as 39, 25, 27, 30. That is the constructor's
          // parameter order, not the slot order.
          VoiceSettingsBinding binding = new VoiceSettingsBinding(null, view, root, scroll18, scroll8, image35, image5,
              image15, toggle39, layout1, layout13, text14, layout24, toggle25, text20, layout37, text10, layout28,
              layout26, toggle27, toggle30, text29, layout3, text4, text34, layout17, view16, layout7, view6, layout32,
              layout31, view36, image23, layout22, text19, text9);
          binding.dirtyFlags = -1L;
          view.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for aicall_view_aiseting_new_calling is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/aicall_view_pop_video_0".equals(tag)) {
          Object viewIds = ContactOptionsBindingImpl.viewIdMap;
          // Uses five slots, 0 to 4, and all five reach the constructor with the root first.
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, null, ContactOptionsBindingImpl.viewIdMap);
          LinearLayout root = (LinearLayout) bindings[0];
          View view2 = (View) bindings[2];
          LinearLayout layout4 = (LinearLayout) bindings[4];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          LinearLayout layout3 = (LinearLayout) bindings[3];
          ContactOptionsBindingImpl binding = new ContactOptionsBindingImpl(null, view, root, view2, layout4, layout1,
              layout3);
          binding.dirtyFlags = -1L;
          view.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for aicall_view_pop_video is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/call_conversation_search_0".equals(tag)) {
          return new ConversationSearchBinding(view);
        }
        throw new IllegalArgumentException("The tag for call_conversation_search is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/call_end_lan_0".equals(tag)) {
          Object viewIds = TranslateLanguageBinding.keyToViewIds;
          // Uses seven slots, 0 to 6. The constructor takes three views: the root, slot 6 and slot
          // 3.
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 7, null, TranslateLanguageBinding.keyToViewIds);
          LinearLayout root = (LinearLayout) bindings[0];
          TextView text6 = (TextView) bindings[6];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          TextView text3 = (TextView) bindings[3];
          ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
          TextView text2 = (TextView) bindings[2];
          TextView text5 = (TextView) bindings[5];
          TranslateLanguageBinding binding = new TranslateLanguageBinding(null, view, root, text6, text3);
          binding.dirtyFlags = -1L;
          view.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for call_end_lan is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/call_key_padd_dialog_0".equals(tag)) {
          Object viewIds = KeypadBinding.sViewIdMap;
          // Uses six slots, 0 to 5. KeypadBinding names its table sViewIdMap, while other classes
          // use viewIndexes, viewIdMap, viewIds, keyToViewIds, idMap, sViewsWithIds or
          // viewIdIndexes. The reference must name the table of the class being built, or the
          // slots would be filled by another layout's ids.
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 6, null, KeypadBinding.sViewIdMap);
          ImageView image4 = (ImageView) bindings[4];
          LinearLayout root = (LinearLayout) bindings[0];
          LinearLayout layout3 = (LinearLayout) bindings[3];
          RecyclerView list5 = (RecyclerView) bindings[5];
          TextView text2 = (TextView) bindings[2];
          View view1 = (View) bindings[1];
          KeypadBinding binding = new KeypadBinding(null, view, image4, root, layout3, list5, text2);
          binding.mDirtyFlags = -1L;
          view.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for call_key_padd_dialog is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/call_record_foot_view_layout_0".equals(tag)) {
          return new TrailCallBinding(view);
        }
        throw new IllegalArgumentException("The tag for call_record_foot_view_layout is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/call_start_same_area_0".equals(tag)) {
          return new SameCallDialogBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for call_start_same_area is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/call_videos_end_dialog_0".equals(tag)) {
          return new CallDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for call_videos_end_dialog is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/call_view_speaking_0".equals(tag)) {
          return new ImageTitleBinding(view);
        }
        throw new IllegalArgumentException("The tag for call_view_speaking is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/dialog_call_feedback_0".equals(tag)) {
          return new FeedbackBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for dialog_call_feedback is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/dialog_call_note_0".equals(tag)) {
          return new ChatInputBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_call_note is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/dialog_call_setting_hint_0".equals(tag)) {
          return new DialogListBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_call_setting_hint is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/dialog_call_setting_more_0".equals(tag)) {
          return new ImageTextOkBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_call_setting_more is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/dialog_choose_call_id_0".equals(tag)) {
          return new CallSettingsBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_call_id is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/dialog_choose_call_id_no_number_0".equals(tag)) {
          return new PhoneNumberBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_call_id_no_number is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/dialog_keyword_0".equals(tag)) {
          return new TitleHintButtonBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_keyword is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/dialog_livekit_info_0".equals(tag)) {
          return new ConfigItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_livekit_info is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/dialog_video_call_permissions_0".equals(tag)) {
          Object viewIds = VideoJoinBinding.keyToViewIds;
          // Uses two slots: 0 is the root and 1 is an AIButton. If slot 1 stays unfilled, the
          // constructor receives null for the button.
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 2, null, VideoJoinBinding.keyToViewIds);
          LinearLayout root = (LinearLayout) bindings[0];
          AIButton button1 = (AIButton) bindings[1];
          VideoJoinBinding binding = new VideoJoinBinding(null, view, root, button1);
          binding.dirtyFlags = -1L;
          view.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_video_call_permissions is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_call_0".equals(tag)) {
          return new CallDialBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_call is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_call_record_0".equals(tag)) {
          return new AiCallRecordBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_record is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/intention_info_0".equals(tag)) {
          Object viewIds = IntentInfoBindingImpl.viewIdMap;
          // Uses five slots, 0 to 4. The constructor takes the TextViews in slots 2, 3 and 1
          // together with the root.
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, null, IntentInfoBindingImpl.viewIdMap);
          TextView text2 = (TextView) bindings[2];
          RecyclerView list4 = (RecyclerView) bindings[4];
          LinearLayout root = (LinearLayout) bindings[0];
          TextView text3 = (TextView) bindings[3];
          TextView text1 = (TextView) bindings[1];
          IntentInfoBindingImpl binding = new IntentInfoBindingImpl(null, view, text2, root, text3, text1);
          binding.mDirtyFlags = -1L;
          // Besides the root, the three TextViews in slots 2, 3 and 1 have their plain tags
          // cleared. The RecyclerView in slot 4 keeps whatever tag it had. All four clearings
          // happen before the keyed store on view.
          text2.setTag(null);
          view.setTag(null);
          text3.setTag(null);
          text1.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for intention_info is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/item_call_contacts_item_0".equals(tag)) {
          return new ItemCallContactsItemBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_call_contacts_item is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/item_call_conver_search_0".equals(tag)) {
          return new ItemCallConverSearchBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_call_conver_search is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/item_call_paragraph_summary_0".equals(tag)) {
          return new ArrowItemBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_call_paragraph_summary is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/item_call_play_voice_change_hint_0".equals(tag)) {
          Object viewIds = VoiceHintBinding.viewIdMap;
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 8, null, VoiceHintBinding.viewIdMap);
          // Uses eight slots, 0 to 7. Slot 7 is a CustomCountDownView and is the first constructor
          // argument after the view.
          CustomCountDownView countDown7 = (CustomCountDownView) bindings[7];
          ImageView image6 = (ImageView) bindings[6];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          TextView text3 = (TextView) bindings[3];
          TextView text4 = (TextView) bindings[4];
          TextView text5 = (TextView) bindings[5];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          ImageView image2 = (ImageView) bindings[2];
          VoiceHintBinding binding = new VoiceHintBinding(null, view, countDown7, image6, text3, text4, text5, root,
              image2);
          binding.dirtyFlags = -1L;
          view.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_call_play_voice_change_hint is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/item_call_recognize_0".equals(tag)) {
          Object viewIds = TranslateTextBinding.viewIds;
          // Uses five slots, 0 to 4. All of them are passed to the constructor in the order root,
          // 2, 4, 1, 3.
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, null, TranslateTextBinding.viewIds);
          LinearLayout root = (LinearLayout) bindings[0];
          LinearLayout layout2 = (LinearLayout) bindings[2];
          TextView text4 = (TextView) bindings[4];
          TextView text1 = (TextView) bindings[1];
          TextView text3 = (TextView) bindings[3];
          TranslateTextBinding binding = new TranslateTextBinding(null, view, root, layout2, text4, text1, text3);
          binding.dirtyFlags = -1L;
          view.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_call_recognize is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/item_call_recognize_aiinfo_0".equals(tag)) {
          Object viewIds = AiSuggestBinding.viewIndexes;
          // Uses fourteen slots, 0 to 13. Among plain widgets they hold two AIButton slots (12 and
          // 13), a LottieAnimationView in slot 5 and an AppCompatTextView in slot 9.
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 14, null, AiSuggestBinding.viewIndexes);
          AIButton button13 = (AIButton) bindings[13];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          LinearLayout layout11 = (LinearLayout) bindings[11];
          TextView text8 = (TextView) bindings[8];
          ImageView image10 = (ImageView) bindings[10];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          ImageView image6 = (ImageView) bindings[6];
          TextView text7 = (TextView) bindings[7];
          LottieAnimationView lottie5 = (LottieAnimationView) bindings[5];
          LinearLayout layout4 = (LinearLayout) bindings[4];
          AIButton button12 = (AIButton) bindings[12];
          AppCompatTextView text9 = (AppCompatTextView) bindings[9];
          CustomGradientTextView gradientText3 = (CustomGradientTextView) bindings[3];
          ImageView image1 = (ImageView) bindings[1];
          AiSuggestBinding binding = new AiSuggestBinding(null, view, button13, root, layout11, text8, image6, text7,
              lottie5, layout4, button12, text9);
          binding.mDirtyFlags = -1L;
          view.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_call_recognize_aiinfo is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/item_call_recognize_l_0".equals(tag)) {
          return new ItemCallRecognizeLBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_call_recognize_l is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/item_call_recognize_l_auto_reply_0".equals(tag)) {
          return new CallTranscriptBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_call_recognize_l_auto_reply is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/item_call_recognize_l_hint_0".equals(tag)) {
          return new ItemCallRecognizeLHintBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_call_recognize_l_hint is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/item_call_recognize_l_t_0".equals(tag)) {
          return new ItemCallRecognizeLTBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_call_recognize_l_t is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/item_call_recognize_l_t_hint_0".equals(tag)) {
          return new ItemCallRecognizeLTHintBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_call_recognize_l_t_hint is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/item_call_recognize_organization_summary_0".equals(tag)) {
          Object viewIds = AiSummaryBinding2.idMap;
          // Uses thirteen slots, 0 to 12. There is one AIButton at 12, and the AppCompatTextViews
          // at 10 and 9 are passed in that order as the last two arguments.
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 13, null, AiSummaryBinding2.idMap);
          AIButton button12 = (AIButton) bindings[12];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          LinearLayout layout11 = (LinearLayout) bindings[11];
          TextView text8 = (TextView) bindings[8];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          ImageView image6 = (ImageView) bindings[6];
          TextView text7 = (TextView) bindings[7];
          LottieAnimationView lottie5 = (LottieAnimationView) bindings[5];
          LinearLayout layout4 = (LinearLayout) bindings[4];
          AppCompatTextView text10 = (AppCompatTextView) bindings[10];
          AppCompatTextView text9 = (AppCompatTextView) bindings[9];
          CustomGradientTextView gradientText3 = (CustomGradientTextView) bindings[3];
          ImageView image1 = (ImageView) bindings[1];
          AiSummaryBinding2 binding = new AiSummaryBinding2(null, view, button12, root, layout11, text8, image6, text7,
              lottie5, layout4, text10, text9);
          binding.dirtyFlags = -1L;
          view.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_call_recognize_organization_summary is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here, which means anything outside 1 to 50.
    // getDataBinder calls this method only when (number - 1) / 50 is 0, which is numbers 1 to 50,
    // so that path never gets here.
    return null;
  }

  /**
   * Returns a new list on each call that names three more mappers: those of the ai.braw.common and
   * ai.braw.subscription packages and the base adapters mapper of the data binding library.
   * Through this list those mappers are added alongside this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three add calls below. The list is built fresh on each call, so a
    // caller that keeps or changes it does not affect later calls.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(3);
    mappers.add(new ai.braw.common.DataBinderMapperImpl());
    mappers.add(new ai.braw.subscription.DataBinderMapperImpl());
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * Resolves one inflated root view to its binding. bindingComponent is not passed on: the inline
   * constructions put null in its place, and the one-argument constructors take no component.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For item_call_recognize_r the lookup gives 51. For a layout id not put in the static block
    // it gives 0, the if below is skipped, and the method returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // The tag check sits inside this test. An unmapped layout whose root has no tag therefore
    // returns null without throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed on unchanged. Each case then compares it with its own
      // expected string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root has no tag fails here with RuntimeException before any case
        // runs. The cases therefore never see a null tag through this path.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50.
      final int groupId = ((localizedLayoutId - 1) / 50);
      // 50 gives (50 - 1) / 50 = 0 and goes to createBinding. 51 gives 50 / 50 = 1 and 79 gives 78
      // / 50 = 1, so both go to the inner switch. Numbers run only up to 79, so no group above 1
      // arises.
      switch(groupId) {
        case  0: {
          // createBinding either returns the binding or throws for a wrong tag. For numbers 1 to
          // 50 its null return is not reached, so its result is returned directly.
          return createBinding(view, localizedLayoutId, tag);
        }
        case  1: {
          // Numbers 51 to 79 are handled inline with the same two forms as createBinding. One form
          // calls a one-argument constructor; the other maps slots, then constructs, sets the
          // flags, changes the tags, stores the keyed tag and calls invalidateAll().
          switch(localizedLayoutId) {
            case  51: {
              // item_call_recognize_r uses TranscriptItemBindingImpl, while
              // item_video_call_recognize_r (number 71) uses TranscriptItemBinding. The class
              // names differ only by their suffix, so an edit to either case must pick the right
              // one.
              if ("layout/item_call_recognize_r_0".equals(tag)) {
                return new TranscriptItemBindingImpl(view);
              }
              throw new IllegalArgumentException("The tag for item_call_recognize_r is invalid. Received: " + tag);
            }
            case  52: {
              if ("layout/item_call_recognize_r_hint_0".equals(tag)) {
                return new ItemCallRecognizeRHintBindingImpl(view);
              }
              throw new IllegalArgumentException("The tag for item_call_recognize_r_hint is invalid. Received: " + tag);
            }
            case  53: {
              if ("layout/item_call_translate_0".equals(tag)) {
                Object includes = IntentionInfoBinding.includes;
                // This is the only case here that passes an includes value as the fourth argument.
                // With it, mapBindings can put the binding of an included layout into slot 2
                // instead of a plain view. The array has five slots, 0 to 4.
                Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, IntentionInfoBinding.includes,
                    IntentionInfoBinding.sViewsWithIds);
                // Slot 2 is cast to IntentInfoBinding, the binding type of the included layout. If
                // the include produced no binding, the slot is null and the cast still succeeds,
                // which is the case the null check below handles.
                IntentInfoBinding intentInfo = (IntentInfoBinding) bindings[2];
                TextView text3 = (TextView) bindings[3];
                LinearLayout root = (LinearLayout) bindings[0];
                LottieAnimationView lottie4 = (LottieAnimationView) bindings[4];
                TextView text1 = (TextView) bindings[1];
                // The constructor takes slots 2, 0 and 1. The cast of slot 3 and the cast of slot
                // 4 to LottieAnimationView still check their types.
                IntentionInfoBinding binding = new IntentionInfoBinding(null, view, intentInfo, root, text1);
                binding.dirtyFlags = -1L;
                // The included layout in slot 2 gets its W field set to this outer binding. The
                // null check skips this step when slot 2 held no binding, and that must happen
                // before invalidateAll() runs on the outer binding.
                ViewDataBinding includedBinding = binding.headerView;
                if (includedBinding != null) {
                  binding.setContainedBinding(includedBinding);
                }
                view.setTag(null);
                // In this case the TextView in slot 1 also has its plain tag cleared, after the
                // root and before the keyed store.
                text1.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for item_call_translate is invalid. Received: " + tag);
            }
            case  54: {
              if ("layout/item_call_translate_hint_0".equals(tag)) {
                Object viewIds = LottieTranslateBindingImpl.sViewsWithIds;
                // Uses three slots: the root, a TextView in slot 1 and a LottieAnimationView in
                // slot 2.
                Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, LottieTranslateBindingImpl.sViewsWithIds);
                LinearLayout root = (LinearLayout) bindings[0];
                LottieAnimationView lottie2 = (LottieAnimationView) bindings[2];
                TextView text1 = (TextView) bindings[1];
                LottieTranslateBindingImpl binding = new LottieTranslateBindingImpl(null, view, root, lottie2, text1);
                binding.dirtyFlags = -1L;
                view.setTag(null);
                text1.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for item_call_translate_hint is invalid. Received: " + tag);
            }
            case  55: {
              if ("layout/item_call_translate_local_0".equals(tag)) {
                Object viewIds = LanguageTranslateBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, LanguageTranslateBindingImpl.sViewsWithIds);
                TextView text2 = (TextView) bindings[2];
                LinearLayout root = (LinearLayout) bindings[0];
                TextView text1 = (TextView) bindings[1];
                // This constructor takes the root view first with no leading component, and its
                // null goes last. The middle arguments come as slot 0, then 2, then 1.
                LanguageTranslateBindingImpl binding = new LanguageTranslateBindingImpl(view, root, text2, text1, null);
                binding.dirtyFlags = -1L;
                view.setTag(null);
                text1.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for item_call_translate_local is invalid. Received: " + tag);
            }
            case  56: {
              if ("layout/item_call_translate_local_hint_0".equals(tag)) {
                // No view-id table is passed, so only tags on the views fill the two slots: 0 for
                // the root and 1 for the TextView.
                Object[] bindings = ViewDataBinding.mapBindings(null, view, 2, null, null);
                LinearLayout root = (LinearLayout) bindings[0];
                TextView text1 = (TextView) bindings[1];
                TranslateBinding binding = new TranslateBinding(null, view, root, text1);
                binding.dirtyFlags = -1L;
                view.setTag(null);
                text1.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for item_call_translate_local_hint is invalid. Received: " + tag);
            }
            case  57: {
              if ("layout/item_call_voice_hint_0".equals(tag)) {
                Object viewIds = VoiceHintBinding2.viewIndexes;
                // Uses seven slots, 0 to 6, with an AIButton in slot 6 and ImageViews in slots 3
                // and 1.
                Object[] bindings = ViewDataBinding.mapBindings(null, view, 7, null, VoiceHintBinding2.viewIndexes);
                LinearLayout layout4 = (LinearLayout) bindings[4];
                TextView text2 = (TextView) bindings[2];
                ConstraintLayout root = (ConstraintLayout) bindings[0];
                ImageView image3 = (ImageView) bindings[3];
                ImageView image1 = (ImageView) bindings[1];
                AIButton button6 = (AIButton) bindings[6];
                TextView text5 = (TextView) bindings[5];
                VoiceHintBinding2 binding = new VoiceHintBinding2(null, view, text2, root, image3, image1, button6, text5);
                binding.mDirtyFlags = -1L;
                view.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for item_call_voice_hint is invalid. Received: " + tag);
            }
            case  58: {
              if ("layout/item_change_lang_hint_0".equals(tag)) {
                Object viewIds = LangHintBinding.viewIndexes;
                // Uses three slots. The two TextViews go to the constructor as slot 2 before slot
                // 1.
                Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, LangHintBinding.viewIndexes);
                LinearLayout root = (LinearLayout) bindings[0];
                TextView text2 = (TextView) bindings[2];
                TextView text1 = (TextView) bindings[1];
                LangHintBinding binding = new LangHintBinding(null, view, root, text2, text1);
                binding.mDirtyFlags = -1L;
                view.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for item_change_lang_hint is invalid. Received: " + tag);
            }
            case  59: {
              if ("layout/item_intention_choose_item_0".equals(tag)) {
                // A one-slot layout whose root is itself a TextView. Slot 0 of the returned array
                // is read and cast directly, and the array is not kept.
                TextView root = (TextView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0];
                TitleTextBinding binding = new TitleTextBinding(null, view, root);
                binding.dirtyFlags = -1L;
                view.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for item_intention_choose_item is invalid. Received: " + tag);
            }
            case  60: {
              if ("layout/item_key_word_0".equals(tag)) {
                return new OptionInfoBinding(view);
              }
              throw new IllegalArgumentException("The tag for item_key_word is invalid. Received: " + tag);
            }
            case  61: {
              if ("layout/item_language_0".equals(tag)) {
                return new CallCountBadgeBinding(view);
              }
              throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
            }
            case  62: {
              if ("layout/item_local_number_choose_0".equals(tag)) {
                return new ItemLocalNumberChooseBinding(view);
              }
              throw new IllegalArgumentException("The tag for item_local_number_choose is invalid. Received: " + tag);
            }
            case  63: {
              if ("layout/item_note_0".equals(tag)) {
                return new NoteItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for item_note is invalid. Received: " + tag);
            }
            case  64: {
              if ("layout/item_phone_dialog_keyboard_0".equals(tag)) {
                return new ItemSelectBinding(view);
              }
              throw new IllegalArgumentException("The tag for item_phone_dialog_keyboard is invalid. Received: " + tag);
            }
            case  65: {
              if ("layout/item_phone_keyboard_0".equals(tag)) {
                return new IconButtonBindingImpl(view);
              }
              throw new IllegalArgumentException("The tag for item_phone_keyboard is invalid. Received: " + tag);
            }
            case  66: {
              if ("layout/item_quick_reply_0".equals(tag)) {
                return new VoiceOptionBinding(view);
              }
              throw new IllegalArgumentException("The tag for item_quick_reply is invalid. Received: " + tag);
            }
            case  67: {
              if ("layout/item_speech_voice_0".equals(tag)) {
                return new VoiceGenderBinding(view);
              }
              throw new IllegalArgumentException("The tag for item_speech_voice is invalid. Received: " + tag);
            }
            case  68: {
              if ("layout/item_trans_lan_first_0".equals(tag)) {
                Object viewIds = NameBindingImpl.sViewsWithIds;
                // Uses two slots: 0 for the ConstraintLayout root and 1 for a TextView.
                Object[] bindings = ViewDataBinding.mapBindings(null, view, 2, null, NameBindingImpl.sViewsWithIds);
                ConstraintLayout root = (ConstraintLayout) bindings[0];
                TextView text1 = (TextView) bindings[1];
                NameBindingImpl binding = new NameBindingImpl(null, view, root, text1);
                binding.dirtyFlags = -1L;
                // Clears the plain tag through the binding's rootLayout field rather than through
                // view, and this branch has no view.setTag(null). The keyed store below still goes
                // on view, the argument passed in.
                binding.rootLayout.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for item_trans_lan_first is invalid. Received: " + tag);
            }
            case  69: {
              if ("layout/item_trans_lan_first_title_0".equals(tag)) {
                // Same one-slot shape as case 59, built with its own binding class.
                TextView root = (TextView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0];
                ItemTransLanFirstTitleBindingImpl binding = new ItemTransLanFirstTitleBindingImpl(null, view, root);
                binding.dirtyFlags = -1L;
                view.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for item_trans_lan_first_title is invalid. Received: " + tag);
            }
            case  70: {
              if ("layout/item_video_call_recognize_l_0".equals(tag)) {
                return new TranscriptTextBinding(view);
              }
              throw new IllegalArgumentException("The tag for item_video_call_recognize_l is invalid. Received: " + tag);
            }
            case  71: {
              if ("layout/item_video_call_recognize_r_0".equals(tag)) {
                return new TranscriptItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for item_video_call_recognize_r is invalid. Received: " + tag);
            }
            case  72: {
              if ("layout/item_voice_chang_0".equals(tag)) {
                return new StatusItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for item_voice_chang is invalid. Received: " + tag);
            }
            case  73: {
              if ("layout/layout_ai_call_ai_dialog_0".equals(tag)) {
                return new CallAiBinding(view);
              }
              throw new IllegalArgumentException("The tag for layout_ai_call_ai_dialog is invalid. Received: " + tag);
            }
            case  74: {
              if ("layout/layout_conversation_0".equals(tag)) {
                return new LayoutConversationBinding(view);
              }
              throw new IllegalArgumentException("The tag for layout_conversation is invalid. Received: " + tag);
            }
            case  75: {
              if ("layout/layout_summary_0".equals(tag)) {
                Object viewIds = AiSummaryBinding.sViewIdMap;
                // Uses ten slots, 0 to 9. Slot 2 is a StickySwitch from the imported
                // io.ghyeok.stickyswitch package and is cast like the others.
                Object[] bindings = ViewDataBinding.mapBindings(null, view, 10, null, AiSummaryBinding.sViewIdMap);
                TextView text6 = (TextView) bindings[6];
                LinearLayout layout5 = (LinearLayout) bindings[5];
                RecyclerView list4 = (RecyclerView) bindings[4];
                AIButton button9 = (AIButton) bindings[9];
                TextView text7 = (TextView) bindings[7];
                TextView text8 = (TextView) bindings[8];
                ConstraintLayout root = (ConstraintLayout) bindings[0];
                StickySwitch stickySwitch2 = (StickySwitch) bindings[2];
                LinearLayout layout1 = (LinearLayout) bindings[1];
                TextView text3 = (TextView) bindings[3];
                AiSummaryBinding binding = new AiSummaryBinding(null, view, text6, layout5, list4, button9, text7, root,
                    text3);
                binding.mDirtyFlags = -1L;
                view.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for layout_summary is invalid. Received: " + tag);
            }
            case  76: {
              if ("layout/layout_transcribed_fragment_0".equals(tag)) {
                return new EmptyTransBinding(view);
              }
              throw new IllegalArgumentException("The tag for layout_transcribed_fragment is invalid. Received: " + tag);
            }
            case  77: {
              if ("layout/layout_transcribed_item_title_0".equals(tag)) {
                TextView root = (TextView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0];
                SingleTextBindingImpl binding = new SingleTextBindingImpl(null, view, root);
                binding.mDirtyFlags = -1L;
                // As in case 68, the plain tag is cleared through a binding field, here titleText,
                // instead of through view. The keyed store uses view.
                binding.titleText.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for layout_transcribed_item_title is invalid. Received: " + tag);
            }
            case  78: {
              if ("layout/layout_transcribed_list_item_0".equals(tag)) {
                Object viewIds = CallLogItemBinding.viewIdIndexes;
                // Uses eight slots, 0 to 7, with a plain View in slot 7 and ImageViews in slots 1
                // and 5.
                Object[] bindings = ViewDataBinding.mapBindings(null, view, 8, null, CallLogItemBinding.viewIdIndexes);
                ConstraintLayout root = (ConstraintLayout) bindings[0];
                ImageView image1 = (ImageView) bindings[1];
                ImageView image5 = (ImageView) bindings[5];
                View view7 = (View) bindings[7];
                TextView text6 = (TextView) bindings[6];
                TextView text2 = (TextView) bindings[2];
                TextView text3 = (TextView) bindings[3];
                TextView text4 = (TextView) bindings[4];
                CallLogItemBinding binding = new CallLogItemBinding(null, view, root, image1, view7, text6, text2, text3,
                    text4);
                // CallLogItemBinding keeps its dirty bits in a field named pendingFlags. Setting
                // it plays the same part here as dirtyFlags and mDirtyFlags do in the other cases.
                binding.pendingFlags = -1L;
                view.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for layout_transcribed_list_item is invalid. Received: " + tag);
            }
            case  79: {
              if ("layout/widget_tts_stop_view_0".equals(tag)) {
                Object viewIds = ProgressDialogBinding.viewIdIndexes;
                // Uses nine slots, 0 to 8, including two AIButton slots (6 and 7) and a
                // ProgressBar in slot 8.
                Object[] bindings = ViewDataBinding.mapBindings(null, view, 9, null, ProgressDialogBinding.viewIdIndexes);
                LinearLayout layout5 = (LinearLayout) bindings[5];
                AIButton button6 = (AIButton) bindings[6];
                ImageView image3 = (ImageView) bindings[3];
                AIButton button7 = (AIButton) bindings[7];
                TextView text4 = (TextView) bindings[4];
                ImageView image1 = (ImageView) bindings[1];
                ProgressBar progress8 = (ProgressBar) bindings[8];
                ConstraintLayout root = (ConstraintLayout) bindings[0];
                TextView text2 = (TextView) bindings[2];
                ProgressDialogBinding binding = new ProgressDialogBinding(null, view, button6, image3, button7, text4,
                    image1, progress8, root, text2);
                // ProgressDialogBinding also names its field pendingFlags, as in case 78.
                binding.pendingFlags = -1L;
                view.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for widget_tts_stop_view is invalid. Received: " + tag);
            }
          }
          // Every case from 51 to 79 returns or throws, and the static block gives no number above
          // 79. Control gets here only if that table and this switch fall out of step.
          break;
        }
      }
    }
    // Returned for a layout id the static block does not map (lookup result 0), and after the
    // break above.
    return null;
  }

  /**
   * Serves layouts whose root is given as several views. It returns null for an empty array,
   * throws RuntimeException for a mapped layout whose first view has no tag, and otherwise returns
   * null. It never returns a binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns here before the table is consulted, so views[0] below is never read
    // out of range.
    if(views.length == 0) {
      return null;
    }
    // Only views[0] is checked, and the tags of the other views are not read. An unmapped layout
    // with an untagged first view gets null without an exception.
    if(layoutIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Reached both for unmapped layouts and for mapped layouts whose first view has a tag. No case
    // here builds a binding from several root views.
    return null;
  }
}
