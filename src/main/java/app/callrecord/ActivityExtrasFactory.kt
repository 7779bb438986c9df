/*
 * Returns the host activity's default view-model creation extras for any kind value.
 */
package app.callrecord

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasFactory(val fragment: Fragment, val kind: Int) : () -> CreationExtras {

    /**
     * Calls requireActivity, so invoking it while the fragment is detached throws
     * IllegalStateException.
     */
    override fun invoke(): CreationExtras {
        return when (kind) {
            0 -> fragment.requireActivity().defaultViewModelCreationExtras
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
