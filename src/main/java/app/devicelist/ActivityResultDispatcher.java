/*
 * Routes many kinds of UI and camera callbacks through one small object that holds a target and an
 * int mode. The constructor stores both, and onActivityResult and t switch on mode to decide what
 * type the target is cast to and which body runs. The other interface methods ignore mode and cast
 * the target to one fixed type each. The mode and the target passed to the constructor must agree,
 * because each branch casts without checking and a mismatch fails with ClassCastException. Each
 * branch only reads the target and calls back into it, so no state is shared between branches.
 */
package app.devicelist;

import ai.braw.aichat.ui.bluetooth.BluetoothAddDeviceActivity;
import ai.braw.aichat.ui.createchat.CreateChatActivity;
import ai.braw.aiphone.StartActivity;
import ai.braw.common.pickcc.CountryCodePickerActivity;
import ai.braw.common.widget.AIEditText;
import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.number.autoreply.AutoReplySelectActivity;
import ai.braw.number.setting.ManageNumbersActivity;
import ai.braw.number.setting.NumSettingCallForwardingActivity;
import ai.braw.number.setting.NumSettingSaveForwardNumActivity;
import ai.braw.number.setting.NumberSettingsActivity;
import ai.braw.setting.ui.feedback.AIFeedbackActivity;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.impl.u0_2;
import androidx.fragment.app.a2_2;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import app.chatinput.AutoReplySelectLauncher;

import chat.Companion;

import com.aiphone.secondphonenumber.R;

import app.countrycode.ContactItem2;

import app.createchat.ShowDelayedCoroutine;

import app.ui.binding2.ChatInputBindingBase;

import dn.w_2;

import feedback.FeedbackUploadCoroutine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import km.u_2;

import analytics.upload.AutoReplyEditLauncher;

import drarevio.m0_2;

import app.number.settings.ManageNumbersLoadJob;

import kotlin.jvm.internal.Intrinsics;

import register.RegisterFragment;

import app.databinding2.AbstractRegisterBinding;

import app.databinding.NumberSettingsBaseBinding;

import app.ui.tags.TagEditBase;

import unnamed.CommonUtilsKt;
import unnamed.MultiTaskRunnable;

import v6.c1_2;
import v6.g2_2;
import v6.h2;
import v6.i0_2;
import v6.j0_2;
import v6.q1_2;
import v6.z1_2;

/**
 * Shared callback class; {@code mode} selects which callback body runs for {@code target}.
 */
public final class ActivityResultDispatcher implements ActivityResultCallback, fa.e_2, app.task.IndexCallback, k9.j_2, s6.a_2, da.d_2, tg.g {
    /**
     * Picks the branch in onActivityResult and t; any value not matched by a case falls to that
     * method's default branch, which still casts the target to the default's type.
     */
    public final int mode;
    public final Object target;

    /**
     * The target comes first and the mode second, the reverse of the order the fields are assigned
     * in.
     */
    public ActivityResultDispatcher(Object obj, int i10) {
        this.mode = i10;
        this.target = obj;
    }

    /**
     * Ignores mode: the target must be a NavController, and the boolean from NavigationUI for this
     * menu item is returned as is.
     */
    @Override
    public final boolean a(MenuItem menuItem) {
        return NavigationUI.e((NavController) this.target, menuItem);
    }

    @Override
    public final Object apply(Object obj) {
        CommonUtilsKt.throwIfNotNull(this.target);
        Void unused = (Void) obj;
        int i10 = z1_2.a;
        throw null;
    }

    /**
     * Ignores mode and needs a CountryCodePickerActivity target; the picked entry must be a
     * ContactItem2 or the cast fails.
     */
    @Override
    public final void onIndexSelected(int i10, int i11, app.task.IndexEntry indexEntity) {
        CountryCodePickerActivity this$0 = (CountryCodePickerActivity) this.target;
        ContactItem2 indexCountry = (ContactItem2) indexEntity;
        int i12 = CountryCodePickerActivity.DEFAULT_CHINA_TYPE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A negative first index marks a header or footer row rather than a country, so a short
        // toast (duration 0) is shown instead of a selection; for example i10 = -1 and i11 = 3
        // shows "Header/Footer:" plus the entry's index field, then "  :3".
        if (i10 < 0) {
            Toast.makeText(this$0, "Header/Footer:" + indexCountry.indexField + "  :" + i11, 0).show();
            return;
        }
        Intrinsics.checkNotNullExpressionValue(indexCountry, "entity");
        // Only non-negative indexes reach here, so only real country rows close the picker with a
        // result.
        this$0.finishWithCountry(indexCountry);
    }

    /**
     * Result code -1 is Activity.RESULT_OK; most branches act only on it and on a non-null Intent,
     * and return quietly otherwise.
     */
    @Override
    public final void onActivityResult(Object obj) {
        Object obj2 = this.target;
        switch (this.mode) {
            // RESULT_OK restarts the scan; any other code, such as a cancel, only refreshes the
            // view state so the screen does not stay in a waiting state.
            case 0:
                BluetoothAddDeviceActivity this$0 = (BluetoothAddDeviceActivity) obj2;
                ActivityResult it = (ActivityResult) obj;
                int i10 = BluetoothAddDeviceActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (it.getResultCode() == -1) {
                    this$0.startScan();
                    return;
                } else {
                    this$0.updateViewState();
                    return;
                }
            case 1:
                CreateChatActivity this$02 = (CreateChatActivity) obj2;
                ActivityResult result = (ActivityResult) obj;
                Companion companion = CreateChatActivity.INSTANCE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        // A missing "selectContactList" extra becomes an empty list, so
                        // mergeContacts always receives a non-null list.
                        ArrayList arrayListExtra = data.getParcelableArrayListExtra("selectContactList");
                        ArrayList arrayList = arrayListExtra != null ? u_2.T0(arrayListExtra) : new ArrayList();
                        ArrayList newTags = this$02.getMViewModel().mergeContacts(arrayList);
                        TagEditBase tagEditBase = this$02.tagEdit;
                        if (tagEditBase != null) {
                            // The tag editor gets its own ArrayList copy of the merged result, so
                            // later changes to the editor's list do not touch the list the view
                            // model returned.
                            tagEditBase.tags = new ArrayList(newTags);
                            tagEditBase.clearTags();
                        }
                        TagEditBase tagEditBase2 = this$02.tagEdit;
                        if (tagEditBase2 != null) {
                            tagEditBase2.clearTags();
                        }
                        ((ChatInputBindingBase) this$02.getMBinding()).selectedLayout.setVisibility(0);
                        ((ChatInputBindingBase) this$02.getMBinding()).emptyLayout.setVisibility(8);
                        // ShowDelayedCoroutine is started only while the view model is not
                        // checked; when it is checked the branch ends without starting it.
                        if (!this$02.getMViewModel().isChecked()) {
                            jm.j_2.t0(d7.f_2.s0(this$02), null, null, new ShowDelayedCoroutine(this$02, null), 3);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                AutoReplySelectActivity this$03 = (AutoReplySelectActivity) obj2;
                ActivityResult result2 = (ActivityResult) obj;
                AutoReplySelectLauncher autoReplySelectLauncher = AutoReplySelectActivity.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(result2, "result");
                // Only result code 1000 closes this screen as well; RESULT_OK and every other code
                // leave it open.
                if (result2.getResultCode() == 1000) {
                    this$03.finish();
                    return;
                }
                return;
            case 5:
                ManageNumbersActivity this$04 = (ManageNumbersActivity) obj2;
                ActivityResult result3 = (ActivityResult) obj;
                AutoReplyEditLauncher companion2 = ManageNumbersActivity.Companion;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(result3, "result");
                int resultCode = result3.getResultCode();
                // The condition lets only result code 12 through: -1 returns, and so does any code
                // other than 12; on 12 the numbers are reloaded by ManageNumbersLoadJob.
                if (resultCode == -1 || resultCode != 12) {
                    return;
                }
                jm.j_2.t0(d7.f_2.s0(this$04), null, null, new ManageNumbersLoadJob(this$04, null), 3);
                return;
            case 6:
                NumSettingCallForwardingActivity this$05 = (NumSettingCallForwardingActivity) obj2;
                ActivityResult result4 = (ActivityResult) obj;
                int i11 = NumSettingCallForwardingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(result4, "result");
                if (result4.getResultCode() == -1) {
                    Intent data2 = result4.getData();
                    if (data2 != null) {
                        AINormalOptionBar aINormalOptionBar = this$05.forwardNumBar;
                        // Throws if forwardNumBar has not been set, so the view must exist before
                        // a result arrives.
                        Intrinsics.checkNotNull(aINormalOptionBar);
                        // The digits are shown with a leading plus, for example "1555" becomes
                        // "+1555"; a missing RESULT_NEW_NAME extra concatenates as "+null".
                        aINormalOptionBar.setSubTitleText("+" + data2.getStringExtra("RESULT_NEW_NAME"));
                        return;
                    }
                    return;
                }
                return;
            case 7:
                NumSettingSaveForwardNumActivity this$06 = (NumSettingSaveForwardNumActivity) obj2;
                ActivityResult it2 = (ActivityResult) obj;
                int i12 = NumSettingSaveForwardNumActivity.defaultCode;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter(it2, "result");
                if (it2.getResultCode() == -1) {
                    Intent data3 = it2.getData();
                    if (data3 != null) {
                        // The "cc" code is saved and shown in the phone field only when present;
                        // otherwise the earlier code stays.
                        String stringExtra = data3.getStringExtra("cc");
                        if (stringExtra != null) {
                            this$06.numberType = stringExtra;
                            AIEditText phoneEditText = this$06.getPhoneEditText();
                            w_2[] properties = AIEditText.delegatedProperties;
                            phoneEditText.setPhoneCode(stringExtra, true);
                        }
                        // 0 is the default when "avatar" is absent, so 0 means no icon and the
                        // current area icon is kept.
                        int intExtra = data3.getIntExtra("avatar", 0);
                        if (intExtra != 0) {
                            this$06.getPhoneEditText().setAreaIcon(intExtra);
                        }
                        String stringExtra2 = data3.getStringExtra("shortCC");
                        // A missing "shortCC" falls back to "us" instead of keeping the earlier
                        // value.
                        if (stringExtra2 == null) {
                            stringExtra2 = "us";
                        }
                        this$06.countryCode = stringExtra2;
                        return;
                    }
                    return;
                }
                return;
            case 8:
                NumberSettingsActivity this$07 = (NumberSettingsActivity) obj2;
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                Intent data4 = activityResult.getData();
                // Result code 10 updates the number name, 11 the call-forwarding row and 16 the
                // voicemail row; any other code, or a null Intent, changes nothing.
                int resultCode2 = activityResult.getResultCode();
                if (resultCode2 != 10) {
                    if (resultCode2 != 11) {
                        if (resultCode2 != 16 || data4 == null) {
                            return;
                        }
                        NumberSettingsBaseBinding binding = this$07.getBinding();
                        String str;
                        // Flag 1 shows the "on" text; 0, a missing extra or any other value shows
                        // "off".
                        if (data4.getIntExtra("NUM_SETTING_VOICEMAIL_FLAG", 0) == 1) {
                            str = this$07.getString(R.string.on);
                        } else {
                            str = this$07.getString(R.string.off);
                        }
                        Intrinsics.checkNotNullExpressionValue(str, "if (data.getIntExtra(\n  \u2026braw.common.R.string.off)");
                        binding.voicemail.setSubTitleText(str);
                        // The raw flag is stored too, so vmSwitch holds the number returned, not
                        // just whether it was 1.
                        this$07.vmSwitch = data4.getIntExtra("NUM_SETTING_VOICEMAIL_FLAG", 0);
                        return;
                    } else if (data4 != null) {
                        NumberSettingsBaseBinding binding2 = this$07.getBinding();
                        String str2;
                        if (data4.getIntExtra("NUM_SETTING_FORWARD_FLAG", 0) == 1) {
                            str2 = this$07.getString(R.string.on);
                        } else {
                            str2 = this$07.getString(R.string.off);
                        }
                        Intrinsics.checkNotNullExpressionValue(str2, "if (data.getIntExtra(\n  \u2026braw.common.R.string.off)");
                        binding2.callForwarding.setSubTitleText(str2);
                        this$07.fSwitch = data4.getIntExtra("NUM_SETTING_FORWARD_FLAG", 0);
                        return;
                    } else {
                        return;
                    }
                } else if (data4 != null) {
                    // String.valueOf turns a missing RESULT_NUM extra into the text "null" rather
                    // than throwing.
                    this$07.getBinding().numbername.setSubTitleText(String.valueOf(data4.getStringExtra("RESULT_NUM")));
                    return;
                } else {
                    return;
                }
            case 9:
                AIFeedbackActivity this$08 = (AIFeedbackActivity) obj2;
                // In this mode the callback value is a List, not an ActivityResult.
                List it3 = (List) obj;
                int i14 = AIFeedbackActivity.requestCode;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                Collection collection = it3;
                // A null or empty list starts no upload; otherwise FeedbackUploadCoroutine
                // receives the list and the activity.
                if (collection == null || collection.isEmpty()) {
                    return;
                }
                jm.j_2.t0(d7.f_2.s0(this$08), m0_2.c, null, new FeedbackUploadCoroutine(it3, this$08, null), 2);
                return;
            // Every mode not matched above lands here, so the target must be a RegisterFragment.
            default:
                RegisterFragment this$09 = (RegisterFragment) obj2;
                ActivityResult result5 = (ActivityResult) obj;
                int i15 = RegisterFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                Intrinsics.checkNotNullParameter(result5, "result");
                if (result5.getResultCode() == -1) {
                    Intent data5 = result5.getData();
                    if (data5 != null) {
                        String stringExtra3 = data5.getStringExtra("cc");
                        if (stringExtra3 != null) {
                            // The country code goes into the view model first, then the phone
                            // field is updated, then the field's current text is published again
                            // so phoneLiveData matches the newly shown code.
                            this$09.getViewModel().countryCodeLiveData.i(stringExtra3);
                            AbstractRegisterBinding abstractRegisterBinding = this$09.binding;
                            if (abstractRegisterBinding != null) {
                                abstractRegisterBinding.phoneEditText.setPhoneCode(stringExtra3, false);
                                androidx.lifecycle.h0_2 phoneLiveData = this$09.getViewModel().phoneLiveData;
                                AbstractRegisterBinding abstractRegisterBinding2 = this$09.binding;
                                if (abstractRegisterBinding2 != null) {
                                    phoneLiveData.i(abstractRegisterBinding2.phoneEditText.getInputText());
                                } else {
                                    // An unset binding here throws
                                    // UninitializedPropertyAccessException naming "mBinding"
                                    // instead of a plain NullPointerException.
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        }
                        // The short code is published whether or not "cc" was present, falling
                        // back to "us" when "shortCC" is absent.
                        androidx.lifecycle.h0_2 shortCodeLiveData = this$09.getViewModel().shortCodeLiveData;
                        String stringExtra4 = data5.getStringExtra("shortCC");
                        shortCodeLiveData.i(stringExtra4 != null ? stringExtra4 : "us");
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Ignores mode and casts the target to a2_2 before calling its a().
     */
    @Override
    public final void d() {
        a2_2 controller = (a2_2) this.target;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        controller.a();
    }

    /**
     * Ignores mode and needs a StartActivity target; it returns that activity's firstLaunch flag
     * unchanged.
     */
    @Override
    public final boolean e() {
        StartActivity this$0 = (StartActivity) this.target;
        int i10 = StartActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.firstLaunch;
    }

    /**
     * Not tied to mode: the target is cast to h2 regardless of what the constructor was given, and
     * session is passed on only at the end.
     */
    public final void activate(g2_2 session) {
        g2_2 captureSession = (h2) this.target;
        // Fails with NullPointerException before the registry is touched, so a missing e never
        // leaves the target half registered.
        Objects.requireNonNull(captureSession.e);
        c1_2 registry = captureSession.b;
        // Both set changes happen under registry.b, so other code holding that lock never sees the
        // target in both sets or in neither.
        synchronized (registry.b) {
            ((Set) registry.c).add(captureSession);
            ((Set) registry.e).remove(captureSession);
        }
        // Sessions registered before this one release their deferred resources and close.
        for (g2_2 other : (ArrayList<g2_2>) registry.c()) {
            // The loop stops at the target itself, so only sessions ahead of it in the list are
            // processed and those after it are untouched.
            if (other == captureSession) {
                break;
            }
            h2 otherSession = (h2) other;
            // The deferred list is read and cleared under that session's own lock; setting it to
            // null afterwards means a later pass finds nothing and calls b() on no surface twice.
            synchronized (otherSession.a) {
                List deferred = otherSession.j;
                if (deferred != null) {
                    for (u0_2 surface : (List<u0_2>) deferred) {
                        surface.b();
                    }
                    otherSession.j = null;
                }
            }
            otherSession.t.c();
        }
        // Forwarding happens only after every earlier session has been handled.
        captureSession.e.e(session);
    }

    /**
     * Every returned branch gives a text label for the pending result; each either hands
     * resultCallback to the target or schedules work that receives it.
     */
    @Override
    public final Object t(k9.i_2 resultCallback) {
        Object obj = this.target;
        switch (this.mode) {
            case 11:
                v6.i_2 sessionConfigurator = (v6.i_2) obj;
                sessionConfigurator.getClass();
                // The update runs on the target's executor c rather than on the calling thread,
                // and the callback travels with the task.
                MultiTaskRunnable updateTask = new MultiTaskRunnable(sessionConfigurator, 20, resultCallback);
                sessionConfigurator.c.execute(updateTask);
                return "updateSessionConfigAsync";
            case 12:
                ((jm.j_2) obj).getClass();
                throw null;
            case 13:
                ((qh.b) obj).getClass();
                throw null;
            case 14:
                ((v6.g0_2) obj).a = resultCallback;
                return "waitFor3AResult";
            case 15:
                AtomicReference reference = (AtomicReference) obj;
                int i10 = i0_2.a;
                // Replaces whatever the reference held before, so only the latest callback is
                // kept.
                reference.set(new v6.h0_2(resultCallback, 0));
                return "OnScreenFlashUiApplied";
            case 16:
                ((i0_2) obj).getClass();
                throw null;
            case 17:
                ((j0_2) obj).getClass();
                throw null;
            case 18:
                q1_2 aePrecaptureTrigger = (q1_2) obj;
                aePrecaptureTrigger.getClass();
                // Like mode 11, the work is queued on the target's executor b_2 with the callback
                // attached.
                MultiTaskRunnable precaptureTask = new MultiTaskRunnable(aePrecaptureTrigger, 27, resultCallback);
                aePrecaptureTrigger.b_2.execute(precaptureTask);
                return "triggerAePrecapture";
            case 21:
                w6.d_2 requestListener = (w6.d_2) obj;
                requestListener.c = resultCallback;
                // The label includes the listener's own toString, so two listeners can be told
                // apart in logs.
                return "RequestCompleteListener[" + requestListener + "]";
            case 23:
                j7.p_2 settableFuture = (j7.p_2) obj;
                settableFuture.p = resultCallback;
                // The hash code in the label identifies which future the callback belongs to.
                return "SettableFuture hashCode: " + settableFuture.hashCode();
            default:
                ((j7.r_2) obj).J = resultCallback;
                return "SurfaceOutputImpl close future complete";
        }
    }
}
