// Stand-in for the app server's speech agent of an AI call: in the real service it sits in the call's
// LiveKit room, recognizes what the other side of the phone call says, translates it and sends both to
// the app as data messages (messageCode 2 = ASR text, 3 = translation as {content, transContent, index},
// 1 = audio status with 2 recognized / 4 translated; isUpStream 0 = the other side's line).
// No speech recognition runs here: what a test lets the other side "say" is taken as the recognized
// text, and it is translated the way the server stand-in translates text ("[target] text"), into the
// local language of the speech settings the app sent into the room (messageCode 102), if it sent any.
// Those settings, and each DTMF key the app sends (messageCode 104), are acknowledged (messageCode 0 with
// the app's messageId, status 1), as the agent does when it takes them; the app repeats them until then.
// Joined to a room (join), the agent answers them as they come, while the room is connected.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.os.Handler;
import android.os.Looper;

import io.livekit.android.room.Room;
import io.livekit.android.room.participant.LocalParticipant;

import java.nio.charset.StandardCharsets;

public final class CallSpeechAgent {
    private int lines;
    private final java.util.Set<String> acked = new java.util.HashSet<>();

    /** The other side of the call says [phrase]: its text, its translation and their ends reach the app. */
    public String speak(Room room, String phrase) {
        acknowledge(room);
        String session = "call-line-" + (++lines);
        JsonObject translation = new JsonObject();
        translation.addProperty("content", phrase);
        translation.addProperty("transContent", "[" + localLanguage(room) + "] " + phrase);
        translation.addProperty("index", 0);
        FaceSpeechAgent.send(room, 2, 0, session, phrase);
        FaceSpeechAgent.send(room, 3, 0, session, translation.toString());
        FaceSpeechAgent.send(room, 1, 2, session, phrase);
        FaceSpeechAgent.send(room, 1, 4, session, translation.get("transContent").getAsString());
        return session;
    }

    /** The agent in [room]: every 50 ms while the room is connected it acknowledges what the app sent. */
    public CallSpeechAgent join(Room room) {
        acknowledge(room);
        if (room.getState() == Room.State.CONNECTED) new Handler(Looper.getMainLooper()).postDelayed(() -> join(room), 50);
        return this;
    }

    /** The local language of the last speech settings (messageCode 102) the app sent into the room. */
    public static String localLanguage(Room room) {
        String language = "";
        for (LocalParticipant.SentData sent : room.getLocalParticipant().getSentData()) {
            try {
                JsonObject m = JsonParser.parseString(new String(sent.getData(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (m.has("messageCode") && m.get("messageCode").getAsInt() == 102 && m.has("message")) {
                    JsonObject config = JsonParser.parseString(m.get("message").getAsString()).getAsJsonObject();
                    if (config.has("localLanguage")) language = config.get("localLanguage").getAsString();
                }
            } catch (RuntimeException notJson) {
                // not a message of the speech protocol
            }
        }
        return language;
    }

    private void acknowledge(Room room) {
        for (LocalParticipant.SentData sent : room.getLocalParticipant().getSentData()) {
            try {
                JsonObject m = JsonParser.parseString(new String(sent.getData(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (m.has("messageCode") && (m.get("messageCode").getAsInt() == 102 || m.get("messageCode").getAsInt() == 104) && m.has("messageId") && acked.add(m.get("messageId").getAsString())) {
                    JsonObject ack = new JsonObject();
                    ack.addProperty("messageCode", 0);
                    ack.addProperty("messageId", m.get("messageId").getAsString());
                    ack.addProperty("messageType", 1);
                    ack.addProperty("sessionId", "");
                    ack.addProperty("timestamp", System.currentTimeMillis());
                    ack.addProperty("isUpStream", 0);
                    ack.addProperty("status", 1);
                    room.receiveData(ack.toString().getBytes(StandardCharsets.UTF_8), "agent", null);
                }
            } catch (RuntimeException notJson) {
                // not a message of the speech protocol
            }
        }
    }
}
