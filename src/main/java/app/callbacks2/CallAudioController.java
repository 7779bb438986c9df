/*
 * Defines the audio operations a call screen drives through one engine object: room setup and
 * session start, capture muting, remote-track muting and volume, asset, DTMF and mixing playback,
 * and callbacks for state, speech, voice activity, network and participants. Most members take the
 * call's CallingViewModel, and LiveKitAudioController is one implementation, whose members that
 * read its stored model throw until initRoom has run.
 */
package app.callbacks2;

import ai.braw.aicall.ui.CallingViewModel;

import android.content.Context;

public interface CallAudioController {
    public Integer playAudioAsset(int arg1, String arg2, String arg3);

    public void onAudioData(CallingViewModel arg1, byte[] arg2, long arg3);

    public void onStateChanged(CallingViewModel arg1, boolean arg2, boolean arg3);

    public void muteRecording(CallingViewModel arg1, boolean arg2);

    public void destroy();

    public void changeRemoteVolume(CallingViewModel arg1, int arg2, String arg3);

    public void setParticipants(String... arg1);

    public void muteAllRemoteAudio();

    public void onCallStart(CallingViewModel arg1);

    public void resetCallStatus(CallingViewModel arg1, Boolean arg2);

    public void onSpeakingChanged(CallingViewModel arg1, boolean arg2);

    public void playDtmfTone(CallingViewModel arg1, String arg2);

    public void startCallSession(CallingViewModel arg1);

    public void onVoiceActivity(CallingViewModel arg1, boolean arg2);

    public void onReady();

    public void onUserLeft(String arg1);

    public void muteRemoteAudio(String arg1, boolean arg2);

    public void onNetworkChanged(CallingViewModel arg1, boolean arg2);

    public void initRoom(Context arg1, CallingViewModel arg2);

    /**
     * LiveKitAudioController returns 1 here.
     */
    public int getVersion();

    public void setAudioFrameObserver(AudioFrameObserver arg1);

    public void startAudioMixing(CallingViewModel arg1, String arg2, int arg3);
}
