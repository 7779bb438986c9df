/*
 * Returns view-model plumbing for a fragment, chosen by id: 0, 2, 4 and 7 give the activity's
 * ViewModelStore, 1, 3, 5 and 8 its default factory, 6 the fragment itself, and any other id the
 * fragment's own factory.
 */
package app.callrecord

import androidx.fragment.app.Fragment

class FragmentActivityLookup(
    private val _fragment: Fragment,
    private val _id: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (_id) {
            0, 2, 4, 7 -> {
                _fragment.requireActivity().viewModelStore
            }

            1, 3, 5, 8 -> {
                _fragment.requireActivity().defaultViewModelProviderFactory
            }

            6 -> _fragment
            else -> {
                _fragment.defaultViewModelProviderFactory
            }
        }
    }

}
