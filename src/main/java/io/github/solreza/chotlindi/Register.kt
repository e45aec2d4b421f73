/*
 * Maps each registered class to a wrapper that decides whether reads return a given bean, one
 * lazily built singleton, or a new object each time. inject reads a wrapper's value, and lazy or
 * multi-instance wrappers call back into createComponent, which injects constructor parameters the
 * same way. A dependency must therefore be registered before a component that needs it is first
 * built.
 */
package io.github.solreza.chotlindi

class Register {

    companion object {
        /**
         * Registering the same class again replaces its earlier wrapper.
         */
        private val register: MutableMap<Class<*>, Wrapper<*>> = mutableMapOf()

        @JvmStatic
        fun <T : Any> registerSingleton(clazz: Class<T>) {
            register[clazz] = LazyWrapper(clazz)
        }

        @JvmStatic
        fun <T : Any> registerMultiInstance(clazz: Class<T>) {
            register[clazz] = MultiInstanceWrapper(clazz)
        }

        @JvmStatic
        fun <T : Any> registerBean(bean: T) {
            // The key is the bean's runtime class, so inject finds it only under that exact class
            // and not under a supertype.
            register[bean::class.java] = EagerWrapper(bean)
        }

        @JvmStatic
        fun <T : Any> inject(clazz: Class<T>): T {
            // An unregistered class fails here at once, and no constructor is tried.
            val wrapper = register[clazz] ?: throw ComponentNotFoundException(clazz)
            return wrapper.value as T
        }

        @JvmStatic
        fun clearRegister() {
            register.clear()
        }

        private fun <T : Any> injectOrNull(clazz: Class<T>): T? {
            val wrapper = register[clazz]
            return if (wrapper != null) wrapper.value as T? else null
        }

        // Tries the constructors with the most parameters first and uses the first one
        // whose parameter types can all be resolved from the register.
        internal fun <T : Any> createComponent(clazz: Class<T>): T {
            val orderedConstructors = clazz.constructors.sortedByDescending { it.parameters.size }
            val instances = orderedConstructors
                .asSequence()
                .filter { constructor -> constructor.parameterTypes.all { it in register } }
                .mapNotNull { constructor ->
                    val params = constructor.parameters.map { injectOrNull(it.type) }

                    params
                        .takeIf { params.all { it != null } }
                        ?.let { constructor.newInstance(*params.toTypedArray()) }
                        ?.let { it as T }
                }

            // The sequence is lazy, so constructors after the first one that succeeds are never
            // invoked.
            return instances.firstOrNull() ?: throw ComponentNotFoundException(clazz)
        }
    }
}
