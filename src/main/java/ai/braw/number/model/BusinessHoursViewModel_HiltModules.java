/*
 * Hilt module holders for BusinessHoursViewModel. BindsModule binds it as a ViewModel, and
 * KeyModule supplies its class-name key.
 */
package ai.braw.number.model;

import androidx.lifecycle.ViewModel;

public final class BusinessHoursViewModel_HiltModules {
    private BusinessHoursViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(BusinessHoursViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * The string must track the class's fully qualified name. A rename left unmatched here
         * puts the key out of step.
         */
        public static String provide() {
            return "ai.braw.number.model.BusinessHoursViewModel";
        }
    }
}
