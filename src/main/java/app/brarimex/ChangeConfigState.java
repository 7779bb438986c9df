/*
 * Holds the paused state of CameraControl.changeConfig. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, and calls changeConfig again with this object, null and 0.
 */
package app.brarimex;

public final class ChangeConfigState extends pm.c_2 {
    public int label;
    public CameraControl L$0;
    public Object L$1;
    public int I$0;
    public Object result;
    public final CameraControl this$0;

    public ChangeConfigState(CameraControl cameraControl, nm.e_2 continuation) {
        super(continuation);
        this.this$0 = cameraControl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.changeConfig(null, 0, this);
    }
}
