/*
 * Computes the straight-line distance between two points, rounded to the nearest whole number.
 */
package ai.braw.aichat.model

import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

//点和点的距离计算
internal fun pointDistance(x1: Float, y1: Float, x2: Float, y2: Float): Int {
    return sqrt((x2 - x1).toDouble().pow(2) + (y2 - y1).toDouble().pow(2)).roundToInt()
}
