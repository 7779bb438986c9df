/*
 * Resolves Android layout resource ids and layout tag strings to data binding objects for the 41
 * layouts listed here. A static SparseIntArray maps each R.layout id to a one-based local index,
 * and LAYOUT_NAMES holds the layout names in that same order, so getLayoutId can rebuild each
 * expected tag from an index. getDataBinder looks up the local index and requires the root view to
 * carry the tag "layout/<name>_0". For most layouts it then passes the root to the binding's
 * constructor; for six layouts it collects child views with ViewDataBinding.mapBindings and
 * attaches the binding to the root itself. Layouts outside the table yield null, and
 * collectDependencies names two further mappers.
 */
package ai.braw.setting;

import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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

import app.databinding2.DeleteAccountBinding;
import app.databinding2.AboutBinding;
import app.databinding2.OnboardingBinding;
import app.databinding2.CloseListBinding;
import app.databinding2.ButtonBinding;
import app.databinding2.IndexListBinding;
import app.databinding2.AccountInfoBinding;
import app.databinding2.RenameBinding;
import app.databinding2.CallerBinding;
import app.databinding2.BlockListBinding;
import app.databinding2.ProductBinding;
import app.databinding2.RegisterBinding;
import app.databinding2.SettingsBinding;
import app.databinding2.ActivitySetUpCallerIdBindingImpl;
import app.databinding2.BlockNumberItemBinding;
import app.databinding2.CountryListBinding;
import app.databinding2.SettingBinding;
import app.databinding2.OptionItemBinding;
import app.databinding2.CallSettingBinding;
import app.databinding2.TranslateBinding;
import app.databinding2.LanguageItemBinding;
import app.databinding2.LanguageChangeBinding;
import app.databinding2.TransLanItemBinding;
import app.databinding2.SpeechSettingBinding;
import app.databinding2.GenderSelectBinding;
import app.databinding2.ContactItemBinding;
import app.databinding2.RateShareBinding;
import app.databinding2.ProfileBinding;
import app.databinding2.LabelBinding;
import app.databinding2.FeedbackBinding;
import app.databinding2.ActivityTransLanBindingImpl;
import app.databinding2.CountryItemBinding;
import app.binding4.LoginBinding;
import app.databinding2.MinutePlanBinding;
import app.databinding2.SearchBarBinding;
import app.databinding2.NotificationSettingsBinding;
import app.databinding2.ConversationSearchBinding;
import app.databinding2.TitleSubtitleBinding;
import app.databinding2.TickListItemBinding;
import app.databinding2.SpeechTransSettingBinding;
import app.databinding2.RatesBinding;

/**
 * Callers pass either a layout id with root views or a tag string; this mapper answers only for
 * layouts in its own table and returns null or 0 for all others.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices used as switch labels. Each value must equal the position of its name in
     * LAYOUT_NAMES plus one, and the value stored for its R.layout id in the static block. If the
     * three disagree, a correctly tagged view is routed to the wrong case and rejected.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;
    private static final int LAYOUT_ACTIVITYACCOUNTINFO = 2;
    private static final int LAYOUT_ACTIVITYAIBLOCKLIST = 3;
    private static final int LAYOUT_ACTIVITYAPPSETTING = 4;
    private static final int LAYOUT_ACTIVITYAUTOTRANS = 5;
    private static final int LAYOUT_ACTIVITYCALLSETTING = 6;
    private static final int LAYOUT_ACTIVITYCHANGELANGUAGE = 7;
    private static final int LAYOUT_ACTIVITYENJOY = 8;
    private static final int LAYOUT_ACTIVITYFEEDBACK = 9;
    private static final int LAYOUT_ACTIVITYLOGIN = 10;
    private static final int LAYOUT_ACTIVITYNOTIFICATIONSET = 11;
    private static final int LAYOUT_ACTIVITYNUMBERPRODUCE = 12;
    private static final int LAYOUT_ACTIVITYRATES = 13;
    private static final int LAYOUT_ACTIVITYREGISTER = 14;
    private static final int LAYOUT_ACTIVITYREGISTERSUCCESS = 15;
    private static final int LAYOUT_ACTIVITYRENAME = 16;
    private static final int LAYOUT_ACTIVITYSCENCESELECT = 17;
    private static final int LAYOUT_ACTIVITYSETUPCALLERID = 18;
    private static final int LAYOUT_ACTIVITYSETTING = 19;
    private static final int LAYOUT_ACTIVITYSPEECHTRANS = 20;
    private static final int LAYOUT_ACTIVITYSPEECHTRANSCRIPTIONSETTING = 21;
    private static final int LAYOUT_ACTIVITYSPEECHVOICE = 22;
    private static final int LAYOUT_ACTIVITYTHIRDPLATFORMAPPINFO = 23;
    private static final int LAYOUT_ACTIVITYTRANSLAN = 24;
    private static final int LAYOUT_ACTIVITYTRANSMINU = 25;
    private static final int LAYOUT_ACTIVITYTRANSSEARCH = 26;
    private static final int LAYOUT_ACTIVITYTRANSCRIPTIONSETTING = 27;
    private static final int LAYOUT_DIALOGACCOUNTMORELAYOUT = 28;
    private static final int LAYOUT_DIALOGCALLFIRSTLANGUAGE = 29;
    private static final int LAYOUT_DIALOGCALLLANGUAGE = 30;
    private static final int LAYOUT_DIALOGCALLLANGUAGEWITHBOTH = 31;
    private static final int LAYOUT_FRAGMENTREGISTER = 32;
    private static final int LAYOUT_ITEMBLOCKNUMBER = 33;
    private static final int LAYOUT_ITEMFEEDBACKTYPE = 34;
    private static final int LAYOUT_ITEMLANGUAGEITEM = 35;
    private static final int LAYOUT_ITEMSPEECHTRANSCOUNTRY = 36;
    private static final int LAYOUT_ITEMTRANSLANCOUNTRY = 37;
    private static final int LAYOUT_ITEMTRANSLANTITLE = 38;
    private static final int LAYOUT_ITEMUSERCHANGELANCOUNTRY = 39;
    private static final int LAYOUT_LANGSCHOOSETOP = 40;
    /**
     * Highest index. It must equal LAYOUT_NAMES.length and the number of entries in the lookup
     * table, because getLayoutId indexes LAYOUT_NAMES with value - 1 and a larger value would go
     * past the end of the array.
     */
    private static final int LAYOUT_SCENCESELECTITEM = 41;

    // Maps layout resource ids to the local layout indices used by the switches below.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    // Layout names in local index order, so entry i belongs to local index i + 1.
    private static final String[] LAYOUT_NAMES = {
            "activity_about", "activity_account_info", "activity_ai_block_list", "activity_app_setting",
            "activity_auto_trans", "activity_call_setting", "activity_change_language", "activity_enjoy",
            "activity_feed_back", "activity_login", "activity_notification_set", "activity_number_produce",
            "activity_rates", "activity_register", "activity_register_success", "activity_rename",
            "activity_scence_select", "activity_set_up_caller_id", "activity_setting", "activity_speech_trans",
            "activity_speech_transcription_setting", "activity_speech_voice", "activity_third_platform_app_info",
            "activity_trans_lan", "activity_trans_minu", "activity_trans_search", "activity_transcription_setting",
            "dialog_account_more_layout", "dialog_call_first_language", "dialog_call_language",
            "dialog_call_language_with_both", "fragment_register", "item_block_number", "item_feedback_type",
            "item_language_item", "item_speech_trans_country", "item_trans_lan_country", "item_trans_lan_title",
            "item_user_change_lan_country", "langs_choose_top", "scence_select_item"};

    static {
        // Initial capacity 41 matches the number of entries put below, one per LAYOUT_ constant.
        SparseIntArray local = new SparseIntArray(41);
        // Each put must use the same number as its matching constant. For example, activity_rates
        // is stored as 13, which selects the LAYOUT_ACTIVITYRATES case in getDataBinder and the
        // name at LAYOUT_NAMES[12] in getLayoutId. Adding a layout therefore takes a new constant,
        // a name, a put and a switch case.
        local.put(R.layout.activity_about, 1);
        local.put(R.layout.activity_account_info, 2);
        local.put(R.layout.activity_ai_block_list, 3);
        local.put(R.layout.activity_app_setting, 4);
        local.put(R.layout.activity_auto_trans, 5);
        local.put(R.layout.activity_call_setting, 6);
        local.put(R.layout.activity_change_language, 7);
        local.put(R.layout.activity_enjoy, 8);
        local.put(R.layout.activity_feed_back, 9);
        local.put(R.layout.activity_login, 10);
        local.put(R.layout.activity_notification_set, 11);
        local.put(R.layout.activity_number_produce, 12);
        local.put(R.layout.activity_rates, 13);
        local.put(R.layout.activity_register, 14);
        local.put(R.layout.activity_register_success, 15);
        local.put(R.layout.activity_rename, 16);
        local.put(R.layout.activity_scence_select, 17);
        local.put(R.layout.activity_set_up_caller_id, 18);
        local.put(R.layout.activity_setting, 19);
        local.put(R.layout.activity_speech_trans, 20);
        local.put(R.layout.activity_speech_transcription_setting, 21);
        local.put(R.layout.activity_speech_voice, 22);
        local.put(R.layout.activity_third_platform_app_info, 23);
        local.put(R.layout.activity_trans_lan, 24);
        local.put(R.layout.activity_trans_minu, 25);
        local.put(R.layout.activity_trans_search, 26);
        local.put(R.layout.activity_transcription_setting, 27);
        local.put(R.layout.dialog_account_more_layout, 28);
        local.put(R.layout.dialog_call_first_language, 29);
        local.put(R.layout.dialog_call_language, 30);
        local.put(R.layout.dialog_call_language_with_both, 31);
        local.put(R.layout.fragment_register, 32);
        local.put(R.layout.item_block_number, 33);
        local.put(R.layout.item_feedback_type, 34);
        local.put(R.layout.item_language_item, 35);
        local.put(R.layout.item_speech_trans_country, 36);
        local.put(R.layout.item_trans_lan_country, 37);
        local.put(R.layout.item_trans_lan_title, 38);
        local.put(R.layout.item_user_change_lan_country, 39);
        local.put(R.layout.langs_choose_top, 40);
        local.put(R.layout.scence_select_item, 41);
        // Assigned only after all 41 entries are present, so readers of the field never see a
        // partly filled table from this block.
        INTERNAL_LAYOUT_ID_LOOKUP = local;
    }

    /**
     * Builds a new list on every call, holding fresh instances of the mapper from the
     * ai.braw.common package and the androidx base adapters mapper. Code that combines mappers can
     * consult these two for layouts and binding ids that this class does not cover.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new ai.braw.common.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a layout tag back into its R.layout id, or returns 0 when the tag is null or matches
     * no layout in this table.
     */
    @Override
    public int getLayoutId(String tag) {
        // Checked first, so a null tag gets the same 0 as an unmatched one and is never
        // concatenated or compared.
        if (tag == null) {
            return 0;
        }
        // Linear scan over every entry. SparseIntArray keeps its keys sorted by resource id, not
        // by local index, but the match is by full string, so the order does not change the
        // result.
        for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
            // valueAt gives the one-based local index, hence the - 1 into LAYOUT_NAMES. Worked
            // case: an entry whose value is 13 reads LAYOUT_NAMES[12], "activity_rates", and
            // builds "layout/activity_rates_0". If the tag matches, keyAt returns
            // R.layout.activity_rates. A tag with another suffix, such as "_1", matches nothing.
            if (("layout/" + LAYOUT_NAMES[INTERNAL_LAYOUT_ID_LOOKUP.valueAt(i) - 1] + "_0").equals(tag)) {
                return INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            }
        }
        // Zero serves as not found, the same value returned for a null tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Binding ids are resolved by the dependency mappers from collectDependencies.
        return null;
    }


    /**
     * Builds the binding for a single inflated root view. The resource id is turned into a local
     * index, the root's tag is checked, and then one switch case per layout either returns a new
     * binding or throws. The bindingComponent parameter is not passed to any constructor here;
     * each call gets null in that position.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key. A layout id from elsewhere therefore
        // lands on 0 and goes straight to the null return, without touching the view's tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Read once and reused by every case below, so each case compares the same tag object.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout must have a tagged root. A missing tag fails here with
                // RuntimeException, before any layout-specific check runs.
                throw new RuntimeException("view must have a tag");
            }
            // Every case keeps one rule: the tag must equal exactly "layout/<name>_0". equals is
            // called on the string literal, so a tag that is not a String never matches and ends
            // in the IllegalArgumentException of that case.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYABOUT: {
                    if("layout/activity_about_0".equals(tag)) {
                        // Most cases pass only the root view to the binding's constructor. The six
                        // cases that call mapBindings do the view lookup in this method instead
                        // and then finish the binding by hand.
                        return new AboutBinding(view);
                    }
                    // The message names the expected layout and echoes the received tag. This
                    // shows a mismatch when a view inflated from one layout arrives with another
                    // layout's id.
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYACCOUNTINFO: {
                    if("layout/activity_account_info_0".equals(tag)) {
                        return new AccountInfoBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAIBLOCKLIST: {
                    if("layout/activity_ai_block_list_0".equals(tag)) {
                        return new BlockListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ai_block_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAPPSETTING: {
                    if("layout/activity_app_setting_0".equals(tag)) {
                        return new SettingsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_app_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAUTOTRANS: {
                    if("layout/activity_auto_trans_0".equals(tag)) {
                        return new CountryListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_auto_trans is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCALLSETTING: {
                    if("layout/activity_call_setting_0".equals(tag)) {
                        return new CallSettingBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_call_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGELANGUAGE: {
                    if("layout/activity_change_language_0".equals(tag)) {
                        return new LanguageChangeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_language is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYENJOY: {
                    if("layout/activity_enjoy_0".equals(tag)) {
                        return new RateShareBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_enjoy is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFEEDBACK: {
                    if("layout/activity_feed_back_0".equals(tag)) {
                        // mapBindings walks the view tree into an array of 12 slots, using
                        // FeedbackBinding.sViewsWithIds to place views that carry ids. Each slot
                        // number cast below must agree with where that layout puts the view, or a
                        // ClassCastException or a wrongly wired binding follows.
                        Object[] boundViews = ViewDataBinding.mapBindings(null, view, 12, null, FeedbackBinding.sViewsWithIds);
                        ImageView imageView = (ImageView) boundViews[10];
                        TextView thirdText = (TextView) boundViews[6];
                        LinearLayout innerLayout = (LinearLayout) boundViews[2];
                        // Slot 0 is read as the outer LinearLayout. The same slot-0 convention
                        // holds in each mapBindings case below.
                        LinearLayout rootLayout = (LinearLayout) boundViews[0];
                        EditText editText = (EditText) boundViews[7];
                        TextView secondText = (TextView) boundViews[4];
                        RecyclerView secondList = (RecyclerView) boundViews[9];
                        RecyclerView firstList = (RecyclerView) boundViews[5];
                        AITitleBar titleBar = (AITitleBar) boundViews[1];
                        TextView fourthText = (TextView) boundViews[8];
                        TextView fifthText = (TextView) boundViews[11];
                        TextView firstText = (TextView) boundViews[3];
                        // The constructor receives the root view and nine mapped views in its own
                        // parameter order, not in slot order. Check the argument order against the
                        // constructor whenever the layout changes. The leading null fills the
                        // DataBindingComponent argument.
                        FeedbackBinding binding = new FeedbackBinding(null, view, imageView, innerLayout, rootLayout,
                                editText, secondList, firstList, fourthText, fifthText, firstText);
                        // -1L sets all 64 bits of the dirty mask before the binding is refreshed
                        // for the first time.
                        binding.mDirtyFlags = -1L;
                        // Removes the "layout/..._0" string as the root's plain tag. A second call
                        // of this method for the same view would then read null and throw "view
                        // must have a tag".
                        view.setTag(null);
                        // Stores the binding under the R.id.dataBinding key, the keyed tag that
                        // data binding uses to find the binding attached to a view.
                        view.setTag(R.id.dataBinding, binding);
                        // Called last, after the fields are set and the binding is attached to its
                        // root, so the refresh it requests works on a fully wired binding.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if("layout/activity_login_0".equals(tag)) {
                        // This layout's binding comes from the app.binding4 package, unlike the
                        // others in this switch, which come from app.databinding2.
                        return new LoginBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNOTIFICATIONSET: {
                    if("layout/activity_notification_set_0".equals(tag)) {
                        return new NotificationSettingsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notification_set is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNUMBERPRODUCE: {
                    if("layout/activity_number_produce_0".equals(tag)) {
                        return new TickListItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_number_produce is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRATES: {
                    if("layout/activity_rates_0".equals(tag)) {
                        return new RatesBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rates is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREGISTER: {
                    if("layout/activity_register_0".equals(tag)) {
                        return new OnboardingBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREGISTERSUCCESS: {
                    if("layout/activity_register_success_0".equals(tag)) {
                        return new ButtonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRENAME: {
                    if("layout/activity_rename_0".equals(tag)) {
                        return new RenameBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rename is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCENCESELECT: {
                    if("layout/activity_scence_select_0".equals(tag)) {
                        return new ProductBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scence_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETUPCALLERID: {
                    if("layout/activity_set_up_caller_id_0".equals(tag)) {
                        return new ActivitySetUpCallerIdBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_up_caller_id is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTING: {
                    if("layout/activity_setting_0".equals(tag)) {
                        return new SettingBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPEECHTRANS: {
                    if("layout/activity_speech_trans_0".equals(tag)) {
                        return new TranslateBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_speech_trans is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPEECHTRANSCRIPTIONSETTING: {
                    if("layout/activity_speech_transcription_setting_0".equals(tag)) {
                        return new SpeechSettingBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_speech_transcription_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPEECHVOICE: {
                    if("layout/activity_speech_voice_0".equals(tag)) {
                        return new GenderSelectBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_speech_voice is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTHIRDPLATFORMAPPINFO: {
                    if("layout/activity_third_platform_app_info_0".equals(tag)) {
                        return new ProfileBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_third_platform_app_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRANSLAN: {
                    if("layout/activity_trans_lan_0".equals(tag)) {
                        return new ActivityTransLanBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trans_lan is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRANSMINU: {
                    if("layout/activity_trans_minu_0".equals(tag)) {
                        return new MinutePlanBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trans_minu is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRANSSEARCH: {
                    if("layout/activity_trans_search_0".equals(tag)) {
                        return new ConversationSearchBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trans_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRANSCRIPTIONSETTING: {
                    if("layout/activity_transcription_setting_0".equals(tag)) {
                        return new SpeechTransSettingBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_transcription_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGACCOUNTMORELAYOUT: {
                    if("layout/dialog_account_more_layout_0".equals(tag)) {
                        return new DeleteAccountBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_account_more_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCALLFIRSTLANGUAGE: {
                    if("layout/dialog_call_first_language_0".equals(tag)) {
                        return new CloseListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_call_first_language is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCALLLANGUAGE: {
                    if("layout/dialog_call_language_0".equals(tag)) {
                        return new IndexListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_call_language is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCALLLANGUAGEWITHBOTH: {
                    if("layout/dialog_call_language_with_both_0".equals(tag)) {
                        return new CallerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_call_language_with_both is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREGISTER: {
                    if("layout/fragment_register_0".equals(tag)) {
                        return new RegisterBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBLOCKNUMBER: {
                    if("layout/item_block_number_0".equals(tag)) {
                        // Same pattern as the feedback case with three slots: 0 is the
                        // RelativeLayout, 1 a TextView, and 2 an ImageView. The constructor takes
                        // them as image, layout, text.
                        Object[] boundViews = ViewDataBinding.mapBindings(null, view, 3, null, BlockNumberItemBinding.sViewsWithIds);
                        ImageView imageView = (ImageView) boundViews[2];
                        RelativeLayout rootLayout = (RelativeLayout) boundViews[0];
                        TextView textView = (TextView) boundViews[1];
                        BlockNumberItemBinding binding = new BlockNumberItemBinding(null, view, imageView, rootLayout, textView);
                        binding.mDirtyFlags = -1L;
                        view.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_block_number is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFEEDBACKTYPE: {
                    if("layout/item_feedback_type_0".equals(tag)) {
                        // Two slots. This binding class names its id table viewIds and its mask
                        // dirtyFlags, without the m or s prefixes used by the other bindings.
                        // Check the target class's field names before copying one case into
                        // another.
                        Object[] boundViews = ViewDataBinding.mapBindings(null, view, 2, null, OptionItemBinding.viewIds);
                        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
                        TextView textView = (TextView) boundViews[1];
                        OptionItemBinding binding = new OptionItemBinding(null, view, rootLayout, textView);
                        binding.dirtyFlags = -1L;
                        view.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_feedback_type is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLANGUAGEITEM: {
                    if("layout/item_language_item_0".equals(tag)) {
                        return new LanguageItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_language_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSPEECHTRANSCOUNTRY: {
                    if("layout/item_speech_trans_country_0".equals(tag)) {
                        return new TransLanItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_speech_trans_country is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTRANSLANCOUNTRY: {
                    if("layout/item_trans_lan_country_0".equals(tag)) {
                        // Five slots. Slot 4 is kept as a plain View, so any view type the layout
                        // places there passes the cast.
                        Object[] boundViews = ViewDataBinding.mapBindings(null, view, 5, null, ContactItemBinding.viewIds);
                        LinearLayout rootLayout = (LinearLayout) boundViews[0];
                        TextView secondText = (TextView) boundViews[2];
                        // Slot 4 goes to the constructor as its third view argument, between the
                        // two TextViews.
                        View childView = (View) boundViews[4];
                        TextView firstText = (TextView) boundViews[1];
                        ImageView imageView = (ImageView) boundViews[3];
                        ContactItemBinding binding = new ContactItemBinding(null, view, rootLayout, secondText, childView,
                                firstText, imageView);
                        binding.dirtyFlags = -1L;
                        view.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_trans_lan_country is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTRANSLANTITLE: {
                    if("layout/item_trans_lan_title_0".equals(tag)) {
                        // One slot and no id table. Slot 0 is read directly as a TextView, so this
                        // layout's outer view must be a TextView or the cast throws before any
                        // binding is created.
                        TextView textView = (TextView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0];
                        LabelBinding binding = new LabelBinding(null, view, textView);
                        binding.mDirtyFlags = -1L;
                        view.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_trans_lan_title is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMUSERCHANGELANCOUNTRY: {
                    if("layout/item_user_change_lan_country_0".equals(tag)) {
                        return new CountryItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_user_change_lan_country is invalid. Received: " + tag);
                }
                case  LAYOUT_LANGSCHOOSETOP: {
                    if("layout/langs_choose_top_0".equals(tag)) {
                        return new SearchBarBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for langs_choose_top is invalid. Received: " + tag);
                }
                case  LAYOUT_SCENCESELECTITEM: {
                    if("layout/scence_select_item_0".equals(tag)) {
                        // Three slots from TitleSubtitleBinding.sViewIds. Slot 2 is passed to the
                        // constructor before slot 1, so the constructor's first text argument is
                        // the later view in the layout.
                        Object[] boundViews = ViewDataBinding.mapBindings(null, view, 3, null, TitleSubtitleBinding.sViewIds);
                        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
                        TextView secondText = (TextView) boundViews[2];
                        TextView firstText = (TextView) boundViews[1];
                        TitleSubtitleBinding binding = new TitleSubtitleBinding(null, view, rootLayout, secondText, firstText);
                        // As in the other hand-built cases, the steps run in this order: mask all
                        // dirty, clear the plain tag, attach under R.id.dataBinding, then
                        // invalidateAll.
                        binding.mDirtyFlags = -1L;
                        view.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for scence_select_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from the table. The switch has a case for every
        // index from 1 to 41, and each case either returns a binding or throws.
        return null;
    }

    /**
     * Variant for several root views. An empty array returns null before any lookup. For a known
     * layout, the first view must carry a tag or RuntimeException is thrown. No case builds a
     * binding from several roots, so every path that does not throw returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        // Same absent-key rule as the single-view method: 0 means the layout is not listed here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            // Only views[0] is checked. The other roots in the array are not read.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned both for unknown layouts and for known layouts whose first view carries a tag.
        return null;
    }
}
