package app.model

/**
 * hashCode uses toString(); toString returns the simple class name.
 */
abstract class ClassNameObject {
    final override fun hashCode(): Int = toString().hashCode()

    final override fun toString(): String {
        return this::class.simpleName!!
    }
}
