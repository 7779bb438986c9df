/*
 * Turns stored tracking records into one signed JSON upload, posts it to the log endpoint and
 * judges the server's reply. buildPayload wraps each record in an EventWrapperBean and nests the
 * list in a version "1" body. It then serializes the body, signs it with EventPayloadSigner and
 * puts body and digest in a FinialBean envelope. uploadEvents posts that envelope on the helper's
 * OkHttp client and uses checkBusinessResponse to decide success. ReportLogRequestCoroutine reuses
 * the same client and reply check.
 */
package ai.braw.event.network;

import ai.braw.event.model.EventWrapperBean;
import ai.braw.event.model.EventWrapperInnerData;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import tracker.TrackerConfig;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import kotlin.text.StringsKt;

import app.messaging.TrackerDataEntity;

import org.json.JSONObject;


public final class NetworkHelper {
    public static volatile NetworkHelper instance;
    /**
     * One client per helper, created by EventHttpClient and shared by uploadEvents and
     * ReportLogRequestCoroutine.
     */
    public final OkHttpClient httpClient = EventHttpClient.create();
    public static final Object placeholder = new Object();

    /**
     * Builds the request in order: one bean per record in list order, then the version "1" body,
     * then the signed envelope. An empty list gives an envelope around an empty events array.
     */
    public static final String buildPayload(NetworkHelper networkHelper, List<TrackerDataEntity> list) {
        EventWrapperInnerData eventWrapperInnerData;
        ArrayList<EventWrapperBean> arrayList = new ArrayList<>();
        for (TrackerDataEntity trackerDataEntity : list) {
            // The missing device id is written back onto the record itself, so the caller's entity
            // keeps TrackerConfig's value after this call.
            if (trackerDataEntity.uniqueDeviceIdentifier == null || trackerDataEntity.uniqueDeviceIdentifier.isEmpty()) {
                trackerDataEntity.uniqueDeviceIdentifier = TrackerConfig.uniqueDeviceIdentifier;
            }
            String payload = trackerDataEntity.eventDataPayload;
            // An empty or unparsable event payload gives null inner data instead of failing the
            // batch, and that record is still sent.
            if (payload == null || payload.length() == 0) {
                eventWrapperInnerData = null;
            } else {
                try {
                    eventWrapperInnerData = new Gson().fromJson(trackerDataEntity.eventDataPayload, EventWrapperInnerData.class);
                } catch (Exception e) {
                    String message = "Failed to parse eventDataPayload: " + e.getMessage();
                    if (TrackerConfig.debugLogging) {
                        Log.e("AnalyticsTracker-->", message);
                    }
                    eventWrapperInnerData = null;
                }
            }
            // Gson leaves null fields out by default, so the nulls below become empty strings and
            // every key stays present in the serialized bean.
            String userId = String.valueOf(trackerDataEntity.accountUserId);
            String appVersion = trackerDataEntity.applicationVersion;
            String provider = "";
            if (appVersion == null) {
                appVersion = "";
            }
            String country = trackerDataEntity.countryRegion;
            if (country == null) {
                country = "";
            }
            String bundleId = trackerDataEntity.bundleIdentifier;
            if (bundleId == null) {
                bundleId = "";
            }
            String advertisingId = trackerDataEntity.deviceAdvertisingId;
            if (advertisingId == null) {
                advertisingId = "";
            }
            String osVersion = trackerDataEntity.operatingSystemVersion;
            if (osVersion == null) {
                osVersion = "";
            }
            int platform = trackerDataEntity.platformType;
            String appName = trackerDataEntity.applicationName;
            if (appName == null) {
                appName = "";
            }
            String deviceId = trackerDataEntity.uniqueDeviceIdentifier;
            if (deviceId == null) {
                deviceId = "";
            }
            String sessionId = trackerDataEntity.trackingSessionId;
            if (sessionId == null) {
                sessionId = "";
            }
            String providerInfo = trackerDataEntity.serviceProviderInfo;
            if (providerInfo != null) {
                provider = providerInfo;
            }
            Long timestamp = trackerDataEntity.eventTimestamp;
            // A record without a timestamp is stamped with the current time each time a batch is
            // built, so a retried record gets a new time.
            arrayList.add(new EventWrapperBean(userId, appVersion, country, bundleId, advertisingId, osVersion, platform, appName, deviceId, sessionId, timestamp != null ? timestamp.longValue() : System.currentTimeMillis(), eventWrapperInnerData, provider, "WIFI", "192.168.107.102"));
        }
        LegacyEventWrapperInnerData legacyEventWrapperInnerData = new LegacyEventWrapperInnerData("1", arrayList);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // HTML escaping is off so characters such as <, > and = stay literal. The digest is
        // computed over exactly this text, and the same Gson then serializes the envelope.
        gsonBuilder.disableHtmlEscaping();
        Gson gson = gsonBuilder.create();
        String json = gson.toJson(legacyEventWrapperInnerData);
        // Long payloads are signed over their first and last 64 characters only
        String digest = json.length() > 128 ? EventPayloadSigner.digest(json.substring(0, 64) + json.substring(json.length() - 64)) : EventPayloadSigner.digest(json);
        // For example, a 300-character body is signed over characters 0–63 and 236–299, while a
        // body of 128 characters or fewer is signed whole. The body goes into msg as a JSON
        // string, so the server receives the signed text unchanged.
        FinialBean finialBean = new FinialBean("ANALYSE", digest, json);
        return gson.toJson(finialBean);
    }

    /**
     * Accepts only a reply whose JSON object has Result equal to 1. A blank body, a missing or
     * different Result, or text that is not a JSON object all return false, and the last case also
     * logs the body when debug logging is on.
     */
    public static final boolean checkBusinessResponse(NetworkHelper networkHelper, String str) {
        boolean accepted = false;
        try {
            if (StringsKt.isBlank(str)) {
                if (TrackerConfig.debugLogging) {
                    Log.e("AnalyticsTracker-->", "Business response is empty");
                }
                return false;
            }
            // optInt defaults to 0 when Result is missing and converts numeric strings, so
            // {"Result":"1"} is accepted and {"Result":2} is not.
            if (new JSONObject(str).optInt("Result", 0) == 1) {
                accepted = true;
            }
            return accepted;
        } catch (Exception e) {
            String message = "Failed to parse business response JSON: " + e.getMessage();
            if (TrackerConfig.debugLogging) {
                Log.e("AnalyticsTracker-->", message);
            }
            String bodyMessage = "Response body: ".concat(str);
            if (TrackerConfig.debugLogging) {
                Log.e("AnalyticsTracker-->", bodyMessage);
            }
            return false;
        }
    }

    /**
     * Sends the events in one signed request (blocking; callers run it off the main thread) and
     * tells whether the server took them: HTTP success and a body whose Result is 1. Any failure,
     * an IO error included, gives false, so the caller keeps the events for a later try.
     */
    public final boolean uploadEvents(List<TrackerDataEntity> events) {
        boolean reported = false;
        try {
            // The payload is built inside the try, so an exception while building it also ends in
            // false.
            okhttp3.RequestBody requestBody = okhttp3.RequestBody.Companion.create(buildPayload(this, events),
                    okhttp3.MediaType.Companion.get("application/json; charset=utf-8"));
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(app.network3.TokenInterceptor.logBaseUrl + "/report/log/async")
                    .post(requestBody)
                    .build();
            // try-with-resources closes the response on every path, which releases the connection
            // back to the client.
            try (okhttp3.Response response = httpClient.newCall(request).execute()) {
                okhttp3.ResponseBody body = response.body();
                // The body is read before the status check, and a missing body counts as empty
                // text, which checkBusinessResponse rejects as blank.
                String responseText = body != null ? body.string() : "";
                if (!response.isSuccessful()) {
                    if (TrackerConfig.debugLogging) {
                        Log.e("AnalyticsTracker-->", "OkHttp HTTP request failed with code: " + response.code() + ", message: " + response.message());
                    }
                } else {
                    reported = checkBusinessResponse(this, responseText);
                }
            }
        } catch (Exception e) {
            if (TrackerConfig.debugLogging) {
                Log.e("AnalyticsTracker-->", "OkHttp request exception: " + e.getMessage());
            }
        }
        return reported;
    }

    /**
     * The upload body: the format version and the wrapped events (serialized by field name).
     */
    private static final class LegacyEventWrapperInnerData {
        /**
         * These field names become the JSON keys of the signed body, so renaming them changes the
         * wire format and the digest input.
         */
        public String version;
        public List<EventWrapperBean> events;

        LegacyEventWrapperInnerData(String version, List<EventWrapperBean> events) {
            this.version = version;
            this.events = events;
        }
    }

    /**
     * The signed envelope sent to the server: topic, the digest of msg, and msg itself.
     */
    private static final class FinialBean {
        /**
         * The field names are the envelope's JSON keys; sign must be the digest of exactly the msg
         * text.
         */
        public String topic;
        public String sign;
        public String msg;

        FinialBean(String topic, String sign, String msg) {
            this.topic = topic;
            this.sign = sign;
            this.msg = msg;
        }
    }
}
