package app.brarimex;

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel;

/**
 * The rooms a face-to-face (v2) call talks through, as the screen drives them: LiveKitRoomManager.
 * changeCallUser moves the microphone between the main and the sub room (1 sub, 2 main, anything
 * else mutes both); destroyLiveKit leaves both rooms.
 */
public interface CallingTarget {
    void changeCallUser(NewZalvoNiaViewModel viewModel, int changeCallUserType);

    void destroyLiveKit();
}
