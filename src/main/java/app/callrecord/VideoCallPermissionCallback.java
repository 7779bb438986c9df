package app.callrecord;

import ai.braw.aicall.model.CallVideoInfo;
import ai.braw.common.model.VideoStatusRes;
import jp.o_2;
import livekit.Companion;
import kotlin.jvm.internal.Intrinsics;
import permission.PermissionCallback;
import permission.PermissionResult;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * Runs after a permission request made from the call record screen, and starts the video call only
 * once every requested permission is granted.
 */
public final class VideoCallPermissionCallback implements PermissionCallback {
    public final String callId;
    public final String callerName;
    public final AiCallRecordFragment fragment;
    public final String url;
    public final VideoStatusRes videoStatus;

    public VideoCallPermissionCallback(String url, VideoStatusRes videoStatus, String callId, String callerName, AiCallRecordFragment fragment) {
        this.url = url;
        this.videoStatus = videoStatus;
        this.callId = callId;
        this.callerName = callerName;
        this.fragment = fragment;
    }

    @Override
    public final void onPermissionResult(PermissionResult result, ArrayList deniedList) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result == PermissionResult.ALL_GRANTED) {
            // The part of the URL after "rand=" is passed on to the video call
            String str = (String) o_2.y1(this.url, new String[]{"rand="}).get(1);
            VideoStatusRes videoStatusRes = this.videoStatus;
            String calleeUrl = videoStatusRes.getCalleeUrl();
            // A missing callee URL is passed on as an empty string, so CallVideoInfo never
            // receives null here.
            if (calleeUrl == null) {
                calleeUrl = "";
            }
            CallVideoInfo callVideoInfo = new CallVideoInfo(this.callId, this.callerName, str, calleeUrl, false, false, videoStatusRes.isShareEd(), Intrinsics.areEqual(videoStatusRes.getCalleeInRoom(), Boolean.TRUE), 48, null);
            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            Companion.start(requireActivity, callVideoInfo);
            return;
        }
        // A plain denial sends the user to this app's system settings page to grant the
        // permissions by hand. Any other result does nothing.
        if (result == PermissionResult.DENIED) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            AiCallRecordFragment aiCallRecordFragment = this.fragment;
            intent.setData(Uri.fromParts("package", aiCallRecordFragment.requireActivity().getPackageName(), null));
            aiCallRecordFragment.startActivity(intent);
        }
    }
}
