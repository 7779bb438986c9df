package app.ui.tags;

import ai.braw.aichat.view.flowlayout.TagEditFlowLayout;

/**
 * Posted by EditorActionListener after a tag was typed: lays the input out again (it fires no second DONE).
 * Un-merged from app.subscribe.TaskDispatcher (taskType 6), whose params was the listener and
 * which read the listener's layout; the layout is passed here.
 */
public final class TagCommitInputTask implements Runnable {

    private final TagEditFlowLayout layout;

    public TagCommitInputTask(TagEditFlowLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.commitInput();
    }
}
