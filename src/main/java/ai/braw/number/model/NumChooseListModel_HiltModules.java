/*
 * Hilt module holders for NumChooseListModel: a ViewModel binding and a key naming the class.
 */
package ai.braw.number.model;

import androidx.lifecycle.ViewModel;

public final class NumChooseListModel_HiltModules {
    private NumChooseListModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(NumChooseListModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Must stay equal to the class's fully qualified name.
         */
        public static String provide() {
            return "ai.braw.number.model.NumChooseListModel";
        }
    }
}
