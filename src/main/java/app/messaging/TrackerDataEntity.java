/*
 * Holds one tracking record with value-based equality: twenty values covering account, app,
 * device, session, payload, timestamp and six custom strings. The full constructor stores every
 * field as given. The masked constructor picks a default for each flagged argument and then
 * delegates to it, and the no-argument constructor delegates to the masked one with every flag
 * set. equals, hashCode and toString all walk the same fields in declaration order, so a new field
 * must be added to each of them and to both delegating constructors.
 */
package app.messaging;

import app.dialog.TextUtils2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CommonUtilsKt;

public final class TrackerDataEntity implements Serializable {

    public final long recordId;
    public final long accountUserId;
    public final String applicationVersion;
    public final String countryRegion;
    public final String bundleIdentifier;
    public final String deviceAdvertisingId;

    public final String operatingSystemVersion;
    public final int platformType;
    public final String applicationName;
    /**
     * The only non-final field. Because equals and hashCode read it, changing it while the
     * instance is a hash-map key or set member leaves the instance filed under its old hash.
     */
    public String uniqueDeviceIdentifier;
    public final String trackingSessionId;
    public final String eventDataPayload;
    public final String serviceProviderInfo;

    /**
     * Boxed, so a missing timestamp is null rather than 0. The masked constructor passes null here
     * when bit 8192 is set.
     */
    public final Long eventTimestamp;
    public final String customField1;
    public final String customField2;
    public final String customField3;
    public final String customField4;
    public final String customField5;
    public final String customField6;

    /**
     * 1048575 is twenty set bits, so every flag the masked constructor checks is on. Every field
     * therefore ends as 0, 0L or null, whatever the other arguments are.
     */
    public TrackerDataEntity() {
        this(0L, null, null, null, null, null, 0, null, null, null, null, null, 1048575);
    }

    /**
     * Stores all twenty values unchanged, with no checks. Null is accepted for every reference
     * field.
     */
    public TrackerDataEntity(long recordId, long accountUserId, String applicationVersion, String countryRegion, String bundleIdentifier,
                             String deviceAdvertisingId, String operatingSystemVersion, int platformType,
                             String applicationName, String uniqueDeviceIdentifier, String trackingSessionId,
                             String eventDataPayload, String serviceProviderInfo, Long eventTimestamp, String customField1,
                             String customField2, String customField3, String customField4, String customField5, String customField6) {
        this.recordId = recordId;
        this.accountUserId = accountUserId;
        this.applicationVersion = applicationVersion;
        this.countryRegion = countryRegion;
        this.bundleIdentifier = bundleIdentifier;
        this.deviceAdvertisingId = deviceAdvertisingId;
        this.operatingSystemVersion = operatingSystemVersion;
        this.platformType = platformType;
        this.applicationName = applicationName;
        this.uniqueDeviceIdentifier = uniqueDeviceIdentifier;
        this.trackingSessionId = trackingSessionId;
        this.eventDataPayload = eventDataPayload;
        this.serviceProviderInfo = serviceProviderInfo;
        this.eventTimestamp = eventTimestamp;
        this.customField1 = customField1;
        this.customField2 = customField2;
        this.customField3 = customField3;
        this.customField4 = customField4;
        this.customField5 = customField5;
        this.customField6 = customField6;
    }

    // Bits of i mark parameters that fall back to their defaults
    public TrackerDataEntity(long accountUserId, String applicationVersion, String countryRegion, String bundleIdentifier, String deviceAdvertisingId,
                             String operatingSystemVersion, int platformType, String applicationName, String uniqueDeviceIdentifier,
                             String trackingSessionId, String eventDataPayload, Long eventTimestamp, int i) {
        // Each argument is replaced by its default when its bit is set: 2 for accountUserId, 4 for
        // applicationVersion, then doubling in parameter order up to 2048 for eventDataPayload,
        // and 8192 for eventTimestamp. Whatever the mask, recordId is always 0L here, and
        // serviceProviderInfo and the six custom fields are always null. Example: i = 4 | 512
        // keeps every argument except applicationVersion and uniqueDeviceIdentifier, which become
        // null.
        this(0L, (i & 2) != 0 ? 0L : accountUserId, (i & 4) != 0 ? null : applicationVersion, (i & 8) != 0 ? null : countryRegion, (i & 16) != 0 ? null : bundleIdentifier, (i & 32) != 0 ? null : deviceAdvertisingId, (i & 64) != 0 ? null : operatingSystemVersion, (i & 128) != 0 ? 0 : platformType, (i & 256) != 0 ? null : applicationName, (i & 512) != 0 ? null : uniqueDeviceIdentifier, (i & 1024) != 0 ? null : trackingSessionId, (i & 2048) != 0 ? null : eventDataPayload, null, (i & 8192) != 0 ? null : eventTimestamp, null, null, null, null, null, null);
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch.
     * Primitives use !=, and references use Intrinsics.areEqual, which treats two nulls as equal
     * and otherwise calls equals.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackerDataEntity)) {
            return false;
        }
        TrackerDataEntity none = (TrackerDataEntity) other;
        long recordId = none.recordId;
        if (this.recordId != recordId) {
            return false;
        }
        if (accountUserId != none.accountUserId) {
            return false;
        }
        if (!Intrinsics.areEqual(applicationVersion, none.applicationVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(countryRegion, none.countryRegion)) {
            return false;
        }
        if (!Intrinsics.areEqual(bundleIdentifier, none.bundleIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(deviceAdvertisingId, none.deviceAdvertisingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(operatingSystemVersion, none.operatingSystemVersion)) {
            return false;
        }
        if (platformType != none.platformType) {
            return false;
        }
        if (!Intrinsics.areEqual(applicationName, none.applicationName)) {
            return false;
        }
        if (!Intrinsics.areEqual(uniqueDeviceIdentifier, none.uniqueDeviceIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(trackingSessionId, none.trackingSessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(eventDataPayload, none.eventDataPayload)) {
            return false;
        }
        if (!Intrinsics.areEqual(serviceProviderInfo, none.serviceProviderInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(eventTimestamp, none.eventTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(customField1, none.customField1)) {
            return false;
        }
        if (!Intrinsics.areEqual(customField2, none.customField2)) {
            return false;
        }
        if (!Intrinsics.areEqual(customField3, none.customField3)) {
            return false;
        }
        if (!Intrinsics.areEqual(customField4, none.customField4)) {
            return false;
        }
        if (!Intrinsics.areEqual(customField5, none.customField5)) {
            return false;
        }
        if (!Intrinsics.areEqual(customField6, none.customField6)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a 31-based polynomial over the same fields equals compares. Each step adds a field's
     * hash to the running value and multiplies by 31, and a null field adds 0. accountUserId and
     * platformType are instead passed to CommonUtilsKt helpers together with the running value and
     * 31. Example: a running value of 2 followed by a null applicationVersion gives (2 + 0) * 31 =
     * 62.
     */
    @Override
    public final int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits of recordId, and the result times 31
        // starts the chain.
        int recordHash = Long.hashCode(this.recordId) * 31;
        int userHash = CommonUtilsKt.combineLongHash(this.accountUserId, recordHash, 31);
        int lastHash = 0;
        String version = this.applicationVersion;
        int versionHash = (userHash + (version == null ? 0 : version.hashCode())) * 31;
        String region = this.countryRegion;
        int regionHash = (versionHash + (region == null ? 0 : region.hashCode())) * 31;
        String bundle = this.bundleIdentifier;
        int bundleHash = (regionHash + (bundle == null ? 0 : bundle.hashCode())) * 31;
        String advertisingId = this.deviceAdvertisingId;
        int advertisingHash = (bundleHash + (advertisingId == null ? 0 : advertisingId.hashCode())) * 31;
        String osVersion = this.operatingSystemVersion;
        int osHash = (advertisingHash + (osVersion == null ? 0 : osVersion.hashCode())) * 31;
        int platformHash = CommonUtilsKt.combineHash(platformType, osHash, 31);
        String appName = this.applicationName;
        int appNameHash = (platformHash + (appName == null ? 0 : appName.hashCode())) * 31;
        String deviceId = this.uniqueDeviceIdentifier;
        int deviceHash = (appNameHash + (deviceId == null ? 0 : deviceId.hashCode())) * 31;
        String sessionId = this.trackingSessionId;
        int sessionHash = (deviceHash + (sessionId == null ? 0 : sessionId.hashCode())) * 31;
        String payload = this.eventDataPayload;
        int payloadHash = (sessionHash + (payload == null ? 0 : payload.hashCode())) * 31;
        String provider = this.serviceProviderInfo;
        int providerHash = (payloadHash + (provider == null ? 0 : provider.hashCode())) * 31;
        Long eventTimestamp = this.eventTimestamp;
        int timestampHash = (providerHash + (eventTimestamp == null ? 0 : eventTimestamp.hashCode())) * 31;
        String custom1 = this.customField1;
        int custom1Hash = (timestampHash + (custom1 == null ? 0 : custom1.hashCode())) * 31;
        String custom2 = this.customField2;
        int custom2Hash = (custom1Hash + (custom2 == null ? 0 : custom2.hashCode())) * 31;
        String custom3 = this.customField3;
        int custom3Hash = (custom2Hash + (custom3 == null ? 0 : custom3.hashCode())) * 31;
        String custom4 = this.customField4;
        int custom4Hash = (custom3Hash + (custom4 == null ? 0 : custom4.hashCode())) * 31;
        String custom5 = this.customField5;
        int custom5Hash = (custom4Hash + (custom5 == null ? 0 : custom5.hashCode())) * 31;
        String custom6 = this.customField6;
        // customField6 is handled on its own so its hash is added last with no trailing multiply
        // by 31. lastHash stays 0 when the field is null.
        if (custom6 != null) {
            lastHash = custom6.hashCode();
        }
        return custom5Hash + lastHash;
    }

    /**
     * Produces TrackerDataEntity(name=value, ...) for all twenty fields in declaration order, and
     * the fields appended directly print null as "null". The applicationName value, the
     * uniqueDeviceIdentifier label and value, and the trackingSessionId label are handed to
     * CommonUtilsKt.appendFour. The final value and closing parenthesis are handed to
     * TextUtils2.appendTwo, whose result is returned.
     */
    @Override
    public final String toString() {

        String deviceId = this.uniqueDeviceIdentifier;
        StringBuilder builder = new StringBuilder("TrackerDataEntity(recordId=");
        builder.append(this.recordId);
        builder.append(", accountUserId=");
        builder.append(this.accountUserId);
        builder.append(", applicationVersion=");
        builder.append(this.applicationVersion);
        builder.append(", countryRegion=");
        builder.append(this.countryRegion);
        builder.append(", bundleIdentifier=");
        builder.append(this.bundleIdentifier);
        builder.append(", deviceAdvertisingId=");
        builder.append(this.deviceAdvertisingId);
        builder.append(", operatingSystemVersion=");
        builder.append(this.operatingSystemVersion);
        builder.append(", platformType=");
        builder.append(this.platformType);
        builder.append(", applicationName=");

        CommonUtilsKt.appendFour(builder, this.applicationName, ", uniqueDeviceIdentifier=", deviceId, ", trackingSessionId=");
        builder.append(this.trackingSessionId);
        builder.append(", eventDataPayload=");
        builder.append(this.eventDataPayload);
        builder.append(", serviceProviderInfo=");
        builder.append(this.serviceProviderInfo);
        builder.append(", eventTimestamp=");
        builder.append(this.eventTimestamp);
        builder.append(", customField1=");
        builder.append(this.customField1);
        builder.append(", customField2=");
        builder.append(this.customField2);
        builder.append(", customField3=");
        builder.append(this.customField3);
        builder.append(", customField4=");
        builder.append(this.customField4);
        builder.append(", customField5=");
        builder.append(this.customField5);
        builder.append(", customField6=");
        return TextUtils2.appendTwo(builder, this.customField6, ")");
    }
}
