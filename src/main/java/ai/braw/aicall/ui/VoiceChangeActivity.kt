/*
 * Lets the user pick a voice effect from a list and hands it back to the caller. The current
 * effect arrives in the RESULT_CHOOSE_EFFECT extra (0 if absent) and is stored on the view model,
 * which MultiModeAdapter receives along with onEffectChosen as its callback. Choosing an effect
 * returns it under the same key with RESULT_OK and closes the screen. The back icon closes without
 * setting a result, so the caller gets RESULT_CANCELED.
 */
package ai.braw.aicall.ui

import app.subscribe.MultiModeAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.IconListBinding

@AndroidEntryPoint
class VoiceChangeActivity : Hilt_VoiceChangeActivity<VoiceChangeViewModel, IconListBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.chosenEffect = this.intent.getIntExtra("RESULT_CHOOSE_EFFECT", 0)
        val linearLayoutManager = LinearLayoutManager(this)

        mBinding.iconList.layoutManager = linearLayoutManager
        mBinding.iconList.adapter =
            MultiModeAdapter(mViewModel, ::onEffectChosen)
        mBinding.icon.setOnClickListener(::onBackClick)
    }

    override fun initVariableVmId(): Int {
        return 23
    }

    private fun onBackClick(v: View) {
        this.finish()
    }

    private fun onEffectChosen(effect: Int) {
        setResult(Activity.RESULT_OK, Intent().putExtra("RESULT_CHOOSE_EFFECT", effect))
        finish()
    }

    override fun initObserver() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_voice_change
    }

}
