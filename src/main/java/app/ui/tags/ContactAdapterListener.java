package app.ui.tags;

/**
 * The owner of a tag input (ai.braw.aichat.view.flowlayout.TagEditFlowLayout.tagListener): the
 * create-chat screen's app.createchat.CreateChatListener, which the tag listeners cast it back to.
 */
public interface ContactAdapterListener {
}
