/*
 * Hilt module holders for VoiceMailViewModel: a ViewModel binding and its class-name key.
 */
package ai.braw.number.model;

import androidx.lifecycle.ViewModel;

public final class VoiceMailViewModel_HiltModules {
    private VoiceMailViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(VoiceMailViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Must stay equal to the fully qualified class name.
         */
        public static String provide() {
            return "ai.braw.number.model.VoiceMailViewModel";
        }
    }
}
