/*
 * Base for Intent-based result contracts: subclasses build the launch Intent from untyped input
 * and parse the returned Intent and code; getSynchronousResult defaults to null.
 */
package app.activity.contract;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultContract {
    public abstract Intent createIntent(androidx.activity.j_2 context, Object input);

    public aj.c_2 getSynchronousResult(androidx.activity.j_2 context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract Object parseResult(Intent intent, int resultCode);
}
