package unnamed

import java.util.ServiceLoader

/** The module interfaces' implementations, loaded through ServiceLoader (the first one registered). */
object ServiceProvider {
    @JvmStatic
    fun <T> load(service: Class<T>): T = ServiceLoader.load(service).first()
}
