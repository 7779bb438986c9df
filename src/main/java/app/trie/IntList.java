/*
 * Growable int array with a public size, used as the base and check arrays of DoubleArrayTrie and
 * as the path stack of TrieIterator, both of which read or write data and size directly. add grows
 * the backing array only when full, by linearGrowth slots or, if useFactorGrowth is set, to
 * growthFactor times its length. save writes size, the used elements, linearGrowth, the flag and
 * the factor; load reads five fields back through a loader in that order.
 */
package app.trie;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import com.hankcs.hanlp.corpus.io.a_2;

public final class IntList implements Serializable {

    public int[] data;

    public int size;

    public int linearGrowth;

    public boolean useFactorGrowth;

    public double growthFactor;

    public IntList() {
        this(1024);
    }

    public IntList(int initialCapacity) {
        useFactorGrowth = false;
        growthFactor = 1.5;
        data = new int[initialCapacity];
        size = 0;
        linearGrowth = 10240;
    }

    public final void add(int b) {
        // Growth happens only when every slot is used; e.g. a full 256-slot array grows linearly
        // to 10496 slots, or with factor 1.5 from 20 to 30.
        if (size == data.length) {
            // Reallocate memory
            if (!useFactorGrowth) {
                // Grow by a constant amount ("linear growth")
                int[] newData = new int[data.length + linearGrowth];

                System.arraycopy(data, 0, newData, 0, data.length);
                data = newData;
            } else {
                // Grow by a constant multiple ("geometric growth")
                int[] newData = new int[(int) (data.length * growthFactor)];

                System.arraycopy(data, 0, newData, 0, data.length);
                data = newData;
            }
        }

        data[size] = b;
        size++;
    }

    public final boolean load(a_2 loader) {
        if (loader == null) {
            return false;
        }

        // Read array
        size = loader.h();
        // The array is sized to exactly size elements, so the first later add reallocates.
        data = new int[size];

        for (int i = 0; i < size; i++) {
            data[i] = loader.h();
        }

        // Read parameters
        linearGrowth = loader.h();
        useFactorGrowth = loader.d() == 1;
        growthFactor = loader.f();
        return true;
    }

    public final void save(DataOutputStream out) throws IOException {
        // Write out array
        out.writeInt(size);

        for (int i = 0; i < size; i++) {
            out.writeInt(data[i]);
        }

        // Write out parameters
        out.writeInt(linearGrowth);
        out.writeBoolean(useFactorGrowth);
        out.writeDouble(growthFactor);
    }

    public final String toString() {
        final int max = 20;
        ArrayList<Integer> tmp = new ArrayList<Integer>(max);

        for (int i = 0; i < Math.min(size, max); i++) {
            tmp.add(data[i]);
        }

        return tmp.toString();
    }
}
