/*
 * Packs a TrieState tree into the Trie's base and check arrays and fills its outputs. allocateBase
 * is first called with the root's children and recurses depth first, choosing for each sibling
 * group one offset at which every child's slot is free. resize grows base, check and the builder's
 * own used flags together. storeOutputs runs later, once per state, after the Trie has allocated
 * outputs.
 */
package search.automaton;

import app.dialog.TextUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

public final class TrieBuilder {
    public final Trie trie;
    /**
     * Current length of base, check and used.
     */
    public int capacity;
    /**
     * Terminal slots placed so far; it feeds the growth factor in allocateBase.
     */
    public int patternCount;
    public int stateCount;
    /**
     * Slot from which the next free-position scan starts.
     */
    public int lastIndex;
    public TrieState root;
    /**
     * Marks each offset already given to a parent, so a check value identifies exactly one parent.
     */
    public boolean[] used;

    public TrieBuilder(Trie trie) {
        this.trie = trie;
        this.root = new TrieState(0);
    }

    /**
     * Copies emits in the set's order, highest index first, into outputs[state.id]; a state
     * without emits leaves its slot null, and outputs must already be allocated.
     */
    public void storeOutputs(TrieState state) {
        Collection<Integer> emits;
        TreeSet<Integer> es = state.emits;
        if (es == null) {
            emits = Collections.emptyList();
        } else {
            emits = es;
        }
        if (emits != null && emits.size() != 0) {
            int[] ints = new int[emits.size()];
            Iterator<Integer> iterator = emits.iterator();
            int i = 0;
            for (int size = emits.size(); i < size; i++) {
                ints[i] = iterator.next();
            }
            trie.outputs[state.id] = ints;
        }
    }

    /**
     * 在双数组中给要转移的状态找一个空位（满足base + c = n）
     */
    public int allocateBase(ArrayList<Map.Entry<Integer, TrieState>> childIdsWithKeys) {
        // state counts the free slots seen so far, and zeros counts the occupied slots skipped.
        int state = 0;
        int idx = 0;
        int zeros = 0;

        // Starting at firstKey + 1 or higher keeps every offset at least 1, so 0 stays free to
        // mean an unowned slot in check.
        int base = childIdsWithKeys.get(idx).getKey() + 1;
        int start = Math.max(base, lastIndex);
        int currActualPos = start - 1;

        if (capacity <= currActualPos) {
            resize(start);
        }

        int distance;
        outer:
        while (true) {
            ++currActualPos;

            if (capacity <= currActualPos) {
                // 需要resize
                resize(currActualPos + 1);
            }

            if (trie.check[currActualPos] != 0) {
                ++zeros;
                continue;
            }

            // The first free slot seen in this call becomes lastIndex.
            if (0 == state++) {
                lastIndex = currActualPos;
            }

            // Offset that would put the first child exactly at this free slot.
            distance = currActualPos - childIdsWithKeys.get(idx).getKey();

            // The growth factor is keywords per terminal placed so far, at least 1.05; for
            // example, 100 keywords with 9 terminals placed give 100 / 10 = 10, so capacity grows
            // tenfold.
            if (capacity <= ((Map.Entry<Integer, TrieState>) TextUtils2.listElementFromEnd(childIdsWithKeys, 1)).getKey() + distance) {
                double p = stateCount * 1.0d / (patternCount + 1);
                p = Math.max(1.05d, p);
                resize((int) (capacity * p));
            }

            // An offset already owned by another parent is skipped, because check could not then
            // tell the two parents apart.
            if (used[distance]) {
                continue;
            }

            // The first child's slot is already known to be free, so only the remaining children
            // are tested.
            for (int i = 1; i < childIdsWithKeys.size(); ++i) {
                if (trie.check[distance + childIdsWithKeys.get(i).getKey()] != 0) {
                    continue outer;
                }
            }
            break;
        }

        // When most of the scanned span was occupied (19 occupied over a span of 20 gives 0.95),
        // later calls start their scan from here.
        double usage_ratio = (double) zeros / (double) (currActualPos - lastIndex + 1);
        if (usage_ratio >= 0.95d) {
            lastIndex = currActualPos;
        }
        used[distance] = true;
        // 记录当前双数组中的大小
        trie.maxState = trie.maxState > ((Map.Entry<Integer, TrieState>) TextUtils2.listElementFromEnd(childIdsWithKeys, 1)).getKey() + distance +
                1 ? trie.maxState : ((Map.Entry<Integer, TrieState>) TextUtils2.listElementFromEnd(childIdsWithKeys, 1)).getKey() + distance +
                1;
        // All siblings' slots are claimed before any child recurses, so deeper calls cannot take
        // them.
        for (Map.Entry<Integer, TrieState> entry : childIdsWithKeys) {
            trie.check[distance + entry.getKey()] = distance;
        }

        for (Map.Entry<Integer, TrieState> entry : childIdsWithKeys) {
            ArrayList<Map.Entry<Integer, TrieState>> newChildIdsWithKeys =
                    new ArrayList<Map.Entry<Integer, TrieState>>(entry.getValue().transitions.entrySet().size() + 1);
            // 将子节点放到Array，用于处理子节点
            int terminal = Trie.collectChildren(trie, entry.getValue(), newChildIdsWithKeys);
            int b;
            // Only key-0 terminal states have no children; their base encodes the keyword index as
            // -(index) - 1, so index 3 gives -4.
            if (0 == terminal) {
                b = -(entry.getValue().emits != null && entry.getValue().emits.size() != 0 ? entry.getValue().emits.iterator().next() : null) - 1;
                ++patternCount;
            } else {
                b = allocateBase(newChildIdsWithKeys);
            }
            trie.base[entry.getKey() + distance] = b;
            // 记录当前状态属于双数组中的那个位置
            entry.getValue().id = entry.getKey() + distance;
        }
        return distance;
    }

    /**
     * Copies the first capacity entries; on the first call capacity is 0, so nothing is copied and
     * used may still be null.
     */
    public void resize(int newTotal) {
        int[] base2 = new int[newTotal];
        int[] check2 = new int[newTotal];
        boolean[] used2 = new boolean[newTotal];

        if (this.capacity > 0) {
            System.arraycopy(this.trie.base, 0, base2, 0, this.capacity);
            System.arraycopy(this.trie.check, 0, check2, 0, this.capacity);
            System.arraycopy(this.used, 0, used2, 0, this.capacity);
        }
        this.trie.base = base2;
        this.trie.check = check2;
        this.used = used2;
        this.capacity = newTotal;
    }
}
