/*
 * Aho-Corasick keyword matcher stored as a double array. build turns a sorted map of keywords into
 * a TrieState tree and has TrieBuilder pack that tree into base and check. It then links failure
 * states breadth first and records in outputs the keyword indexes each state matches. search walks
 * text one char at a time over base, check, fail and outputs, and reports every keyword ending at
 * each position to an EmitHandler. build must run before search, and the TrieState tree is dropped
 * once the arrays are filled.
 */
package search.automaton;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.LinkedBlockingDeque;

public final class Trie {
    /**
     * For each slot, the offset a state adds to char + 1 to find its child; terminal slots instead
     * hold -(keyword index) - 1.
     */
    public int[] base;
    /**
     * For each slot, the base of the parent that owns it; during build, 0 marks a free slot,
     * because every assigned base is at least 1.
     */
    public int[] check;
    /**
     * Failure slot for each state slot, with 0 meaning the root.
     */
    public int[] fail;
    /**
     * Keyword indexes matched at each slot, highest first, or null when the slot matches none.
     */
    public int[][] outputs;
    public Object[] values;
    /**
     * Length of keyword i, used to turn a match's end into its start.
     */
    public int[] keywordLengths;
    /**
     * Bound that allocateBase raises as it places children; fail and outputs are sized maxState +
     * 1.
     */
    public int maxState;

    /**
     * 构建子节点
     */
    public static int collectChildren(Trie trie, TrieState node, ArrayList<Map.Entry<Integer, TrieState>> children) {
        // A state that ends a keyword gets an extra key-0 child with negative depth, carrying the
        // highest keyword index ending there; char children follow with key char + 1, so 0 never
        // collides with a char. For example, a depth-2 state ending a keyword with transitions 'a'
        // and 'b' yields keys 0, 98 and 99.
        if (node.depth > 0 && node.emits != null) {
            TrieState terminal_ = new TrieState(-(node.depth + 1));
            terminal_.addEmit(node.emits != null && node.emits.size() != 0 ? node.emits.iterator().next() : null);
            children.add(new AbstractMap.SimpleEntry<Integer, TrieState>(0, terminal_));
        }
        for (Map.Entry<Character, TrieState> entry : node.transitions.entrySet()) {
            children.add(new AbstractMap.SimpleEntry<Integer, TrieState>(entry.getKey() + 1, entry.getValue()));
        }
        return children.size();
    }

    /**
     * Keys come from a TreeMap, so values[i] and keywordLengths[i] both describe the i-th key in
     * sorted order, and duplicate keywords cannot occur.
     */
    public void build(TreeMap<String, ?> map) {
        // 1. Build TrieState
        TrieBuilder builder = new TrieBuilder(this);
        // 2. 构建TrieState Tree
        values = map.values().toArray();
        keywordLengths = new int[values.length];
        // 将关键词插入trie,到树上去
        int idx = 0;
        // 因为是TreeMap，会按照Key的字典序排序
        Set<String> keySet = map.keySet();
        for (String keyword : keySet) {
            TrieState currentState = builder.root;
            int index = idx;
            idx++;

            char[] chars = keyword.toCharArray();
            for (char c : chars) {

                Character key = c;
                // Passing true makes even the root return null for a missing char, so a fresh
                // child is created instead of looping back to the root.
                TrieState transition = currentState.nextState(key, true);
                if (transition == null) {
                    transition = new TrieState(currentState.depth + 1);
                    currentState.transitions.put(key, transition);
                }
                currentState = transition;
            }
            // An empty keyword ends at the root itself, so its index is placed on the root.
            currentState.addEmit(index);
            // 记录每个模式串的长度
            keywordLengths[index] = keyword.length();
        }

        // 3. 构建DoubleArray
        builder.patternCount = 0;
        // stateCount receives the keyword count, which allocateBase uses in its growth factor.
        builder.stateCount = keySet.size();
        // Allocates base, check and used together before any placement; allocateBase grows them
        // further when it needs more room.
        builder.resize(2097152);
        // 初始化第一个元素为1，记录后续状态的第一个偏移量
        base[0] = 1;
        builder.lastIndex = 0;
        // 孩子index索引
        TrieState rootState = builder.root;
        ArrayList<Map.Entry<Integer, TrieState>> childIdsWithKeys = new ArrayList<Map.Entry<Integer, TrieState>>(rootState.transitions.entrySet().size());
        // With check still all zero, the first candidate slot is firstKey + 1, so the root's
        // children get distance 1; that matches base[0] = 1, which lets search from state 0 reach
        // them.
        Trie.collectChildren(Trie.this, rootState, childIdsWithKeys);
        if (childIdsWithKeys.isEmpty()) {
            // With no children, filling check with -1 means no slot can ever equal base[0] = 1, so
            // search never leaves the root.
            Arrays.fill(check, -1);
        } else {
            // 更新每层根节点的base————其实就相当于全局的base
            builder.allocateBase(childIdsWithKeys);
        }

        // 4. 构建失败状态
        builder.used = null;
        // These can only be sized after allocateBase has finished raising maxState, and
        // storeOutputs below writes into outputs.
        fail = new int[maxState + 1];
        outputs = new int[maxState + 1][];
        // 队列辅助广度优先遍历
        LinkedBlockingDeque<TrieState> linkedBlockingDeque = new LinkedBlockingDeque<TrieState>();
        // The root is never placed, so its id stays 0 and every level-one state fails to slot 0.
        for (TrieState v : builder.root.transitions.values()) {
            TrieState father = builder.root;
            // 一层状态的 fail 都指向 root
            v.failure = father;
            fail[v.id] = father.id;
            // 进队列
            linkedBlockingDeque.add(v);
            builder.storeOutputs(v);
        }
        // 广度优先遍历
        while (!linkedBlockingDeque.isEmpty()) {
            // Breadth-first order means a state's failure target, which is always shallower,
            // already holds its merged emits when the state copies them.
            TrieState father = linkedBlockingDeque.remove();
            // 父节点正常转移的子节点
            for (Character c : father.transitions.keySet()) {
                // 子节点
                TrieState r = father.nextState(c, false);
                // 进队列
                linkedBlockingDeque.add(r);

                TrieState pstate = father.failure;
                // nextState with false returns the root itself for a missing char, so this walk
                // stops at the root at the latest.
                while (pstate.nextState(c, false) == null) {
                    pstate = pstate.failure;
                }
                TrieState x2 = pstate.nextState(c, false);
                r.failure = x2;
                fail[r.id] = x2.id;
                // emit ：null 指向failure 的emit
                Collection<Integer> collection = x2.emits;
                if (collection == null) {
                    collection = Collections.emptyList();
                }
                // Copying the failure state's emits lets a state report every keyword that ends as
                // a suffix here; for example, with "she" and "he", the state for "she" fails to
                // "he" and also gets the index of "he".
                for (Integer e_ : collection) {
                    r.addEmit(e_);
                }
                builder.storeOutputs(r);
            }
        }
        // 释放 TrieState不再需要
        builder.root = null;
        // The trimmed arrays keep maxState slots plus 65535 more, leaving room for search's
        // base[cur] + c + 1 probes, where a char can reach 65535.
        int[] base2 = new int[maxState + 65535];
        System.arraycopy(base, 0, base2, 0, maxState);
        base = base2;

        int[] check2 = new int[maxState + 65535];
        System.arraycopy(check, 0, check2, 0, Math.min(check.length, check2.length));
        check = check2;
    }

    /**
     * 对text进行查询，将匹配结果交给EmitHandler处理
     */
    public void search(String text, EmitHandler emitHandler) {
        // 初始状态的ID一定是0
        int cur = 0;
        // pos always equals i + 1, the exclusive end of any match ending at text[i].
        int pos = 1;
        // i表示匹配成功的字符串最后一个字符的位置
        int i = 0;
        while (i < text.length()) {
            char charAt = text.charAt(i);
            // BASE—check双数组
            int nodePos = base[cur] + (int) charAt + 1;
            // A slot is a child of cur only when its check equals cur's base, and no two parents
            // share a base; char + 1 is at least 1, so key-0 terminal slots are never entered.
            if (base[cur] == check[nodePos]) {
                cur = nodePos;
            } else {
                // 状态回退,找到一个包含当前字符的子串，后面在加上当前字符
                if (0 == cur) {
                    nodePos = 0;
                } else {
                    nodePos = -1;
                }

                // Follows fail links until some state has a child for charAt, or until the root
                // lacks one too, in which case cur becomes 0.
                while (nodePos == -1) {
                    cur = fail[cur];
                    nodePos = base[cur] + (int) charAt + 1;
                    if (base[cur] == check[nodePos]) {
                        break;
                    }
                    if (0 == cur) {
                        nodePos = 0;
                    } else {
                        nodePos = -1;
                    }
                }
                cur = nodePos;
            }

            // Every listed keyword ends at pos; for example, keyword j of length 2 found at i = 3
            // is emitted as (2, 4, values[j]), and indexes come out highest first.
            int[] termIds = outputs[cur];
            if (termIds != null && termIds.length >= 1) {
                for (int j : termIds) {
                    emitHandler.emit(pos - keywordLengths[j], pos, values[j]);
                }
            }
            ++i;
            ++pos;
        }
    }
}
