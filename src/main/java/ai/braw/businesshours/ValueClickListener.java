/*
 * Records a tapped number on LocalNumberChooseAdapter and forwards it through onPickNumber. Both
 * kinds act the same way.
 */
package ai.braw.businesshours;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ValueClickListener implements View.OnClickListener {

    public final String value;
    public final LocalNumberChooseAdapter owner;

    public final int kind;

    public ValueClickListener(LocalNumberChooseAdapter localNumberChooseAdapter, String str, int i) {
        this.kind = i;
        this.owner = localNumberChooseAdapter;
        this.value = str;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {

            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.value, "$number");
                // callNumber is written before the callback runs, so the callback already sees the
                // new value.
                this.owner.callNumber = this.value;
                this.owner.onPickNumber.invoke(this.value);
                break;


            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.value, "$item");
                this.owner.callNumber = this.value;
                this.owner.onPickNumber.invoke(this.value);
                break;

        }
    }
}
