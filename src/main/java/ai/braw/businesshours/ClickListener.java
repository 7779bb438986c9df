/*
 * Routes a click to one of CallRecognizeAdapter's callbacks or to its view model, chosen by kind.
 * Kinds 0 and 1 both run onDataChanged, kinds 2 and 4 both write 1 to the speech state, kind 3
 * runs onCancel, and any other kind runs onSearchReset.
 */
package ai.braw.businesshours;

import kotlin.jvm.functions.Function0;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;


public final class ClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; any value above 4 falls through to onSearchReset.
     */
    public final int kind;
    public final CallRecognizeAdapter owner;

    public ClickListener(CallRecognizeAdapter callRecognizeAdapter, int i) {
        this.kind = i;
        this.owner = callRecognizeAdapter;
    }

    @Override
    public final void onClick(View view) {
        Function0 function0;
        switch (kind) {

            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                function0 = this.owner.onDataChanged;
                // The callbacks are optional, and a null callback makes the click do nothing.
                if (function0 != null) {
                    function0.invoke();
                }
                break;


            case 1:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                function0 = this.owner.onDataChanged;
                if (function0 != null) {
                    function0.invoke();
                }
                break;


            case 2:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.viewModel.getSpeechState().setValue(1);
                break;


            case 3:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                function0 = this.owner.onCancel;
                if (function0 != null) {
                    function0.invoke();
                }
                break;


            case 4:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.viewModel.getSpeechState().setValue(1);
                break;


            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                function0 = this.owner.onSearchReset;
                if (function0 != null) {
                    function0.invoke();
                }
                break;

        }
    }
}
