/*
 * Static phone-number helpers built on one shared libphonenumber instance. They add a leading "+"
 * where needed, parse, format in international or caller-chosen styles, split a calling-code
 * prefix from the rest, and pull out country codes or national numbers. Formatting and number
 * lookups keep results in static LruMap caches keyed on the input, plus any region, type or area
 * code that changes the output. A thrown exception returns the input or a fallback value and
 * stores nothing. The default region is the device locale's country, read once at class load.
 * Region and calling-code lookups reread a JSON asset on every call.
 */
package app.util;

import app.logging2.Logger2;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import ai.braw.common.base.app.BaseApplication;
import assets.AssetUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class PhoneNumberUtils2 {
    /**
     * Searched only by findCallingCodePrefix. Repeated entries don't change its result, because
     * the first match returns.
     */
    public static final String[] callingCodes;
    /**
     * Used only by findCountryCode, keyed on the raw input string.
     */
    public static final LruMap<String, Integer> countryCodeCache;
    /**
     * Used only by formatWithCache, keyed on region, number and type joined together.
     */
    public static final LruMap<String, String> formattedCache;
    /**
     * Used only by formatInternationalCached, keyed on the raw number.
     */
    public static final LruMap<String, String> internationalCache;
    /**
     * Shared by formatInternational, keyed on the raw number, and removeAreaCode, whose keys end
     * in "_noArea".
     */
    public static final LruMap<String, String> nationalCache;
    /**
     * Used only by getNationalNumber, keyed on the raw input.
     */
    public static final LruMap<String, Long> numberCache;

    public static final PhoneNumberUtil phoneUtil;
    /**
     * Default region for parseNumber, removeAreaCode and getDefaultCountryCode. It is fixed at
     * class load, so a later change to the device locale is not seen.
     */
    public static final String regionCode;

    static {
        // One shared formatter; its metadata is read from the library's resources.
        phoneUtil = PhoneNumberUtil.getInstance();
        countryCodeCache = new LruMap<>(10);
        nationalCache = new LruMap<>(20);
        numberCache = new LruMap<>(10);
        formattedCache = new LruMap<>(20);
        internationalCache = new LruMap<>(10);
        // The system configuration's locale is used, not the app's. Its country may be an empty
        // string when the locale names none.
        String countryCode = Resources.getSystem().getConfiguration().locale.getCountry();
        regionCode = countryCode;
        callingCodes = new String[]{"244", "599", "685", "225", "687", "86", "1684", "1670", "262", "243", "1345", "590", "290", "508", "381", "670", "690", "1649", "1869", "870", "1599", "382", "250", "683", "672", "680", "1767", "44", "61", "686", "389", "692", "299", "222", "691", "269", "245", "61", "379", "500", "291", "240", "298", "672", "297", "975", "387", "93", "1284", "355", "238", "213", "385", "376", "1264", "1268", "54", "374", "61", "43", "994", "1242", "973", "880", "1246", "375", "32", "501", "229", "1441", "591", "267", "55", "673", "359", "226", "95", "257", "237", "1", "236", "235", "56", "57", "242", "682", "506", "53", "357", "420", "45", "253", "1809", "593", "20", "503", "372", "251", "679", "358", "33", "594", "241", "220", "995", "49", "233", "350", "30", "1473", "1671", "502", "224", "592", "509", "504", "852", "36", "354", "91", "62", "98", "964", "353", "972", "39", "1876", "81", "962", "855", "7", "254", "82", "965", "996", "856", "371", "961", "266", "231", "218", "423", "370", "352", "853", "261", "265", "60", "960", "223", "356", "230", "52", "373", "377", "976", "1664", "212", "258", "264", "674", "977", "31", "64", "505", "227", "234", "850", "47", "968", "92", "507", "675", "595", "51", "63", "48", "689", "351", "1", "974", "40", "7", "1758", "1784", "378", "239", "966", "221", "248", "232", "65", "421", "386", "677", "252", "27", "34", "94", "249", "597", "268", "46", "681", "41", "963", "886", "992", "255", "66", "228", "676", "1868", "688", "1340", "678", "216", "90", "993", "256", "380", "971", "44", "970", "598", "998", "58", "84", "967", "381", "263", "243", "260", "211", "1787", "1939", "1829", "1849", "383"};
    }

    /**
     * Adds "+" when absent so the number is read as international, then parses it with the device
     * region. Returns null when parsing throws.
     */
    public static Phonenumber.PhoneNumber parseNumber(String number) {
        if (!StringsKt.startsWith(number, "+", false)) {
            number = "+".concat(number);
        }
        Phonenumber.PhoneNumber phoneProto = null;
        try {
            phoneProto = phoneUtil.parse(number, regionCode);
        } catch (Exception unused) {
        }
        return phoneProto;
    }

    /**
     * Formats fullNumber in the requested style. regionCode2 may be a region such as "US" or an
     * all-digit calling code such as "1". Results are cached per region, number and type.
     */
    public static String formatWithCache(String fullNumber, String regionCode2, PhoneNumberFormatType type) {
        // Inputs shorter than 7 characters, counting separators, are returned untouched and not
        // cached.
        if (fullNumber.length() < 7) {
            return fullNumber;
        }
        // Plain concatenation, so region "1" with number "23…" and region "12" with number "3…"
        // share a key.
        String lruKey = regionCode2 + fullNumber + type;
        LruMap<String, String> lruMap = formattedCache;
        String cacheValue = lruMap.get(lruKey);
        if (cacheValue != null) {
            return cacheValue;
        }
        try {
            int i = 0;
            int length = regionCode2.length();
            while (true) {
                // An all-digit region code is treated as a calling code
                if (i >= length) {
                    PhoneNumberUtil phoneNumberFormatter = phoneUtil;
                    // For regionCode2 "1", every character is a digit, so the loop ends here and
                    // the number is parsed against getRegionCodeForCountryCode(1). An empty
                    // regionCode2 also lands here; parseInt("") throws, and the catch returns
                    // fullNumber.
                    Phonenumber.PhoneNumber parsed = phoneNumberFormatter.parse(fullNumber, phoneNumberFormatter.getRegionCodeForCountryCode(Integer.parseInt(regionCode2)));
                    String outputString = formatForType(parsed, type);
                    lruMap.put(regionCode2 + fullNumber + type, outputString);
                    return outputString;
                }
                if (!Character.isDigit(regionCode2.charAt(i))) {
                    PhoneNumberUtil phoneNumberFormatter2 = phoneUtil;
                    // The first non-digit character ends the scan, and regionCode2 is used
                    // directly as the region.
                    Phonenumber.PhoneNumber parsed2 = phoneNumberFormatter2.parse(fullNumber, regionCode2);
                    String outputString2 = formatForType(parsed2, type);
                    lruMap.put(regionCode2 + fullNumber + type, outputString2);
                    return outputString2;
                }
                i++;
            }
        } catch (Exception e) {
            // A parse or format failure returns the input unformatted and does not cache it.
            return fullNumber;
        }
    }

    /**
     * Formats with the library style that type maps to. For country codes 32 and 44 only, one
     * leading "0" is then removed from the text.
     */
    public static String formatForType(Phonenumber.PhoneNumber phoneProto, PhoneNumberFormatType type) {
        String formatTemp = phoneUtil.format(phoneProto, type.getValue());
        if (phoneProto.getCountryCode() == 32 || phoneProto.getCountryCode() == 44) {
            if (StringsKt.startsWith(formatTemp, "0", false)) {
                formatTemp = formatTemp.substring(1);
            }
        }
        return formatTemp;
    }

    /**
     * Removes one leading "+", then joins the longest known prefix and the rest with "|". For
     * example, "+12025550100" finds no four-, three- or two-digit match, matches "1", and gives
     * "1|2025550100".
     */
    public static String formatCallingCode(String number) {
        String number2 = number;
        if (StringsKt.startsWith(number2, "+", false)) {
            number2 = number2.substring(1);
        }
        String callingCode = findCallingCodePrefix(number2);
        // When no prefix matches, callingCode is "" and the result is "|" followed by the whole
        // number.
        String local = number2.substring(callingCode.length());
        return callingCode + "|" + local;
    }

    /**
     * Returns "" for an empty input or when no prefix matches.
     */
    public static String findCallingCodePrefix(String number) {
        if (number.length() > 0) {
            String[] codes = callingCodes;
            // Numbers shorter than four characters try only prefixes up to their own length.
            int max = Math.min(number.length(), 4);
            // Longest matching prefix of at most four digits wins
            for (int i = max; i > 0; i--) {
                try {
                    String substring = number.substring(0, i);
                    for (String code : codes) {
                        if (Objects.equals(code, substring)) {
                            return substring;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
            return "";
        }
        return "";
    }

    /**
     * Returns the national part of a number that begins with its country code. For example, "+1
     * (650) 253-0000" becomes "16502530000", is parsed as "+16502530000", and gives 6502530000.
     */
    public static long getNationalNumber(String inputNumber) {
        LruMap<String, Long> lruMap = numberCache;
        Long cached = lruMap.get(inputNumber);
        if (cached != null) {
            return cached.longValue();
        }
        try {
            // This check runs after the cache lookup, so empty input costs one lookup and always
            // gives 0, which is not cached.
            if (TextUtils.isEmpty(inputNumber)) {
                return 0L;
            }
            PhoneNumberUtil phoneNumberFormatter = phoneUtil;
            String digits = digitsOnly(inputNumber);
            // The empty region works only because the "+" makes the library read the leading
            // digits as the country code.
            Phonenumber.PhoneNumber parsed = phoneNumberFormatter.parse("+" + digits, "");
            lruMap.put(inputNumber, parsed.getNationalNumber());
            return parsed.getNationalNumber();
        } catch (Exception e) {
            String stackTraceString = Log.getStackTraceString(e);
            Logger2.d("getNumber", stackTraceString);
            // Failures are logged and give 0 without caching, so the same bad input is parsed
            // again on every call.
            return 0L;
        }
    }

    /**
     * The text form of findCountryCode's result, for example "1" for "+1 650 253 0000".
     */
    public static String getCountryCode(String number) {
        String countryCode = "1";
        try {
            countryCode = String.valueOf(findCountryCode(number));
        } catch (Exception e) {
        }
        return countryCode;
    }

    /**
     * Cached country code of an input written with its country code first, parsed the same way as
     * getNationalNumber.
     */
    public static int findCountryCode(String inputNumber) {
        LruMap<String, Integer> lruMap = countryCodeCache;
        Integer cached = lruMap.get(inputNumber);
        if (cached != null) {
            return cached;
        }
        int countryCode;
        try {
            PhoneNumberUtil phoneNumberFormatter = phoneUtil;
            String digits = digitsOnly(inputNumber);
            countryCode = phoneNumberFormatter.parse("+" + digits, "").getCountryCode();
            lruMap.put(inputNumber, countryCode);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback 1 is not cached, so a failing input is reparsed on every call.
            countryCode = 1;
        }
        return countryCode;
    }

    /**
     * Scans the asset's keys for the first whose value equals num and returns it in lower case.
     * Returns "" when none matches.
     */
    public static String getRegionForCallingCode(String num) {
        String pureString;
        try {
            String loadJSONFromAsset = AssetUtils.readAsset(BaseApplication.Companion.getInstance(), "country_code_list.json");
            JSONObject telnumbers = new JSONObject(loadJSONFromAsset);
            String result = "";
            Iterator<String> iteratorKeys = telnumbers.keys();
            while (true) {
                if (!iteratorKeys.hasNext()) {
                    break;
                }
                String next = iteratorKeys.next();
                // Objects.equals matches only values stored as JSON strings; a JSON number comes
                // back as a Number and never equals the String num.
                if (Objects.equals(telnumbers.get(next), num)) {
                    pureString = next.toLowerCase();
                    result = pureString;
                    break;
                }
            }
            return result;
        } catch (Throwable th) {
            // sneakyThrow throws before returning, so this throw statement never runs. It is there
            // so the method needs no return after the catch.
            throw sneakyThrow(th);
        }
    }

    /**
     * Upper-cases shortCC and returns the asset's value under that key as text, with numeric
     * values converted through toString.
     */
    public static String getCallingCodeForRegion(String shortCC) {
        try {
            String loadJSONFromAsset = AssetUtils.readAsset(BaseApplication.Companion.getInstance(), "country_code_list.json");
            JSONObject telnumbers = new JSONObject(loadJSONFromAsset);
            String upperCode = shortCC.toUpperCase();
            // JSONObject.get throws JSONException for a missing key, and the catch rethrows it
            // unchanged.
            String callCode = telnumbers.get(upperCode).toString();
            return callCode;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static String getDefaultCountryCode() {
        // The library answers 0 (and logs a warning) for a null or unsupported region.
        return String.valueOf(phoneUtil.getCountryCodeForRegion(regionCode));
    }

    /**
     * Formats a number behind its area code and removes that code. For "650-253-0000" with area
     * code "1", it parses "+16502530000", formats "+1 650-253-0000", normalizes it to "+1 650 253
     * 0000", and returns "650 253 0000".
     */
    public static String removeAreaCode(String fullNumber, String areaCode) {
        // Fewer than 7 digits, ignoring separators, returns the input as given.
        if (digitsOnly(fullNumber).length() < 7) {
            return fullNumber;
        }
        String localNumber = areaCode + digitsOnly(fullNumber);
        // The key uses the digits only, so "650-253-0000" and "650 253 0000" with the same area
        // code share one entry.
        String lruKey = localNumber + "_noArea";
        LruMap<String, String> lruMap = nationalCache;
        String cacheValue = lruMap.get(lruKey);
        if (cacheValue != null) {
            return cacheValue;
        }
        try {
            PhoneNumberUtil phoneNumberFormatter = phoneUtil;
            // The "+" means the device region matters only if the library can't read a country
            // code from the digits.
            Phonenumber.PhoneNumber parsed = phoneNumberFormatter.parse("+" + localNumber, regionCode);
            String formatted = phoneNumberFormatter.format(parsed, PhoneNumberFormatType.NUMBER_FORMAT_TYPE_INTERNATIONAL.getValue());
            String normalized = normalizeFormatted(formatted);
            // Formatting dropped digits, so keep the original number
            if (digitsOnly(normalized).length() < digitsOnly(fullNumber).length()) {
                lruMap.put(localNumber + "_noArea", fullNumber);
                return fullNumber;
            }
            // Removes every "+areaCode" in the text, then trims the space left at the front.
            String pureNumber = StringsKt.trim(StringsKt.replace(normalized, "+".concat(areaCode), "", false)).toString();
            lruMap.put(localNumber + "_noArea", pureNumber);
            return pureNumber;
        } catch (Exception e) {
            return fullNumber;
        }
    }

    /**
     * International format of a number, adding "+" when absent. Inputs under 7 characters come
     * back unchanged.
     */
    public static String formatInternational(String num, Boolean isOnlyByVn) {
        if (num.length() < 7) {
            return num;
        }
        // Only a TRUE flag reads the cache. FALSE or null always reparses, yet still writes the
        // new result below.
        if (Objects.equals(isOnlyByVn, Boolean.TRUE)) {
            String cacheValue = nationalCache.get(num);
            if (cacheValue != null) {
                return cacheValue;
            }
        }
        String value = StringsKt.startsWith(num, "+", false) ? num : "+".concat(num);
        try {
            String formatted = normalizeFormatted(formatForType(phoneUtil.parse(value, ""), PhoneNumberFormatType.NUMBER_FORMAT_TYPE_INTERNATIONAL));
            // Caches and returns the formatted text only when parsing succeeds; otherwise the
            // input is returned as given.
            nationalCache.put(num, formatted);
            num = formatted;
        } catch (Exception e) {
        }
        return num;
    }

    /**
     * Same formatting as formatInternational, but it always reads its own cache first.
     */
    public static String formatInternationalCached(String number) {
        if (number.length() < 7) {
            return number;
        }
        LruMap<String, String> lruMap = internationalCache;
        String cacheValue = lruMap.get(number);
        if (cacheValue != null) {
            return cacheValue;
        }
        String value = StringsKt.startsWith(number, "+", false) ? number : "+".concat(number);
        try {
            String formatted = normalizeFormatted(formatForType(phoneUtil.parse(value, ""), PhoneNumberFormatType.NUMBER_FORMAT_TYPE_INTERNATIONAL));
            lruMap.put(number, formatted);
            number = formatted;
        } catch (Exception e) {
        }
        return number;
    }

    /**
     * Delegates to formatInternationalCached, so it shares that method's cache and its 7-character
     * minimum.
     */
    public static final String formatNumber(String number) {
        return formatInternationalCached(number);
    }

    /** A number and its area code, joined behind "+" as isValidNumber joins them, then formatted. */
    public static final String formatNumber(String number, String areaCode) {
        return formatInternationalCached("+" + areaCode + number);
    }

    /**
     * True only when "+" + areaCode + number parses and the library judges the result valid for
     * its region. Any parse failure gives false.
     */
    public static boolean isValidNumber(String number, String areaCode) {
        PhoneNumberUtil phoneNumberFormatter;
        Phonenumber.PhoneNumber parsed;
        try {
            phoneNumberFormatter = phoneUtil;
            // No separator is added, so areaCode "1" and number "6502530000" parse as
            // "+16502530000".
            parsed = phoneNumberFormatter.parse("+" + areaCode + number, "");
        } catch (Exception e) {
            return false;
        }
        return phoneNumberFormatter.isValidNumber(parsed);
    }

    /**
     * A formatted number with plain spaces between its groups: "+1 650-253-0000" gives
     * "+1 650 253 0000".
     */
    static String normalizeFormatted(String formatted) {
        return formatted.replace('-', ' ').replace('\u00A0', ' ');
    }

    public static String digitsOnly(String phoneNumber) {
        // Every call compiles the pattern anew. "\D" removes every non-digit, so "+1 (650)
        // 253-0000" gives "16502530000".
        Pattern pattern = Pattern.compile("\\D");
        String strReplaceAll = pattern.matcher(phoneNumber).replaceAll("");
        return strReplaceAll;
    }

    /**
     * A typed phone number reduced to its digits, as the chat screen compares it with the user's
     * numbers (the same as digitsOnly).
     */
    public static String normalize(String phoneNumber) {
        return digitsOnly(phoneNumber);
    }

    /**
     * The first character of a number, used as an avatar letter when a contact has no name; a
     * blank for an empty number.
     */
    public static char firstChar(String number) {
        return number.isEmpty() ? ' ' : number.charAt(0);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so this unchecked cast lets a checked
        // throwable pass through unwrapped.
        throw (T) thrown;
    }
}
