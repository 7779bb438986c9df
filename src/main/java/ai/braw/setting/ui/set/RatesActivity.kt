/*
 * Rates lookup screen: the number field and a chosen country feed RatesVm, and pressing the check
 * button copies the field's text into searchKeyword. The ratesList observer then draws either a
 * grey hint or a coloured price line. The one icon beside the field is rebound by several paths to
 * act as a contacts picker or a clear button, and the last setOnClickListener call wins. The
 * country is chosen through SearchTransActivity with type 3 and comes back tagged REQCODE 1003.
 */
package ai.braw.setting.ui.set

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.activity.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.viewModels
import com.aiphone.secondphonenumber.R
import app.activity.contract.PassThroughIntentContract
import country.readCountryNamesJson
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.RatesBaseBinding as SettingActivityRatesBinding
import app.info.IContactsModule
import org.json.JSONObject
import java.util.ServiceLoader

@AndroidEntryPoint
class RatesActivity : Hilt_RatesActivity<RatesVm, SettingActivityRatesBinding>() {

    private val ratesVm: RatesVm by viewModels()

    override fun getVM(): RatesVm = ratesVm

    override fun initObserver() {
        // An empty keyword clears the list, which sends the ratesList observer into its hint
        // branch; any other keyword calls loadData. MutableLiveData notifies on every setValue, so
        // pressing the check button twice with the same text loads twice.
        ratesVm.searchKeyword.observe(this) {
            if (it.isEmpty()) {
                ratesVm.ratesList.value = null
            } else {
                ratesVm.loadData(null)
            }
        }
        ratesVm.ratesList.observe(this) {
            // Hint branch for a null or empty list. When contacts are disabled, showContactsButton
            // runs after the two visibility lines and overrides them, leaving llRateResult gone
            // and the check button visible.
            if (it.isNullOrEmpty()) {
                mBinding.llRateResult.visibility = View.VISIBLE
                mBinding.btnCheckRates.visibility = View.GONE
                val hintOrigin = if (isContactsEnabled()) {
                    mBinding.ivNumberIcon.apply {
                        setImageResource(R.drawable.setting_rates_btn_contacts)
                        // Unlike the listener in showContactsButton, this one does not recheck
                        // isContactsEnabled on tap.
                        setOnClickListener {
                            contactLucher.launch(
                                Intent(this@RatesActivity, contactsService.contractCls)
                            )
                        }
                    }
                    getString(R.string.search_select_hint)
                } else {
                    showContactsButton()
                    getString(R.string.str_rate_hint)
                }
                // Every '<' and '>' is removed from the chosen hint, so it shows as plain grey
                // text.
                mBinding.tvDollars.text =
                    hintOrigin.replace("<", "").replace("</>span<>", "").replace(">", "")
                mBinding.tvDollars.setTextColor(getColor(R.color.c_969696))
            } else {
                mBinding.llRateResult.visibility = View.GONE
                mBinding.btnCheckRates.visibility = View.VISIBLE
                mBinding.ivNumberIcon.apply {
                    setImageResource(R.drawable.ic_del)
                    // Clearing the keyword fires the searchKeyword observer, which nulls ratesList
                    // and brings the hint back.
                    setOnClickListener {
                        ratesVm.searchKeyword.value = ""
                        mBinding.edtNumber.text?.clear()
                    }
                }
                mBinding.llRateResult.visibility = View.VISIBLE
                // Items are read by position, so the list needs at least three items, with a
                // String first and a Double second. The third may be anything whose text parses as
                // a double: 3 becomes "3", then "3.00", and a 1.5 in slot 1 becomes "1.50".
                // String.format uses the default locale, so the decimal mark can be a comma.
                val rate = it[0] as String
                val countryCode = String.format("%.2f", it[1] as Double)
                val localNumberPrice = String.format("%.2f", ("" + it[2]).toDouble())
                val desc =
                    getString(R.string.setting_dollars_hint, countryCode, localNumberPrice, rate)
                val ss = SpannableStringBuilder(desc)
                val span = ForegroundColorSpan(getColor(R.color.c_EDE0CE))
                val span1 = ForegroundColorSpan(getColor(R.color.main_primary))

                // The formatted string must contain '<' before '>'. If either is missing, indexOf
                // returns -1 and setSpan throws. This span colours everything before the first
                // '<'.
                ss.setSpan(
                    span,
                    0,
                    desc.indexOf("<"),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Covers the first '<' through the first '>' inclusive; the next line deletes that
                // same range, markers included.
                ss.setSpan(
                    span1,
                    desc.indexOf("<"),
                    desc.indexOf(">") + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                ss.delete(desc.indexOf("<"), desc.indexOf(">") + 1)

                mBinding.tvDollars.text = ss
                mBinding.tvDollars.setTextColor(getColor(R.color.c_EDE0CE))
                mBinding.llRateResult.visibility = View.VISIBLE
            }
        }
    }

    override fun initVariableVmId(): Int = 23

    override fun initView(savedInstanceState: Bundle?) {
        // A null or empty JSON string, or one without a "US" key, falls back to the literal name.
        val codeAndNameJsonStr = readCountryNamesJson(this)
        val nameJson = if (!codeAndNameJsonStr.isNullOrEmpty()) JSONObject(codeAndNameJsonStr) else null
        ratesVm.countryName.value = nameJson?.optString("US", null) ?: "United States"
        mBinding.clSelectCountry.setOnClickListener {
            // Type 3 makes SearchTransActivity answer with REQCODE 1003, which suComLucher
            // requires before it takes RESULT as the new country name.
            suComLucher.launch(
                Intent(this, SearchTransActivity::class.java)
                    .putExtra("selectLan", ratesVm.countryName.value)
                    .putExtra(SearchTransActivity.SEARCH_TYPE, 3)
            )
        }

        mBinding.ivNumberIcon.setOnClickListener {
            mBinding.edtNumber.setText("")
        }

        // Posting waits until the field is attached, so the focus and keyboard requests apply to a
        // live view.
        mBinding.edtNumber.post {
            mBinding.edtNumber.requestFocus()
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(
                mBinding.edtNumber,
                0
            )
        }

        mBinding.edtNumber.setOnTextChange {
            // With contacts enabled, the icon keeps whatever the rates observer last set.
            if (isContactsEnabled()) {
                return@setOnTextChange
            }
            if (mBinding.edtNumber.text.isNullOrEmpty()) {
                showContactsButton()
            } else {
                mBinding.btnCheckRates.visibility = View.VISIBLE
                mBinding.ivNumberIcon.apply {
                    setImageResource(R.drawable.ic_del)
                    setOnClickListener {
                        mBinding.edtNumber.text?.clear()
                    }
                }
            }
        }

        mBinding.btnCheckRates.setOnClickListener {

            ratesVm.searchKeyword.value = mBinding.edtNumber.text.toString()

        }

    }

    override fun layoutId(): Int = R.layout.activity_rates

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val contactLucher =
        registerForActivityResult(PassThroughIntentContract(), ActivityResultCallback {
            // A null result changes nothing. A missing phoneNumber extra still sets text, because
            // "" + null gives "null".
            it ?: return@ActivityResultCallback
            mBinding.llRateResult.visibility = View.GONE
            showContactsButton()
            mBinding.edtNumber.setText("" + it.getStringExtra("phoneNumber"))
        })

    /**
     * Resolved when the activity is constructed; first() throws NoSuchElementException if no
     * IContactsModule provider is registered.
     */
    private val contactsService: IContactsModule =
        ServiceLoader.load(IContactsModule::class.java).first()

    private val suComLucher =
        registerForActivityResult(PassThroughIntentContract(), ActivityResultCallback {
            it ?: return@ActivityResultCallback
            // Only answers tagged 1003 update the name; SearchTransActivity sends that tag for its
            // types 0 and 3.
            if (it.getIntExtra("REQCODE", 0) == 1003) {
                ratesVm.countryName.value = it.getStringExtra("RESULT")
            }
        })

    /**
     * The user has a number plan and the current number has not expired.
     */
    private fun isContactsEnabled(): Boolean {
        // currentNumberExpired is compared with true, so null counts as not expired.
        return !BaseApplication.instance.user.apPls.isEmpty() &&
                BaseApplication.instance.user.currentNumberExpired != true
    }

    private fun showContactsButton() {
        mBinding.llRateResult.visibility = View.GONE
        mBinding.btnCheckRates.visibility = View.VISIBLE
        mBinding.ivNumberIcon.apply {
            setImageResource(R.drawable.setting_rates_btn_contacts)
            setOnClickListener {
                // Rechecked on each tap, so the icon does nothing once the plan condition stops
                // holding.
                if (isContactsEnabled()) {
                    contactLucher.launch(
                        Intent(
                            this@RatesActivity,
                            contactsService.contractCls
                        )
                    )
                }
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RatesActivity::class.java))
        }
    }
}
