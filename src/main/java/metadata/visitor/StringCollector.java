/*
 * Gathers the String elements of one annotation array argument and passes them, in arrival order,
 * to the subclass's consumeStrings when the array ends. Nested annotations, enums and class
 * literals are ignored.
 */
package metadata.visitor;

import annotations.AicallCallTryCallSpeakerFragmentBinding;
import ai.braw.aicall.ui.CallFragment;
import constants.ActivityAiCallPreInfoImportantBinding;
import symbols.ClassReference;
import symbols.SymbolName;

import java.util.ArrayList;

public abstract class StringCollector implements CallFragment {
    public final ArrayList strings = new ArrayList();

    /**
     * Visits the end of the annotation.
     */
    @Override
    public final void visitEnd() {
        // Copies the gathered strings into a String array; if no strings arrived, the array is
        // empty.
        consumeStrings((String[]) strings.toArray(new String[0]));
    }

    /**
     * Visits an element of the annotation; only strings are kept.
     *
     * @param value value
     */
    @Override
    public final void visit(Object value) {
        if (value instanceof String) {
            strings.add(value);
        }
    }

    @Override
    public final AicallCallTryCallSpeakerFragmentBinding visitAnnotation(ClassReference descriptor) {
        return null;
    }

    @Override
    public final void visitEnum(ClassReference name, SymbolName desc) {
    }

    @Override
    public final void visitClassLiteral(ActivityAiCallPreInfoImportantBinding en) {
    }

    public abstract void consumeStrings(String[] strings);

}
