/*
 * Shows how many translation minutes are used out of the total, with a progress bar. The plan
 * comes from a serialized ApPlsModel in the intent's "data" bundle when present, otherwise from
 * the current user's first plan. Both branches add plan and credit values into used and total
 * minutes, then set the text, the progress and the reset and plan labels.
 */
package ai.braw.setting.ui.set

import ai.braw.common.base.activity.BaseDbActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.setting.model.ApPlsModel
import android.os.Bundle
import android.text.Html
import androidx.activity.viewModels
import com.aiphone.secondphonenumber.R
import app.databinding2.ActivityTransMinuBinding
import app.setting.handlers.IgnoreIntegerCallback
import app.chatinput.FunctionObserver
import ai.braw.common.base.app.getUser

class TransMinuActivity : BaseDbActivity<BaseViewModel, ActivityTransMinuBinding>() {
    companion object{
        const val DEFAULT_INDEX = 0
    }
    override fun layoutId(): Int {
        return R.layout.activity_trans_minu
    }

    override fun initVariableVmId(): Int {
        return 7
    }

    override fun initView(bundle: Bundle?) {
        // This starting value stays on screen when totalMinutes is 0, because the progress updates
        // below are skipped then.
        mBinding.usedProgresser.progress = 20
        mBinding.addMinuteTv.setOnClickListener(AddMinutesClickListener(this))


        if(intent !=null && intent.getBundleExtra("data")!=null){
            val data = intent.getBundleExtra("data")
            val apPlanModel = (data?.getSerializable("ap_plan_model") as ApPlsModel)
            // Integer division drops partial minutes before the sums: for example, 150 / 60 gives
            // 2.
            val planUsedMinutes = apPlanModel.apPlUsdTrsTm /60
            val cdtUsedMinutes = apPlanModel.apCdtUsdTrsTm /60
            val planTotalMinutes = apPlanModel.apPlTalTrsTm /60
            val cdtTotalMinutes = apPlanModel.apCdtTalTrsTm /60
            val usedMinutes = planUsedMinutes + cdtUsedMinutes
            val totalMinutes =planTotalMinutes + cdtTotalMinutes

            var format = getString(R.string.str_trans_mini_dd_content,usedMinutes,totalMinutes)
            val fm = String.format(format)
            val htmlString = Html.fromHtml(fm)
            mBinding.usedTv.text = htmlString



            // This guard avoids dividing by zero. Adding 0.0f forces float division: with 30 used
            // out of 120, 30/120*100 = 25, so the bar shows 75, the share left.
            if(totalMinutes!=0L)
            mBinding.usedProgresser.progress =  100 - ((0.0f + usedMinutes)/totalMinutes*100).toInt()

            mBinding.resetXDaysTv.text = getString(R.string.str_min_reset_in_x_days,apPlanModel.apExp)
            mBinding.currentPlanTv.text = getString(R.string.str_current_plan_trans_min,totalMinutes)

        }else {
            // Only the first entry of the user's plan list is read; the list must not be empty.
            val apPlan =    BaseApplication.instance.user.apPls[0]


            val planUsedMinutes = apPlan.apPlUsdTrsTm /60
            val cdtUsedMinutes = apPlan.apCdtUsdTrsTm /60
            val planTotalMinutes = apPlan.apPlTalTrsTm /60
            val cdtTotalMinutes = apPlan.apCdtTalTrsTm /60
            val usedMinutes = planUsedMinutes + cdtUsedMinutes
            val totalMinutes =planTotalMinutes + cdtTotalMinutes

            var format = getString(R.string.str_trans_mini_dd_content,usedMinutes,totalMinutes)
            val fm = String.format(format)
            val htmlString = Html.fromHtml(fm)
            mBinding.usedTv.text = htmlString



            if(totalMinutes!=0L)
                // This gives the same remaining share as the intent branch: with 30 out of 120, (1
                // - 0.25) * 100 = 75.
                mBinding.usedProgresser.progress = ((1.0f - (0.0f + usedMinutes)/totalMinutes) *100).toInt()

            // The !! throws if apExp is null. This branch also passes apExp through toInt(), where
            // the intent branch passes it as it is.
            var format2 = getString(R.string.str_min_reset_in_x_days,apPlan.apExp!!.toInt())
            mBinding.resetXDaysTv.text = format2
            mBinding.currentPlanTv.text = getString(R.string.str_current_plan_trans_min,totalMinutes)
        }

    }

    override fun getVM(): BaseViewModel {
        return viewModel
    }

    override fun initObserver() {
        viewModel.progressLiveData.observe(this,FunctionObserver(26, IgnoreIntegerCallback))
    }

    private val viewModel: TransMinuVm by viewModels()

}
