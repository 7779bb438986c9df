/*
 * Represents one candidate word in a segmentation lattice and performs the cost-minimizing step
 * over it. relax adds a transition cost to a predecessor's accumulated cost and keeps the cheapest
 * predecessor in bestPrev and bestCost. Construction looks up part-of-speech data for the surface.
 * For some single-tag categories it also replaces the label with a fixed placeholder and the kind
 * with the matching PopupDialog id.
 */
package morph.lattice;

import dictionary.BigramTable;
import dictionary.PopupDialog;
import dictionary.WordAttribute;
import statistics.ServiceLoader2;
import tagging.PagerCallback;

public final class LatticeNode {
    public int kind;
    public WordAttribute posInfo;
    public String label;
    public String surface;
    public LatticeNode bestPrev;
    public double bestCost;

    public LatticeNode(String surface) {
        this(null, surface, (WordAttribute) PopupDialog.words.get(surface));
    }

    public LatticeNode(String label, String surface, WordAttribute posInfo) {
        this(label, surface, posInfo,
                (posInfo == null ? -1
                        : -posInfo.totalFrequency));
    }

    public LatticeNode(String label_, String surface, WordAttribute posInfo_,
                       int kind) {
        String label = label_;
        WordAttribute posInfo;

        // Without part-of-speech data, the node gets one default tag with frequency 1, so posInfo
        // is never null afterwards.
        if(posInfo_ == null) {
            posInfo = new WordAttribute(PagerCallback.defaultTag, 1);
        } else {
            posInfo = posInfo_;
        }

        this.kind = kind;
        this.posInfo = posInfo;

        // Only nodes with no explicit label and exactly one tag are mapped to a category. The
        // first matching test wins, and any other node uses its surface as its label.
        if(label == null) {
            if(posInfo.tags.length == 1) {
                PagerCallback c = (posInfo.tags)[0];
                if(c.tag.startsWith("nr")) {
                    this.kind = PopupDialog.personId;
                    label = "未##人";
                } else if(c.tag.startsWith("ns")) {
                    this.kind = PopupDialog.placeId;
                    label = "未##地";
                } else if(c == PagerCallback.properNoun) {
                    this.kind = PopupDialog.properNounId;
                    // When the proper-noun id is -1, the string id is used instead.
                    if(this.kind == -1) {
                        this.kind = PopupDialog.stringId;
                    }

                    label = "未##专";
                } else if(c.tag.startsWith("nt") || c == PagerCallback.organization) {
                    this.kind = PopupDialog.organizationId;
                    label = "未##团";
                } else if(c.tag.charAt(0) == 'm') {
                    this.kind = PopupDialog.numberId;
                    // Number, string and time nodes also replace their own tag data with the data
                    // for their category.
                    this.posInfo = PopupDialog.attributeOf(this.kind);
                    label = "未##数";
                } else if(c.tag.charAt(0) == 'x') {
                    this.kind = PopupDialog.stringId;
                    this.posInfo = PopupDialog.attributeOf(this.kind);
                    label = "未##串";
                } else if(c == PagerCallback.time) {
                    this.kind = PopupDialog.timeId;
                    this.posInfo = PopupDialog.attributeOf(this.kind);
                    label = "未##时";
                } else {
                    label = surface;
                }
            } else {
                label = surface;
            }
        }
        this.label = label;
        this.surface = surface;
    }

    /**
     * True only if c is one of the tags, compared by identity, and that tag's frequency is
     * positive; the first match decides.
     */
    public final boolean hasPos(PagerCallback c) {
        boolean e;
        WordAttribute posInfo = this.posInfo;

        int i = 0;
        PagerCallback[] oldPos = posInfo.tags;
        for(int n = oldPos.length; i < n; i++) {
            if(c == oldPos[i]) {
                e = (posInfo.frequencies[i] > 0);
                return e;
            }
        }
        e = false;
        return e;
    }

    /**
     * Offers e as predecessor. The first call always accepts it; later calls accept only a
     * strictly lower cost, so ties keep the earlier predecessor.
     */
    public final void relax(LatticeNode e) {
        double cost = e.bestCost;
        int goodWordCount = e.posInfo.totalFrequency;
        int k = e.kind;
        int k1 = this.kind;

        int idx1;
        // A negative kind is used directly as the bigram count instead of a table lookup; kind -7
        // gives 7.
        if(k < 0) {
            idx1 = -k;
        } else if(k1 < 0) {
            idx1 = -k1;
        } else {
            // Binary search for k1 among the (id, frequency) pairs that follow k
            int[] pairs = BigramTable.pairs;
            // Row k spans pair indices start[k] to start[k+1]-1. Each pair is stored as id then
            // count, and the pairs must be sorted by id. With start[k]=4 and start[k+1]=7, the
            // search reads ids at pairs[8], pairs[10] and pairs[12].
            int low = BigramTable.start[k];
            int high = BigramTable.start[k + 1] - 1;
            int found = -1;
            while(low <= high) {
                int mid = (low + high) >>> 1;
                int midId = pairs[mid << 1];
                if(midId < k1) {
                    low = mid + 1;
                } else if(midId > k1) {
                    high = mid - 1;
                } else {
                    found = mid;
                    break;
                }
            }
            // A pair that is not found counts as zero.
            idx1 = found < 0 ? 0 : pairs[(found << 1) + 1];
        }

        int total = this.posInfo.totalFrequency;

        // Negative log of the interpolated unigram/bigram transition probability
        final double POS_WEIGHT = 0.90;
        final double BIAS = 1.0 - POS_WEIGHT;
        // Blends 0.1 of the node's unigram share with 0.9 of the smoothed bigram ratio
        // idx1/(goodWordCount+1). When idx1 is 0, the bigram part becomes 0.9 times (1 -
        // smoothing).
        double cost2 = cost + -Math.log(
                total * BIAS / ServiceLoader2.totalFrequency
                        + (idx1 * ServiceLoader2.smoothing / (goodWordCount + 1)
                        + 1.0 - ServiceLoader2.smoothing) * POS_WEIGHT);

        if((bestPrev == null) || (bestCost > cost2)) {
            bestPrev = e;
            bestCost = cost2;
        }
    }

    @Override
    public final String toString() {
        return surface;
    }
}
