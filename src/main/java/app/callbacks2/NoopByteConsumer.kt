package app.callbacks2

/** 空回调 */
internal val NoopByteConsumer: (ByteArray) -> Unit = {}
