package typeprojection;

import bp.c0_2;
import mn.b1_2;
import kotlin.jvm.internal.Intrinsics;

public final class TypeParameterProjections {
    public final c0_2 inProjection;
    public final c0_2 outProjection;
    public final b1_2 typeParameter;

    /**
     * Each argument is passed to Intrinsics.k with its field name before any field is assigned.
     */
    public TypeParameterProjections(b1_2 descriptor, c0_2 in, c0_2 out) {
        Intrinsics.k(descriptor, "typeParameter");
        Intrinsics.k(in, "inProjection");
        Intrinsics.k(out, "outProjection");
        this.typeParameter = descriptor;
        this.inProjection = in;
        this.outProjection = out;
    }
}
