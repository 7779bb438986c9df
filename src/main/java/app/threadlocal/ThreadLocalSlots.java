package app.threadlocal;

/**
 * Abstract, so it cannot be instantiated directly; it has only static members.
 */
public abstract class ThreadLocalSlots {

    public static final int DEFAULT_SLOT = 0;

    static {
        // The slots are created here but not stored anywhere
        ThreadLocal[] slots = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            slots[i] = new ThreadLocal<>();
        }
    }
}
