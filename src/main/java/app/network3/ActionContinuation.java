package app.network3;

public final class ActionContinuation extends pm.c_2 {
    public wm.a_2 action;
    public Object result;
    public int labelFlags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit and re-enters fetchAssetsAndUpdateUser with this object.
        this.labelFlags |= 0x80000000;
        return AppSessionKt.fetchAssetsAndUpdateUser(null, null, this);
    }

    public ActionContinuation(nm.e_2 completion) {
        super(completion);
    }
}
