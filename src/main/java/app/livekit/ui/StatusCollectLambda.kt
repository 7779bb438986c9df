/*
 * Runs the StatusPollFlow ticks on the m0_2.c context and feeds each tick to a
 * LivekitVideoCollector built with code 1, suspending until polling stops.
 */
package app.livekit.ui

import ai.braw.aicall.ui.video.LivekitVideoViewModel
import collectors.LivekitVideoCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import drarevio.m0_2

class StatusCollectLambda(private val model: LivekitVideoViewModel) {
    suspend fun invoke() {
        flow { StatusPollFlow(model).invoke(this) }
            .flowOn(m0_2.c)
            .collect(LivekitVideoCollector(model, 1))
    }
}
