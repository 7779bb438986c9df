// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech;

public class SpeechConfig implements AutoCloseable {
    private final PropertyCollection properties = new PropertyCollection();
    private ProfanityOption profanity = ProfanityOption.Masked;
    private SpeechSynthesisOutputFormat outputFormat = SpeechSynthesisOutputFormat.Riff16Khz16BitMonoPcm;

    protected SpeechConfig(String key, String region) {
        properties.setProperty(PropertyId.SpeechServiceConnection_Key, key);
        properties.setProperty(PropertyId.SpeechServiceConnection_Region, region);
    }

    /**
     * Accepts any key and region with no check; the SDK rejects a null or blank key.
     */
    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechConfig(subscriptionKey, region);
    }

    public void setProperty(PropertyId id, String value) { properties.setProperty(id, value); }

    public void setProperty(String name, String value) { properties.setProperty(name, value); }

    public String getProperty(PropertyId id) { return properties.getProperty(id); }

    /**
     * Stored but never read, so it changes nothing here.
     */
    public void setProfanity(ProfanityOption option) { profanity = option; }

    public void setSpeechRecognitionLanguage(String value) { properties.setProperty(PropertyId.SpeechServiceConnection_RecoLanguage, value); }

    public String getSpeechRecognitionLanguage() { return properties.getProperty(PropertyId.SpeechServiceConnection_RecoLanguage); }

    public void setSpeechSynthesisLanguage(String value) { properties.setProperty(PropertyId.SpeechServiceConnection_SynthLanguage, value); }

    public String getSpeechSynthesisLanguage() { return properties.getProperty(PropertyId.SpeechServiceConnection_SynthLanguage); }

    public void setSpeechSynthesisVoiceName(String value) { properties.setProperty(PropertyId.SpeechServiceConnection_SynthVoice, value); }

    public String getSpeechSynthesisVoiceName() { return properties.getProperty(PropertyId.SpeechServiceConnection_SynthVoice); }

    public void setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat format) { outputFormat = format; }

    public SpeechSynthesisOutputFormat getSpeechSynthesisOutputFormat() { return outputFormat; }

    /**
     * Does nothing here, and neither does enableDictation.
     */
    public void requestWordLevelTimestamps() { }

    public void enableDictation() { }

    /**
     * Ignores the channel and keeps the value only in the local properties; nothing reaches a
     * service.
     */
    public void setServiceProperty(String name, String value, Object channel) { properties.setProperty(name, value); }

    public void close() { }
}
