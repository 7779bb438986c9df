/*
 * Pairs a word with its part-of-speech tag. Equality needs the same tag object and an equal name,
 * and toString appends the tag only when Settings.showWordType is set.
 */
package morph.lattice;

import config.Settings;
import tagging.PagerCallback;

/**
 * 带词性的简单名称
 */
public final class TypedName {
    public final String name;
    public PagerCallback type;

    public TypedName(String w, PagerCallback t) {
        name = w;
        type = t;
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj instanceof TypedName) {
            TypedName other = (TypedName) obj;
            return type == other.type && name.equals(other.name);
        }

        return super.equals(obj);
    }

    @Override
    public final String toString() {
        return Settings.showWordType
                ? name + "/" + type
                : name;
    }
}
