/*
 * Collects user feedback: one of six feedback types, a note, attached images and an agreement
 * checkbox, followed by a submit button. initView reads the source page and an optional
 * FeedbackInfo from the intent and uses them to preselect a type. It then wires up the lists and
 * listeners, each of them built with this activity. Picked images come back through
 * pickImageLauncher, which is started once the permission request is granted. On destroy, unless a
 * stored preference flag is set, a follow-up dialog is shown on another activity from the app's
 * activity stack.
 */
package ai.braw.setting.ui.feedback

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.FeedbackInfo
import ai.braw.common.model.PageFrom
import ai.braw.common.track.pageexit.PageExitObserver
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.callrecord.RecordAdapter
import app.chat.coroutines.TouchDismissListener
import app.databinding2.AbstractFeedbackBinding
import app.dialog.DialogHelper
import app.subscribe.OptionListAdapter
import app.util.getDataStore2
import app.util.getPreference
import app.util.setOnClick
import com.aiphone.secondphonenumber.R
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import feedback.ui.FeedbackActionHandler
import feedback.ui.FeedbackCallbackHandler
import feedback.ui.FeedbackImgItem
import feedback.ui.FeedbackTypeItem
import picker.ImagePickHost

@AndroidEntryPoint
class AIFeedbackActivity : Hilt_AIFeedbackActivity<BaseViewModel, AbstractFeedbackBinding>(), ImagePickHost {
    /**
     * Assigned in initView; because it is lateinit, reading it before then throws.
     */
    lateinit var imgAdapter: RecordAdapter
    /**
     * Also serves as the image adapter's backing list, so items added here appear in the image
     * grid; initView puts addImageItem in it first.
     */
    var imagePaths = ArrayList<FeedbackImgItem>()
    var attachments = ArrayList<String>()
    /**
     * Placeholder tile tagged "+img", which becomes the first item in the image grid.
     */
    val addImageItem = FeedbackImgItem("+img")

    /** The pictures list under the name the feedback callbacks use (the same list as imagePaths). */
    val images: ArrayList<FeedbackImgItem> get() = imagePaths
    var content: String? = ""

    lateinit var pageExitObserver: PageExitObserver

    val viewModel by viewModels<AIFeedbackVm>()
    override fun getVM(): BaseViewModel {
        return viewModel
    }

    override fun initObserver() {
        pageExitObserver= PageExitObserver(this)
    }

    override fun initVariableVmId(): Int {
        return 7
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without this extra, the screen behaves as if it were opened from settings.
        val feedbackPageFrom=intent.getIntExtra("feedback_page_id", PageFrom.SETTING.pageId)
        // API 33 added the typed getParcelableExtra overload, and older versions use the untyped
        // one. Both return null when the extra is absent, which is the case when the screen is
        // opened through start().
        val feedbackParam: FeedbackInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("feedback_param", FeedbackInfo::class.java)
        } else {
            intent.getParcelableExtra("feedback_param")
        }
        mBinding.tvUserId.text =
            "ID:" + BaseApplication.instance.user.extInfo?.aiUCode

        setOnClick(
            mBinding.tvSubmitFb,
            FeedbackSubmitClickListener(this, feedbackParam,feedbackPageFrom)
        )

        // Order matters: selectItem below picks by position, so position 0 is feedback_type1 and
        // position 5 is feedback_type6.
        val dataList = arrayListOf(
            FeedbackTypeItem(getString(R.string.feedback_type1)),
            FeedbackTypeItem(getString(R.string.feedback_type2)),
            FeedbackTypeItem(getString(R.string.feedback_type3)),
            FeedbackTypeItem(getString(R.string.feedback_type4)),
            FeedbackTypeItem(getString(R.string.feedback_type5)),
            FeedbackTypeItem(getString(R.string.feedback_type6)),
        )
        val topPlaceAdapter = OptionListAdapter(
            dataList,
            FeedbackCallbackHandler(this, 2), 1
        )

        // This list shows the feedback types, wrapped into rows by FlexboxLayoutManager; nested
        // scrolling is off, so it scrolls together with the page.
        val topRecyclerView = mBinding.rvFeedbackImg
        topRecyclerView.layoutManager = FlexboxLayoutManager(topRecyclerView.context)
        topRecyclerView.isNestedScrollingEnabled = false
        topRecyclerView.adapter = topPlaceAdapter

        //设置反馈类型
        if(feedbackPageFrom==PageFrom.END_CALL.pageId){
            feedbackParam?.let {
                when(it.callQualityType){
                    1-> topPlaceAdapter.selectItem(0)
                    5-> topPlaceAdapter.selectItem(3)
                    2-> topPlaceAdapter.selectItem(1)
                    3-> topPlaceAdapter.selectItem(2)
                    else-> topPlaceAdapter.selectItem(5)
                }
            }
        }else if(feedbackPageFrom==PageFrom.FAIL_CALL.pageId||feedbackPageFrom==PageFrom.FAIL_SUBS.pageId){
            topPlaceAdapter.selectItem(5)
        }else if(feedbackPageFrom==PageFrom.RATE_DIALOG.pageId){
            topPlaceAdapter.selectItem(4)
        }
        // Added before the adapter is built, so the first tile in the grid is the add-image
        // placeholder.
        imagePaths.add(addImageItem)
        // The cast passes the same list object to the adapter rather than a copy, so any change to
        // imagePaths changes the adapter's data.
        imgAdapter = RecordAdapter(
            imagePaths as ArrayList<Any>,
            FeedbackCallbackHandler(this, 0),
            FeedbackCallbackHandler(this, 1)
        )
        val bottomRecyclerView = mBinding.rvQuestionType
        // Shows three image tiles per row.
        val manager: GridLayoutManager =
            GridLayoutManager(bottomRecyclerView.context, 3)
        bottomRecyclerView.layoutManager = manager
        bottomRecyclerView.isNestedScrollingEnabled = false
        bottomRecyclerView.adapter = imgAdapter

        // Counter text shown before anything is typed in the note.
        mBinding.questionTypeTitle.text = "0/500"

        mBinding.noteEt.viewTreeObserver.addOnGlobalLayoutListener(
            NoteFocusLayoutListener(this)
        )

        mBinding.noteEt.addTextChangedListener(
            FeedbackCountTextWatcher(this)
        )

        // One listener instance handles touches on both containers.
        val touchDismissListener = TouchDismissListener(this, 2)
        mBinding.llContainer.setOnTouchListener(
            touchDismissListener
        )
        mBinding.llQuestionType.setOnTouchListener(
            touchDismissListener
        )

        // isAgreed starts as true, so the box shows as checked unless the value was changed before
        // initView.
        mBinding.checkedIv.setImageResource(
            if (isAgreed) R.drawable.icon_checkbox_s_l else R.drawable.icon_checkbox_u
        )
        if (isAgreed) {
            mBinding.checkedIv.setImageResource(R.drawable.icon_checkbox_s_l)
        } else {
            mBinding.checkedIv.setImageResource(R.drawable.icon_checkbox_u)
        }
        mBinding.checkedIv.setOnClickListener(
            FeedbackAgreeClickListener(this)
        )
    }

    //图片
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        FeedbackImagePicked(this)
    )

    override fun layoutId(): Int = R.layout.activity_feed_back

    /** Sends the feedback [note] (with the call's [info], from page [pageFrom]), as the submit button does. */
    suspend fun submitFeedback(note: String, info: FeedbackInfo?, pageFrom: Int) {
        // The note is wrapped in a mutable reference, which is handed to SubmitFeedbackCoroutine
        // together with the info and the page id.
        val descRef = kotlin.jvm.internal.Ref.ObjectRef<String>()
        descRef.element = note
        feedback.ui.SubmitFeedbackCoroutine(this, descRef, info, pageFrom)
    }

    companion object {
        /** Read by split-out Java handlers when they load this class. */
        @JvmField
        val requestCode = 0

        /** Opens the feedback screen (its type chooser first) for [pageFrom], as ISetting.openFeedback does. */
        @JvmStatic
        fun start(context: android.content.Context, pageFrom: PageFrom) {
            // Only the page id is passed, so feedbackParam is null in initView and no preselection
            // based on callQualityType takes place. A context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            val intent = android.content.Intent(context, AIFeedbackActivity::class.java)
            intent.putExtra("feedback_page_id", pageFrom.pageId)
            if (context !is Activity) {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Agreement state shown by checkedIv; it is a property initializer, so it is already set when
     * initView reads it.
     */
    var isAgreed = true

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. When it is granted, the system photo picker
        // opens limited to images; when it is denied, nothing happens.
        if (requestCode == REQUEST_FIEL_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                pickImageLauncher.launch(request)
            }
        }
    }

    override fun onDestroy() {
        // The dialog is shown while the "feedbackOpenTTDialog" preference is false or unset; the
        // stored flag is read synchronously here.
        if (!getPreference(getDataStore2(this), "feedbackOpenTTDialog", false)) {
            val activityStack = BaseApplication.instance.activityStack
            // With at least two entries, the dialog is shown on the second-to-last activity in the
            // stack rather than the last one. With fewer, it falls back to last(), and no dialog is
            // shown when that is this activity.
            val lastActivity: Activity? = if(activityStack.size >= 2){
                activityStack[activityStack.size - 2]
            }else{
                activityStack.lastOrNull()?.takeIf { it !== this }
            }
            if (lastActivity != null) {
            DialogHelper.ttAction="after_feedback"
            // The dialog is attached to lastActivity because this activity is being torn down,
            // while FeedbackActionHandler still receives this activity.
            DialogHelper.showTTDialog(
                lastActivity,
                R.string.tt_dialog_free_call_faceback,
                R.string.tt_dialog_hint_faceback,
                R.string.tt_dialog_btn_faceback,
                FeedbackActionHandler(this, 1),
            )
            }
        }
        // The base class's teardown runs only after the activity stack has been read and the
        // dialog shown.
        super.onDestroy()
    }
}
