/*
 * Hilt module holders for VoiceMailEditViewModel: the ViewModel binding and a class-name key.
 */
package ai.braw.number.model;

import androidx.lifecycle.ViewModel;

public final class VoiceMailEditViewModel_HiltModules {
    private VoiceMailEditViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(VoiceMailEditViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * The key must match the fully qualified class name.
         */
        public static String provide() {
            return "ai.braw.number.model.VoiceMailEditViewModel";
        }
    }
}
