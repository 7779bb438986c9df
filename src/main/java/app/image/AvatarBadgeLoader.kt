package app.image

import ai.braw.common.widget.CircleWithBadgeImageView
import app.common.util.AbstractEncoder

/**
 * Kotlin form of AbstractEncoder.loadAvatarWithBadge: shows avatar (or the drawable avatarResId,
 * or the name's initials) with the badge badgeResId (null clears it).
 */
fun CircleWithBadgeImageView.loadAvatarWithBadge(avatar: String?, avatarResId: Int?, name: String?, badgeResId: Int?) {
    AbstractEncoder.loadAvatarWithBadge(this, avatar, avatarResId, name, badgeResId)
}
