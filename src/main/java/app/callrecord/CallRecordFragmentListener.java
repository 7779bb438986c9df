/*
 * Holds the CallRecordFragment given at construction and nothing else.
 */
package app.callrecord;

public final class CallRecordFragmentListener {
    public final CallRecordFragment fragment;

    public CallRecordFragmentListener(CallRecordFragment editMode) {
        this.fragment = editMode;
    }
}
