/*
 * Records the named arguments of one annotation into a SerialDescriptorBase target, with kind
 * choosing the argument set. Kind 0 takes scalar header values and the d1 and d2 arrays, kind 1
 * only the b array, and any other kind the version, class-name and string arrays. Array arguments
 * go to a HeaderStringsCollector or ClassStringsCollector that receives this visitor and a slot
 * number. Names that are not recognized are ignored.
 */
package metadata.visitor;

import annotations.AicallCallTryCallSpeakerFragmentBinding;
import ai.braw.aicall.ui.CallFragment;
import constants.ActivityAiCallPreInfoImportantBinding;
import symbols.ClassReference;
import symbols.SymbolName;

public final class ArgumentVisitor implements AicallCallTryCallSpeakerFragmentBinding {
    /**
     * Descriptor that visit fills in.
     */
    public final SerialDescriptorBase target;
    public int kind;

    public ArgumentVisitor(SerialDescriptorBase target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Normalizes type to kind: 1 and 2 pass through and any other value becomes 0, so type 5 gives
     * kind 0; marker is not used.
     */
    public ArgumentVisitor(SerialDescriptorBase target, final int type, int marker) {
        this(target, (type == 1 ? 1 : (type == 2 ? 2 : 0)));
    }

    @Override
    public final void visitEnd() {
    }

    @Override
    public final AicallCallTryCallSpeakerFragmentBinding visitAnnotation(ClassReference desc, SymbolName name) {
        return null;
    }

    @Override
    public final void visitClassLiteral(SymbolName name, ActivityAiCallPreInfoImportantBinding en) {
    }

    /**
     * Returns a collector for a recognized array name, or null to skip the array. The slot number
     * tells the collector which array it fills; for example, kind 0 with d2 yields slot 1.
     */
    @Override
    public final CallFragment visitArray(SymbolName name) {
        String text;

        switch (kind) {
            case 0:
                text = name.asString();

                if ("d1".equals(text)) {
                    return new HeaderStringsCollector(this, 0);
                } else if ("d2".equals(text)) {
                    return new HeaderStringsCollector(this, 1);
                }

                break;

            case 1:
                if ("b".equals(name.asString())) {
                    return new HeaderStringsCollector(this, 2);
                }
                break;

            default:
                text = name.asString();

                if ("data".equals(text)
                        || "filePartClassNames".equals(text)) {
                    return new ClassStringsCollector(this, 0);
                }

                if ("strings".equals(text)) {
                    return new ClassStringsCollector(this, 1);
                }

                break;
        }
        return null;
    }

    /**
     * Each value is assigned only when its runtime type matches, so a value of the wrong type
     * leaves the target field unchanged.
     */
    @Override
    public final void visit(Object value, SymbolName name) {
        String text;
        final SerialDescriptorBase action = target;

        switch (kind) {
            case 0:
                text = name.asString();

                if ("k".equals(text)) {
                    if (value instanceof Integer) {
                        // The Integer id under k is turned into a header kind by
                        // HeaderKind.getById.
                        action.kind = HeaderKind.getById((Integer) value);
                    }
                } else if ("mv".equals(text)) {
                    if ((value instanceof int[])) {
                        action.version = (int[]) value;
                    }
                } else if ("xs".equals(text)) {
                    if (value instanceof String) {
                        text = (String) value;

                        // An empty string is skipped, so extraString keeps whatever it held
                        // before.
                        if (!text.isEmpty()) {
                            action.extraString = text;
                        }
                    }
                } else if ("xi".equals(text)) {
                    if (value instanceof Integer) {
                        action.extraInt = (Integer) value;
                    }
                } else if ("pn".equals(text)) {
                    if (value instanceof String) {
                        text = (String) value;

                        if (!text.isEmpty()) {
                            action.packageName = text;
                        }
                    }
                }

                break;

            // Kind 1 takes no scalar arguments; its only data arrives through the b array.
            case 1:
                break;

            default:
                final String text_ = name.asString();

                if ("version".equals(text_)) {
                    if ((value instanceof int[])) {
                        action.version = (int[]) value;
                    }
                } else if ("multifileClassName".equals(text_)) {
                    // Unlike xs, a non-String value here resets extraString to null.
                    action.extraString = (value instanceof String) ? (String) value : null;
                }

                break;
        }
    }

    @Override
    public final void visitEnum(SymbolName name, ClassReference enumClassId,
                        SymbolName enumEntryName) {
    }
}
