package app.reflect

import kotlin.jvm.internal.PropertyReference2Impl
import kotlin.reflect.KProperty2

/**
 * Index 0 of properties describes the two-receiver accessor named by the given getter signature.
 */
object PropertyRefs {

    // Reference to a property of this class that also has an extension receiver
    val properties: Array<KProperty2<*, *, *>> = arrayOf(
        PropertyReference2Impl(
            PropertyRefs::class.java,
            "property",
            "getProperty(Ljava/lang/Object;)Ljava/lang/Object;",
            0
        )
    )
}
