/*
 * Builds its instance through the register on the first read and reuses it afterwards; two
 * wrappers are equal exactly when they hold the same class.
 */
package io.github.solreza.chotlindi

internal class LazyWrapper<T : Any>(
    private val clazz: Class<T>,
) : SingletonWrapper<T> {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still create only one
     * instance.
     */
    override val value: T by lazy { Register.createComponent(clazz) }

    override fun hashCode(): Int {
        return clazz.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return (other is LazyWrapper<*>) && (clazz == other.clazz)
    }
}
