package notification;

import app.assistant.ui.AIAssistantModel;

import kotlin.jvm.functions.Function1;

/**
 * The view type of an assistant list row (AssistantAdapter): the model's own type, 1 for the header, 2 for a message.
 */
public final class AssistantItemTypeProvider implements Function1<Object, Integer> {
    @Override
    public Integer invoke(Object item) {
        return ((AIAssistantModel) item).type;
    }
}
