/*
 * Guide screen showing a swipeable banner of images from BannerConfigs, with scale-in page
 * transitions and an indicator, plus a button handled by BluetoothSettingsClickListener.
 * BluetoothAddDeviceActivity opens it through start when Bluetooth permissions are missing.
 */
package ai.braw.aichat.ui.bluetooth

import ai.braw.common.widget.setOnBackClickListener
import ai.braw.common.base.activity.BaseVmDbActivity
import ai.braw.common.model.CommonEmptyViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.devicelist.BannerImageResourceAdapter
import app.devicelist.PageSelectedListener
import com.aiphone.secondphonenumber.R
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.transformer.ScaleInTransformer
import app.core.BannerConfigs
import app.ui.binding2.BannerBinding
import listeners.BackClickListener

class EarphoneBoundGuideActivity : BaseVmDbActivity<CommonEmptyViewModel, BannerBinding>() {
    override fun initObserver() {

    }

    override fun layoutId(): Int {
        return R.layout.layout_earphone_bound_guide
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.banner.addPageTransformer(ScaleInTransformer()).run {
            // The adapter takes the lazyBannerStyle value cast to List<*>, and the lifecycle
            // observer added next ties the banner to this activity's lifecycle.
            setAdapter(BannerImageResourceAdapter(BannerConfigs.lazyBannerStyle.value as List<*>, 0), false)
            addBannerLifecycleObserver(this@EarphoneBoundGuideActivity)
            setIndicator(CircleIndicator(this@EarphoneBoundGuideActivity))
            // Points the banner at the indicator view from the layout, passing false so the
            // indicator is not added inside the banner itself.
            setIndicator(mBinding.indicator, false)
            addOnPageChangeListener(PageSelectedListener(this@EarphoneBoundGuideActivity, 0))
        }
        mBinding.titleBar.setOnBackClickListener(BackClickListener(this, 14))
        mBinding.button.setOnClickListener(BluetoothSettingsClickListener(this))
    }

    companion object {
        /**
         * Starts the guide with no extras, since the screen reads no input.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, EarphoneBoundGuideActivity::class.java))
        }
    }
}
