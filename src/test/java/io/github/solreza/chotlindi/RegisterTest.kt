/*
 * Exercises Register with three classes: Engine, which counts every construction in a shared
 * counter; Car, which needs an Engine; and Picky, whose no-argument constructor fails if run. The
 * counter is never reset, so each test reads it first and compares the difference.
 */
package io.github.solreza.chotlindi

import kotlin.test.*

class Engine {
    init {
        built++
    }

    companion object {
        var built = 0
    }
}

class Car(val engine: Engine)

class Picky(val engine: Engine?) {
    constructor(engine: Engine, car: Car) : this(engine)

    constructor() : this(null) {
        // Makes the test fail if this constructor is ever chosen.
        error("a lesser constructor ran")
    }
}

class RegisterTest {

    @BeforeTest
    fun clear() {
        // Runs before each test so registrations from earlier tests do not carry over.
        Register.clearRegister()
    }

    @Test
    fun singletonIsBuiltOnFirstInjectOnlyAndRetriedAfterAFailure() {
        Register.registerSingleton(Car::class.java)
        // Engine is not registered yet, so Car cannot be built; the later inject checks that this
        // failure did not stick to the singleton.
        assertFailsWith<ComponentNotFoundException> { Register.inject(Car::class.java) }

        val before = Engine.built
        Register.registerSingleton(Engine::class.java)
        // Registering a singleton must not construct it.
        assertEquals(before, Engine.built)
        val car = Register.inject(Car::class.java)
        assertSame(car, Register.inject(Car::class.java))
        assertSame(car.engine, Register.inject(Engine::class.java))
        // Exactly one Engine was built, shared by the Car and the direct inject.
        assertEquals(before + 1, Engine.built)
    }

    @Test
    fun multiInstanceBuildsEachInjectWithTheRegisteredBean() {
        val engine = Engine()
        Register.registerBean(engine)
        Register.registerMultiInstance(Car::class.java)
        val first = Register.inject(Car::class.java)
        val second = Register.inject(Car::class.java)
        assertNotSame(first, second)
        assertSame(engine, first.engine)
        assertSame(engine, second.engine)
        assertSame(engine, Register.inject(Engine::class.java))
    }

    @Test
    fun theLargestResolvableConstructorIsTheOnlyOneRun() {
        Register.registerMultiInstance(Engine::class.java)
        Register.registerMultiInstance(Picky::class.java)
        val before = Engine.built
        // Engine is registered but Car is not, so the one-argument constructor is the largest
        // resolvable one and must build exactly one Engine.
        assertNotNull(Register.inject(Picky::class.java).engine)
        assertEquals(before + 1, Engine.built)
    }

    @Test
    fun unregisteredClassIsNamedInTheException() {
        val e = assertFailsWith<ComponentNotFoundException> { Register.inject(Engine::class.java) }
        assertTrue(Engine::class.java.name in e.message!!)
    }

    @Test
    fun laterRegistrationReplacesAndClearForgets() {
        Register.registerSingleton(Engine::class.java)
        Register.registerMultiInstance(Engine::class.java)
        assertNotSame(Register.inject(Engine::class.java), Register.inject(Engine::class.java))

        Register.clearRegister()
        assertFailsWith<ComponentNotFoundException> { Register.inject(Engine::class.java) }
    }
}
