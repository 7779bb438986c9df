/*
 * Overrides g to handle only oo.b keys. Such a key yields its a() result, or, when a().c() is
 * true, an o0_2 of a().b() with OUT_VARIANCE. Any other key yields null.
 */
package typeprojection;

import bp.c0_2;
import bp.e1_2;
import bp.g1_2;
import bp.j1_2;
import bp.o0_2;
import bp.x1_2;
import kotlin.jvm.internal.Intrinsics;

public final class TypeProjector extends g1_2 {
    @Override
    public final j1_2 g(e1_2 key) {
        Intrinsics.k(key, "key");
        oo.b key2 = (oo.b) (!(key instanceof oo.b) ? null : key);
        if (key2 == null) {
            return null;
        }
        if (key2.a().c()) {
            x1_2 variance = x1_2.OUT_VARIANCE;
            c0_2 b = key2.a().b();
            return new o0_2(b, variance);
        }
        return key2.a();
    }
}
