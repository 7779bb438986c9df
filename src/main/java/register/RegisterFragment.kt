/*
 * Hosts the registration page: it inflates the data-bound layout, gives it the activity-scoped
 * view model, and wires view-model LiveData and view events to small callback classes that receive
 * the fragment itself. Those callbacks reach the page through the public binding, dialog and
 * launcher members, so they can only work once onCreateView has set the binding. The resend
 * dialog, once stored in resendBinding, gets its confirm text from updateResendText.
 */
package register

import ai.braw.setting.ui.register.RegisterViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.aiphone.secondphonenumber.R
import app.activity.contract.PassThroughIntentContract
import app.countrycode.ContactEditorActionListener
import app.databinding2.AbstractRegisterBinding
import app.dialog.PaddedDialog
import app.chatinput.FunctionObserver
import app.util.ScrollLayoutChangeListener
import app.util.getColorRes
import app.util.getStringRes
import ai.braw.common.widget.setListener
class RegisterFragment : Fragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity share the same registration
     * state.
     */
    val viewModel: RegisterViewModel by activityViewModels()
    /**
     * Set in onCreateView; reading it earlier throws an uninitialized-property exception.
     */
    lateinit var binding: AbstractRegisterBinding

    /** The page binding, for the split-out result and field callbacks. */
    val registerBinding: AbstractRegisterBinding get() = binding

    /** The host screen's loading dialog, while it has one. */
    val loadingDialog: app.dialog.LoadingDialog? get() = (activity as? ai.braw.common.base.activity.BaseActivity)?.loading

    /**
     * Does nothing when the host is not a BaseActivity or has no loading dialog.
     */
    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /** The keyboard's next/done on a field of this page goes on to the next step. */
    val editorActionListener = android.widget.TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_NEXT || actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
            // Only next and done are consumed; other actions return false so the default handling
            // still runs.
            viewModel.nextStep()
            true
        } else {
            false
        }
    }

    /** The same binding under the name the field callbacks read (RegisterFieldCallback). */
    val mBinding: AbstractRegisterBinding
        get() = binding
    /**
     * Read by updateResendText; while it is null the resend text is not updated.
     */
    @JvmField var resendBinding: PaddedDialog? = null
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is started, as the
     * Activity Result API requires; results go to RegisterCountryCodeResult.
     */
    @JvmField val activityLauncher = registerForActivityResult(PassThroughIntentContract(), RegisterCountryCodeResult(this))
    private val contactEditorActionListener = ContactEditorActionListener(this, 3)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false)
        binding.viewModel = viewModel
        // Null when the fragment was created without arguments.
        binding.countdown = arguments?.getInt("position")
        // Lets LiveData expressions in the layout refresh with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.scrollView?.let { scrollView ->
            scrollView.addOnLayoutChangeListener(
                ScrollLayoutChangeListener(
                    scrollView,
                    PhoneInputCallback(this)
                )
            )
        }
        // FocusRunnable runs 200 ms later on the scroll view's handler.
        binding.scrollView.postDelayed(FocusRunnable(this, 0), 200L)
        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and not duplicated when the view is recreated; each field gets its own
        // RegisterFieldCallback index.
        viewModel.resendCount.observe(viewLifecycleOwner, FunctionObserver(19, RegisterFieldCallback(this, 5)))
        binding.phoneEditText.setOnCheckListener(CountryCodePickOpener(this))
        binding.titleText.setOnClickListener(ResendCodeClickListener(this))
        viewModel.codeError.observe(viewLifecycleOwner, FunctionObserver(19, RegisterFieldCallback(this, 6)))
        binding.verifyCodeView.setListener(PhoneInputCallback(this))

        viewModel.verificationCode.observe(viewLifecycleOwner, FunctionObserver(19, RegisterFieldCallback(this, 7)))
        viewModel.step.observe(viewLifecycleOwner, FunctionObserver(19, RegisterFieldCallback(this, 8)))
        viewModel.phoneInput.observe(viewLifecycleOwner, FunctionObserver(19, RegisterFieldCallback(this, 0)))

        viewModel.nextEnabled.observe(viewLifecycleOwner, FunctionObserver(19, RegisterFieldCallback(this, 1)))
        viewModel.countryCode.observe(viewLifecycleOwner, FunctionObserver(19, RegisterFieldCallback(this, 2)))
        viewModel.areaCode.observe(viewLifecycleOwner, FunctionObserver(19, RegisterFieldCallback(this, 3)))
        viewModel.phoneError.observe(viewLifecycleOwner, FunctionObserver(19, RegisterFieldCallback(this, 4)))

    }

    /**
     * Throws if resendCount is null. Above zero the button takes the hint colour and shows the
     * seconds left, e.g. 42 formats resend_code_font_s with "42"; at zero or below it takes the
     * main colour and the plain resend text. Nothing changes when there is no dialog or confirm
     * view.
     */
    fun updateResendText() {
        val confirm = resendBinding
            ?.contentView
            ?.findViewById<TextView>(R.id.confirm)

        if (viewModel.resendCount.value!! > 0) {
            confirm?.setTextColor(getColorRes(R.color.hint))
            confirm?.text = getString(
                R.string.resend_code_font_s,
                viewModel.resendCount.value.toString()
            )
        } else {
            confirm?.setTextColor(getColorRes(R.color.main))
            confirm?.text = getStringRes(R.string.resend)
        }
    }
}
