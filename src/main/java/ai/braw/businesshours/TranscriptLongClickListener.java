/*
 * Turns a long press on a transcript row into a call to CallRecognizeAdapter.onItemClick, passing
 * the row's root view and its AICallTranscript, and returns the Boolean that this callback gives.
 * Both kinds behave the same way.
 */
package ai.braw.businesshours;

import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.speech.AICallTranscript;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TranscriptLongClickListener implements View.OnLongClickListener {

    public final AICallTranscript info;
    public final CallRecognizeAdapter owner;
    public final BaseViewHolder holder;
    public final int kind;

    public TranscriptLongClickListener(CallRecognizeAdapter callRecognizeAdapter,
                                       BaseViewHolder baseViewHolder, AICallTranscript aICallTranscript, int i) {
        this.kind = i;
        this.owner = callRecognizeAdapter;
        this.holder = baseViewHolder;
        this.info = aICallTranscript;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean runnableResult;
        switch (kind) {

            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.holder, "$holder");
                Intrinsics.checkNotNullParameter(this.info, "$info");
                View rootView = this.holder.getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(rootView, "holder.binding.root");
                Boolean result = (Boolean) this.owner.onItemClick.invoke(rootView, this.info);
                // onItemClick must be non-null and must return a non-null Boolean, or unboxing it
                // for the return throws a NullPointerException.
                runnableResult = result;
                break;


            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.holder, "$holder");
                Intrinsics.checkNotNullParameter(this.info, "$info");
                View rootView2 = this.holder.getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(rootView2, "holder.binding.root");
                Boolean result2 = (Boolean) this.owner.onItemClick.invoke(rootView2, this.info);
                runnableResult = result2;
                break;

        }
        // Returning true tells Android that the long press was consumed, so no ordinary click
        // follows it.
        return runnableResult;
    }
}
