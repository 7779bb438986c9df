package app.countrycode

import ai.braw.common.pickcc.CountryCodePickerActivity

/**
 * Click on a country of the G20 section of CountryCodePickerActivity: returns it as the result.
 * kind tells the three places that build the section apart (first build, reset, filtered).
 */
class CountrySelectLambda(
    private val activity: CountryCodePickerActivity,
    private val kind: Int,
) : (ContactItem2) -> Unit {
    override fun invoke(item: ContactItem2) {
        activity.finishWithCountry(item)
    }
}
