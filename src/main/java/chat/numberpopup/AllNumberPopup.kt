/*
 * Builds a full-width popup that lists numbers as checkbox rows and rebuilds those rows each time
 * it is asked to show them. The constructor inflates the popup layout, binds its views and creates
 * the PopupWindow a single time. showNumbers then removes the previous number rows, inflates one
 * row per entry in data and checks the row matching selectedNumber. It also updates the header
 * label and copy icon for that match. The first entry in data is always laid out as the inbox row,
 * and popupWindow is exposed for the caller to show.
 */
package chat.numberpopup

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.widget.AIButton
import ai.braw.common.widget.CreateNewNumberView
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.chat2.InBoxCallback
import app.ui.binding2.ItemCallVoiceHintBinding
import app.ui.binding2.RootBinding2
import app.logging2.Logger2
import app.util.PhoneNumberUtils2
import app.util.intDpToPx
import androidx.viewbinding.ViewBindings
import com.aiphone.secondphonenumber.R

class AllNumberPopup(activity: FragmentActivity, viewModel: InBoxCallback) {
    private var selectedCheckBox: CheckBox? = null
    private val context: Context = activity
    /**
     * This assignment compiles only because InBoxCallback is a subtype of PopupCallback.
     */
    val viewModel: PopupCallback = viewModel
    /**
     * The constructor and every showNumbers call share this inflater.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(activity)
    private val itemSpacing: Int
    private val popupViewBinding: ItemCallVoiceHintBinding
    /**
     * Created once in init and reused for every showNumbers call; only the rows inside it change.
     */
    val popupWindow: PopupWindow

    /** How far the popup is pulled up over its anchor when shown (showAsDropDown's yoff is -offsetY). */
    var offsetY = 0

    init {
        // The height is fixed at 387 dp, while the width below fills the parent.
        val popupHeight = activity.intDpToPx(387)
        itemSpacing = activity.intDpToPx(52)
        // Inflated with no parent, so the window size set below decides the popup's size rather
        // than the root's XML layout size.
        val popupViewRoot = inflater.inflate(R.layout.layout_all_number_popup, null, false)

        // Bind the popup views; a missing view fails with its resource name
        val btnNumberManage = ViewBindings.findChildViewById<View>(popupViewRoot, R.id.btn_number_manage) as AIButton?
            ?: throw NullPointerException("Missing required view with ID: " + popupViewRoot.resources.getResourceName(R.id.btn_number_manage))
        val rootLayout = popupViewRoot as ConstraintLayout
        // The head view is only checked for presence; no reference to it is kept.
        ViewBindings.findChildViewById<View>(popupViewRoot, R.id.cl_all_number_head) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + popupViewRoot.resources.getResourceName(R.id.cl_all_number_head))
        val clCreateNewNumberContainer = ViewBindings.findChildViewById<View>(popupViewRoot, R.id.cl_create_new_number_container) as CreateNewNumberView?
            ?: throw NullPointerException("Missing required view with ID: " + popupViewRoot.resources.getResourceName(R.id.cl_create_new_number_container))
        val ivCopy = ViewBindings.findChildViewById<View>(popupViewRoot, R.id.iv_copy) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + popupViewRoot.resources.getResourceName(R.id.iv_copy))
        val llAllNumberContainer = ViewBindings.findChildViewById<View>(popupViewRoot, R.id.ll_all_number_container) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + popupViewRoot.resources.getResourceName(R.id.ll_all_number_container))
        val tvAllNumber = ViewBindings.findChildViewById<View>(popupViewRoot, R.id.tv_all_number) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + popupViewRoot.resources.getResourceName(R.id.tv_all_number))

        // The argument order must match the binding's constructor: root, manage button, create
        // view, copy icon, row container, header label.
        popupViewBinding = ItemCallVoiceHintBinding(rootLayout, btnNumberManage, clCreateNewNumberContainer, ivCopy, llAllNumberContainer, tvAllNumber)

        // Setting any click listener marks a view clickable, so taps on these views are consumed
        // here.
        popupViewBinding.tvAllNumber.setOnClickListener {  }
        popupViewBinding.ivCopy.setOnClickListener {  }
        popupViewBinding.btnNumberManage.setOnClickListener {  }

        // Because the views are not yet attached to a window, rootView resolves to the top of the
        // inflated hierarchy, which is the popup layout root.
        popupWindow = PopupWindow(
            popupViewBinding.llAllNumberContainer.rootView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            popupHeight
        ).apply {
            // Outside touches dismiss the popup, and being focusable lets the window take key
            // events such as back.
            isOutsideTouchable = true
            isFocusable = true
        }

        popupWindow.setOnDismissListener { }
    }

    /**
     * The header label and copy icon change only when a row matches the selection, so with no
     * match they keep whatever the previous call set.
     */
    fun showNumbers(
        selectedNumber: String, data: List<String>) {

        Logger2.debug("AiChat.AllNumberPopup", "show number popup selectedNumber:$selectedNumber")
        popupViewBinding.apply {
            // Keep the first and the last child, drop the number items between them
            for (i in llAllNumberContainer.childCount - 2 downTo 1) {
                llAllNumberContainer.removeViewAt(i)
            }

            // updateViewState also sets the view's own click handling.
            clCreateNewNumberContainer.updateViewState()

            // Each entry gets a freshly inflated row, and its position in data decides whether it
            // is the inbox row.
            data.forEachIndexed { index, number ->
                val itemView = inflater.inflate(R.layout.item_number, llAllNumberContainer, false)
                val checkBox = ViewBindings.findChildViewById<View>(itemView, R.id.cb_selected) as CheckBox?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.cb_selected))
                val expired = ViewBindings.findChildViewById<View>(itemView, R.id.tv_expired) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_expired))
                val numberView = ViewBindings.findChildViewById<View>(itemView, R.id.tv_number) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_number))
                val title = ViewBindings.findChildViewById<View>(itemView, R.id.tv_title) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_title))
                val binding = RootBinding2(itemView as ConstraintLayout, checkBox, expired, numberView, title, 0)

                // Row 0 is the inbox row: its number is shown unformatted and it never shows the
                // expired label.
                if (index == 0) {
                    title.text = context.getString(R.string.inbox)
                    numberView.text = number
                    expired.visibility = View.GONE

                    // The selection is compared with the literal text All Numbers, not the
                    // localized string, and an empty selection also picks the inbox row.
                    if(selectedNumber.isEmpty() || "All Numbers" == selectedNumber) {
                        checkBox.setChecked(true)
                        tvAllNumber.text = BaseApplication.instance.getString(R.string.all_numbers)
                        ivCopy.visibility = View.GONE
                    }
                } else {
                    // Subtracting one gives the first number after the inbox position 0 for its
                    // display name; for example, data[1] uses position 0.
                    title.text = BaseApplication.instance.user.getNumberDisplayName(number, index - 1)
                    numberView.text = PhoneNumberUtils2.formatInternationalCached(number)
                    // The expired label shows whenever isValidNumber returns false for this
                    // number.
                    expired.visibility = if(BaseApplication.instance.user.isValidNumber(number)) View.GONE else View.VISIBLE

                    // The cast holds because the row was inflated against llAllNumberContainer,
                    // which gives it LinearLayout params. Every row after the inbox row gets a 12
                    // dp top margin.
                    val param = binding.root.layoutParams as LinearLayout.LayoutParams
                    param.topMargin = context.intDpToPx(12)

                    // A matching number checks its row and shows its formatted form plus the copy
                    // icon in the header. If data holds duplicates, each matching row is checked.
                    if (selectedNumber == number) {
                        checkBox.setChecked(true)
                        ivCopy.visibility = View.VISIBLE
                        tvAllNumber.text = PhoneNumberUtils2.formatInternationalCached(number)
                    }
                }

                binding.root.setOnClickListener { v ->
                }

                checkBox.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { view, isChecked ->
                })

                // Inserting before the last child keeps rows between the kept first and last
                // children in data order; for example, from [first, last], row 0 goes to index 1
                // and row 1 to index 2.
                llAllNumberContainer.addView(binding.root, llAllNumberContainer.childCount - 1)
            }
        }
    }
}
