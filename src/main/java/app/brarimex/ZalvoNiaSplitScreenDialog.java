/*
 * Full-screen dialog over NewZalvoNiaActivity that shows the view model's messages in two panes,
 * localList and remoteList, and reflects live view model and Bluetooth state in its voice-state
 * controls. onCreate prepares the window and inflates binding, then calls setupViews and
 * setupAdapters before it registers observers. Every helper reads binding and throws if it is
 * still unset, so none of them may run earlier. The observers use the activity as lifecycle owner,
 * so they stay registered until that lifecycle is destroyed, even after a dismiss.
 */
package app.brarimex;

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity;
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel;
import ai.braw.common.model.LanguageChangeBean;
import ai.braw.common.model.TransLanModel;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import android.view.WindowManager;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.aicall.ui.DemoClickListener;
import app.analytics.EventRouter;
import app.chatsetting.broadcast.FunctionObserverAdapter;
import app.ui.binding2.VoiceChatBaseBinding;
import app.util.LanguageHelper;

import ble.BleDeviceHelper;

import com.aiphone.secondphonenumber.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Face翻译侧屏对话框
 * 用于全屏显示语音翻译抄本历史记录，提供左右分屏显示本地和远程消息、语音状态转换和蓝牙连接状态监控功能
 *
 * @property activity NewZalvoNiaActivity实例，提供Activity上下文
 * @property viewModel NewZalvoNiaViewModel实例，提供翻译数据和业务逻辑
 */
public final class ZalvoNiaSplitScreenDialog extends Dialog  {
    public final NewZalvoNiaActivity activity;
    /**
     * Assigned in onCreate. Each method that reads it throws an uninitialized-property exception
     * while it is still null.
     */
    public VoiceChatBaseBinding binding;
    public final NewZalvoNiaViewModel viewModel;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Adapter for localList, built in setupAdapters without a localized context.
     * ScrollBottomListener reads the size of its dataList.
     */
    public TransMessageAdapter localAdapter;
    /**
     * Set by the ScrollBottomListener on remoteList: true while that list drags or settles, false
     * once it is idle.
     */
    public boolean localScrolling;
    /**
     * Adapter for remoteList, built with the flag set to true and with localizedContext.
     */
    public TransMessageAdapter remoteAdapter;
    /**
     * Set by the ScrollBottomListener on localList, with the same meaning that localScrolling has
     * for remoteList.
     */
    public boolean remoteScrolling;
    /**
     * Context whose locale follows the remote language. It is built in setupAdapters and passed
     * only to remoteAdapter.
     */
    public Context localizedContext;
    public static final /* synthetic */ int INITIAL_STATE = 0;
    /**
     * Set when a scroll on remoteList ends, and cleared when that list shows its last item, at
     * which point localEarIcon is hidden.
     */
    public boolean showLocalBottomHint;
    /**
     * Counterpart of showLocalBottomHint for localList and remoteEarIcon.
     */
    public boolean showRemoteBottomHint;

    /**
     * The activity serves as the dialog's context, and through the third argument as the lifecycle
     * owner for every observer that onCreate registers.
     */
    public ZalvoNiaSplitScreenDialog(NewZalvoNiaActivity activity, NewZalvoNiaViewModel viewModel, NewZalvoNiaActivity lifecycleOwner) {
        super(activity, R.style.FullScreenDialog);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.activity = activity;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * When the view model is not flipped, localVoiceState gets the icon_face_ble_right image and
     * micVoiceState gets icon_face_ble_left. When it is flipped, only localVoiceState's image is
     * cleared to null, and micVoiceState keeps its current image. Binding must already be set.
     */
    public static final void updateRecognizingImages(ZalvoNiaSplitScreenDialog zalvoNiaSplitScreenDialog) {
        if (!zalvoNiaSplitScreenDialog.viewModel.isFlipped()) {
            VoiceChatBaseBinding voiceChatBaseBinding = zalvoNiaSplitScreenDialog.binding;
            if (voiceChatBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                voiceChatBaseBinding = null;
            }
            voiceChatBaseBinding.localVoiceState.setRecognizingImg(Integer.valueOf(R.drawable.icon_face_ble_right));
            VoiceChatBaseBinding voiceChatBaseBinding2 = zalvoNiaSplitScreenDialog.binding;
            if (voiceChatBaseBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                voiceChatBaseBinding2 = null;
            }
            voiceChatBaseBinding2.micVoiceState.setRecognizingImg(Integer.valueOf(R.drawable.icon_face_ble_left));
            return;
        }
        VoiceChatBaseBinding voiceChatBaseBinding3 = zalvoNiaSplitScreenDialog.binding;
        if (voiceChatBaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            voiceChatBaseBinding3 = null;
        }
        voiceChatBaseBinding3.localVoiceState.setRecognizingImg(null);
    }

    /**
     * The cancel event is dismissed and logged only while the dialog is showing, so a repeated
     * call, or a call before show, records nothing.
     */
    public final void cancelFlip() {
        if (isShowing()) {
            dismiss();
            EventRouter.instance.trackSimpleEvent("local_trans_flip_cancel", null);
        }
    }

    /**
     * Must run after binding is set. Each adapter receives getMessageList() and the view model.
     * They differ in the boolean flag, in the localized context that only the remote one gets, and
     * in the FaceMessageMenuHandler kind: 0 for local, 1 for remote.
     */
    public final void setupAdapters() {
        NewZalvoNiaViewModel newZalvoNiaViewModel = this.viewModel;
        TransLanModel value = newZalvoNiaViewModel.getRemoteLang().getValue();
        // The remote language must already hold a value. A null value throws here, before any
        // adapter is created.
        Intrinsics.checkNotNull(value);
        // The locale is derived from the remote language's name, not from its local display name.
        this.localizedContext = createLocalizedContext(value.getName());
        TransMessageAdapter transMessageAdapter = new TransMessageAdapter(newZalvoNiaViewModel.getMessageList(), newZalvoNiaViewModel, false, null, new FaceMessageMenuHandler(this, 0));
        this.localAdapter = transMessageAdapter;
        VoiceChatBaseBinding voiceChatBaseBinding = this.binding;
        if (voiceChatBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            voiceChatBaseBinding = null;
        }
        voiceChatBaseBinding.localList.setAdapter(transMessageAdapter);
        TransMessageAdapter transMessageAdapter2 = new TransMessageAdapter(newZalvoNiaViewModel.getMessageList(), newZalvoNiaViewModel, true, this.localizedContext, new FaceMessageMenuHandler(this, 1));
        this.remoteAdapter = transMessageAdapter2;
        VoiceChatBaseBinding voiceChatBaseBinding2 = this.binding;
        if (voiceChatBaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            voiceChatBaseBinding2 = null;
        }
        voiceChatBaseBinding2.remoteList.setAdapter(transMessageAdapter2);
    }

    /**
     * Wires the click and scroll listeners and shows the voice controls that fit the current chat
     * mode. The mode is read once, so a later mode change is not applied by this method.
     */
    public final void setupViews() {
        updateLanguageLabels();
        VoiceChatBaseBinding voiceChatBaseBinding = this.binding;
        VoiceChatBaseBinding voiceChatBaseBinding2 = null;
        if (voiceChatBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            voiceChatBaseBinding = null;
        }
        // VoiceButtonClick kinds 3, 4 and 5 go to the back icon, the remote ear icon and the local
        // ear icon. Kinds 0, 1 and 2 are attached in onCreate.
        voiceChatBaseBinding.backIcon.setOnClickListener(new VoiceButtonClick(this, 3));
        VoiceChatBaseBinding voiceChatBaseBinding3 = this.binding;
        if (voiceChatBaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            voiceChatBaseBinding3 = null;
        }
        // The listener on localList is kind 0 and the one on remoteList is kind 1. Each hides the
        // ear icon named for the other side.
        voiceChatBaseBinding3.localList.addOnScrollListener(new ScrollBottomListener(this, 0));
        VoiceChatBaseBinding voiceChatBaseBinding4 = this.binding;
        if (voiceChatBaseBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            voiceChatBaseBinding4 = null;
        }
        voiceChatBaseBinding4.remoteEarIcon.setOnClickListener(new VoiceButtonClick(this, 4));
        VoiceChatBaseBinding voiceChatBaseBinding5 = this.binding;
        if (voiceChatBaseBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            voiceChatBaseBinding5 = null;
        }
        voiceChatBaseBinding5.remoteList.addOnScrollListener(new ScrollBottomListener(this, 1));
        VoiceChatBaseBinding voiceChatBaseBinding6 = this.binding;
        if (voiceChatBaseBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            voiceChatBaseBinding6 = null;
        }
        voiceChatBaseBinding6.localEarIcon.setOnClickListener(new VoiceButtonClick(this, 5));
        NewZalvoNiaViewModel newZalvoNiaViewModel = this.viewModel;
        // In free chat, only remoteVoiceState is visible, and its animation starts right away.
        if (newZalvoNiaViewModel.getChatMode().getValue() == ChatMode.CHAT_FREELY) {
            VoiceChatBaseBinding voiceChatBaseBinding7 = this.binding;
            if (voiceChatBaseBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                voiceChatBaseBinding7 = null;
            }
            voiceChatBaseBinding7.micVoiceState.setVisibility(View.GONE);
            VoiceChatBaseBinding voiceChatBaseBinding8 = this.binding;
            if (voiceChatBaseBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                voiceChatBaseBinding8 = null;
            }
            voiceChatBaseBinding8.localVoiceState.setVisibility(View.GONE);
            VoiceChatBaseBinding voiceChatBaseBinding9 = this.binding;
            if (voiceChatBaseBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                voiceChatBaseBinding9 = null;
            }
            voiceChatBaseBinding9.remoteVoiceState.setVisibility(View.VISIBLE);
            VoiceChatBaseBinding voiceChatBaseBinding10 = this.binding;
            if (voiceChatBaseBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                voiceChatBaseBinding2 = voiceChatBaseBinding10;
            }
            voiceChatBaseBinding2.remoteVoiceState.startAnimation();
            return;
        }
        // In any other mode, null included, the mic and local controls are shown and the remote
        // one is hidden. At most one animation starts: local speaking takes precedence over remote
        // speaking, and neither starts if no one is speaking. Local speaking animates
        // localVoiceState, while remote speaking animates micVoiceState.
        VoiceChatBaseBinding voiceChatBaseBinding11 = this.binding;
        if (voiceChatBaseBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            voiceChatBaseBinding11 = null;
        }
        voiceChatBaseBinding11.micVoiceState.setVisibility(View.VISIBLE);
        VoiceChatBaseBinding voiceChatBaseBinding12 = this.binding;
        if (voiceChatBaseBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            voiceChatBaseBinding12 = null;
        }
        voiceChatBaseBinding12.localVoiceState.setVisibility(View.VISIBLE);
        VoiceChatBaseBinding voiceChatBaseBinding13 = this.binding;
        if (voiceChatBaseBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            voiceChatBaseBinding13 = null;
        }
        voiceChatBaseBinding13.remoteVoiceState.setVisibility(View.GONE);
        if (newZalvoNiaViewModel.isLocalSpeaking()) {
            VoiceChatBaseBinding voiceChatBaseBinding14 = this.binding;
            if (voiceChatBaseBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                voiceChatBaseBinding2 = voiceChatBaseBinding14;
            }
            voiceChatBaseBinding2.localVoiceState.startAnimation();
            return;
        }
        if (newZalvoNiaViewModel.isRemoteSpeaking()) {
            VoiceChatBaseBinding voiceChatBaseBinding15 = this.binding;
            if (voiceChatBaseBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                voiceChatBaseBinding2 = voiceChatBaseBinding15;
            }
            voiceChatBaseBinding2.micVoiceState.startAnimation();
        }
    }

    /**
     * Copies the current configuration and replaces only its locale, so other settings such as
     * density and night mode carry into the returned context. LanguageHelper maps the given name
     * to a language and country pair. For example, a pair of es and MX yields the locale es_MX.
     */
    public final Context createLocalizedContext(String str) {
        Configuration configuration = new Configuration(getContext().getResources().getConfiguration());
        LanguageChangeBean languageFromAsrTag = LanguageHelper.getLanguageFromAsrTag(str);
        configuration.setLocale(new Locale(languageFromAsrTag.getLanguage(), languageFromAsrTag.getCountryCode()));
        Context contextCreateConfigurationContext = getContext().createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(contextCreateConfigurationContext, "context.createConfigurationContext(configuration)");
        return contextCreateConfigurationContext;
    }

    /**
     * Reads both languages' local display names and falls back to an empty string when the
     * language or its name is null. The local language's name goes into remoteLangText, and the
     * remote language's name goes into localLangText.
     */
    public final void updateLanguageLabels() {
        NewZalvoNiaViewModel newZalvoNiaViewModel = this.viewModel;
        TransLanModel value = newZalvoNiaViewModel.getLocalLang().getValue();
        String str = "";
        String localName = str;
        if (value != null) {
            String localName2 = value.getLocalName();
            if (localName2 != null) {
                localName = localName2;
            }
        }
        TransLanModel value2 = newZalvoNiaViewModel.getRemoteLang().getValue();
        if (value2 != null) {
            String localName3 = value2.getLocalName();
            if (localName3 != null) {
                str = localName3;
            }
        }
        VoiceChatBaseBinding voiceChatBaseBinding = this.binding;
        VoiceChatBaseBinding voiceChatBaseBinding2 = null;
        if (voiceChatBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            voiceChatBaseBinding = null;
        }
        String str2 = localName;
        voiceChatBaseBinding.remoteLangText.setText(str2);
        VoiceChatBaseBinding voiceChatBaseBinding3 = this.binding;
        if (voiceChatBaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            voiceChatBaseBinding2 = voiceChatBaseBinding3;
        }
        String str3 = str;
        voiceChatBaseBinding2.localLangText.setText(str3);
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Integer.MIN_VALUE is the bit of
            // WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the status and
            // navigation bar colours set below need before they take effect.
            window.addFlags(Integer.MIN_VALUE);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog's window through to the
            // windows behind it.
            window2.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setStatusBarColor(getContext().getColor(R.color.bg_card));
        }
        Window window4 = getWindow();
        if (window4 != null) {
            window4.setNavigationBarColor(getContext().getColor(R.color.bg_card));
        }
        // Inflated without a parent. The root then becomes the content view, and the window is
        // stretched to match the parent in both directions.
        ViewDataBinding viewDataBindingInflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_face_trans_split_screen, null, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBindingInflate, "inflate(\n            Lay\u2026          false\n        )");
        // Assigned before setupViews and setupAdapters, because both of them read binding.
        this.binding = (VoiceChatBaseBinding) viewDataBindingInflate;
        setContentView(this.binding.getRoot());
        Window window5 = getWindow();
        if (window5 != null) {
            window5.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // setupViews runs first, so the scroll listeners are attached before either list gets its
        // adapter.
        setupViews();
        setupAdapters();
        // Each ZalvoNiaStateHandler kind, 0 to 7, pairs with one LiveData source. All of them
        // observe with the activity as owner, so updates arrive only while the activity is at
        // least started.
        this.viewModel.getStatus().observe(this.lifecycleOwner, new FunctionObserverAdapter(10, new ZalvoNiaStateHandler(this, 0)));
        this.viewModel.getLocalLang().observe(this.lifecycleOwner, new FunctionObserverAdapter(10, new ZalvoNiaStateHandler(this, 1)));
        this.viewModel.getRemoteLang().observe(this.lifecycleOwner, new FunctionObserverAdapter(10, new ZalvoNiaStateHandler(this, 2)));
        this.viewModel.getVolumeLive().observe(this.lifecycleOwner, new FunctionObserverAdapter(10, new ZalvoNiaStateHandler(this, 3)));
        this.viewModel.getTtsPlaying().observe(this.lifecycleOwner, new FunctionObserverAdapter(10, new ZalvoNiaStateHandler(this, 4)));
        this.viewModel.getMuteRecording().observe(this.lifecycleOwner, new FunctionObserverAdapter(10, new ZalvoNiaStateHandler(this, 5)));
        // The Bluetooth connection status and the connected data come from static LiveData in
        // BleDeviceHelper, not from the view model.
        LiveData connectionStatusData = BleDeviceHelper.connectionStatusData;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        final ZalvoNiaStateHandler zalvoNiaStateHandler = new ZalvoNiaStateHandler(this, 6);
        connectionStatusData.observe(lifecycleOwner, new FunctionObserverAdapter(10, zalvoNiaStateHandler));
        LiveData liveData = BleDeviceHelper.connectedData;
        LifecycleOwner lifecycleOwner2 = this.lifecycleOwner;
        final ZalvoNiaStateHandler zalvoNiaStateHandler2 = new ZalvoNiaStateHandler(this, 7);
        liveData.observe(lifecycleOwner2, new FunctionObserverAdapter(10, zalvoNiaStateHandler2));
        VoiceChatBaseBinding voiceChatBaseBinding3 = this.binding;
        if (voiceChatBaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            voiceChatBaseBinding3 = null;
        }
        voiceChatBaseBinding3.localVoiceState.setOnClickListener(new VoiceButtonClick(this, 0));
        VoiceChatBaseBinding voiceChatBaseBinding4 = this.binding;
        if (voiceChatBaseBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            voiceChatBaseBinding4 = null;
        }
        voiceChatBaseBinding4.micVoiceState.setOnClickListener(new VoiceButtonClick(this, 1));
        VoiceChatBaseBinding voiceChatBaseBinding5 = this.binding;
        if (voiceChatBaseBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            voiceChatBaseBinding5 = null;
        }
        voiceChatBaseBinding5.getRoot().setOnClickListener(new DemoClickListener(2));
        VoiceChatBaseBinding voiceChatBaseBinding6 = this.binding;
        if (voiceChatBaseBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            voiceChatBaseBinding6 = null;
        }
        voiceChatBaseBinding6.remoteVoiceState.setOnClickListener(new VoiceButtonClick(this, 2));
    }

    @Override // android.app.Dialog
    public final void onDetachedFromWindow() {
        // Clearing both adapters on detach unhooks each list from its adapter. The direct null
        // check on binding skips this step when onCreate never ran, which avoids the
        // uninitialized-property exception.
        super.onDetachedFromWindow();
        if (this.binding != null) {
            VoiceChatBaseBinding voiceChatBaseBinding = this.binding;
            VoiceChatBaseBinding voiceChatBaseBinding2 = null;
            if (voiceChatBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                voiceChatBaseBinding = null;
            }
            voiceChatBaseBinding.localList.setAdapter(null);
            VoiceChatBaseBinding voiceChatBaseBinding3 = this.binding;
            if (voiceChatBaseBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                voiceChatBaseBinding2 = voiceChatBaseBinding3;
            }
            voiceChatBaseBinding2.remoteList.setAdapter(null);
        }
    }
}
