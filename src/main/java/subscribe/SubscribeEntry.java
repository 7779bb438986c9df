package subscribe;

/**
 * Where a subscription page was opened from; getValue() is the "from" text the sub module
 * (ISubModule.toOpenSubscribePage) reports.
 */
public enum SubscribeEntry {
    trycall("trycall");

    private final String value;

    SubscribeEntry(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
