/*
 * Implemented by the eager and lazy wrappers, whose value stays the same object for one
 * registration.
 */
package io.github.solreza.chotlindi

interface SingletonWrapper<T> : Wrapper<T>
