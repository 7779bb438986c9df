/*
 * Turns a wire number back into a constant of a proto enum for protobuf's enum-lite lookups. One
 * class serves several enums, and the number given to the constructor fixes which enum every later
 * findValueByNumber call consults.
 */
package valuemap;

import app.proto.messages.EgressSourceType;
import app.proto.messages.EncryptionMode;
import app.proto.messages.JoinTargetType;
import app.proto.messages.ParticipantRole;
import app.proto.messages.SessionStatus;
import app.proto.messages.TrackKind;
import app.proto.messages.WsAvailability;
import com.google.protobuf.Internal;

/**
 * One value map for the proto enums: the number given to the constructor picks the enum whose
 * forNumber answers findValueByNumber.
 */
public final class EnumValueMap implements Internal.EnumLiteMap {
    private final int type;

    public EnumValueMap(int type) {
        this.type = type;
    }

    @Override
    public Internal.EnumLite findValueByNumber(int number) {
        // The chosen enum's generated forNumber gives the answer, so an unknown wire number comes
        // back as null rather than an error.
        switch (type) {
            case 0: return ParticipantRole.forNumber(number);
            case 8: return WsAvailability.forNumber(number);
            case 10: return EgressSourceType.forNumber(number);
            case 13: return SessionStatus.forNumber(number);
            case 22: return EncryptionMode.forNumber(number);
            case 27: return TrackKind.forNumber(number);
            case 28: return JoinTargetType.forNumber(number);
            // An unlisted type number is not caught by the constructor; it fails here, on the
            // first lookup.
            default: throw new IllegalStateException("no enum for value map " + type);
        }
    }
}
