// Stand-in for the app server's speech agent of a face-to-face call: in the real service it sits in the
// call's LiveKit room, recognizes what each side says and sends the text and its translation to the app
// as data messages (messageCode 2 = ASR text, 1 = audio status with 2 recognized / 4 translated).
// No speech recognition runs here: what a test "says" is taken as the recognized text, and it is
// translated the way the server stand-in translates text ("[target] text"), into the other side's
// language the app reported when the call started (speechConfig of the call-started request).
package stubs.server;

import com.google.gson.JsonObject;

import io.livekit.android.room.Room;

import java.nio.charset.StandardCharsets;

public final class FaceSpeechAgent {
    private final AppServer server;
    private int sessions;

    public FaceSpeechAgent(AppServer server) {
        this.server = server;
    }

    /** The local speaker says [phrase] into the call of [room]: its text, then its translation, reach the app. */
    public void speak(Room room, String phrase) {
        String session = "face-session-" + (++sessions);
        String target = otherLanguage();
        send(room, 2, 0, session, phrase);
        send(room, 1, 2, session, phrase);
        send(room, 1, 4, session, "[" + target + "] " + phrase);
    }

    /** The other side's language as the app reported it when the call started. */
    public String otherLanguage() {
        JsonObject started = server.lastBodies.get("/aiphone/face/button/call-started");
        if (started == null) started = server.lastBodies.get("/aiphone/face/talk/call-started");
        JsonObject config = started == null ? null : started.getAsJsonObject("speechConfig");
        return config != null && config.has("remoteLanguage") ? config.get("remoteLanguage").getAsString() : "";
    }

    /** One message of the speech protocol from the agent, as the room hands data to the app (also CallSpeechAgent's). */
    static void send(Room room, int code, int status, String session, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("messageCode", code);
        m.addProperty("messageId", code + "#agent-" + session + "-" + status);
        m.addProperty("messageType", 1);
        m.addProperty("sessionId", session);
        m.addProperty("timestamp", System.currentTimeMillis());
        m.addProperty("isUpStream", 0);
        m.addProperty("message", text);
        m.addProperty("status", status);
        m.addProperty("isAutoReply", 0);
        room.receiveData(m.toString().getBytes(StandardCharsets.UTF_8), "agent", null);
    }
}
