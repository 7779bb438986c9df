/*
 * Resumption state for LiveKitRoomManager.connect: on resume it saves the result, sets the highest
 * bit of stateFlags and re-enters connect with a null view model and itself as the continuation.
 */
package app.callbacks2;

import ai.braw.aicall.ui.video.LivekitVideoViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import rtc.RoomEngine;

public final class ViewModelResumeContinuation extends ContinuationImpl {

    public LivekitVideoViewModel viewModel;

   public Object result;

   public int stateFlags;

   public LiveKitRoomManager owner;

    public final  LiveKitRoomManager outer;

    public RoomEngine state;

    public ViewModelResumeContinuation( LiveKitRoomManager roomEngine, Continuation continuation) {
        super(continuation);
        this.outer = roomEngine;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        this.stateFlags |= Integer.MIN_VALUE;
        // The viewModel, owner and state fields are not touched on resume.
        return this.outer.connect((LivekitVideoViewModel)null, this);
    }
}
