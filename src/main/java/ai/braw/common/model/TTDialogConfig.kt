/*
 * Immutable dialog settings; every field has a default, so construction with no arguments works.
 */
package ai.braw.common.model

data class TTDialogConfig(
    //开关
    val enable: Int = 1,

    //国家code profileId
    val langProfileId: Map<String, String>? = null,

    val miniDialogEnable: Int = 1,

    val firstOpenTTDialogSize: Int = 3,
)
