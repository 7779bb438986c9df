/*
 * Shared OkHttp media type for JSON with an explicit UTF-8 charset.
 */
package app.network3;

import okhttp3.MediaType;

public final class JsonMediaTypes {

    public static final MediaType JSON = MediaType.Companion.parse("application/json; charset=UTF-8");
}
