/*
 * Shows a searchable, indexed list of countries and their calling codes, with a G20 header section
 * above it, and returns the chosen country to the caller. onCreate reads the starting selection
 * and chinaType from the intent and loads a locale name map. It then builds the preset list and
 * the full list from two asset JSON files, and wires up the adapter, the header section and the
 * listeners. filterByKeyword always starts from allCountries and swaps the header adapter on each
 * call. finishWithCountry places the picked item into the result extras and closes the screen, but
 * refuses China when chinaType is 1.
 */
package ai.braw.common.pickcc

import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.widget.DialogInfo
import ai.braw.common.widget.indexrv.IndexableLayout
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import assets.AssetUtils
import com.aiphone.secondphonenumber.R
import app.countrycode.ContactEditorActionListener
import app.countrycode.ContactItem2
import app.countrycode.ContactSectionAdapter
import app.countrycode.CountryCodeAdapter
import app.countrycode.CountryEntry
import app.countrycode.CountrySelectLambda
import app.dialog.DialogHelper
import java.util.Locale
import org.json.JSONObject
import app.logging2.Logger2
import app.util.getStringRes

class CountryCodePickerActivity : BaseActivity() {

    // ── Views ─────────────────────────────────────────────────────────────────
    lateinit var pic_contact_back: ImageView
    /**
     * Each filter pass removes the current header adapter from this layout before it adds a
     * rebuilt one, so only one G20 section is present at a time.
     */
    lateinit var indexableLayout: IndexableLayout
    /**
     * Assigned in onCreate; the later `!!` uses depend on onCreate having run first.
     */
    var          adapter:        CountryCodeAdapter? = null
    lateinit var inputEditText:  EditText

    // ── Data ──────────────────────────────────────────────────────────────────
    var    allCountries:   ArrayList<ContactItem2>?  = null  // full list from assets
    /**
     * Holds 19 entries, or 18 when chinaType is 2; the G20 section is built and filtered from this
     * list.
     */
    val    presetCountries = ArrayList<ContactItem2>()          // hard-coded G20 countries

    // ── State ─────────────────────────────────────────────────────────────────
    var    initShortCode  = ""   // country currently selected (passed in)
    /**
     * 2 leaves China out of both lists, 1 keeps China visible but refuses it in finishWithCountry,
     * and any other value adds no restriction.
     */
    var    chinaType      = DEFAULT_CHINA_TYPE
    /**
     * Replaced with a new ContactSectionAdapter on every filter pass; a null value skips all
     * header updates.
     */
    var    hotSection: ContactSectionAdapter? = null
    /**
     * When this is null, every country name falls back to its English text or its asset key.
     */
    var    countryJson:   JSONObject? = null  // locale name map (code -> localised name)


    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_country_code)

        // A null intent or a missing extra gives an empty string.
        initShortCode = intent?.getStringExtra("InitShortCC") ?: ""
        // A missing extra gives DEFAULT_CHINA_TYPE, which is 0.
        chinaType     = intent.getIntExtra("chinaType", DEFAULT_CHINA_TYPE)

        // Current locale name map: shortCode → localised name
        val langStr = AssetUtils.parseLanScript(this)
        // A null or empty script leaves countryJson null instead of parsing it.
        countryJson = if (!langStr.isNullOrEmpty()) JSONObject(langStr) else null

        // Countries shown in the G20 section at the top
        presetCountries.clear()
        // The English fallback is used when no locale map was loaded or the map lacks the key.
        presetCountries.add(ContactItem2(countryJson?.optString("US", null) ?: "United States", R.drawable.flag_us, "1", "us"))
        presetCountries.add(ContactItem2(countryJson?.optString("CA", null) ?: "Canada",        R.drawable.flag_ca, "1", "ca"))
        presetCountries.add(ContactItem2(countryJson?.optString("GB", null) ?: "United Kingdom", R.drawable.flag_gb, "44","gb"))
        // Leaving China out here matches the 86 filter applied to the full list below.
        if (chinaType != 2)
            presetCountries.add(ContactItem2(countryJson?.optString("CN", null) ?: "China",     R.drawable.flag_cn, "86","cn"))
        presetCountries.add(ContactItem2(countryJson?.optString("IN", null) ?: "India",         R.drawable.flag_in, "91","in"))
        presetCountries.add(ContactItem2(countryJson?.optString("ID", null) ?: "Indonesia",     R.drawable.flag_id, "62","id"))
        presetCountries.add(ContactItem2(countryJson?.optString("BR", null) ?: "Brazil",        R.drawable.flag_br, "55","br"))
        presetCountries.add(ContactItem2(countryJson?.optString("RU", null) ?: "Russia",        R.drawable.flag_ru, "7","ru"))
        presetCountries.add(ContactItem2(countryJson?.optString("JP", null) ?: "Japan",         R.drawable.flag_jp, "81","jp"))
        presetCountries.add(ContactItem2(countryJson?.optString("MX", null) ?: "Mexico",        R.drawable.flag_mx, "52","mx"))
        presetCountries.add(ContactItem2(countryJson?.optString("DE", null) ?: "Germany",       R.drawable.flag_de, "49","de"))
        presetCountries.add(ContactItem2(countryJson?.optString("TR", null) ?: "Turkey",        R.drawable.flag_tr, "90","tr"))
        presetCountries.add(ContactItem2(countryJson?.optString("FR", null) ?: "France",        R.drawable.flag_fr, "33","fr"))
        presetCountries.add(ContactItem2(countryJson?.optString("IT", null) ?: "Italy",         R.drawable.flag_it, "39","it"))
        presetCountries.add(ContactItem2(countryJson?.optString("ZA", null) ?: "South Africa",  R.drawable.flag_za, "27","za"))
        presetCountries.add(ContactItem2(countryJson?.optString("KR", null) ?: "South Korean",  R.drawable.flag_kr, "82","kr"))
        presetCountries.add(ContactItem2(countryJson?.optString("AR", null) ?: "Argentina",     R.drawable.flag_ar, "54","ar"))
        presetCountries.add(ContactItem2(countryJson?.optString("SA", null) ?: "Saudi Arabia",  R.drawable.flag_sa, "966","sa"))
        presetCountries.add(ContactItem2(countryJson?.optString("AU", null) ?: "Australia",     R.drawable.flag_au, "61","au"))

        pic_contact_back = findViewById(R.id.backIv)
        indexableLayout  = findViewById(R.id.indexableLayout)
        indexableLayout.setLayoutManager(LinearLayoutManager(this))
        inputEditText = findViewById(R.id.searchEt)
        inputEditText.setOnEditorActionListener(ContactEditorActionListener(this, 0))
        inputEditText.addTextChangedListener(KeywordFilterTextWatcher(this))


        // selectedCode is set before the adapter is attached, so the first layout pass already
        // sees it.
        adapter = CountryCodeAdapter(this).also { it.selectedCode = initShortCode }
        indexableLayout.setAdapter(adapter)
        indexableLayout.applyDefaultStyle()

        // Build the full country list from two asset files:
        //   country_2_shortcountry.json → { name: shortCode }
        //   country_list.json           → { name: callingCode }
        val list = ArrayList<ContactItem2>()
        // getString and getInt throw when a key is missing or has the wrong type. Because the list
        // is filled only after allAvail is complete, a failure in the first loop leaves the list
        // empty, and allCountries is then empty too.
        try {
            val cnt      = AssetUtils.readAsset(this, "country_2_shortcountry.json")
            val codes = AssetUtils.readAsset(this, "country_list.json")
            // Both files must be non-empty
            if (!codes.isNullOrEmpty() && !cnt.isNullOrEmpty()) {
                val codesJson      = JSONObject(codes)
                val shortcountryCodesJson = JSONObject(cnt)

                val allAvail = ArrayList<CountryEntry>()
                for (key in codesJson.keys()) {
                    // Each value must be an integer, for example a name mapped to 44 gives
                    // callCode 44.
                    val callCode       = codesJson.getInt(key)
                    // The name must also be present in country_2_shortcountry.json, or this call
                    // throws and the catch below is reached.
                    val shortCode      = shortcountryCodesJson.getString(key)
                    // A short code missing from the locale map yields null, so that country falls
                    // back to the key of country_list.json below.
                    val localisedName: String? = countryJson?.optString(shortCode, null)
                    // A short code "GB" becomes "flag_gb".
                    val assetName      = "flag_${shortCode.lowercase()}"
                    // This grey drawable is kept whenever no flag drawable matches the name.
                    var flagRes        = R.drawable.bsw_gray

                    try {
                        // getIdentifier returns 0 for an unknown name, and in that case the grey
                        // fallback stays in place.
                        val resId = resources.getIdentifier(assetName, "drawable", packageName)
                        if (resId != 0) flagRes = resId
                    } catch (e: Exception) { e.printStackTrace() }

                    // Without a locale map or entry, the display name is the key of country_list.json.
                    allAvail.add(CountryEntry(localisedName ?: key, callCode, flagRes, shortCode.lowercase()))
                }

                // chinaType 2 skips CN (86); all other types include it.
                for (ci in allAvail) {
                    // The calling code becomes a string here (for example 44 becomes "44"), which
                    // is the form compared by the filters and sent back in the "cc" extra.
                    val entry = ContactItem2(ci.name, ci.flagRes, "" + ci.code, ci.shortCode)
                    // When chinaType is 2, any entry whose calling code is 86 is dropped.
                    if (chinaType != 2 || ci.code != 86) {
                        list.add(entry)
                    }
                }
            }
        } catch (e: Exception) { e.printStackTrace() }

        // Assigned even when empty, so filtering later works over an empty list instead of
        // returning early.
        allCountries = list
        adapter!!.setItems(list)

        // Add the G20 section at the top
        indexableLayout.setCompareMode(0)
        // The first header uses CountrySelectLambda with 0; the rebuilds in filterByKeyword use 1
        // or 2.
        hotSection = ContactSectionAdapter(
            adapter!!, "G20", getStringRes(R.string.g20), presetCountries,
            CountrySelectLambda(this, 0)
        )
        // The cast turns the nullable property into the non-null type that addHeaderAdapter takes.
        indexableLayout.addHeaderAdapter(hotSection as ContactSectionAdapter)

        pic_contact_back.setOnClickListener(PickerBackClickListener(this))
        adapter!!.callback = CountryIndexCallback(this)
        // Runs after setItems, the header section and the callback are in place, so the
        // decorations reflect the final list.
        adapter!!.decorations.notifyItemsChanged()
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    fun finishWithCountry(item: ContactItem2) {
        // With chinaType 1, China (86) is not accepted
        if (chinaType == 1 && item.number == "86") {
            // The hint dialog is shown and the method returns, so the activity stays open and no
            // result is set.
            DialogHelper.showHintDialogWithoutView(
                this,
                DialogInfo(
                    title   = getStringRes(R.string.prompt),
                    hint    = getStringRes(R.string.phone_number_invalid_86_num),
                    confirmText = getStringRes(R.string.got_it)
                ),
                null,
            )
            return
        }
        // The launching intent is reused as the result. Its extras carry the calling code,
        // countryCode, short code and display name of the chosen item.
        intent.putExtra("cc",      item.number)
        intent.putExtra("avatar",  item.countryCode)
        intent.putExtra("shortCC", item.shortCode)
        intent.putExtra("nick",    item.indexField)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /** The keyboard's search action on the input: filters by the typed keyword (filterByKeyword). */
    fun search(keyword: String) = filterByKeyword(keyword)

    /**
     * Each call rebuilds both the main list and the G20 header from the full lists, so results
     * never narrow from a previous filter.
     */
    fun filterByKeyword(keyword: String) {
        val all = allCountries ?: return
        // The adapter receives the raw keyword, before any lower-casing.
        adapter!!.filter = keyword
        Logger2.debug("keyword = $keyword")

        // An empty keyword restores the full list. The header is rebuilt only if one already
        // exists, this time with CountrySelectLambda 1.
        if (TextUtils.isEmpty(keyword)) {
            // Reset to full list with G20 section at the top
            hotSection?.let {
                indexableLayout.removeHeaderAdapter(it)
                hotSection = ContactSectionAdapter(
                    adapter!!, "G20", getStringRes(R.string.g20), presetCountries,
                    CountrySelectLambda(this, 1)
                )
                indexableLayout.addHeaderAdapter(hotSection as ContactSectionAdapter)
            }
            adapter!!.setItems(all)
            return
        }

        // Find countries whose localised name OR dial code contains the keyword
        val filtered = ArrayList<ContactItem2>()
        // This is a case-insensitive substring match on the display name or the calling code using
        // the default locale. For example, "44" matches number "44", and "ind" matches both India
        // and Indonesia when the names are in English.
        for (i in all.indices) {
            if (keyword.lowercase(Locale.getDefault()).let { kw ->
                    all[i].indexField.lowercase(Locale.getDefault()).contains(kw) ||
                    all[i].number.lowercase(Locale.getDefault()).contains(kw)
                }) filtered.add(all[i])
        }

        // Also show the G20 sub-section filtered by same keyword
        hotSection?.let {
            indexableLayout.removeHeaderAdapter(it)
            val hotFiltered = filterByNameOrCode(keyword, presetCountries)
            // With no preset matches, the header keeps an empty item list, an empty key and a null
            // title, but it is still added back.
            hotSection = ContactSectionAdapter(
                adapter!!,
                if (hotFiltered.isNotEmpty()) "G20" else "",
                if (hotFiltered.isNotEmpty()) getStringRes(R.string.g20) else null,
                filterByNameOrCode(keyword, presetCountries),
                CountrySelectLambda(this, 2)
            )
            indexableLayout.addHeaderAdapter(hotSection as ContactSectionAdapter)
        }

        // The matches keep the order they had in allCountries.
        adapter!!.setItems(filtered)
    }

    companion object {
        /**
         * A value of 0 applies neither the China exclusion nor the China refusal.
         */
        const val DEFAULT_CHINA_TYPE = 0

        /**
         * This matches the main list rules but uses ignoreCase instead of locale lower-casing. For
         * example, keyword "1" matches US and Canada ("1") as well as India (91), Japan (81) and
         * Australia (61).
         */
        fun filterByNameOrCode(keyword: String, source: ArrayList<ContactItem2>): ArrayList<ContactItem2> {
            val result = ArrayList<ContactItem2>()
            for (item in source) {
                if (item.indexField.contains(keyword, true) || item.number.contains(keyword, true))
                    result.add(item)
            }
            return result
        }
    }

}
