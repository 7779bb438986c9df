package callback;

/**
 * A prompt row binding that app.click.ActionClickListener (action 2) calls back when the row is
 * clicked: it reads the row's PromptData and view model from the binding itself.
 */
public interface PromptBindingCallback {
}
