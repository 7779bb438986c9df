/*
 * Shows a scene picker: a vertical list of three titled options backed by OptionListAdapter, and a
 * next button that starts disabled. The adapter gets a SceneChoiceCallback built from this
 * activity, and goNext lets a caller turn the button on or off. The next button's taps go to a
 * SceneChoiceClickListener and the title bar's right action goes to a SceneRightClickListener,
 * both given this activity. The page-show event is tracked each time onCreate runs.
 */
package ai.braw.setting.ui.register

import app.analytics.EventRouter
import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.widget.AIButton
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AbstractProductBinding
import app.subscribe.OptionListAdapter
import com.aiphone.secondphonenumber.R
import register.TitledItem
import register.SceneRightClickListener
import ai.braw.common.widget.setOnRightClickListener

class ScenesSelectActivity : BaseActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var nextButton: AIButton
    private val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

    /**
     * The disabled state both blocks taps and swaps in the disabled background, so the two always
     * change together.
     */
    private fun setButtonEnabled(enabled: Boolean) {
        if (enabled) {
            nextButton.isClickable = true
            nextButton.setBackgroundResource(R.drawable.btn_main_bg)
        } else {
            nextButton.isClickable = false
            nextButton.setBackgroundResource(R.drawable.btn_main_bg_disable)
        }
    }

    /** A scene was chosen: the next button takes taps ([enabled]) or not. */
    fun goNext(enabled: Boolean) = setButtonEnabled(enabled)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventRouter.instance.trackSimpleEvent("guide_n_choice_page_show", null)
        val binding: AbstractProductBinding = DataBindingUtil.setContentView(this, R.layout.activity_scence_select)

        // Each item pairs a scene title string with its subtitle string, in list order one to
        // three.
        val productList = listOf(
                TitledItem(getString(R.string.scence_one_title), getString(R.string.scence_one_subtitle)),
                TitledItem(getString(R.string.scence_two_title), getString(R.string.scence_two_subtitle)),
                TitledItem(getString(R.string.scence_three_title), getString(R.string.scence_three_subtitle)),
        )

        // nextButton must be set here, before setButtonEnabled is called below.
        nextButton = binding.actionButton

        recyclerView = findViewById(R.id.product_recyclerview)
        recyclerView.layoutManager = layoutManager

        val adapter = OptionListAdapter(productList, SceneChoiceCallback(this), 2)
        recyclerView.adapter = adapter

        binding.titleBar.setOnRightClickListener(SceneRightClickListener(this))
        binding.actionButton.setOnClickListener(SceneChoiceClickListener(this))
        // The button starts unclickable, with the disabled background. This comes after
        // setOnClickListener, which makes the button clickable again.
        setButtonEnabled(false)
    }

    companion object {
        const val defaultPosition = 0
    }
}
