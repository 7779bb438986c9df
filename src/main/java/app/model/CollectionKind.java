/*
 * Nine CollectionKind constants, each a separate instance with no fields, name the structural
 * kinds list, set, map, enum, polymorphic, sealed, object, class and contextual.
 */
package app.model;

public final class CollectionKind extends SerialKind {
    public static final CollectionKind LIST = new CollectionKind();
    public static final CollectionKind SET = new CollectionKind();
    public static final CollectionKind MAP = new CollectionKind();
    public static final CollectionKind ENUM = new CollectionKind();
    public static final CollectionKind POLYMORPHIC = new CollectionKind();
    public static final CollectionKind SEALED = new CollectionKind();
    public static final CollectionKind OBJECT = new CollectionKind();
    public static final CollectionKind CLASS = new CollectionKind();
    public static final CollectionKind CONTEXTUAL = new CollectionKind();
}
