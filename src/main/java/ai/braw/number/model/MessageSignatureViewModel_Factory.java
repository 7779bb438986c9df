/*
 * Produces MessageSignatureViewModel through its no-argument constructor. No dependencies are
 * involved, so one shared factory instance serves all callers.
 */
package ai.braw.number.model;

import inject.provider.SingletonProvider;

public final class MessageSignatureViewModel_Factory implements SingletonProvider {

    /**
     * Class-initialization rules create INSTANCE once, on the first call to create.
     */
    public static final class InstanceHolder {
        private static final MessageSignatureViewModel_Factory INSTANCE = new MessageSignatureViewModel_Factory();

        private InstanceHolder() {
        }
    }

    public static MessageSignatureViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MessageSignatureViewModel newInstance() {
        return new MessageSignatureViewModel();
    }

    @Override
    public MessageSignatureViewModel get() {
        // A new view model on each call.
        return newInstance();
    }

}
