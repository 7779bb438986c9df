package app.callrecord;

/**
 * Holds the CallKeyPaddDialogBinding it was built for and adds no members of its own.
 */
public final class CallRecordFragmentListener implements AicallViewAiSetingNewBinding {
    public final CallKeyPaddDialogBinding fragment;

    public CallRecordFragmentListener(CallKeyPaddDialogBinding editMode) {
        this.fragment = editMode;
    }
}
