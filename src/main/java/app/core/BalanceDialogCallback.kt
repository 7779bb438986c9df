/*
 * Records each dialog click under one event name, told apart by its "type" value: close on
 * confirm, upgrade or add on a result. The target must be a UserInfo and the argument an Activity,
 * or the casts in onResult throw.
 */
package app.core

import ai.braw.common.model.UserInfo
import android.app.Activity
import app.analytics.EventRouter
import app.dialog.DialogCallback
import app.info.ISubModule
import java.util.ServiceLoader

/**
 * Insufficient balance dialog: tracks close on confirm; on a result opens the upgrade page (no
 * plan or expired number) or the subscribe page
 * (kind 5 of the shrinker-merged app.aicall.ui.ActionDispatcher, moved here).
 */
class BalanceDialogCallback(
    val target: Any?,
    val argument: Any?
) : DialogCallback() {

    override fun onConfirm() {
                EventRouter.instance.trackSimpleEvent(
                    "balance_Insufficien_page_click",
                    mapOf("type" to "close")
                )
    }

    /**
     * The videoId is not read. An empty apPls or a currentNumberExpired equal to true picks
     * upgrade; a null expiry counts as not expired, so a non-empty apPls with a null expiry picks
     * add.
     */
    override fun onResult(videoId: Int) {
                (target as UserInfo).let { newValue ->
                    if (newValue.apPls.isEmpty() || newValue.currentNumberExpired == true) {
                        // first() throws NoSuchElementException when no ISubModule provider is
                        // registered.
                        ServiceLoader.load(ISubModule::class.java).first().toSubscribeUpgradePage(
                            argument as Activity,
                            "callActivity"
                        )
                        EventRouter.instance.trackSimpleEvent(
                            "balance_Insufficien_page_click",
                            mapOf("type" to "upgrade")
                        )
                    } else {
                        ServiceLoader.load(ISubModule::class.java).first().toSubscribePageFront2(
                            argument as Activity
                        )
                        EventRouter.instance.trackSimpleEvent(
                            "balance_Insufficien_page_click",
                            mapOf("type" to "add")
                        )
                    }
                }
    }
}
