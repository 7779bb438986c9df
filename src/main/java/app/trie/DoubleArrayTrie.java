package app.trie;

import java.io.Serializable;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Child of node n with code c sits at base[n]+c, and its check equals n. Keys end with code 0,
 * whose node's base holds value|VALUE_FLAG.
 */
public final class DoubleArrayTrie implements Serializable, Iterable {

    /**
     * The root lives at index 1; index 0 is the head of the free list.
     */
    static final int ROOT_CHECK = 1;

    static final int VALUE_FLAG = 1 << 30;
    public final IntList base;
    /**
     * Check list. Holds the parent of each used node
     */
    public final IntList check;

    /**
     * Number of keys in trie
     */
    public int numKeys;
    public final CharacterMap keyEncoder;

    public DoubleArrayTrie() {
        keyEncoder = new KeyEncoder();

        base = new IntList(256);
        check = new IntList(256);
        // Index 0 is the free-list head, empty at first. Index 1 is the root with base 1, so its
        // children sit at 1+c.
        base.add(0);
        check.add(0);
        base.add(ROOT_CHECK);
        check.add(0);
        reserve(256);
    }

    /**
     * Link a node into the free list
     */
    public final void unlink(int id) {
        // Appends id at the tail of the circular free list. Free cells keep -next in check and
        // -prev in base; the head's base is -tail.
        int[] baseData = base.data;
        int prevID = -baseData[0];
        int[] checkData = check.data;
        checkData[id] = checkData[prevID];
        int link = checkData[-baseData[0]] = -id;
        baseData[id] = baseData[0];
        baseData[0] = link;
    }

    /**
     * Allocate new elements
     *
     * @param required Highest index that has to be allocated
     */
    public final void reserve(int required) {
        // Makes indexes 0..required exist. New cells join the free list in ascending order.
        int numElements = base.size;

        if (numElements > required) {
            return;
        }

        // Keeps every index below VALUE_FLAG, so a base can never be mistaken for a flagged value.
        if (required >= 1 << 30) {
            throw new RuntimeException("Double Array Trie size exceeds absolute threshold");
        }

        for (; numElements <= required; numElements++) {
            // Allocate new elements
            base.add(0);
            check.add(0);

            // Initialize new elements
            unlink(numElements);
        }
    }

    /**
     * Returns the stored value, or -1 when the key is absent or is only a prefix of a stored key.
     */
    public final int exactMatch(String key) {
        String BASE = key.substring(0);
        int[] result = ((KeyEncoder) keyEncoder).encode(BASE);
        int k;
        int r;
        int o;
        int node = ROOT_CHECK;

        for (o = 0, k = result.length; o < k; o++) {

            r = result[o];

            if (getBase(node) + r >= base.size || getCheck(getBase(node) + r) != node) {
                node = -1;

                break;
            }

            node = getBase(node) + r;

        }

        return node >= 0 && getCheck(getBase(node)) == node ? getBase(getBase(node))
                ^ VALUE_FLAG : -1;
    }

    @Override
    public final Iterator iterator() {
        return new TrieIterator(this);
    }

    public final int getBase(int v) {
        return base.data[v];
    }

    public final int getCheck(int v) {
        return check.data[v];
    }

    /**
     * Rejects a null or empty key, a key containing NUL, a negative value, or a value with
     * VALUE_FLAG set. NUL is appended as the terminator.
     */
    public final boolean insert(int value, String key, boolean override) {
        if (key == null || key.length() == 0) {
            return false;
        } else if (key.indexOf(0) != -1) {
            return false;
        } else if (value < 0 || (value & VALUE_FLAG) != 0) {
            return false;
        }

        value |= VALUE_FLAG;
        String BASE = key.concat("\0");
        int[] nction = ((KeyEncoder) keyEncoder).encode(BASE);

        int point = ROOT_CHECK;
        int point1 = ROOT_CHECK;
        int j = 0;
        // For each character...
        while (j < nction.length) {
            int ZERO = nction[j];
            // Calculate next node
            point1 = getBase(point) + ZERO;

            // Reserve memory for new node
            reserve(point1);

            // A check of 0 or less marks a free cell. Its free-list neighbours are joined, and the
            // cell is given to point.
            if (getCheck(point1) <= 0) {
                // If this node is free, take it off the free list and mark it with its parent
                int[] checkData = check.data;
                int prev = -checkData[point1];
                int[] baseData = base.data;
                baseData[prev] = baseData[point1];
                checkData[-baseData[point1]] = checkData[point1];
                checkData[point1] = point;

                // If this was the last character
                if (j == nction.length - 1) {
                    // Set base to my value (so I can be traversed successfully with only the base array)
                    numKeys++;
                    setBase(point1, value);
                } else {
                    // Find a free base for the next character
                    int next = nction[j + 1];
                    // Walks the free list from the head for a cell above next+1. The base is
                    // free-next, so base+next hits that cell. For next=3 and free cell 10, the
                    // base is 7, never below 2.
                    int tmp10 = getCheck(0);
                    int tmp1;

                    while (true) {
                        int free = -tmp10;

                        // The list is exhausted, so the base is the old size. The next code lands
                        // in the freshly reserved cells.
                        if (free == 0) {
                            // No free node left; grow the arrays
                            tmp1 = base.size;
                            reserve(base.linearGrowth + tmp1);
                            break;
                        }

                        if (free > next + 1) {
                            tmp1 = free - next;
                            break;
                        }

                        tmp10 = getCheck(free);
                    }

                    setBase(point1, tmp1);
                }

            } else if (getCheck(point1) != point) {
                // Retrieve all children of the parent, including the new one
                TreeSet<Integer> parentChildren = new TreeSet<>();
                parentChildren.add(ZERO);

                for (int count1 = 0; count1 < 256; count1++) {
                    int child = getBase(point) + count1;

                    if (child >= base.size) {
                        break;
                    }

                    if (getCheck(child) == point) {
                        parentChildren.add(count1);
                    }
                }

                int first = parentChildren.first();
                int last = parentChildren.last();

                // Determine a base where all children fit
                int NewBase;
                int free = 0;

                outer:
                while (true) {
                    // The end of the free list was reached: place the children past the current
                    // end and reserve up to last+base.
                    if (getCheck(free) == 0) {
                        // New empty area at the end of the arrays
                        NewBase = base.size;
                        reserve(last + NewBase);
                        break;
                    }

                    // A candidate is accepted only if every child slot is inside the arrays and
                    // free. Otherwise the scan follows the free list.
                    if (free > first + 1) {
                        NewBase = free - first;

                        // Found a candidate base; verify all children
                        Iterator<Integer> ivt = parentChildren.iterator();
                        int target;

                        do {
                            if (!ivt.hasNext()) {
                                break outer;
                            }

                            target = ivt.next() + NewBase;
                        } while (target < base.size && getCheck(target) <= 0);
                    }

                    free = -getCheck(free);
                }

                // The new child is inserted after the move
                parentChildren.remove(ZERO);

                // Move children from old node to new node
                for (Integer child : parentChildren) {
                    // Claims the target cell from the free list and copies the old child's base
                    // into it.
                    int moved = child + NewBase;
                    int[] checkData = check.data;
                    int prev = -checkData[moved];
                    int[] baseData = base.data;
                    baseData[prev] = baseData[moved];
                    checkData[-baseData[moved]] = checkData[moved];
                    checkData[moved] = point;

                    int oldBase = getBase(getBase(point) + child);
                    setBase(moved, oldBase);

                    // A flagged base is a value, not a child offset, so only then are there
                    // grandchildren to re-parent.
                    if (oldBase <= 0 || (oldBase & VALUE_FLAG) == 0) {
                        // Change the check list of the grandchildren to point to the moved child
                        for (int qrty = 0; qrty < 256; qrty++) {
                            int grandchild = oldBase + qrty;

                            if (grandchild >= base.size) {
                                break;
                            }

                            if (getCheck(grandchild) == getBase(point) + child) {
                                check.data[grandchild] = moved;
                            }
                        }
                    }

                    // The vacated cell goes back on the free list.
                    unlink(getBase(point) + child);
                }

                // Mark the parent's new base and retry this character
                setBase(point, NewBase);
                // j is not advanced, so the same code is retried against the new base.
                continue;
            }

            j++;
            point = point1;
        }

        // Without override, an existing key keeps its old value, yet true is still returned.
        // numKeys grows only for a new terminator node.
        if (override) {
            setBase(point1, value);
        }

        return true;
    }

    public final void setBase(int i, int base) {
        this.base.data[i] = base;
    }
}
