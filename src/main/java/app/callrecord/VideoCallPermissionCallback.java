/*
 * Handles the result of a permission request made before opening a call's video. When every
 * permission is granted, it builds a CallVideoInfo from the stored URL, video status, call id and
 * caller name, and starts LivekitVideoActivity from the fragment's activity. When the result is
 * DENIED, it opens the app's system settings page instead; any other result does nothing. All
 * fields are set once in the constructor and only read in the callback.
 */
package app.callrecord;

import ai.braw.aicall.model.CallVideoInfo;
import ai.braw.common.model.VideoStatusRes;
import kotlin.text.StringsKt;
import ai.braw.aicall.ui.video.LivekitVideoActivity;
import kotlin.jvm.internal.Intrinsics;
import permissions.PermissionCallback;
import permissions.PermissionResult;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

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
    public final void onRequestPermissionsResult(PermissionResult result, ArrayList<String> deniedList) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result == PermissionResult.ALL_GRANTED) {
            // The part of the URL after "rand=" is passed on to the video call; a URL without it
            // passes an empty string
            String str = kotlin.collections.CollectionsKt.getOrNull(StringsKt.split(this.url, new String[]{"rand="}, false, 0), 1);
            if (str == null) {
                str = "";
            }
            VideoStatusRes videoStatusRes = this.videoStatus;
            String calleeUrl = videoStatusRes.getCalleeUrl();
            // A null callee URL becomes an empty string, so CallVideoInfo never receives null
            // here.
            if (calleeUrl == null) {
                calleeUrl = "";
            }
            // The last argument is true only when getCalleeInRoom() returns Boolean.TRUE; both
            // null and false give false.
            CallVideoInfo callVideoInfo = new CallVideoInfo(this.callId, this.callerName, str, calleeUrl, true, false, videoStatusRes.isShareEd(), Intrinsics.areEqual(videoStatusRes.getCalleeInRoom(), Boolean.TRUE));
            // requireActivity() throws if the fragment is no longer attached to an activity.
            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            LivekitVideoActivity.Companion.start(requireActivity, callVideoInfo);
            return;
        }
        if (result == PermissionResult.DENIED) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            AiCallRecordFragment aiCallRecordFragment = this.fragment;
            // The Uri has the form "package:<this app's package name>", which points the settings
            // screen at this app's own details page.
            intent.setData(Uri.fromParts("package", aiCallRecordFragment.requireActivity().getPackageName(), null));
            aiCallRecordFragment.startActivity(intent);
        }
    }
}
