/*
 * Reacts to a Boolean value by setting the trial-call container's visibility from stored flags and
 * the app config, and by passing a Boolean to errorState.i. A null value changes nothing.
 */
package app.callrecord

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.AiCallConfig
import android.view.View
import app.util.getTrailCallMaxCount
import app.util.SharedPrefs

class TrialCallVisibilityHandler(private val fragment: CallRecordFragment) : (Boolean?) ->
Unit{
    override fun invoke(value: Boolean?) {
        if (value != null) {
            // With try_call_show set (default true), the container is touched only while value is
            // false and the stored count is below the maximum, such as a count of 2 against a
            // maximum of 3. Otherwise false alone goes to errorState.i.
            if (SharedPrefs.get(SharedPrefs.dataStore(BaseApplication.getInstance()), "try_call_show", true)
            ) {
                if (!value && SharedPrefs.get(SharedPrefs.dataStore(BaseApplication.getInstance()), "TRY_CALL_COUNT1", 0)
                    < getTrailCallMaxCount(BaseApplication.getInstance())
                ) {
                    val aiCallConfig: AiCallConfig? = BaseApplication.getInstance().getAppConfig().aiCallConfig
                    // With no config, or one whose canTryCall is false, neither the visibility nor
                    // errorState changes.
                    if (aiCallConfig != null && aiCallConfig.canTryCall()) {
                        // Inside this branch value is false. A stored click_trial_btn shows the
                        // container and passes true, and without it the container is hidden and
                        // false is passed.
                        if (SharedPrefs.get(SharedPrefs.dataStore(BaseApplication.getInstance()), "click_trial_btn", false)
                        ) {
                            if (value) {
                                fragment.binding.trialLayout.container.setVisibility(
                                    View.GONE
                                )
                            } else {
                                fragment.binding.trialLayout.container.setVisibility(
                                    View.VISIBLE
                                )
                            }
                            fragment.getViewModel().errorState.i(true)

                        } else {
                            fragment.binding.trialLayout.container.setVisibility(
                                View.GONE
                            )
                            fragment.getViewModel().errorState.i(false)

                        }
                    }
                } else {
                    fragment.getViewModel().errorState.i(false)

                }
            } else {
                // With try_call_show off, value true hides the container. Value false hides it if
                // click_trial_btn is stored and shows it otherwise. False goes to errorState.i in
                // every case.
                if (value) {
                    fragment.binding.trialLayout.container.setVisibility(
                        View.GONE
                    )
                } else {
                    if (SharedPrefs.get(SharedPrefs.dataStore(BaseApplication.getInstance()), "click_trial_btn", false)
                    ) {
                        fragment.binding.trialLayout.container.setVisibility(
                            View.GONE
                        )
                    } else {
                        fragment.binding.trialLayout.container.setVisibility(
                            View.VISIBLE
                        )
                    }
                }
                fragment.getViewModel().errorState.i(false)
            }
        }
    }
}
