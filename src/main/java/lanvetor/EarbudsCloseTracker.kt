/*
 * Logs the earbuds claim close event; passed as a dialog dismiss callback.
 */
package lanvetor


object EarbudsCloseTracker : Function0<Unit>{

    override fun invoke() {
        trackRightsEvent("earbuds_claim_click", "close")
    }

}
