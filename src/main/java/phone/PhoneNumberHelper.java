package phone;

import app.util.PhoneNumberFormatType;
import app.util.PhoneNumberUtils2;

/**
 * Phone number helpers of the chat service (service.AiChatServiceImpl). "Domestic" means a North
 * American number: 10 digits, or 11 digits starting with 1 (a leading "+" is ignored).
 */
public final class PhoneNumberHelper {
    private PhoneNumberHelper() {
    }

    /** The number as the chat stores it: its digits only; null stays null. */
    public static String normalizeNumber(String number) {
        return number == null ? null : PhoneNumberUtils2.normalize(number);
    }

    public static String extractDigits(String number) {
        return PhoneNumberUtils2.digitsOnly(number);
    }

    public static boolean isDomesticNumber(String number) {
        if (number == null) {
            return false;
        }
        String digits = PhoneNumberUtils2.digitsOnly(number);
        return digits.length() == 10 || (digits.length() == 11 && digits.charAt(0) == '1');
    }

    /**
     * An 11-digit number starting with 1 in national form, e.g. (555) 123-4567, or with the
     * country code, e.g. +1 555-123-4567. A number the formatter cannot read is returned as given.
     */
    public static String formatDomesticNumber(String elevenDigits, boolean withCountryCode) {
        String formatted = PhoneNumberUtils2.formatWithCache("+" + elevenDigits, "US",
                withCountryCode ? PhoneNumberFormatType.NUMBER_FORMAT_TYPE_INTERNATIONAL
                        : PhoneNumberFormatType.NUMBER_FORMAT_TYPE_NATIONAL);
        return formatted == null || formatted.length() == 0 ? elevenDigits : formatted;
    }
}
