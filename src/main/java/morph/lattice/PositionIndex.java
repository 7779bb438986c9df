/*
 * Holds a word lattice as one node list per character position, where a node's list index is its
 * start offset. The constructor lays a given path end to end. The add methods insert extra
 * candidates, but reject a node when another node of the same length already starts at that
 * position. The backfill variant also pulls in connecting nodes from a reference lattice.
 */
package morph.lattice;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 词网，按起始位置存放节点
 */
public final class PositionIndex {
    public char[] chars;
    public LinkedList[] nodesByPos;
    public int nodeCount;

    public PositionIndex(char[] chars_, List paths) {
        // Sized to the text length plus two, so positions 0 through length+1 exist.
        final int SIZE = (chars = chars_).length + 2;
        nodesByPos = new LinkedList[SIZE];

        for(int k = 0, sz = nodesByPos.length; k < sz; k++) {
            nodesByPos[k] = new LinkedList();
        }

        int idx = 0;
        for(Iterator iter = paths.iterator(); iter.hasNext();) {
            LatticeNode n = (LatticeNode) iter.next();
            nodesByPos[idx].add(n);
            nodeCount++;
            // Each node starts where the previous one ended; surfaces ab then c go to positions 0
            // and 2.
            idx += n.surface.length();
        }
    }

    /**
     * Adds the node unless a node of the same length already starts at this position.
     */
    public final void addNode(int rowIndex, LatticeNode node) {
        LinkedList[] matrix = nodesByPos;
        Iterator it = matrix[rowIndex].iterator();
        String surface = node.surface;

        while(it.hasNext()) {
            LatticeNode n2 = (LatticeNode) it.next();
            // Duplicates are judged by surface length only, not by content.
            if(n2.surface.length() == surface.length()) {
                return;
            }
        }
        matrix[rowIndex].add(node);
        nodeCount++;
    }

    /**
     * Adds the node, then copies connecting nodes from the reference lattice
     * at the preceding positions and at the position where the node ends.
     */
    public final void addNodeWithBackfill(int rowIndex, LatticeNode node,
                                          PositionIndex latticeForRef) {
        LinkedList[] matrix = nodesByPos;
        Iterator it = matrix[rowIndex].iterator();
        String surface = node.surface;

        while(it.hasNext()) {
            LatticeNode n2 = (LatticeNode) it.next();
            if(n2.surface.length() == surface.length()) {
                return;
            }
        }
        matrix[rowIndex].add(node);
        nodeCount++;

        // Scans up to four columns before rowIndex: for rowIndex 7, columns 6 down to 3; for
        // rowIndex 2, only column 1. Column 0 is never scanned.
        int max = Math.max(0, rowIndex - 5);
        for(int col = rowIndex - 1; col > max; col--) {
            LinkedList refList = latticeForRef.nodesByPos[col];
            // Copies only when the reference column holds more nodes, and then only nodes ending
            // exactly at rowIndex, without the length check.
            if(refList.size() > matrix[col].size()) {
                for(Iterator iter = refList.iterator(); iter.hasNext();) {
                    LatticeNode n = (LatticeNode) iter.next();
                    if((col + (n.surface.length())) == rowIndex) {
                        matrix[col].add(n);
                        nodeCount++;
                    }
                }
            }
        }

        int lastPos = rowIndex + surface.length();
        LinkedList refList = latticeForRef.nodesByPos[lastPos];
        LinkedList workList = matrix[lastPos];
        if((workList.size() == 0) && (refList.size() != 0)) {
            nodeCount += refList.size();
            // The reference list object itself is installed, so both lattices share it and later
            // additions at lastPos appear in each.
            matrix[lastPos] = refList;
        }
    }

    @Override
    public final String toString() {
        LinkedList ret = new LinkedList();
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (LinkedList nodesByPo : nodesByPos) {
            ret.add(String.valueOf(i) + ":" + nodesByPo.toString());
            sb.append(ret.getLast());
            sb.append("\n");
            i++;
        }

        return sb.toString();
    }

    public PositionIndex() {
    }
}
