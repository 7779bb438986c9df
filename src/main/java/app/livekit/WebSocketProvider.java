/*
 * Builds a new ItemCallTranslateBinding on each get call from a WebSocket factory, JSON adapter,
 * OkHttp client, Dispatcher and track settings, each fetched from its own provider at that moment.
 * Four providers come from the constructor arguments.
 */
package app.livekit;

import dispatch.DispatcherProvider;
import dispatch.JackInConfirmation;
import inject.provider.SingletonProvider;
import json.JsonAdapter;
import okhttp3.OkHttpClient;
import okhttp3.WebSocket;
import providers.Provider;
import drarevio.Dispatcher;
import settings.TrackSettings;

public final class WebSocketProvider implements SingletonProvider {

    public final Provider webSocketFactory;
    public final Provider jsonAdapter;
    public final Provider httpClient;
    public final Provider logger;
    public final Provider trackSettings;

    public WebSocketProvider(Provider webSocketFactory, Provider jsonAdapter, Provider httpClient, Provider trackSettings) {
        DispatcherProvider dispatcherProvider = JackInConfirmation.provider;
        this.webSocketFactory = webSocketFactory;
        this.jsonAdapter = jsonAdapter;
        this.httpClient = httpClient;
        // The provider kept as logger is always JackInConfirmation.provider rather than an
        // argument, and its get() result is cast to Dispatcher.
        this.logger = dispatcherProvider;
        this.trackSettings = trackSettings;
    }

    @Override
    public final Object get() {
        return new ItemCallTranslateBinding((WebSocket.Factory) webSocketFactory.get(), (JsonAdapter) jsonAdapter.get(), (OkHttpClient) httpClient.get(), (Dispatcher) logger.get(), (TrackSettings) trackSettings.get());
    }
}
