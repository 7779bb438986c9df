// Stand-in for com.twilio.audioswitch.AudioDevice (the audio-routing library that io.livekit:livekit-android
// uses; it is served only from JitPack, so it is left off the class path). Only the four device types that
// app.core.LiveKitRoomController names, each with its display name.
package com.twilio.audioswitch;

public abstract class AudioDevice {
    public abstract String getName();

    public static final class BluetoothHeadset extends AudioDevice {
        private final String name;

        public BluetoothHeadset(String name) {
            this.name = name;
        }

        public BluetoothHeadset() {
            this("Bluetooth");
        }

        @Override
        public String getName() {
            return name;
        }
    }

    public static final class WiredHeadset extends AudioDevice {
        private final String name;

        public WiredHeadset(String name) {
            this.name = name;
        }

        public WiredHeadset() {
            this("Wired Headset");
        }

        @Override
        public String getName() {
            return name;
        }
    }

    public static final class Earpiece extends AudioDevice {
        private final String name;

        public Earpiece(String name) {
            this.name = name;
        }

        public Earpiece() {
            this("Earpiece");
        }

        @Override
        public String getName() {
            return name;
        }
    }

    public static final class Speakerphone extends AudioDevice {
        private final String name;

        public Speakerphone(String name) {
            this.name = name;
        }

        public Speakerphone() {
            this("Speakerphone");
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
