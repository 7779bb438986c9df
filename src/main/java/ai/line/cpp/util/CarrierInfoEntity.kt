/*
 * Holds a carrier's mcc, mnc and name; @Keep keeps code shrinking from removing or renaming it.
 */
package ai.line.cpp.util

import androidx.annotation.Keep

@Keep
class CarrierInfoEntity {
    var mcc = 0
    var mnc = 0
    var carrierName: String? = null
}
