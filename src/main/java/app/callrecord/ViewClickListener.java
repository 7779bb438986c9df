/*
 * Runs one of many unrelated screen and widget actions when a view is clicked, chosen by the
 * integer type given at construction and applied to target. Each branch casts target to the one
 * class it expects, so a wrong type and target pairing fails with ClassCastException at click
 * time, not when the listener is built. Any type without its own case, such as 3 or 17, falls
 * through to the voicemail play and pause toggle. Several onboarding branches share one pattern:
 * move the guide pager forward, save the new page under tagGuideIndex in the preference store, and
 * log a guide_btn event. The listener keeps no state of its own beyond its two final fields; every
 * change lands on target, application-wide singletons or stored preferences.
 */
package app.callrecord;

import ai.braw.aicall.record.TestActivity;
import ai.braw.aicall.ui.VoiceChangeActivity;
import ai.braw.aicall.widget.VoiceChange;
import ai.braw.aichat.ui.bluetooth.BluetoothAddDeviceActivity;
import ai.braw.aichat.ui.bluetooth.EarphoneBoundGuideActivity;
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity;
import ai.braw.aichat.ui.search.SearchConversationActivity;
import ai.braw.aiphone.guide.GiftSubscriptionForTargetCampaignActivity;
import ai.braw.aiphone.guide.GuideActivity;
import ai.braw.aiphone.guide.GuideFirstActivity;
import ai.braw.aiphone.guide.TestConfigActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.pickcc.CountryCodePickerActivity;
import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.CustomCountDownView;
import ai.braw.common.widget.TagChoose;
import ai.braw.contacts.ui.ContactVm;
import ai.braw.contacts.ui.choosesender.SelectContactWithChooseFromToActivity;
import ai.braw.contacts.view.EditDeletePhoneView;
import ai.braw.libchatinput.aireply.AiReplyViewModel;
import ai.braw.libchatinput.aireply.toolbar.AiReplyToolbarView;
import ai.braw.libchatinput.aireply.topic.TopicView;
import ai.braw.libmessagelist.view.ExpandableTextView;
import ai.braw.libmessagelist.view.VoicemailPlayLottieView;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AdjustTracker;
import app.analytics.EventRouter;
import app.aireply.AiReplyViewManager;
import app.binding4.CompaignNameBindingBase;
import app.binding4.LoginBindingBase;
import app.binding4.OnboardingBindingBase;
import app.chat.coroutines.VoicemailTextDialog;
import unnamed.CommonUtilsKt;
import app.common.IFeatureBridge;
import app.guide.GuideNumberFragment;
import app.guide.GuideStep2Fragment;
import app.guide.GuideStep3Fragment;
import app.guide.GuideStep6Fragment;
import app.guide.WelcomeFragment;
import app.guide.WelcomeRegisterCoroutine;
import app.inbox.InboxAdapter;
import app.info.IAppModule;
import app.notification.NotificationAdapter;
import app.phonenumber.dialog.PhoneNumberDialogs;
import app.calsato.CalsaToResultDialog;
import app.subscribe.MultiModeAdapter;
import app.ui.binding2.DialogFullPhotoTransResultBinding;
import app.ui.binding2.RootBinding;
import app.ui.translist.CalsaToList;
import app.util.ConfigStoreKt;
import app.util.LogTags;
import app.logging2.Logger2;
import app.util.ViewUtilsKt;
import aireply.ui.PromptManagerDialog;
import animation.AnimatorBuilder;
import bluetooth.BluetoothAddDeviceStarter;
import ai.braw.businesshours.LocalNumberChooseAdapter;
import contact.sender.ContactSelectionHandler;
import conversations.ConversationClickListener;
import earphone.EarphoneBoundGuideCompanion;
import membership.MembershipHelper;
import net.FlagResolver;

import com.aiphone.secondphonenumber.R;

import java.util.List;

// The class is an implementation of the `View.OnClickListener` interface and is used to handle click
// events for views.
public final class ViewClickListener implements View.OnClickListener {

    // Selects which click action runs.
    public final int type;
    // The object the selected action works on.
    public final Object target;

    /**
     * Arguments come as target first, then type, and nothing here checks that the target's class
     * suits the chosen type.
     */
    public ViewClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * No branch reads the clicked view, so only type and target decide the outcome. Every branch
     * runs a null check on target right after the cast, so a null target passes construction but
     * throws on the first click.
     */
    @Override
    public final void onClick(View view) {
        switch (type) {
            // Type 2 only closes the VoiceChangeActivity held in target.
            case 2: {
                VoiceChangeActivity voiceChangeActivity = (VoiceChangeActivity) target;
                int defaultEffect = VoiceChangeActivity.DEFAULT_EFFECT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) voiceChangeActivity, "this$0");
                voiceChangeActivity.finish();
                break;
            }
            // Type 4 invokes the widget's onVoiceChange. If that property was never set, Kotlin's
            // uninitialized-property error is thrown instead, and the throw null after it is never
            // reached because that call always throws.
            case 4: {
                VoiceChange voiceChange = (VoiceChange) target;
                int voiceChangeDefault = VoiceChange.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) voiceChange, "this$0");
                wm.a_2 function0 = voiceChange.onVoiceChange;
                if (function0 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onVoiceChange");
                    throw null;
                } else {
                    function0.invoke();
                    break;
                }
            }
            // Type 9 opens the conversation search screen with the context of the fragment held by
            // the adapter's click listener. getClass() acts as a null check, so a missing listener
            // throws NullPointerException, and requireContext throws IllegalStateException if that
            // fragment is not attached.
            case 9: {
                InboxAdapter inboxAdapter = (InboxAdapter) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) inboxAdapter, "this$0");
                ConversationClickListener clickListener = inboxAdapter.clickListener;
                clickListener.getClass();
                SearchConversationActivity.companion.start(clickListener.fragment.requireContext());
                break;
            }
            // Type 11 always finishes the gift subscription screen. When the main activity is not
            // open, it first opens main tab 0 with the activity's base context. The loaded
            // IAppModule must also implement IFeatureBridge, or the cast throws before finish is
            // reached.
            case 11: {
                GiftSubscriptionForTargetCampaignActivity giftActivity = (GiftSubscriptionForTargetCampaignActivity) target;
                int giftDefault = GiftSubscriptionForTargetCampaignActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) giftActivity, "this$0");
                if (!BaseApplication.Companion.getInstance().isOpenMainActivity()) {
                    IAppModule appModule = (IAppModule) CommonUtilsKt.loadService(IAppModule.class, "load(IAppModule::class.java)");
                    Context baseContext = giftActivity.getBaseContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) baseContext, "baseContext");
                    ((IFeatureBridge) appModule).openMainTab(baseContext, 0);
                }
                giftActivity.finish();
                break;
            }
            // Type 12 advances the onboarding pager one step from currentPage. Page 0 logs
            // welcome_page_click and then branches on attribution, pages 1 to 4 move to pages 2 to
            // 5, and page 5 only reports onLastPage to pageTracker. Any other value does nothing.
            // For example, currentPage 3 sets the pager to 4, stores tagGuideIndex 4 and logs
            // guide_btn_3.
            case 12: {
                GuideActivity guideActivity = (GuideActivity) target;
                int defaultPageIndex = GuideActivity.DEFAULT_PAGE_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) guideActivity, "this$0");
                int currentPage = guideActivity.currentPage;
                if (currentPage != 0) {
                    if (currentPage != 1) {
                        if (currentPage != 2) {
                            if (currentPage != 3) {
                                if (currentPage != 4) {
                                    if (currentPage == 5) {
                                        // From page 5 the pager is not moved, no preference is
                                        // written and no guide_btn event is logged.
                                        guideActivity.pageTracker.onLastPage();
                                    }
                                } else {
                                    OnboardingBindingBase onboardingBinding = guideActivity.binding;
                                    // binding is checked before each pager move, and an unset
                                    // binding raises the uninitialized-property error instead of
                                    // moving the pager.
                                    if (onboardingBinding == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    onboardingBinding.pager.setCurrentItem(5);
                                    // Only the step from page 4 to page 5 also requests an in-app
                                    // review.
                                    guideActivity.requestInAppReview();
                                    // In each of the four forward steps, the stored tagGuideIndex
                                    // equals the pager item just set.
                                    ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "tagGuideIndex", 5);
                                    // The event name carries the page being left, which is one
                                    // less than the page stored: page 4 stores 5 and logs
                                    // guide_btn_4.
                                    EventRouter.instance.trackSimpleEvent("guide_btn_4", null);
                                }
                            } else {
                                OnboardingBindingBase onboardingBinding2 = guideActivity.binding;
                                if (onboardingBinding2 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                onboardingBinding2.pager.setCurrentItem(4);
                                ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "tagGuideIndex", 4);
                                EventRouter.instance.trackSimpleEvent("guide_btn_3", null);
                            }
                        } else {
                            OnboardingBindingBase onboardingBinding3 = guideActivity.binding;
                            if (onboardingBinding3 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            onboardingBinding3.pager.setCurrentItem(3);
                            ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "tagGuideIndex", 3);
                            EventRouter.instance.trackSimpleEvent("guide_btn_2", null);
                        }
                    } else {
                        OnboardingBindingBase onboardingBinding4 = guideActivity.binding;
                        if (onboardingBinding4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onboardingBinding4.pager.setCurrentItem(2);
                        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "tagGuideIndex", 2);
                        EventRouter.instance.trackSimpleEvent("guide_btn_1", null);
                    }
                } else {
                    // On page 0 the attribution decides the route. A trackerName of
                    // AP_earbudmanual marks IS_GUIDE_FINISH true, opens the Bluetooth add-device
                    // screen and finishes the guide, skipping its remaining pages. Any other value
                    // moves to page 1.
                    EventRouter.instance.trackSimpleEvent("welcome_page_click", km.d0_2.X0(new jm.n("type", "continue")));
                    AdjustTracker tracker = AdjustTracker.instance;
                    // String.valueOf turns a missing trackerName into the text null, which never
                    // equals AP_earbudmanual, so absent attribution data takes the page 1 path.
                    if (TextUtils.equals("AP_earbudmanual", String.valueOf(AdjustTracker.attributionData.get("trackerName")))) {
                        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "IS_GUIDE_FINISH", Boolean.TRUE);
                        int bluetoothDefault = BluetoothAddDeviceActivity.DEFAULT_VALUE;
                        BluetoothAddDeviceStarter.start(guideActivity, true);
                        guideActivity.finish();
                    } else {
                        OnboardingBindingBase onboardingBinding5 = guideActivity.binding;
                        if (onboardingBinding5 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Unlike pages 1 to 4, the move from page 0 to page 1 logs no guide_btn
                        // event, only the welcome_page_click logged above.
                        onboardingBinding5.pager.setCurrentItem(1);
                        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "tagGuideIndex", 1);
                    }
                }
                break;
            }
            // Type 13 starts onboarding from the first screen. It calls e() on the login button
            // and may start registration. It then logs welcome_btn_start, starts the guide with
            // index 0 through MembershipHelper and finishes this activity.
            case 13: {
                GuideFirstActivity guideFirstActivity = (GuideFirstActivity) target;
                int guideFirstDefault = GuideFirstActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) guideFirstActivity, "this$0");
                LoginBindingBase loginBinding = guideFirstActivity.binding;
                if (loginBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                loginBinding.loginButton.e();
                BaseApplication.Companion appCompanion = BaseApplication.Companion;
                String userId = appCompanion.getInstance().getCurrentUser().getUserId();
                // A null or empty user id counts as having no account. Registration is skipped
                // while getMIsUserReging reports true, so it starts only when both conditions
                // hold.
                if ((userId == null || userId.length() == 0) && !appCompanion.getInstance().getMIsUserReging()) {
                    // WelcomeRegisterCoroutine is given this activity, which is finished a few
                    // lines below whether or not registration was started.
                    jm.j_2.t0(gc.g0_2.b(lp.m0_2.c), null, null, new WelcomeRegisterCoroutine(guideFirstActivity, null), 3);
                }
                EventRouter.instance.trackSimpleEvent("welcome_btn_start", null);
                int defaultPageIndex = GuideActivity.DEFAULT_PAGE_INDEX;
                MembershipHelper.startGuide(guideFirstActivity, 0);
                guideFirstActivity.finish();
                break;
            }
            // Type 14 repeats the page 0 logic of type 12 from inside the welcome fragment: same
            // welcome_page_click event and same AP_earbudmanual split. It navigates through the
            // host GuideActivity's moveToPage, and on the Bluetooth path it finishes the host
            // activity.
            case 14: {
                WelcomeFragment welcomeFragment = (WelcomeFragment) target;
                int welcomeZero = WelcomeFragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) welcomeFragment, "this$0");
                EventRouter.instance.trackSimpleEvent("welcome_page_click", km.d0_2.X0(new jm.n("type", "continue")));
                AdjustTracker tracker = AdjustTracker.instance;
                if (TextUtils.equals("AP_earbudmanual", String.valueOf(AdjustTracker.attributionData.get("trackerName")))) {
                    ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "IS_GUIDE_FINISH", Boolean.TRUE);
                    int bluetoothDefault = BluetoothAddDeviceActivity.DEFAULT_VALUE;
                    // requireContext and requireActivity throw IllegalStateException if the
                    // fragment is detached at click time.
                    Context contextRequireContext = welcomeFragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) contextRequireContext, "requireContext()");
                    BluetoothAddDeviceStarter.start(contextRequireContext, true);
                    welcomeFragment.requireActivity().finish();
                } else {
                    FragmentActivity activity = welcomeFragment.getActivity();
                    // If the host is not a GuideActivity, or getActivity returns null because the
                    // fragment is detached, the page move is skipped, but tagGuideIndex 1 is still
                    // stored.
                    GuideActivity guideActivity = activity instanceof GuideActivity ? (GuideActivity) activity : null;
                    if (guideActivity != null) {
                        guideActivity.moveToPage(1);
                    }
                    ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "tagGuideIndex", 1);
                }
                break;
            }
            // Type 15 matches the page 1 step of type 12 from a guide fragment. It moves the host
            // GuideActivity to page 2, stores 2 and logs guide_btn_1, and it stores and logs even
            // when the host is not a GuideActivity.
            case 15: {
                GuideStep2Fragment step2Fragment = (GuideStep2Fragment) target;
                int step2Zero = GuideStep2Fragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) step2Fragment, "this$0");
                FragmentActivity activity2 = step2Fragment.getActivity();
                GuideActivity guideActivity2 = activity2 instanceof GuideActivity ? (GuideActivity) activity2 : null;
                if (guideActivity2 != null) {
                    guideActivity2.moveToPage(2);
                }
                ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "tagGuideIndex", 2);
                EventRouter.instance.trackSimpleEvent("guide_btn_1", null);
                break;
            }
            // Type 16 matches the page 2 step of type 12: it moves the host to page 3, stores 3
            // and logs guide_btn_2, skipping only the move when the host is not a GuideActivity.
            case 16: {
                GuideStep3Fragment step3Fragment = (GuideStep3Fragment) target;
                int step3Zero = GuideStep3Fragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) step3Fragment, "this$0");
                FragmentActivity activity3 = step3Fragment.getActivity();
                GuideActivity guideActivity3 = activity3 instanceof GuideActivity ? (GuideActivity) activity3 : null;
                if (guideActivity3 != null) {
                    guideActivity3.moveToPage(3);
                }
                ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "tagGuideIndex", 3);
                EventRouter.instance.trackSimpleEvent("guide_btn_2", null);
                break;
            }
            // The GuideStep6Fragment branch moves the host to page 4, stores 4 and logs
            // guide_btn_3, the same result as the page 3 step of type 12.
            case 18: {
                GuideStep6Fragment step6Fragment = (GuideStep6Fragment) target;
                int step6Zero = GuideStep6Fragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) step6Fragment, "this$0");
                FragmentActivity activity5 = step6Fragment.getActivity();
                GuideActivity guideActivity5 = activity5 instanceof GuideActivity ? (GuideActivity) activity5 : null;
                if (guideActivity5 != null) {
                    guideActivity5.moveToPage(4);
                }
                ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "tagGuideIndex", 4);
                EventRouter.instance.trackSimpleEvent("guide_btn_3", null);
                break;
            }
            // Type 19 passes the campaign name input text through K1 and stores the result under
            // adCampaignTestConfig. An empty result is stored as well, replacing any earlier
            // value, and only the message differs: a result of abc posts Campaign name saved: abc.
            case 19: {
                TestConfigActivity testConfigActivity = (TestConfigActivity) target;
                int testConfigDefault = TestConfigActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) testConfigActivity, "this$0");
                // getMBinding is cast to CompaignNameBindingBase, so this branch only works when
                // the activity's binding is of that type.
                String string = jp.o_2.K1(((CompaignNameBindingBase) testConfigActivity.getMBinding()).nameInput.getText().toString()).toString();
                ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "adCampaignTestConfig", string);
                if (string.length() > 0) {
                    ViewUtilsKt.postToUiThread(testConfigActivity, "Campaign name saved: ".concat(string));
                } else {
                    ViewUtilsKt.postToUiThread(testConfigActivity, "clearer test campaign config.");
                }
                break;
            }
            // Type 21 forwards the click to onBackClickListener when one is set, and ignores it
            // when none is set.
            case 21: {
                AITitleBar titleBar = (AITitleBar) target;
                int titleBarDefault = AITitleBar.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) titleBar, "this$0");
                wm.a_2 function02 = titleBar.onBackClickListener;
                if (function02 != null) {
                    function02.invoke();
                    break;
                }
                break;
            }
            // Type 22 toggles the keyword list by comparing the label text with the show_more
            // string. The label text is the only toggle state, so any text other than show_more
            // takes the collapse branch.
            case 22: {
                TagChoose tagChoose = (TagChoose) target;
                int tagChooseNone = TagChoose.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) tagChoose, "this$0");
                // Label reads show more: it switches to show fewer and the adapter receives the
                // full mKeyWorks list.
                if (kotlin.jvm.internal.Intrinsics.areEqual(tagChoose.getBinding().tvShowMore.getText(), tagChoose.getContext().getString(R.string.show_more))) {
                    tagChoose.getBinding().tvShowMore.setText(tagChoose.getContext().getString(R.string.show_fewer));
                    MultiModeAdapter keyWorksAdapter = tagChoose.viewModel;
                    if (keyWorksAdapter != null) {
                        List list = tagChoose.mKeyWorks;
                        if (list == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mKeyWorks");
                            throw null;
                        }
                        // The adapter field is pointed at the same mKeyWorks list object, not a
                        // new list.
                        keyWorksAdapter.data = list;
                    }
                    // viewModel is read again as a recycler adapter, and the data is assigned
                    // before notifyDataSetChanged so the refresh sees the new list. With a null
                    // viewModel neither step runs.
                    androidx.recyclerview.widget.q0_2 recyclerAdapter = tagChoose.viewModel;
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Otherwise the label returns to show more and the adapter receives the list
                    // P0 builds from mKeyWorks and spacing.
                    tagChoose.getBinding().tvShowMore.setText(tagChoose.getContext().getString(R.string.show_more));
                    MultiModeAdapter keyWorksAdapter2 = tagChoose.viewModel;
                    if (keyWorksAdapter2 != null) {
                        List list2 = tagChoose.mKeyWorks;
                        // mKeyWorks is only checked when the adapter exists, so with no adapter an
                        // unset list throws nothing.
                        if (list2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mKeyWorks");
                            throw null;
                        }
                        List newKeyWorks = km.u_2.P0((Iterable) list2, tagChoose.spacing);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) newKeyWorks, "newKeyWorks");
                        keyWorksAdapter2.data = newKeyWorks;
                    }
                    androidx.recyclerview.widget.q0_2 recyclerAdapter2 = tagChoose.viewModel;
                    if (recyclerAdapter2 != null) {
                        recyclerAdapter2.notifyDataSetChanged();
                    }
                }
                break;
            }
            // Type 23 opens the sender dialog for this activity with the value read from
            // resultLiveData and the view model's userAltNumberList. The choice is passed to a
            // ContactSelectionHandler built on this activity with argument 1.
            case 23: {
                SelectContactWithChooseFromToActivity selectActivity = (SelectContactWithChooseFromToActivity) target;
                int selectDefault = SelectContactWithChooseFromToActivity.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) selectActivity, "this$0");
                String str = (String) selectActivity.getContactVm().resultLiveData.d();
                ContactVm contactVm = selectActivity.getContactVm();
                ContactSelectionHandler selectionHandler = new ContactSelectionHandler(selectActivity, 1);
                PhoneNumberDialogs.showSenderDialog(selectActivity, str, contactVm.userAltNumberList, selectionHandler);
                break;
            }
            // Type 24 calls deleteListener when one is set, and otherwise the click does nothing.
            case 24: {
                EditDeletePhoneView deletePhoneView = (EditDeletePhoneView) target;
                int deletePhoneDefault = EditDeletePhoneView.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) deletePhoneView, "this$0");
                wm.a_2 function03 = deletePhoneView.deleteListener;
                if (function03 != null) {
                    function03.invoke();
                    break;
                }
                break;
            }
            // Type 25 hides askTopRoot and shows the input root layout again. It then restores
            // lastReplyType, first in the toolbar when one exists and then in the manager itself
            // with false as the second argument.
            case 25: {
                AiReplyViewManager manager = (AiReplyViewManager) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) manager, "this$0");
                manager.askTopRoot.setVisibility(View.GONE);
                ((ConstraintLayout) ((RootBinding) manager.binding.inputBinding).root).setVisibility(View.VISIBLE);
                AiReplyToolbarView aiReplyToolbarView = manager.toolbarView;
                AiReplyViewModel aiReplyViewModel = manager.viewModel;
                if (aiReplyToolbarView != null) {
                    aiReplyToolbarView.selectItem(aiReplyViewModel.lastReplyType);
                }
                // The manager's own selectItem runs even when toolbarView is null, so the reply
                // type is restored in the manager either way.
                manager.selectItem(aiReplyViewModel.lastReplyType, false);
                break;
            }
            // Type 26 logs the current loading state, then reports Improve to the listener's
            // callback and selects the Improve item.
            case 26: {
                Object[] logArgs = new Object[1];
                AiReplyToolbarView toolbarView = (AiReplyToolbarView) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) toolbarView, "this$0");
                char[] logChars = LogTags.CHARS;
                AiReplyViewModel aiReplyViewModel2 = toolbarView.viewModel;
                logArgs[0] = android.gov.nist.core.a_2.i("btnImprove onClick typeing:", aiReplyViewModel2.isLoading.d());
                Logger2.debug("AIChattagAIReplyToolbarView", logArgs);
                // areEqual against Boolean.TRUE means a null or false isLoading value both count
                // as not loading. Only an explicit true blocks the action, so a click during
                // loading is logged and then dropped.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(aiReplyViewModel2.isLoading.d(), Boolean.TRUE)) {
                    toolbarView.listener.callback.onTypeSelected("Improve", false);
                    toolbarView.selectItem("Improve");
                    break;
                }
                break;
            }
            // Type 27 builds a PromptManagerDialog on the topic view's activity and gives it the
            // view's shared AiReplyViewModel. With no activity available the click does nothing.
            case 27: {
                TopicView topicView = (TopicView) target;
                int topicDefault = TopicView.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) topicView, "this$0");
                FragmentActivity fragmentActivity = topicView.getFragmentActivity();
                if (fragmentActivity != null) {
                    PromptManagerDialog promptManagerDialog = new PromptManagerDialog(fragmentActivity);
                    AiReplyViewModel mShareViewModel = topicView.getMShareViewModel();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) mShareViewModel, "<set-?>");
                    // viewModel is assigned before y() is called with the activity's support
                    // fragment manager and the tag TopicManagerFragment.
                    promptManagerDialog.viewModel = mShareViewModel;
                    promptManagerDialog.y(fragmentActivity.getSupportFragmentManager(), "TopicManagerFragment");
                    break;
                }
                break;
            }
            // Type 28 calls onMoreClickListener only while expanded is true. When collapsed, or
            // with no listener set, the click is ignored.
            case 28: {
                ExpandableTextView expandableTextView = (ExpandableTextView) target;
                int expandableDefault = ExpandableTextView.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) expandableTextView, "this$0");
                if (expandableTextView.expanded) {
                    wm.a_2 function04 = expandableTextView.onMoreClickListener;
                    if (function04 != null) {
                        function04.invoke();
                        break;
                    }
                }
                break;
            }
            // Any other type toggles voicemail playback on a VoicemailPlayLottieView target.
            // Because this is the default, an unlisted type paired with any other target class
            // fails here with ClassCastException.
            default: {
                VoicemailPlayLottieView voicemailView = (VoicemailPlayLottieView) target;
                int voicemailDefault = VoicemailPlayLottieView.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) voicemailView, "this$0");
                sc.w_2 lottieDrawable = voicemailView.drawable;
                // When i() on the drawable is true, the view clears isPlay, calls j() on the
                // drawable, shows the play icon and invokes onPause if set.
                if (lottieDrawable.i()) {
                    voicemailView.isPlay = false;
                    lottieDrawable.j();
                    voicemailView.setImageResource(R.drawable.icon_voicemail_play);
                    wm.a_2 function05 = voicemailView.onPause;
                    if (function05 != null) {
                        function05.invoke();
                        break;
                    }
                } else {
                    // Otherwise the view loads voicemail_play.json, calls e() and invokes onPlay
                    // if set. The animation is set before e() is called.
                    voicemailView.setAnimation("voicemail_play.json");
                    voicemailView.e();
                    wm.a_2 function06 = voicemailView.onPlay;
                    if (function06 != null) {
                        function06.invoke();
                        break;
                    }
                }
                break;
            }
        }
    }
}
