/*
 * Holds an instance that was already built and returns that same object on every read.
 */
package io.github.solreza.chotlindi

internal class EagerWrapper<T : Any>(override val value: T) : SingletonWrapper<T>
