/*
 * Registers a Config bean, Greeter as a singleton and Request as multi-instance, then injects each
 * and prints whether the bean reached Greeter, whether Greeter is reused and whether Request is
 * rebuilt.
 */
package io.github.solreza.chotlindi

// Example of use; kept with the tests, so it is not in the shipped jar.
class Config(val greeting: String)

class Greeter(val config: Config)

class Request(val config: Config)

fun main() {
    val config = Config("Hello")
    Register.registerBean(config)
    Register.registerSingleton(Greeter::class.java)
    Register.registerMultiInstance(Request::class.java)

    val greeter = Register.inject(Greeter::class.java)
    /**
     * === compares identity, so this prints true only when the registered Config object itself was
     * passed to Greeter.
     */
    println("${greeter.config.greeting}; bean passed to the singleton: ${greeter.config === config}")
    println("same singleton on the next inject: ${greeter === Register.inject(Greeter::class.java)}")
    val request = Register.inject(Request::class.java)
    println("new multi-instance on the next inject: ${request !== Register.inject(Request::class.java)}")
    try {
        Register.inject(String::class.java)
    } catch (e: ComponentNotFoundException) {
        println("unregistered: ${e.message}")
    }
}
