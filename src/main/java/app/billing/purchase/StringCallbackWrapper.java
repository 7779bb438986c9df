package app.billing.purchase;

/**
 * kind changes nothing: every branch forwards the same String to delegate, and invoke always
 * returns null.
 */
public final class StringCallbackWrapper implements wm.k_2 {
    public final wm.k_2 delegate;
    public final int kind;

    public StringCallbackWrapper(int mode, ActivitySpeechVoiceSettingBinding function) {
        super();
        kind = mode;

        delegate = function;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                String text = (String) value;
                switch (kind) {
                    case 0:
                        delegate.invoke(text);
                        break;
                    default:
                        delegate.invoke(text);
                        break;
                }
                break;
            default:
                String otherText = (String) value;
                switch (kind) {
                    case 0:
                        delegate.invoke(otherText);
                        break;
                    default:
                        delegate.invoke(otherText);
                        break;
                }
                break;
        }
        return null;
    }
}
