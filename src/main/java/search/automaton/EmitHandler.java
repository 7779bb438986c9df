/*
 * Callback that Trie.search calls once per match, passing the start, the exclusive end and the
 * keyword's value.
 */
package search.automaton;

public interface EmitHandler {
    void emit(int start, int end, Object keyword);
}
