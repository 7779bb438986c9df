// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech;

import java.util.ArrayList;
import java.util.List;

public final class AutoDetectSourceLanguageConfig implements AutoCloseable {
    private final List<String> languages;

    private AutoDetectSourceLanguageConfig(List<String> languages) { this.languages = languages; }

    public static AutoDetectSourceLanguageConfig fromLanguages(List<String> languages) {
        return new AutoDetectSourceLanguageConfig(new ArrayList<>(languages));
    }

    public List<String> getLanguages() { return languages; }

    public void close() { }
}
