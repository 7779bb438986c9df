package lambdas;

/**
 * Receives one final recognition: the text, the result id and the service's JSON response. For a
 * NoMatch the text and JSON are null and only the result id is given.
 */
public interface Completion extends kotlin.Function<kotlin.Unit> {
    void onRecognized(String text, String resultId, String jsonResult);
}
