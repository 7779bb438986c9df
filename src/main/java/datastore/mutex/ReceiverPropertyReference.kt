/*
 * Bound property reference whose get reads value from its receiver, which must be an OwnerHolder
 * or the cast throws.
 */
package datastore.mutex

import kotlin.jvm.internal.PropertyReference0Impl

internal class ReceiverPropertyReference(
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
  override fun get(): Any? = (receiver as OwnerHolder).value
}
