/*
 * Groups one month's charge items under a title; isClose is a mutable collapse flag.
 */
package ai.braw.common.model

import java.util.ArrayList

data class ChargeHistoryMonth(
    val title: String,
    val items: ArrayList<ChargeHistoryItem>,
    var isClose: Boolean = false
)
