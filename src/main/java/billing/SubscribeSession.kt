package billing

/**
 * Marks the start of one subscription page's session: BaseSubscribeActivity builds one as each
 * page is created. It holds no state that the pages read.
 */
class SubscribeSession
