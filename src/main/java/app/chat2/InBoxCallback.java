/*
 * Holds the inbox fragment for use as a PopupCallback; the class defines no other members.
 */
package app.chat2;

import ai.braw.aichat.ui.InBoxFragment;

import chat.numberpopup.PopupCallback;

public final class InBoxCallback implements PopupCallback {

    public final InBoxFragment fragment;

    public InBoxCallback(InBoxFragment fragment) {
        this.fragment = fragment;
    }
}
