package ai.braw.event.network;

import ai.braw.event.model.EventWrapperBean;
import ai.braw.event.model.EventWrapperInnerData;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import config.ViewModelScopes;

import java.util.ArrayList;
import java.util.List;

import jm.j_2;
import jm.r_2;

import jp.o_2;

import app.messaging.TrackerDataEntity;

import org.json.JSONObject;

import shared.HiltViewModelFactories;

public final class NetworkHelper {
    public static volatile NetworkHelper instance;
    public final r_2 httpClient = j_2.v0(new CallbackDispatcher(this, 0));
    public static final androidx.emoji2.text.c_2 placeholder = new androidx.emoji2.text.c_2(0, 0);

    public static final String buildPayload(NetworkHelper networkHelper, List<TrackerDataEntity> list) {
        EventWrapperInnerData eventWrapperInnerData;
        ArrayList<EventWrapperBean> arrayList = new ArrayList<>();
        for (TrackerDataEntity trackerDataEntity : list) {
            if (trackerDataEntity.uniqueDeviceIdentifier == null || trackerDataEntity.uniqueDeviceIdentifier.isEmpty()) {
                trackerDataEntity.uniqueDeviceIdentifier = ViewModelScopes.DEFAULT_DEVICE_ID;
            }
            String payload = trackerDataEntity.eventDataPayload;
            if (payload == null || payload.length() == 0) {
                eventWrapperInnerData = null;
            } else {
                try {
                    eventWrapperInnerData = (EventWrapperInnerData) new Gson().b(EventWrapperInnerData.class, trackerDataEntity.eventDataPayload);
                } catch (Exception e) {
                    String message = "Failed to parse eventDataPayload: " + e.getMessage();
                    if (ViewModelScopes.DEBUG) {
                        Log.e("AnalyticsTracker-->", message);
                    }
                    eventWrapperInnerData = null;
                }
            }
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
            arrayList.add(new EventWrapperBean(userId, appVersion, country, bundleId, advertisingId, osVersion, platform, appName, deviceId, sessionId, timestamp != null ? timestamp.longValue() : System.currentTimeMillis(), eventWrapperInnerData, provider, null, null, 24576, null));
        }
        LegacyEventWrapperInnerData legacyEventWrapperInnerData = new LegacyEventWrapperInnerData("1", arrayList);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.i = false;
        Gson gson = gsonBuilder.create();
        String json = gson.toJson(legacyEventWrapperInnerData);
        // Long payloads are signed over their first and last 64 characters only
        String digest = json.length() > 128 ? HiltViewModelFactories.digest(json.substring(0, 64) + json.substring(json.length() - 64)) : HiltViewModelFactories.digest(json);
        FinialBean finialBean = new FinialBean("ANALYSE", digest, json);
        String json2 = gson.toJson(finialBean);
        return json2;
    }

    public static final boolean checkBusinessResponse(NetworkHelper networkHelper, String str) {
        boolean accepted = false;
        try {
            if (o_2.h1(str)) {
                if (ViewModelScopes.DEBUG) {
                    Log.e("AnalyticsTracker-->", "Business response is empty");
                }
                return false;
            }
            if (new JSONObject(str).optInt("Result", 0) == 1) {
                accepted = true;
            }
            return accepted;
        } catch (Exception e) {
            String message = "Failed to parse business response JSON: " + e.getMessage();
            if (ViewModelScopes.DEBUG) {
                Log.e("AnalyticsTracker-->", message);
            }
            String bodyMessage = "Response body: ".concat(str);
            if (ViewModelScopes.DEBUG) {
                Log.e("AnalyticsTracker-->", bodyMessage);
            }
            return false;
        }
    }

    /**
     * The upload body: the format version and the wrapped events (serialized by field name).
     */
    private static final class LegacyEventWrapperInnerData {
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
