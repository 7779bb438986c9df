/*
 * Hilt module holders for MessageSignatureViewModel: a binding to ViewModel and a key naming the
 * class.
 */
package ai.braw.number.model;

import androidx.lifecycle.ViewModel;

public final class MessageSignatureViewModel_HiltModules {
    private MessageSignatureViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        /**
         * Private constructors keep both holders from being instantiated.
         */
        private BindsModule() {
        }

        public abstract ViewModel binds(MessageSignatureViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * The key equals the class's fully qualified name and must be updated if the class moves.
         */
        public static String provide() {
            return "ai.braw.number.model.MessageSignatureViewModel";
        }
    }
}
