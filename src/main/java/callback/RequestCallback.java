package callback;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The enqueue callback of HttpRequestHelper.postJson: a failed call goes to error with its
 * exception; a call that got a response goes to finish with what its callers take (Int, String?):
 * the HTTP status code and message. The body itself is read by ErrorCodeInterceptor, which hands
 * it to the printing callback.
 */
public final class RequestCallback implements Callback {
    private final Function1 error;
    private final Function2 finish;

    public RequestCallback(Function1 error, Function2 finish) {
        this.error = error;
        this.finish = finish;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        error.invoke(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        finish.invoke(response.code(), response.message());
    }
}
