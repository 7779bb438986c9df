package unnamed

import java.util.ServiceLoader

/**
 * The first registered implementation of a module interface (app.info), found through
 * ServiceLoader from src/main/resources/META-INF/services. Each call makes a fresh loader, so a
 * new provider instance comes back every time; with none registered, first() throws
 * NoSuchElementException.
 */
fun <T> load(service: Class<T>): T = ServiceLoader.load(service).first()

fun <T> loadService(service: Class<T>): T = load(service)

/**
 * name is the check message the caller gives for the loader, as CommonUtilsKt.loadService takes
 * it.
 */
fun <T> loadService(service: Class<T>, name: String): T = load(service)

fun <T> loadServiceWithChecks(service: Class<T>): T = load(service)
