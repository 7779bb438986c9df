package assistant

/** What the assistant screen does with the number the user picked in the sender sheet (e.g. NumberModuleInvoker). */
typealias NumberPickedCallback = (String) -> Unit
