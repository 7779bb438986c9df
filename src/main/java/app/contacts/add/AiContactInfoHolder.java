/*
 * Holds a final reference to one AiContactInfoActivity, set once in the constructor.
 */
package app.contacts.add;

import ai.braw.contacts.ui.AiContactInfoActivity;

public final class AiContactInfoHolder {
    public final AiContactInfoActivity activity;

    public AiContactInfoHolder(AiContactInfoActivity aiContactInfoActivity) {
        this.activity = aiContactInfoActivity;
    }
}
