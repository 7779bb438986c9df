/*
 * Creates NumChooseListModel instances with no injected dependencies. A single factory, held
 * lazily, hands out a new model on each get.
 */
package ai.braw.number.model;

import inject.provider.SingletonProvider;

public final class NumChooseListModel_Factory implements SingletonProvider {

    public static final class InstanceHolder {
        private static final NumChooseListModel_Factory INSTANCE = new NumChooseListModel_Factory();

        private InstanceHolder() {
        }
    }

    public static NumChooseListModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call constructs a fresh model. Nothing is reused.
     */
    public static NumChooseListModel newInstance() {
        return new NumChooseListModel();
    }

    @Override
    public NumChooseListModel get() {
        return newInstance();
    }

}
