/*
 * Shows a two-page record screen: a back button, a ViewPager2 filled by RecordPagerAdapter, and
 * two tab labels that switch pages. Clicking a tab sets the pager page, and onPageSelected then
 * restyles both tabs, so taps and swipes share one styling path. The activity also watches the
 * view model's dataReady flag. When it is true, the activity fills the level and CV choice lists
 * and picks a default level. When it is false, it dismisses the loading dialog.
 */
package ai.braw.aicall.record

import ai.braw.common.base.vm.BaseViewModel
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import callrecord.RecordPagerAdapter
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import ai.braw.common.base.activity.BaseDbActivity
import app.binding.RecordBaseBinding
import app.dialog.LoadingDialog

@AndroidEntryPoint
class AiCallRecordActivity: BaseDbActivity<BaseViewModel, RecordBaseBinding>(){

    override fun layoutId() = R.layout.activity_ai_call_record
    override fun initVariableVmId() = 7

    /**
     * The base class gets the view model here; vm is a lazy delegate, so it is created on first
     * access even though it is declared below.
     */
    override fun getVM(): BaseViewModel = vm

    /**
     * Scoped to this activity; AiCallRecordVm must extend BaseViewModel for getVM to return it.
     */
    private val vm by viewModels<AiCallRecordVm>()

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.ivDown.setOnClickListener {

        }
        var viewPagerAdapter = RecordPagerAdapter(supportFragmentManager, lifecycle)
        mBinding.view.adapter = viewPagerAdapter
        // Page 1 is the text tab and every other page is the record tab; the selected tab gets a
        // white background and its underline, while the other tab loses its background, gets the
        // regular font and hides its line.
        mBinding.view.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 1) {
                    mBinding.tvText.background = ColorDrawable(ViewKit.getColor(this@AiCallRecordActivity, R.color.white))
                    mBinding.tvLine.visible()
                    mBinding.tvRecord.background = null
                    mBinding.tvRecord.font(mBinding.tvRecord, mPFRegular)
                    mBinding.tvLine2.gone()
                } else {
                    mBinding.tvRecord.background = ColorDrawable(ViewKit.getColor(this@AiCallRecordActivity, R.color.white))
                    mBinding.tvLine2.visible()
                    mBinding.tvText.background = null
                    mBinding.tvText.font(mBinding.tvText, mPFRegular)
                    mBinding.tvLine.gone()
                }
            }
        })
        // Setting currentItem fires onPageSelected, so the tab styling updates without extra code
        // here.
        mBinding.tvRecord.setOnClickListener {
            mBinding.view.currentItem = 0
        }
        mBinding.tvText.setOnClickListener {
            mBinding.view.currentItem = 1
        }
    }


    override fun initObserver() {
        vm.dataReady.observe(this) {
            if(it){
                // Indexes 0 to 3 are read directly, so Common.LEVEL_LIST needs at least four
                // entries and Common.CV_LIST at least three, or an IndexOutOfBoundsException is
                // thrown.
                vm.levelList.value = arrayListOf<String>().apply {
                    add(Common.LEVEL_LIST[0])
                    add(Common.LEVEL_LIST[1])
                    add(Common.LEVEL_LIST[2])
                    add(Common.LEVEL_LIST[3])
                }
                vm.cvList.value = arrayListOf<String>().apply {
                    add(Common.CV_LIST[0])
                    add(Common.CV_LIST[1])
                    add(Common.CV_LIST[2])
                }
                // The second level is the default selection after data arrives.
                vm.selectedLevel.value = Common.LEVEL_LIST[1]
            }else{
                LoadingDialog.dismiss()
            }
        }
    }

}
