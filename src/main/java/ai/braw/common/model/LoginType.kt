/*
 * Maps each login type to an integer code; two codes are negative.
 */
package ai.braw.common.model

enum class LoginType(val value: Int) {
    DEF(0),
    GOOGLE(1),
    GOOGLE_FIRE(-1),
    GOOGLE_BING_OTHER(-2),
}
