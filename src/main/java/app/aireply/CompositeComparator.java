/*
 * Orders objects in one of two ways: as PromptData, with pinned AI codes first by pin position and
 * the rest by code, or by a chain of selector functions tried in turn. captured and both operands
 * are cast on every compare call, so they must match kind.
 */
package app.aireply;

import ai.braw.libchatinput.aireply.common.model.PromptData;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects the ordering, and captured must match it: 0 needs a List of pinned codes, and
 * any other value a Function1 array.
 */
public final class CompositeComparator implements Comparator {
    public final int kind;
    public final Object captured;

    public CompositeComparator(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                List list = (List)this.captured;
                PromptData promptData = (PromptData)o1;
                PromptData promptData2 = (PromptData)o2;
                Intrinsics.checkNotNullParameter(list, "$pinnedAiCodes");
                int idx1 = list.indexOf(promptData.getAiCode());
                int idx2 = list.indexOf(promptData2.getAiCode());
                if (idx1 == -1 && idx2 == -1) {
                    return promptData.getAiCode().compareTo(promptData2.getAiCode());
                }
                if (idx1 != -1 && idx2 == -1) {
                    return -1;
                }
                // This is true here only when both codes are pinned, e.g. pinned [B, A] gives
                // compare(A, B) = 1 - 0 = 1, so B sorts first.
                if (idx1 != -1 || idx2 == -1) {
                    return idx1 - idx2;
                }
                // Only o2 is pinned, so it sorts first.
                return 1;
            }
        }
        Function1[] functionsArr = (Function1[])this.captured;
        Intrinsics.checkNotNullParameter(functionsArr, "$selectors");
        // The first selector whose two values differ decides the order; an empty array makes all
        // pairs equal.
        for (Function1 selectors : functionsArr) {
            int result = ComparisonsKt.compareValues((Comparable) selectors.invoke(o1), (Comparable) selectors.invoke(o2));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
