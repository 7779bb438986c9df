// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech): the
// speech service and its native engine can not be had here. Only the members the app calls; events are
// fed by the caller (EventHandlerImpl.fireEvent), nothing is recognized or synthesized.
package com.microsoft.cognitiveservices.speech;

import java.util.HashMap;
import java.util.Map;

public class PropertyCollection {
    private final Map<String, String> values = new HashMap<>();

    public String getProperty(PropertyId id) { return getProperty(id.name()); }

    public String getProperty(String name) { String v = values.get(name); return v == null ? "" : v; }

    public String getProperty(String name, String defaultValue) { String v = values.get(name); return v == null ? defaultValue : v; }

    public void setProperty(PropertyId id, String value) { values.put(id.name(), value); }

    public void setProperty(String name, String value) { values.put(name, value); }
}
