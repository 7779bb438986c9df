/*
 * Contract for data that exposes a read-only integer pageScale.
 */
package ai.braw.common.model

interface ComputableData {
    val pageScale: Int
}
