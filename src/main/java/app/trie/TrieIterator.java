/*
 * Walks a DoubleArrayTrie depth first and yields each stored key with its value. The stack holds
 * the root node followed by pairs of character code and node along the current path; once a key is
 * found, a code 0 is pushed so the next step resumes after the terminal slot. The constructor
 * positions on the first key; each next() goes through moveNext, which pops back up the path and
 * asks search for the next larger code under each parent. next returns this iterator, so callers
 * read key and value from it.
 */
package app.trie;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TrieIterator implements Iterator {

    public final DoubleArrayTrie trie;

    public final IntList stack;

    public int node;

    public int count;
    public String key;

    public int value;

    public TrieIterator(DoubleArrayTrie trie) {
        this.trie = trie;
        value = -1;
        key = null;
        stack = new IntList(20);

        // Find first node
        stack.add(DoubleArrayTrie.ROOT_CHECK);
        int base = trie.getBase(DoubleArrayTrie.ROOT_CHECK);

        if (trie.numKeys > 0) {
            int parent = DoubleArrayTrie.ROOT_CHECK;

            // Traverse tree
            while (true) {
                int c = 0;
                while (c < 256) {
                    int child = base + c;

                    if (trie.getCheck(child) == parent) {
                        // Store traversed character and node
                        stack.add(c);
                        stack.add(child);
                        base = trie.getBase(child);

                        // A child whose offset-0 slot is checked back to it has a terminal node,
                        // so the path so far spells a whole key.
                        if (trie.getCheck(base) == child) {
                            // Store value
                            value = trie.getBase(base) ^ DoubleArrayTrie.VALUE_FLAG;
                            // Codes sit at odd stack indices; e.g. stack [root, 5, n1, 7, n2] has
                            // size 5, giving k0 = {5, 7}.
                            int[] k0 = new int[stack.size / 2];

                            for (int j = 1, i0 = 0; j < stack.size; j += 2, i0++) {
                                k0[i0] = stack.data[j];
                            }

                            key = ((KeyEncoder) trie.keyEncoder).decode(k0);
                            // Prepare for next
                            stack.add(0);
                            node = base;
                            return;
                        }

                        // Descend into the child and scan its children
                        c = 0;
                        // The c++ below restarts the scan at code 1, since offset 0 of this child
                        // was already tested as its terminal slot.
                        parent = child;
                    }
                    c++;
                }
            }
        }
    }

    /**
     * Scans codes above VALUE under node for the first child, pushes its code and node, and
     * returns the child once it has a terminal; otherwise it descends into that child only, and
     * returns -1 when no child is found.
     */
    public final int search(int node, int VALUE) {
        int c = VALUE + 1;
        int base = trie.getBase(node);

        while (c < 256) {
            int child = base + c;

            if (trie.check.size > child && trie.getCheck(child) == node) {
                stack.add(c);
                stack.add(child);
                int next = trie.getBase(child);

                if (trie.getCheck(next) == child) {
                    value = trie.getBase(next) ^ DoubleArrayTrie.VALUE_FLAG;
                    int[] k0 = new int[stack.size / 2];

                    for (int j = 1, i0 = 0; j < stack.size; j += 2, i0++) {
                        k0[i0] = stack.data[j];
                    }

                    key = ((KeyEncoder) trie.keyEncoder).decode(k0);
                    stack.add(0);
                    this.node = next;
                    return child;
                }

                // Try deeper (DFS)
                return search(child, 0);
            }
            c++;
        }
        return -1;
    }

    public final void moveNext() {
        if (count >= trie.numKeys) {
            throw new NoSuchElementException();
        }

        // Search deeper
        if (count != 0) {
            while (stack.size > 0) {
                int size = stack.size;
                // Remove last character
                stack.size = size - 1;
                int c = stack.data[size - 1];

                if (search(stack.data[size - 2], c) != -1) {
                    break;
                }

                stack.size--;
            }
        }

        count++;
    }

    @Override
    public final boolean hasNext() {
        return count < trie.numKeys;
    }

    @Override
    public final Object next() {
        moveNext();
        return this;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final String toString() {
        return key + "=" + value;
    }
}
