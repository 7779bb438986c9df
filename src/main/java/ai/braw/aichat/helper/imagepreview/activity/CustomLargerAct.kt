/*
 * Shows a full-screen, swipeable image preview whose pages, start position and optional
 * image-loading lifecycle observer come from the shared ViewModelScopes.largerConfig. onCreate and
 * onDestroy delegate to setupLarger and releaseLarger, which call the superclass methods
 * themselves. Closing goes through LargerStatus: a back press only advances backNomeStatus, and
 * the activity finishes when nomeStatus emits. The shared config is cleared on destroy unless the
 * activity is being recreated.
 */
package ai.braw.aichat.helper.imagepreview.activity

import ai.braw.aichat.helper.imagepreview.status.LargerStatus
import ai.braw.aichat.helper.imagepreview.bean.LargerBean
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import androidx.appcompat.app.AppCompatActivity
import app.imagepreview.ImagePageChangeListener
import app.imagepreview.ImagePreviewHost
import app.preview.LargerPagerAdapter
import app.preview.LargerPagerListener as PagerCallback
import app.ui.binding2.RootBinding
import androidx.viewbinding.ViewBindings
import scopes.ViewModelScopes
import com.aiphone.secondphonenumber.R
import drarevio.OrientationUtils
import transition.BackTransitionPhase

class CustomLargerAct : AppCompatActivity(), ImagePreviewHost, PagerCallback {

    var position: Int = 0

    /** The page shown now (set by ImagePageChangeListener). */
    var currentPosition: Int = 0

    lateinit var binding: RootBinding;

    /**
     * Only the BACK_NOME phase moves on to BACK_PREPARE; in any other phase a back press does
     * nothing.
     */
    fun handleBackNome() {
        if (LargerStatus.backNomeStatus.getValue() == BackTransitionPhase.BACK_NOME) {
            LargerStatus.backNomeStatus.setValue(BackTransitionPhase.BACK_PREPARE);
        }
    }

    fun setupLarger(savedInstanceState: Bundle?) {
        // Passing zero for both animations turns off the default enter transition, so the preview
        // appears without a window animation.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        //在 View 上直接 inflate，而不是在 ViewPager2 中 inflate
        val view = layoutInflater.inflate(R.layout.activity_larger_base, null, false)
        val layout = view as LinearLayout
        // Fails fast with the resource name if the layout lacks the pager, rather than leaving a
        // null pager to fail later.
        val pager = ViewBindings.findChildViewById<View>(view, R.id.larger_viewpager) as ViewPager2?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(R.id.larger_viewpager)
            )
        binding = RootBinding(layout, layout, pager, 0);
        setContentView(layout)

        val window = window;
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // The two layout flags let content draw under the transparent status bar with stable
        // insets, and the navigation bar is hidden.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        val rootView = (window.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        if (rootView != null) {
            rootView.setFitsSystemWindows(false) // 禁用系统窗口插入
            ViewCompat.requestApplyInsets(rootView) // 通知布局进行插入应用
        }

        // OR-ing keeps the flags set above and adds dark status bar icons.
        var window2: Window? = this.window
        window2?.getDecorView()?.apply {
            setSystemUiVisibility(getSystemUiVisibility() or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }

        // Without a config the pager opens at page 0 and the adapter gets no data list.
        when (val config = ViewModelScopes.largerConfig) {
            null -> {
                position = 0;
            }

            else -> {
                position = config.position
                config.imageLoad?.let{
                    lifecycle.addObserver(it)
                }
            }
        }
        lifecycle.addObserver(LargerStatus)

        (binding.view as ViewPager2).adapter = LargerPagerAdapter(
            supportFragmentManager, lifecycle, ViewModelScopes.largerConfig?.data as List<LargerBean>?, this
        )
        (binding.view as ViewPager2).setCurrentItem(position, false)
        (binding.view as ViewPager2).registerOnPageChangeCallback(
            ImagePageChangeListener(this)
        )
        (binding.view as ViewPager2).setOrientation(OrientationUtils.orientation());
        (binding.view as ViewPager2).setOffscreenPageLimit(1);//控制预加载的页面数量

        // Any emitted value closes the screen; the value itself is ignored, and observation ends
        // with this activity's lifecycle.
        LargerStatus.nomeStatus.observe(this) {
            finish()
        }
    }

    fun releaseLarger() {
        // Same for onDestroy. Clearing the shared config, unless the screen is being recreated, keeps
        // the next opening from reusing this position and data.
        super.onDestroy()
        if (!isChangingConfigurations) {
            ViewModelScopes.largerConfig = null
        }
    }

    /**
     * The superclass is not called, so back never finishes the activity directly; it waits for
     * LargerStatus.
     */
    override fun onBackPressed() {
        handleBackNome()
    }


    /**
     * setupLarger already calls super.onCreate, so it must not be called a second time here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupLarger(savedInstanceState)
    }

    override fun onDestroy() {
        releaseLarger()
    }

}
