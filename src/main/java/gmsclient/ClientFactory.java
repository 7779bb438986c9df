/*
 * Creates a MeasurementClient from a context, click listener and entry set, and turns a
 * GmsException thrown while building it into a ClientCreateException that wraps it as the cause.
 */
package gmsclient;

import android.content.Context;

import errors.ClientCreateException;
import errors.GmsException;

import java.util.LinkedHashSet;

import listener.ClickListener;

import measurement.MeasurementClient;

public final class ClientFactory {
    public static MeasurementClient createClient(Context context, ClickListener clickListener, LinkedHashSet entries) throws ClientCreateException {
        try {
            return new MeasurementClient(context, clickListener, entries);
        } catch (GmsException e) {
            throw new ClientCreateException(e);
        }
    }
}
