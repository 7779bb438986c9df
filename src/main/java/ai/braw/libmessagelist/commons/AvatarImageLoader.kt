package ai.braw.libmessagelist.commons

import ai.braw.common.widget.CircleImageView

/**
 * Loads the avatar of a message row: the image at avatar, or, when there is none, a placeholder
 * drawn from userName on placeHolderResId (the avatar colour). The message list's holders call it
 * for every row; the app gives its loader (app.core.ImageSizeConfig) to MsgListAdapter.
 */
interface AvatarImageLoader {
    fun loadAvatar(avatarImageView: CircleImageView, avatar: String?, userName: String?, placeHolderResId: Int)
}
