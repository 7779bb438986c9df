/*
 * Node of the keyword tree used before packing into arrays: it holds a depth, sorted char
 * transitions, the keyword indexes ending here, a failure link and, once placed, its slot id.
 * Negative depths mark the terminal nodes that collectChildren creates.
 */
package search.automaton;

import java.util.Collections;
import java.util.TreeMap;
import java.util.TreeSet;

public final class TrieState {
    public final int depth;
    public int id;
    // 存放以该状态为结尾的所有短词在 keywords 中的索引
    public TreeSet<Integer> emits;
    // key-下一个字符，value-对应的子状态
    public final TreeMap<Character, TrieState> transitions;

    public TrieState failure = null;

    public TrieState(int depth) {
        this.emits = null;
        this.transitions = new TreeMap<Character, TrieState>();
        // 深度
        this.depth = depth;
    }

    /**
     * 添加一个匹配成功的字符串索引值
     */
    public void addEmit(int keyword) {
        // 存放以该状态为结尾的所有短词在 keywords 中的索引
        if (this.emits == null) {
            // Reverse order makes iteration yield the highest index first; collectChildren reads
            // and storeOutputs copies the indexes in that order.
            this.emits = new TreeSet<Integer>(Collections.reverseOrder());
        }
        this.emits.add(keyword);
    }

    /**
     * @param ignoreRootState 是否忽略根节点 true忽略，false 不忽略
     */
    public TrieState nextState(Character character, boolean ignoreRootState) {
        TrieState nextState = transitions.get(character);
        // Only a depth-0 state asked with ignoreRootState false returns itself for a missing char;
        // that is what ends failure walks at the root.
        return ignoreRootState || nextState != null || this.depth != 0 ? nextState : this;
    }

    @Override
    public String toString() {
        // Prints the failure chain recursively, stopping at a state whose failure is null.
        return "State{depth=" + depth + ", ID=" + id +
                ", emits=" + emits +
                ", success=" + transitions.keySet() +
                ", failureID=" + (failure == null ? "-1" : failure.id) +
                ", failure=" + failure + '}';
    }

}
