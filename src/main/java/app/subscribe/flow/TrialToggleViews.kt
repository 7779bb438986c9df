package app.subscribe.flow

import android.view.View
import app.ui.binding3.SettingsPageBaseBinding
import app.ui.binding3.SubscribeScreenBaseBinding
import com.aiphone.secondphonenumber.R

/*
 * The two views of the free-trial row that a locked number hides (AISubCreditBinder,
 * SubscribeVideoCallBinder): the row itself (R.id.tf) and its switch (R.id.ivSwitch).
 */

/** subscribe_credit_number's R.id.tf: the base binding keeps no field for it. */
internal val SettingsPageBaseBinding.primaryToggleView: View
    get() = root.findViewById(R.id.tf)

/** subscribe_credit_number's R.id.ivSwitch. */
internal val SettingsPageBaseBinding.secondaryToggleView: View
    get() = switchView

/** layout_subscribe_video_call's R.id.tf. */
internal val SubscribeScreenBaseBinding.primaryToggleView: View
    get() = tfLayout

/** layout_subscribe_video_call's R.id.ivSwitch. */
internal val SubscribeScreenBaseBinding.secondaryToggleView: View
    get() = ivSwitch
