package lanvetor

import app.analytics.EventRouter

/**
 * Reports an event of the rights page (bonus_page_click, earbuds_claim_click, spark_claim_click,
 * spark_claim_show) with the part the user acted on as its "type"; without a type the event goes
 * alone.
 */
fun trackRightsEvent(eventName: String, type: String? = null) {
    EventRouter.instance.trackSimpleEvent(eventName, type?.let { mapOf("type" to it) })
}
