/*
 * Supplies a registered component, and each implementation decides when its instance is created.
 */
package io.github.solreza.chotlindi

interface Wrapper<T> {
    val value: T
}
