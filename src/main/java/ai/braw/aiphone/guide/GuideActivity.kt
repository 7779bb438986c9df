/*
 * Hosts the onboarding pager, whose pages come from GuideFragmentAdapter built around a shared
 * GuideEvaluationFragment; pages change from code such as the continue button and moveToPage. The
 * reached page is stored in the tagGuideIndex preference and used as the start page when no index
 * is passed. onCreate also runs GuideUserInfoTask on the IO dispatcher and schedules the
 * daily_notification_work job, which InputInvitationCodeActivity cancels when the guide finishes.
 * Reaching page 5 may show the Play in-app review.
 */
package ai.braw.aiphone.guide

import android.content.Intent

import android.content.Context

import ai.braw.aiphone.worker.NotificationWorker
import ai.braw.common.base.app.BaseApplication

import android.os.Bundle

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import app.callbacks3.GuideFragmentAdapter

import com.aiphone.secondphonenumber.R
import com.google.android.play.core.review.ReviewManagerFactory

import app.binding4.OnboardingBindingBase

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.logging2.Logger2 as LogUtil

import app.network3.ApiService

import app.guide.GuideEvaluationFragment
import app.guide.PageChangeListener
import onboarding.flushPendingEvents
import app.guide.GuideUserInfoTask

import app.logging2.Logger2
import app.util.dataStore
import app.util.SubscriptionViewHelper
import app.util.getPreference
import app.util.putPreference
import app.util.setTransparentSystemBars
class GuideActivity : Hilt_GuideActivity() {
    companion object {
        /**
         * The value 0 also means "no index given", so an explicit request for page 0 resumes the
         * saved page as well.
         */
        private const val DEFAULT_PAGE_INDEX = 0x00

        /**
         * Opens the guide at pageIndex; DEFAULT_PAGE_INDEX resumes the saved page.
         */
        @JvmStatic
        fun start(context: Context, pageIndex: Int = DEFAULT_PAGE_INDEX) {
            context.startActivity(Intent(context, GuideActivity::class.java).putExtra("pageIndex", pageIndex))
        }
    }

    var currentPage = 0
    @Inject
    lateinit var commonService: ApiService
    lateinit var binding: OnboardingBindingBase

    /**
     * The pager adapter and GuideResultHandler in showNextPage share this single instance.
     */
    val pageTracker = GuideEvaluationFragment()
    /**
     * After the invitation exchange on the guide's last page, the guide's page handles the result
     * (GuideResultHandler): a granted subscription period (1 weekly .. 5 yearly) opens the gift
     * page alone; otherwise the daily reminder is cancelled and the guide is left as the app
     * config says.
     */
    fun showNextPage(period: Int) {
        app.guide.GuideResultHandler(pageTracker, 0).invoke(period)
    }

    fun moveToPage(page: Int) {
        LogUtil.verbose("dotTo:", page, "GuideActivity")

        binding.viewPager.setCurrentItem(page)
        if (page == 5) {
            requestInAppReview()
        }
    }

    /**
     * 谷歌内购评论弹窗
     */
    fun requestInAppReview() {
        // Either the remote guideConfig flag or the local openInAppReview preference enables the
        // prompt; with a null guideConfig, only the preference decides.
        val shouldOpen = BaseApplication.getInstance().appConfig.guideConfig?.openInAppReview == 1
            || getPreference(dataStore, "openInAppReview", 0) == 1
        if (!shouldOpen) return

        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        // The review flow is launched only when the request task succeeds; a failed request just
        // skips the prompt.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(this, task.result)
            }
        }
    }


    override fun onBackPressed() {
        // Back navigation is disabled on the guide pages
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var pageIndex = intent.getIntExtra("pageIndex", DEFAULT_PAGE_INDEX)
        //top statusBar + bottom nav bar are transparent
        this.setTransparentSystemBars()
        // The task runs in a fresh IO scope, so it is not cancelled when this activity finishes.
        CoroutineScope(Dispatchers.IO).launch {
            GuideUserInfoTask(this@GuideActivity).run()
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)

        // Pad the content for the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleText) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.viewPager.adapter = GuideFragmentAdapter(this, pageTracker)
        binding.viewPager.isUserInputEnabled = false


// Initialize DotsIndicator with ViewPager2
        binding.dotsIndicator.attachTo(binding.viewPager)


        currentPage = getPreference(BaseApplication.getInstance().dataStore, "tagGuideIndex", DEFAULT_PAGE_INDEX)
        // Without an explicit page index, resume from the saved guide index
        if (pageIndex == DEFAULT_PAGE_INDEX) {
            // Example: start(context, 3) opens page 3, while start(context) with 2 saved opens
            // page 2.
            pageIndex = getPreference(BaseApplication.getInstance().dataStore, "tagGuideIndex", DEFAULT_PAGE_INDEX)
        }
        currentPage = pageIndex

        // Passing false jumps without animation, so a resumed guide does not scroll through the
        // earlier pages.
        binding.viewPager.setCurrentItem(pageIndex, false)

        // On any start page other than 0, the continue button is faded in straight away.
        if (currentPage != 0) {
            SubscriptionViewHelper.fadeIn(binding.btnContinue, 500L, 0)
        }

        // Register page change callback
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener(this))

        // Schedule the daily notification
        Logger2.debug("scheduleDailyNotification")
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()
        // The job fires about once a day, first one day after scheduling, and NOT_REQUIRED lets it
        // run without a network.
        val dailyRequest = PeriodicWorkRequestBuilder<NotificationWorker>(1, TimeUnit.DAYS)
            .setInitialDelay(1, TimeUnit.DAYS)
            .setConstraints(constraints)
            .build()

        // REPLACE swaps out any pending job under this name, so each time the guide opens the
        // one-day delay starts again; routeAfterCode cancels the job by the same name.
        WorkManager.getInstance(BaseApplication.getInstance()).enqueueUniquePeriodicWork(
            "daily_notification_work",
            ExistingPeriodicWorkPolicy.REPLACE,
            dailyRequest
        )

        // Set up next button
        binding.btnContinue.setOnClickListener {
            val currentItem = binding.viewPager.currentItem
            val itemCount = binding.viewPager.adapter?.itemCount ?: 0

            // Example with 6 pages: from page 3, page 4 is saved and shown; from page 4, the last
            // page 5 is shown but not saved, so a restart resumes at 4; on page 5 a click does
            // nothing.
            if (currentItem < itemCount - 1) {
                val nextItem = currentItem + 1
                // Remember the reached page unless it is the last one
                if (nextItem != itemCount - 1) {
                    putPreference(BaseApplication.getInstance().dataStore, "tagGuideIndex", nextItem)
                }
                moveToPage(nextItem)
            }
        }
    }

    override fun onStop() {
        // The flush is launched in its own main-dispatcher scope before super.onStop, so it is not
        // bound to this activity.
        CoroutineScope(Dispatchers.Main)
            .launch { flushPendingEvents() }
        super.onStop()
    }
}
