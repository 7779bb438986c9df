package renreLor

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.aiphone.secondphonenumber.R

/**
 * The upgrade page's confirm dialog (SubscribeUpgradeActivity's continue button opens it): it names
 * the chosen upgrade plan's price and, on confirm, starts that plan's purchase over the current
 * subscription (startUpgradePurchase); cancel only closes it. [ARG_FROM] keeps the page's "from".
 * Recreated by the system without its page (no page to buy for), it closes itself.
 */
class UpgradeFragmentDialog : DialogFragment() {

    private var page: SubscribeUpgradeActivity? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val page = page
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.upgrade_plan_now)
            .setNegativeButton(R.string.cancel) { _, _ -> dismiss() }
        if (page == null) {
            dismissAllowingStateLoss()
            return builder.create()
        }
        // The renewal (last) phase of the first offer is the price the upgrade costs.
        val price = page.upgradeItem?.detail?.subscriptionOfferDetails?.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
        if (price != null) {
            builder.setMessage(if (page.periodText.isNullOrEmpty()) price else "$price/${page.periodText}")
        }
        builder.setPositiveButton(R.string.upgrade_now) { _, _ -> startUpgradePurchase(page) }
        return builder.create()
    }

    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    companion object {
        const val TAG = "UpgradeFragmentDialog"
        const val ARG_FROM = "from"

        @JvmStatic
        fun newInstance(from: String, activity: SubscribeUpgradeActivity): UpgradeFragmentDialog =
            UpgradeFragmentDialog().apply {
                arguments = bundleOf(ARG_FROM to from)
                page = activity
            }
    }
}
