/*
 * Wraps an open HttpURLConnection so a caller can turn a failed request into a readable message
 * and then disconnect it through close, for example with try-with-resources. readErrorBody returns
 * null for a 2xx status; otherwise it returns a header line naming the URL and status code,
 * followed by the error body.
 */
package net;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import app.logging2.Logger2;

public final class HttpConnectionHolder implements Closeable {

    public final HttpURLConnection connection;

    public HttpConnectionHolder(HttpURLConnection httpURLConnection) {
        connection = httpURLConnection;
    }

    public final String readErrorBody() {
        HttpURLConnection connection = this.connection;
        try {
            // Integer division groups codes by hundreds, e.g. 204/100 is 2 so null is returned,
            // while 404/100 is 4 and the message is built.
            if (connection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException ignored) {
        }
        try {
            StringBuilder sb = new StringBuilder("Unable to fetch ");
            sb.append(connection.getURL());
            sb.append(". Failed with ");
            sb.append(connection.getResponseCode());
            sb.append("\n");
            InputStream errorStream = connection.getErrorStream();
            // A null error stream means there is no body to read, so only the header line is
            // returned.
            if (errorStream == null) {
                return sb.toString();
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder errorBody = new StringBuilder();
            try {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    errorBody.append(readLine);
                    errorBody.append('\n');
                }
            } catch (Throwable error) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
                throw error;
            }
            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
            return sb.append(errorBody.toString()).toString();
        } catch (IOException e) {
            Logger2.error("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
