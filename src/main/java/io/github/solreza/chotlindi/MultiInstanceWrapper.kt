/*
 * Builds a fresh instance through the register on every read of value.
 */
package io.github.solreza.chotlindi

internal class MultiInstanceWrapper<T : Any>(
    private val clazz: Class<T>,
) : Wrapper<T> {

    override val value: T
        get() = Register.createComponent(clazz)
}
