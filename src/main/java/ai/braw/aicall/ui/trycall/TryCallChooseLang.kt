/*
 * Lets the user pick a native language for a trial call. The list starts with a popular section
 * and continues with ALL_MODELS grouped by index. The adapter's selection callback keeps
 * selectedLan current. Header rows of type -1 supply the letters of the side index bar, and
 * choosing a letter scrolls the list to the matching header. Close and confirm clicks go to
 * TryCallClickListener with codes 0 and 1.
 */
package ai.braw.aicall.ui.trycall

import ai.braw.businesshours.TransLanAdapter
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.TransLanModel
import ai.braw.common.widget.DialogInfo
import app.analytics.EventRouter
import android.os.Bundle
import android.text.Html
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ContactPickerBaseBinding2
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.callbacks3.TryCallClickListener
import app.util.groupByIndex
import app.util.ALL_MODELS
import app.util.SUPPORTED_MODELS
import app.util.getDefaultModel

@AndroidEntryPoint
open class TryCallChooseLang : Hilt_TryCallChooseLang<TryCallViewModel, ContactPickerBaseBinding2>() {

  val permissionDialogInfo = DialogInfo(
      BaseApplication.getInstance().getString(R.string.microphone_permission_required),
      R.drawable.img_permission_microphone,
      BaseApplication.getInstance().getString(R.string.to_make_a_phone_call_we_need_to_access_to_your_microphone))

  /**
   * Starts at the default model and is replaced by whichever row the adapter reports as chosen.
   */
  var selectedLan: TransLanModel = getDefaultModel()

  override fun layoutId() = R.layout.aicall_call_first_language

  private val viewModel: TryCallViewModel by viewModels()

  var selectedLanCode = "en-US"

  override fun getVM(): TryCallViewModel = viewModel

  override fun initVariableVmId(): Int {
    return 23
  }

  override fun initObserver() {}

  override fun initView(savedInstanceState: Bundle?) {
    // Logged before any selection is made, so the tracked language is the default model's name.
    EventRouter.instance.trackSimpleEvent("call_ai_trycall_natlang_page_show", mapOf("natlang" to selectedLan.name))

    mBinding.closeView.setOnClickListener(TryCallClickListener(this, 0))
    mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    val adapter = TransLanAdapter { model ->
      selectedLan = model as TransLanModel
    }
    mBinding.recyclerView.adapter = adapter

    mBinding.titleView.text = Html.fromHtml(getString(R.string.please_select_your_native_language))
    val popularModels = arrayListOf<TransLanModel>()
    SUPPORTED_MODELS.let {
      val defaultModel = getDefaultModel()
      defaultModel.index = "#"
      // Placeholder row built from fixed values and placed first in the popular section.
      var item = TransLanModel("-1", 0, "", "", -1, false, false, false, "\uD83D\uDC4F")
      popularModels.add(item)
      popularModels.add(defaultModel)
      // Adds, tagged "#", those of the first five ALL_MODELS entries whose name differs from the
      // default. The popular section therefore holds the placeholder, the default and four or five
      // more.
      ALL_MODELS.filterIndexed{ index,transLanModel  -> index <5 && transLanModel.name != defaultModel.name }.forEach {
        it.index = "#"
        popularModels.add(it)
      }
    }
    popularModels.let {
      val allLanguages = ALL_MODELS
      // The grouped list is appended after the popular section, so the popular rows always come
      // first in the adapter.
      val groupedLanguages = groupByIndex(allLanguages)
      val dataList = arrayListOf<TransLanModel>()
      dataList.addAll(popularModels)
      dataList.addAll(groupedLanguages)
      adapter.items = dataList
      adapter.notifyDataSetChanged()
    }
    adapter.items.filter { it.type == -1 } //只保留 type==-1 的
    .map { it.index }
    .let {
      mBinding.indexLayout.getIndexBar().setIndexsList(it)
    }
    mBinding.confirmButton.setOnClickListener(TryCallClickListener(this, 1))
    // getIndexPosition returns -1 for a letter it does not know, which leaves the list where it
    // is. Any other position scrolls that header to the top edge.
    mBinding.indexLayout.getIndexBar().setIndexChangeListener { index: String ->
      val position: Int = adapter.getIndexPosition(index)
      if (position != -1) {
        (mBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
          position, 0
        )
      }
    }
  }

  companion object
}
