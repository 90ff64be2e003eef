/*
 * Checks that KeyedStore's getter and map property expose one live, insertion-ordered map. Checks
 * that ViewModelSpec keeps its class and that every spec shares one initializer, which builds a
 * u0_2 when invoked with null.
 */
package viewmodel

import androidx.lifecycle.u0_2
import org.junit.Assert.*
import org.junit.Test

class ViewModelTest {
    @Test fun keyedStoreIsLiveInsertionOrderedMap() {
        val store = object : KeyedStore() {}
        store.`getMap$lifecycle_viewmodel_release`()["b"] = 1
        store.map["a"] = 2
        assertEquals(listOf("b", "a"), store.`getMap$lifecycle_viewmodel_release`().keys.toList())
    }

    @Test fun specPairsClassWithSharedInitializer() {
        val spec = ViewModelSpec(u0_2::class.java)
        assertEquals(u0_2::class.java, spec.`getClazz$lifecycle_viewmodel_release`())
        // This spec is for String yet has the same initializer, so the initializer does not depend
        // on the class.
        assertSame(ViewModelSpec(String::class.java).`getInitializer$lifecycle_viewmodel_release`(), spec.`getInitializer$lifecycle_viewmodel_release`())
        assertTrue(spec.`getInitializer$lifecycle_viewmodel_release`().invoke(null) is u0_2)
    }
}
