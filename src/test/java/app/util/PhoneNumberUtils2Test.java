/*
 * Robolectric tests of PhoneNumberUtils2's formatting, splitting and validation of phone numbers.
 * They cover numbers with or without a calling code, national and E.164 output chosen by region or
 * calling code, and input that stays as typed when it is too short or not a number.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Phone-number formatting as the number, call and chat screens use it. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberUtils2Test {
    @Test
    public void formatsNumbersWithOrWithoutTheirCallingCode() {
        // With no "+", a leading 1 is still read as the calling code and the rest is grouped
        // 3-3-4.
        assertEquals("+1 650 253 0000", PhoneNumberUtils2.formatNumber("16502530000"));
        assertEquals("+1 650 253 0000", PhoneNumberUtils2.formatNumber("+1 650-253-0000"));
        // The second argument supplies calling code 44 for a number that lacks one.
        assertEquals("+44 20 7946 0958", PhoneNumberUtils2.formatNumber("2079460958", "44"));
        assertEquals("+1 650 253 0000", PhoneNumberUtils2.formatInternational("16502530000", true));
        // Punctuation is dropped and the result has no "+1" prefix.
        assertEquals("650 253 0000", PhoneNumberUtils2.removeAreaCode("(650) 253-0000", "1"));
        // UK and Belgian national numbers lose their trunk "0"; a calling code stands for its region
        assertEquals("20 7946 0958", PhoneNumberUtils2.formatWithCache("02079460958", "GB", PhoneNumberFormatType.NUMBER_FORMAT_TYPE_NATIONAL));
        // Calling code "44" in the region argument gives the same result as "GB".
        assertEquals("20 7946 0958", PhoneNumberUtils2.formatWithCache("02079460958", "44", PhoneNumberFormatType.NUMBER_FORMAT_TYPE_NATIONAL));
        // E.164 drops the trunk 0, adds "+44" and uses no spaces.
        assertEquals("+442079460958", PhoneNumberUtils2.formatWithCache("02079460958", "GB", PhoneNumberFormatType.NUMBER_FORMAT_TYPE_E164));
        // short codes and what doesn't parse stay as typed
        assertEquals("12345", PhoneNumberUtils2.formatNumber("12345"));
        assertEquals("abcdefgh", PhoneNumberUtils2.formatInternational("abcdefgh", false));
    }

    @Test
    public void splitsAndValidatesByCallingCode() {
        // The split takes the four-digit prefix 1684, not just 1, before the "|".
        assertEquals("1684|5551234", PhoneNumberUtils2.formatCallingCode("+16845551234"));
        assertEquals("86|13800", PhoneNumberUtils2.formatCallingCode("8613800"));
        // No calling code is found in "0000", so the part before "|" is empty.
        assertEquals("|0000", PhoneNumberUtils2.formatCallingCode("0000"));
        assertEquals(6502530000L, PhoneNumberUtils2.getNationalNumber("+1 (650) 253-0000"));
        assertEquals("44", PhoneNumberUtils2.getCountryCode("+44 20 7946 0958"));
        assertTrue(PhoneNumberUtils2.isValidNumber("6502530000", "1"));
        assertFalse(PhoneNumberUtils2.isValidNumber("123", "1"));
        // Only the digits are kept, so the "+", spaces, brackets and dashes are all removed.
        assertEquals("16502530000", PhoneNumberUtils2.normalize("+1 (650) 253-0000"));
    }
}
