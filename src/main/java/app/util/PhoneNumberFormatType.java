package app.util;

import dm.e_2;

/**
 * Maps each app-level format name one to one onto its dm.e_2 constant.
 */
public enum PhoneNumberFormatType {
    NUMBER_FORMAT_TYPE_INTERNATIONAL(e_2.INTERNATIONAL),
    NUMBER_FORMAT_TYPE_NATIONAL(e_2.NATIONAL),
    NUMBER_FORMAT_TYPE_E164(e_2.E164),
    NUMBER_FORMAT_TYPE_RFC3966(e_2.RFC3966);
    
    private final e_2 value;

    private PhoneNumberFormatType(e_2 phoneNumberFormat) {
        this.value = phoneNumberFormat;
    }

    public final e_2 getValue() {
        return this.value;
    }
}
