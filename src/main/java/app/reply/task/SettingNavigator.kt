/*
 * Implements ISetting in three groups of methods. The first manages the user's blocked numbers
 * through the user API and mirrors each accepted change into the cached user on BaseApplication.
 * The second builds language-picker bottom sheets or, when no sheet is wanted, opens the matching
 * full-screen activity. The third opens settings, account and web screens. The block methods
 * normalize numbers with CalsaToCompanion before sending them, but keep the numbers as given in
 * the local list. The two-sided picker shares its mutable state among its listeners through Ref
 * holders.
 */
package app.reply.task

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import ai.braw.common.model.PageFrom
import ai.braw.common.model.TransLanModel
import app.reply.task.BlockNumberCodec as CalsaToCompanion
import ai.braw.setting.model.BlockNums
import ai.braw.setting.ui.AboutActivity
import ai.braw.setting.ui.feedback.AIFeedbackActivity
import ai.braw.setting.ui.login.LoginActivity
import ai.braw.setting.ui.notification.NotificationSetActivity
import ai.braw.setting.ui.register.BindPhoneActivity
import ai.braw.setting.ui.register.NumberIntroduceActivity
import ai.braw.setting.ui.register.RegisterActivity
import ai.braw.setting.ui.register.RegisterSuccessActivity
import ai.braw.setting.ui.set.AiWebViewActivity
import ai.braw.setting.ui.set.AppSettingActivity
import ai.braw.setting.ui.set.AutoTransActivity
import ai.braw.setting.ui.set.CallSettingActivity
import ai.braw.setting.ui.set.RatesActivity
import ai.braw.setting.ui.set.TransLanActivity
import analytics.upload.AutoReplyEditLauncher
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.UserApi
import api.UserComponent
import app.reply.task.LanguageIndexListener as ActionDispatcher
import app.chatinput.AutoReplySelectLauncher
import app.common.util.AbstractEncoder
import app.databinding2.IndexListBindingBase as DialogCallLanguageBinding
import app.databinding2.AbstractCallerBinding as DialogCallLanguageWithBothBinding
import app.di.AppComponent
import app.reply.task.ClearSearchClickListener as ActionClickListener
import app.info.ISetting
import app.lang.picker.LanClickListener
import app.lang.picker.LanIndexChangeListener
import app.lang.picker.LanSelectAction
import app.lang.picker.LanSwapClickListener
import app.lang.picker.LanTypeClickListener
import app.lang.picker.NoOpAction
import app.lang.picker.SaveAutoTransLanAction
import app.lang.picker.SaveTransLanAction
import app.lang.picker.SearchCollectJob
import app.lang.picker.SimpleNoOpAction
import app.setting.handlers.TransLanAdapter
import app.reply.task.TransLanLists as TransLanRegistry
import app.util.getDataStore2
import app.util.getStringRes
import app.util.putPreference
import clicks.ContextActionClickListener
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref
import app.reply.task.BottomDialogs as j_2
import numberutil.Coroutines
import services.MainThreadHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.lifecycle.lifecycleScope
import app.reply.task.LanguagePairDismissAction as CallActionTask
import unnamed.DialogDismissClickListener
import unnamed.getPrefValue
import kotlin.Function2

/**
 * Holds no fields. Every member reads or writes shared state through BaseApplication.instance,
 * preferences, or the activities it starts.
 */
class SettingNavigator : ISetting {

    /**
     * Sends the normalized form of one number to addBlockNum. Only when response.data is exactly
     * true does it append the raw, unnormalized number to the cached user's blockNumber. A false
     * or null result leaves local state untouched. No call here is wrapped in a try, so an
     * exception thrown by the API call reaches the caller.
     */
    override suspend fun addBlockNumber(number: String) {
        val userComponent: UserComponent =
            MainThreadHelper.getService(BaseApplication.instance, UserComponent::class.java)
        val encodedNumber = CalsaToCompanion.instance()
            .normalize(number)
        // The cast to AppComponent throws ClassCastException if the registered UserComponent is
        // some other implementation.
        val userApi = (userComponent as AppComponent).userApiProvider.get() as UserApi
        val response = userApi.addBlockNum(BlockNums(arrayListOf<String>(encodedNumber)))
        if (response.data == true) {
            val user = BaseApplication.instance.user
            user.blockNumber.add(number)
            // Writes the mutated user back through the property setter instead of relying only on
            // the in-place change made at the line above.
            BaseApplication.instance.user = user
        }
    }

    /**
     * Batch form of addBlockNumber. Every number is normalized into one list and sent in a single
     * request. On success all raw numbers are added locally, in order. An empty input still sends
     * a request with an empty BlockNums.
     */
    override suspend fun addBlockNumbers(numbers: List<String>) {
        val userComponent: UserComponent =
            MainThreadHelper.getService(BaseApplication.instance, UserComponent::class.java)
        val arrayList2 = ArrayList<String>()
        for (str in numbers) {
            arrayList2.add(CalsaToCompanion.instance().normalize(str))
        }
        val userApi = (userComponent as AppComponent).userApiProvider.get() as UserApi
        val response = userApi.addBlockNum(BlockNums(arrayList2))
        if (response.data == true) {
            val user = BaseApplication.instance.user
            user.blockNumber.addAll(numbers)
            BaseApplication.instance.user = user
        }
    }

    /**
     * With isDialog true, it builds a single-side picker sheet in the given activity and returns
     * it. Otherwise it starts TransLanActivity and returns null. lanType 1 edits the remote side;
     * any other value edits the local side. This choice decides the title, the search listener and
     * which name the list is built around.
     */
    override fun showLanguageDialog(
        context: Activity,
        isDialog: Boolean,
        lanType: Int,
        info: CallInfo?
    ): BottomSheetDialog? {
        var bottomSheetDialog: BottomSheetDialog? = null
        if (isDialog) {
            // A language in the call info takes precedence. Without it, the stored preference is
            // used, defaulting to an empty string when unset. The local name at 118 follows the
            // same rule.
            val remoteLanName = info?.remoteLang ?: getPrefValue(
                BaseApplication.Companion,
                "TRANS_LAN_NAME_2",
                ""
            ) as String
            val localLanName = info?.localLang ?: getPrefValue(
                BaseApplication.Companion,
                "TRANS_LOCAL_LAN_NAME_2",
                ""
            ) as String

            val dialogCallLanguageBinding = DataBindingUtil.inflate<DialogCallLanguageBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_call_language,
                null,
                false
            )
            // The sheet is created before the adapter so that SaveTransLanAction at 135 can
            // receive it together with both language names.
            val dialog = j_2.n(context, dialogCallLanguageBinding.root, NoOpAction.instance)
            bottomSheetDialog = dialog

            val layoutManager = LinearLayoutManager(context)
            dialogCallLanguageBinding.recyclerView.setLayoutManager(layoutManager)
            val transLanAdapter = TransLanAdapter(1, SaveTransLanAction(lanType, remoteLanName, dialog, localLanName))
            dialogCallLanguageBinding.hintText.setText(getStringRes(R.string.str_trans_lan_title))
            if (lanType == 1) {
                dialogCallLanguageBinding.titleText.setText(Html.fromHtml(context.getString(R.string.select_language_other)))
            } else {
                dialogCallLanguageBinding.titleText.setText(Html.fromHtml(context.getString(R.string.select_language_my)))
            }
            if (lanType == 1) {
                // The search icon gets the current name for the chosen side, plus a trailing 0 for
                // the remote side or 1 for the local side.
                dialogCallLanguageBinding.searchIcon.setOnClickListener(
                    LanClickListener(
                        context,
                        remoteLanName,
                        lanType,
                        0
                    )
                )
            } else {
                dialogCallLanguageBinding.searchIcon.setOnClickListener(
                    LanClickListener(
                        context,
                        localLanName,
                        lanType,
                        1
                    )
                )
            }
            dialogCallLanguageBinding.recyclerView.setAdapter(transLanAdapter)
            dialogCallLanguageBinding.indexLayout.indexBar.setIndexChangeListener(
                LanIndexChangeListener(
                    transLanAdapter,
                    dialogCallLanguageBinding,
                    1
                )
            )
            // Both branches build with mode 0. They differ only in which current name is passed.
            val translationList = if (lanType == 1) {
                TransLanRegistry.buildTransLanList(0, remoteLanName)
            } else {
                TransLanRegistry.buildTransLanList(0, localLanName)
            }
            val list = ArrayList<TransLanModel>()
            // Rows whose type is -1 supply the index bar's entries, in list order. For example, a
            // list with two such rows indexed A and C yields the bar [A, C].
            for (obj in translationList) {
                if (obj.type == -1) {
                    list.add(obj)
                }
            }
            val arrayList2 = ArrayList<String>()
            for (transLanModel in list) {
                arrayList2.add(transLanModel.index)
            }
            dialogCallLanguageBinding.indexLayout.indexBar.setIndexsList(arrayList2)
            // The same full list goes to the adapter, with the side's current name, so that entry
            // can be shown as chosen.
            if (lanType == 1) {
                transLanAdapter.updateItems(
                    remoteLanName,
                    translationList,
                    false
                )
            } else {
                transLanAdapter.updateItems(
                    localLanName,
                    translationList,
                    false
                )
            }
        } else {
            val str = TransLanActivity.DEFAULT_INDEX
            val intent = Intent(context, TransLanActivity::class.java)
            // LAN_TYPE is always sent. CALL_INFO is added only when info is non-null, so the
            // activity must handle its absence.
            intent.putExtra("LAN_TYPE", lanType)
            if (info != null) {
                intent.putExtra("CALL_INFO", info)
            }
            context.startActivity(intent)
            context.overridePendingTransition(R.anim.slide_in_bottom, R.anim.fade_out_quick)
        }
        return bottomSheetDialog
    }

    /**
     * Two-sided picker in a sheet built by j_2.m. i chooses the side that is active first: 1 means
     * remote, as the checks at 243 and 250 show. The result is not returned. It reaches choose
     * through CallActionTask, which holds the two selection refs and so reads whatever the
     * listeners have last written into them.
     */
    override fun showBothLanguageDialog(
        act: AppCompatActivity,
        i: Int,
        remoteLanNameFirst: TransLanModel,
        localLanNameFirst: TransLanModel,
        keepGroups: Boolean,
        keepGroupsOther: Boolean,
        locked: Boolean,
        mode: Int,
        choose: Function2<*, *, *>
    ) {
        // Explicit Ref holders let every listener below read and replace the same active side,
        // selections, list and adapter, instead of each keeping its own copy.
        val intRef = Ref.IntRef()
        intRef.element = i
        val objectRef = Ref.ObjectRef<TransLanModel>()
        objectRef.element = remoteLanNameFirst
        val objectRef2 = Ref.ObjectRef<TransLanModel>()
        objectRef2.element = localLanNameFirst
        val simpleVar = DataBindingUtil.inflate<DialogCallLanguageWithBothBinding>(
            LayoutInflater.from(act),
            R.layout.dialog_call_language_with_both,
            null,
            false
        )
        val dialogShowFixTopBottomDialog = j_2.m(
            act,
            simpleVar.root,
            false,
            80,
            true,
            CallActionTask(3, choose, objectRef, objectRef2)
        )
        val objectRef3 = Ref.ObjectRef<ArrayList<TransLanModel>>()
        // The initial list is built around the active side's current name, with the caller's mode
        // passed straight through.
        objectRef3.element = if (intRef.element == 1) {
            TransLanRegistry.buildTransLanList(mode, objectRef.element.name)
        } else {
            TransLanRegistry.buildTransLanList(mode, objectRef2.element.name)
        }
        simpleVar.recyclerView.setLayoutManager(LinearLayoutManager(act))
        // When locked, the tab of the inactive side and the swap button are disabled and that
        // side's text is dimmed. Active side 1 locks the local tab (leftLayout); any other value
        // locks the remote tab (searchLayout).
        if (locked) {
            if (intRef.element == 1) {
                simpleVar.leftLayout.setEnabled(false)
                simpleVar.localName.setTextColor(2063597567)
                simpleVar.localHint.setTextColor(2063597567)
            } else {
                simpleVar.searchLayout.setEnabled(false)
                simpleVar.remoteName.setTextColor(2063597567)
                simpleVar.remoteHint.setTextColor(2063597567)
            }
            simpleVar.changeButton.setEnabled(false)
        }
        // The ref is created empty because LanSelectAction must hold a reference to the adapter
        // that contains it. The element is filled only after the constructor returns, so the
        // action must not read it during construction.
        val objectRef4 = Ref.ObjectRef<TransLanAdapter>()
        objectRef4.element = TransLanAdapter(
            1,
            LanSelectAction(
                intRef,
                objectRef,
                simpleVar,
                objectRef4,
                objectRef3,
                keepGroupsOther,
                objectRef2,
                keepGroups,
                dialogShowFixTopBottomDialog
            )
        )
        // The index bar is filled from the list as it stands now, keeping only type -1 rows as in
        // showLanguageDialog.
        val arrayList3 = ArrayList<TransLanModel>()
        for (obj2 in objectRef3.element) {
            if (obj2.type == -1) {
                arrayList3.add(obj2)
            }
        }
        val arrayList4 = ArrayList<String>()
        for (transLanModel2 in arrayList3) {
            arrayList4.add(transLanModel2.index)
        }
        simpleVar.indexLayout.indexBar.setIndexsList(arrayList4)
        // Starts with no element. Only the swap listener receives it.
        val objectRef5 = Ref.ObjectRef<TransLanModel>()
        // The swap listener gets the original first models as well as every shared ref, so it can
        // exchange the two sides and rebuild the list and adapter in place.
        simpleVar.changeButton.setOnClickListener(
            LanSwapClickListener(
                remoteLanNameFirst,
                localLanNameFirst,
                objectRef5,
                objectRef,
                objectRef2,
                simpleVar,
                intRef,
                objectRef4,
                objectRef3,
                keepGroups,
                keepGroupsOther
            )
        )
        // The two side tabs share LanTypeClickListener. The local tab passes keepGroups and 0; the
        // remote tab at 316 passes keepGroupsOther and 1.
        simpleVar.leftLayout.setOnClickListener(
            LanTypeClickListener(
                intRef,
                simpleVar,
                objectRef3,
                objectRef,
                objectRef2,
                mode,
                objectRef4,
                keepGroups,
                0
            )
        )
        simpleVar.searchLayout.setOnClickListener(
            LanTypeClickListener(
                intRef,
                simpleVar,
                objectRef3,
                objectRef,
                objectRef2,
                mode,
                objectRef4,
                keepGroupsOther,
                1
            )
        )
        val actionClickListener = ActionClickListener(simpleVar, 5)
        simpleVar.clearSearchButton.setOnClickListener(actionClickListener)
        simpleVar.closeButton.setOnClickListener(DialogDismissClickListener(dialogShowFixTopBottomDialog, 2))
        // Receives the current element values rather than the refs. It therefore fills the views
        // from the state as it is at this moment.
        AbstractEncoder.bindTranslationPair(
            simpleVar,
            objectRef.element,
            intRef.element,
            objectRef4.element,
            objectRef3.element,
            objectRef2.element,
            keepGroups,
            keepGroupsOther
        )

        // The collector runs in the activity's lifecycleScope and is cancelled when that lifecycle
        // is destroyed. It gets the refs, so it works against whichever adapter and list are
        // current.
        act.lifecycleScope.launch(
            block = SearchCollectJob(
                simpleVar,
                act,
                objectRef4,
                objectRef3,
                intRef,
                objectRef,
                objectRef2,
            )
        )
        // Installs whatever adapter the ref holds at this point.
        simpleVar.recyclerView
            .setAdapter(objectRef4.element as RecyclerView.Adapter<*>?)
        // Given the adapter ref rather than the adapter, so index jumps go to the current adapter
        // even after a listener replaces it.
        simpleVar.indexLayout.indexBar.setIndexChangeListener(
            ActionDispatcher(
                objectRef4,
                2,
                simpleVar
            )
        )
    }

    /**
     * Uses exact string equality against the cached list and returns on the first hit. An empty
     * input returns false. For example, with blocked ["555"], the input ["+1555", "555"] matches
     * on its second entry. A number formatted differently from the stored string does not match
     * here, unlike isBlockedNumber.
     */
    override fun containsBlockNumber(number: List<String>): Boolean {
        val blockNumber = BaseApplication.instance.user.blockNumber
        if (number.isNotEmpty()) {
            for (str in number) {
                if (blockNumber.contains(str)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Normalizes both the stored entry and the query with Coroutines.normalizeNumber on every
     * iteration. Two strings that differ in raw form therefore still match when they normalize to
     * the same value. The cost is linear in the size of the block list.
     */
    override fun isBlockedNumber(number: String): Boolean {
        for (str in BaseApplication.instance.user.blockNumber) {
            if (Coroutines.normalizeNumber(str) == Coroutines.normalizeNumber(number)) {
                return true
            }
        }
        return false
    }

    override fun openAppSettings(context: Context) {
        AppSettingActivity.start(context)
    }

    /**
     * Same shape as showLanguageDialog, but the list comes from buildAutoTranslateList and the
     * default preference value is "OFF". With isDialog false, it starts AutoTransActivity, passing
     * info under CALL_INFO even when info is null, and returns null.
     */
    override fun showAutoTransDialog(
        context: Activity,
        isDialog: Boolean,
        info: CallInfo?
    ): BottomSheetDialog? {
        if (isDialog) {
            val autoTransName = info?.transLanguage ?: getPrefValue(
                BaseApplication.Companion,
                "AUTO_TRANS_NAME_2",
                "OFF"
            ) as String

            val dialogCallLanguageBinding = DataBindingUtil.inflate<DialogCallLanguageBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_call_language,
                null as android.view.ViewGroup?,
                false
            )
            // The sheet is created before the adapter so that SaveAutoTransLanAction at 415 can
            // hold it.
            val bottomSheetDialog = j_2.n(
                context,
                dialogCallLanguageBinding.root,
                SimpleNoOpAction.instance
            )
            val layoutManager = LinearLayoutManager(context)
            dialogCallLanguageBinding.recyclerView.setLayoutManager(layoutManager)
            val transLanAdapter =
                TransLanAdapter(1, SaveAutoTransLanAction(bottomSheetDialog))
            dialogCallLanguageBinding.hintText.setText(getStringRes(R.string.str_auto_translator_to))
            dialogCallLanguageBinding.titleText.setText(getStringRes(R.string.str_auto_translator_content_dialog))
            dialogCallLanguageBinding.recyclerView.setAdapter(transLanAdapter as RecyclerView.Adapter<*>?)
            dialogCallLanguageBinding.searchIcon.setOnClickListener(
                ContextActionClickListener(context, 9, autoTransName)
            )
            // Passes 0 as the last argument, where the single-side language dialog passes 1.
            dialogCallLanguageBinding.indexLayout.indexBar.setIndexChangeListener(
                LanIndexChangeListener(
                    transLanAdapter,
                    dialogCallLanguageBinding,
                    0
                )
            )
            val autoTranslateList = TransLanRegistry.buildAutoTranslateList()
            val list = ArrayList<TransLanModel>()
            for (obj in autoTranslateList) {
                if (obj.type == -1) {
                    list.add(obj)
                }
            }
            val arrayList =
                ArrayList<String>()
            for (transLanModel in list) {
                arrayList.add(transLanModel.index)
            }
            dialogCallLanguageBinding.indexLayout.indexBar.setIndexsList(arrayList)
            // The caller's own language cannot be picked as the auto-translation target
            for (transLanModel2 in autoTranslateList) {
                val str2 = transLanModel2.name
                val localLang = info?.localLang
                // The code is recomputed on every pass. When info or its localLang is null, the
                // code is null and no named entry is disabled. The break means only the first
                // matching model is flagged.
                val localLangCode = if (localLang == null) {
                    null
                } else {
                    TransLanRegistry.toLangCode(localLang)
                }
                if (str2 == localLangCode) {
                    // The flag is set on the model before updateItems, so the adapter receives the
                    // list with that entry already disabled.
                    transLanModel2.unenable = true
                    break
                }
            }
            transLanAdapter.updateItems(
                autoTransName,
                autoTranslateList,
                false
            )
            return bottomSheetDialog
        }
        val intent = Intent(context, AutoTransActivity::class.java)
        intent.putExtra("CALL_INFO", info)
        context.startActivity(intent)
        context.overridePendingTransition(R.anim.slide_in_bottom, R.anim.fade_out_quick)
        return null
    }

    override fun openBindPhone(context: Context, from: String) {
        val INITIAL_VALUE = BindPhoneActivity.initialValue
        // Passes the caller's from value through to BindPhoneActivity.
        BindPhoneActivity.start(context, from)
    }

    override fun openCallSettings(context: Context) {
        CallSettingActivity.start(context)
    }

    override fun openFeedback(context: Context, pageSrc: PageFrom) {
        // Despite the method name, it delegates to AutoReplySelectLauncher.open with the page
        // source. It does not start AIFeedbackActivity directly.
        AutoReplySelectLauncher.open(context, pageSrc)
    }

    override fun openRegister(context: Context) {
        // Stores IS_GUIDE_FINISH as true before the register screen starts, whether or not
        // registration later completes.
        putPreference(getDataStore2(context), "IS_GUIDE_FINISH", true)
        RegisterActivity.start(context)
    }

    override fun openRegisterSuccess(context: Context) {
        RegisterSuccessActivity.start(context)
    }

    override fun openWebPage(context: Context, url: String, title: String?) {
        val intValue = AiWebViewActivity.INITIAL_VALUE
        // The argument order is title, then url. title may be null and is passed through
        // unchanged.
        AutoReplySelectLauncher.open(context, title, url)
    }

    override fun openLogin(context: Context) {
        LoginActivity.start(context)
    }

    override fun openAbout(context: Context) {
        AboutActivity.start(context)
    }

    override fun openFaq(context: Context, url: String) {
        val requestCode = AiWebViewActivity.INITIAL_VALUE
        // Uses the localized faq string as the title and the caller's url.
        AutoReplySelectLauncher.open(
            context,
            context.getString(R.string.faq),
            url
        )
    }

    override fun openRates(context: Context) {
        RatesActivity.start(context)
    }

    override fun openNotificationSettings(context: Context) {
        NotificationSetActivity.start(context)
    }

    override fun openNumberIntroduce(context: Context) {
        NumberIntroduceActivity.start(context)
    }

    override fun openPrivacyPolicy(context: Context) {
        val intValue = AiWebViewActivity.INITIAL_VALUE
        // Opens a fixed address under the localized privacy-policy title. openTermsOfService below
        // does the same with its own address and title.
        AutoReplySelectLauncher.open(
            context,
            context.getString(R.string.privacy_policy),
            "https://www.vendor.example/epp"
        )
    }

    override fun openTermsOfService(context: Context) {
        val intValue = AiWebViewActivity.INITIAL_VALUE
        AutoReplySelectLauncher.open(
            context,
            context.getString(R.string.term_of_service),
            "https://www.vendor.example/etos"
        )
    }

    /**
     * Mirror of addBlockNumber using deleteBlockNum. The normalized number is sent, but the raw
     * number is removed locally. A cached entry stored in another format therefore stays in the
     * list.
     */
    override suspend fun removeBlockNumber(number: String) {
        val userComponent: UserComponent =
            MainThreadHelper.getService(BaseApplication.instance, UserComponent::class.java)
        val encodedNumber = CalsaToCompanion.instance()
            .normalize(number)
        val userApi = (userComponent as AppComponent).userApiProvider.get() as UserApi
        val response = userApi.deleteBlockNum(BlockNums(arrayListOf<String>(encodedNumber)))
        if (response.data == true) {
            val user = BaseApplication.instance.user
            user.blockNumber.remove(number)
            BaseApplication.instance.user = user
        }
    }

    /**
     * Batch removal in one request. On success, removeAll is called with a copy of the raw
     * numbers.
     */
    override suspend fun removeBlockNumbers(numbers: List<String>) {
        val userComponent: UserComponent =
            MainThreadHelper.getService(BaseApplication.instance, UserComponent::class.java)
        val arrayList2 = ArrayList<String>()
        for (str in numbers) {
            arrayList2.add(CalsaToCompanion.instance().normalize(str))
        }
        val userApi = (userComponent as AppComponent).userApiProvider.get() as UserApi
        val response = userApi.deleteBlockNum(BlockNums(arrayList2))
        if (response.data == true) {
            val user = BaseApplication.instance.user
            // Only cached entries equal to the raw strings are removed. If the server accepts the
            // request but rejects some numbers, those numbers are still removed locally.
            user.blockNumber.removeAll(numbers.toList())
            BaseApplication.instance.user = user
        }
    }
}
