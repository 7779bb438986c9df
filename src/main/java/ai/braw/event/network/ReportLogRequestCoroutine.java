package ai.braw.event.network;

import android.util.Log;

import config.ViewModelScopes;

import gc.g0_2;

import java.io.IOException;

import jm.e0_2;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import pm.i_2;

import shared.HiltViewModelFactories;

import wm.n;

public final class ReportLogRequestCoroutine extends i_2 implements n {
    public final String $payload;
    public final NetworkHelper networkHelper;

    public ReportLogRequestCoroutine(NetworkHelper networkHelper, String payload, nm.e_2 continuation) {
        super(2, continuation);
        this.$payload = payload;
        this.networkHelper = networkHelper;
    }

    @Override
    public final nm.e_2 create(Object obj, nm.e_2 continuation) {
        return new ReportLogRequestCoroutine(this.networkHelper, this.$payload, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReportLogRequestCoroutine) create(obj, (nm.e_2) continuation)).invokeSuspend(e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean reported = false;
        g0_2.w0(obj);
        try {
            OkHttpClient okHttpClient = (OkHttpClient) this.networkHelper.httpClient.getValue();
            MediaType.Companion companion = MediaType.Companion;
            RequestBody requestBody = RequestBody.Companion.create(this.$payload, companion.get("application/json; charset=utf-8"));
            Request.Builder builder = new Request.Builder();
            builder.url("https://analytics.example/report/log/async");
            builder.post(requestBody);
            Response response = okHttpClient.newCall(builder.build()).execute();
            NetworkHelper networkHelper = this.networkHelper;
            boolean success;
            try {
                int code = response.code();
                ResponseBody body = response.body();
                String responseText = body != null ? body.string() : null;
                if (responseText == null) {
                    responseText = "";
                }
                boolean isSuccessful = response.isSuccessful();
                success = true;
                if (!isSuccessful) {
                    String message = "OkHttp HTTP request failed with code: " + code + ", message: " + response.message();
                    if (ViewModelScopes.DEBUG) {
                        Log.e("AnalyticsTracker-->", message);
                    }
                    success = false;
                } else if (!NetworkHelper.checkBusinessResponse(networkHelper, responseText)) {
                    success = false;
                }
            } catch (Throwable th) {
                HiltViewModelFactories.closeFinally(response, th);
                throw th;
            }
            HiltViewModelFactories.closeFinally(response, null);
            reported = success;
        } catch (IOException e) {
            String message = "OkHttp IO exception: " + e.getMessage();
            if (ViewModelScopes.DEBUG) {
                Log.e("AnalyticsTracker-->", message);
            }
        } catch (Exception e) {
            String message = "OkHttp request exception: " + e.getMessage();
            if (ViewModelScopes.DEBUG) {
                Log.e("AnalyticsTracker-->", message);
            }
        }
        return reported;
    }
}
