package app.countrycode

/**
 * One country read from the country list assets: its display name, calling code, flag drawable and
 * lowercase short code (e.g. "United Kingdom", 44, R.drawable.flag_gb, "gb").
 */
data class CountryEntry(
    val name: String,
    val code: Int,
    val flagRes: Int,
    val shortCode: String,
)
