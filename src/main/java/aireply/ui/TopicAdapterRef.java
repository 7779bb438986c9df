/*
 * Wraps a TopicListAdapter so a prompt row's binding can take it as its viewModel.
 */
package aireply.ui;

public final class TopicAdapterRef {
    public final TopicListAdapter adapter;

    public TopicAdapterRef(TopicListAdapter adapter) {
        this.adapter = adapter;
    }

}
