/*
 * Callable wrapper: invoking it suspends on service.factories.fetch() and returns that result.
 */
package deeplink

class FetchServiceContinuation(private val service: PagerCallback){
    suspend operator fun invoke() = service.factories.fetch()
}
