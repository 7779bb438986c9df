/*
 * Immutable holder that keeps one reference to an AiBlockListActivity for later use.
 */
package app.block;

import ai.braw.setting.ui.block.AiBlockListActivity;

public final class ActivityHolder {
    public final AiBlockListActivity activity;

    public ActivityHolder(AiBlockListActivity aiBlockListActivity) {
        this.activity = aiBlockListActivity;
    }
}
