/*
 * A visitor that sets the shared changed flag when it meets CallFragment.TARGET_ID. It returns
 * null for every id and does nothing at end.
 */
package inbound

import kotlin.jvm.internal.Ref

import keys.ClassKey
import ai.braw.aicall.ui.CallFragment
import sources.SourceRef
import visitors.IdVisitResult
import visitors.IdVisitor

class ChangeFlagSetter(val changed: Ref.BooleanRef) : IdVisitor {
    override fun end() {}
    override fun visit(id: ClassKey, source: SourceRef): IdVisitResult? {
        if (id == CallFragment.TARGET_ID) {
            changed.element = true
        }
        return null
    }
}
