/*
 * Logs the spark claim close event; passed as a dialog dismiss callback.
 */
package lanvetor


object SparkCloseTracker : Function0<Unit>{

    override fun invoke() {
        trackRightsEvent("spark_claim_click", "close")
    }

}
