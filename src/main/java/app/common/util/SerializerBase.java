package app.common.util;

import app.asynctask.SystemCallback;

/**
 * Base of the callback the app registers with the native client (APSystemContextForJNI): native
 * code only checks that one is set.
 */
public abstract class SerializerBase implements SystemCallback {
}
