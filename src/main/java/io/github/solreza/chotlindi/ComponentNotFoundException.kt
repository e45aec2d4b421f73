/*
 * Signals that the register has no wrapper for the requested type or cannot build it.
 */
package io.github.solreza.chotlindi

class ComponentNotFoundException(clazz: Class<*>) : Exception("Cannot create instance of type: ${clazz.name}")
