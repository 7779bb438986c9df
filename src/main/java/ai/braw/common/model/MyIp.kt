package ai.braw.common.model

/**
 * Holds one origin string, which is empty when no value is given.
 */
data class MyIp(
    val origin: String = ""
)
