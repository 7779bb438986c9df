/*
 * Pairs a campaign name with its list of page configurations.
 */
package ai.braw.common.model

data class CampaignSubConfig (
    val campaignName: String,
    val pageConfig: List<PageConfig>
)
