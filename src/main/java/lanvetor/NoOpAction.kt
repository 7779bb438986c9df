/*
 * Empty callback, passed where a dismiss listener is required but nothing should happen.
 */
package lanvetor


object NoOpAction : Function0<Unit>{

    override fun invoke() {
    }

}
