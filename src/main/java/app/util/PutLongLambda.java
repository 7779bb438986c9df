package app.util;

/**
 * Coroutine body that writes one long under key into the preferences object it receives.
 */
public final class PutLongLambda extends pm.i_2 implements wm.n {
    public Object L$0;
    public final String key;
    public final long value;

    public PutLongLambda(long j, String str, nm.e_2 continuation) {
        super(2, continuation);
        this.key = str;
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create gives a new instance holding the preferences, whose body then runs immediately.
        PutLongLambda putLongLambda = (PutLongLambda) create((xa.b) obj, (nm.e_2) obj2);
        jm.e0_2 unit = jm.e0_2.a;
        putLongLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final nm.e_2 create(Object obj, nm.e_2 continuation) {
        String str = this.key;
        // This constructor takes the value first and the key second, unlike the int and string
        // variants.
        PutLongLambda putLongLambda = new PutLongLambda(this.value, str, continuation);
        putLongLambda.L$0 = obj;
        return putLongLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        gc.g0_2.w0(obj);
        xa.b preferences = (xa.b) this.L$0;
        String str = this.key;
        ol.h0_2.k(str, "name");
        preferences.c(new xa.e_2(str), new Long(this.value));
        return jm.e0_2.a;
    }
}
