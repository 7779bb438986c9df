/*
 * Shows the trial-call speaker pages in a ViewPager2, one CustomerServiceFragment per language
 * prepared by TryCallViewModel. Page changes and the image and button clicks go to
 * SpeakerPageChangeCallback and SpeakerClickListener, and each of them receives this activity. The
 * pager is set up so that neighbouring pages peek in at the sides.
 */
package ai.braw.aicall.ui.trycall

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.widget.DialogInfo
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import app.binding.PagerDialogBaseBinding
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.callbacks3.GuideFragmentAdapter
import app.callbacks3.SpeakerClickListener
import app.callbacks3.SpeakerPageChangeCallback
import app.util.intDpToPx
import app.util.setTransparentSystemBars
@AndroidEntryPoint
open class TryCallSpeakerActivity :
  Hilt_TryCallSpeakerActivity<TryCallViewModel, PagerDialogBaseBinding>() {

  val permissionDialogInfo = DialogInfo(
      BaseApplication.getInstance().getString(R.string.microphone_permission_required),
      R.drawable.img_permission_microphone,
      BaseApplication.getInstance().getString(R.string.to_make_a_phone_call_we_need_to_access_to_your_microphone))

  override fun layoutId() = R.layout.aicall_call_try_call_speaker

  val tryCallViewModel: TryCallViewModel by viewModels()
  override fun getVM(): TryCallViewModel = tryCallViewModel

  override fun initVariableVmId(): Int {
    return 23
  }

  override fun initObserver() {
  }


  override fun initView(savedInstanceState: Bundle?) {
    this.setTransparentSystemBars()
    mBinding.imageView.setOnClickListener(SpeakerClickListener(this, 0))
    // The title starts at the first page, for example "1/3" when three languages are listed.
    mBinding.titleView.text = "1/" + tryCallViewModel.langList.size
    mBinding.pager.adapter = GuideFragmentAdapter(
        supportFragmentManager,
        this.lifecycle,
        tryCallViewModel.chooseItems
    )
    mBinding.pager.registerOnPageChangeCallback(SpeakerPageChangeCallback(this))
    mBinding.button.setOnClickListener(SpeakerClickListener(this, 1))

    // The subtitle stays invisible for 100 ms after setup and is then made visible.
    mBinding.subtitleView.let {
      it.visibility = View.INVISIBLE
      it.postDelayed(
          { it.visibility = View.VISIBLE },
          100)
    }
    mBinding.pager.setPageTransformer(MarginPageTransformer(0))
    // ViewPager2's first child is its inner RecyclerView. Giving it 16 dp of horizontal padding
    // with clipping turned off lets the edges of adjacent pages show. MarginPageTransformer(0)
    // above leaves no gap between the pages.
    with(mBinding.pager.getChildAt(0) as RecyclerView) {
      clipToPadding = false
      clipChildren = false
      setPadding(this@TryCallSpeakerActivity.intDpToPx(16), 0,
          this@TryCallSpeakerActivity.intDpToPx(16), 0)
    }
  }

    companion object {
        /** Read by the Java listeners (a constant the shrunk code kept in a local; never used otherwise). */
        const val stable = 0
    }
}
