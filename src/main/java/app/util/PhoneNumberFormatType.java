/*
 * Lets callers choose a phone number output style by an app constant and get the matching
 * libphonenumber format through getValue.
 */
package app.util;

import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;

/**
 * Maps each app-level format name one to one onto its PhoneNumberFormat constant.
 */
public enum PhoneNumberFormatType {
    NUMBER_FORMAT_TYPE_INTERNATIONAL(PhoneNumberFormat.INTERNATIONAL),
    NUMBER_FORMAT_TYPE_NATIONAL(PhoneNumberFormat.NATIONAL),
    NUMBER_FORMAT_TYPE_E164(PhoneNumberFormat.E164),
    NUMBER_FORMAT_TYPE_RFC3966(PhoneNumberFormat.RFC3966);
    
    /**
     * Fixed per constant at construction and never reassigned.
     */
    private final PhoneNumberFormat value;

    private PhoneNumberFormatType(PhoneNumberFormat phoneNumberFormat) {
        this.value = phoneNumberFormat;
    }

    public final PhoneNumberFormat getValue() {
        return this.value;
    }
}
