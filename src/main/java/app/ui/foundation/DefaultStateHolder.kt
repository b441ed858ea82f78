package app.ui.foundation

/**
 * Provides a composition local whose default is a new w.z0_2 made by DefaultStateFactory.
 */
object DefaultStateHolder {

    val LocalDefaultState: O.Q_2<Any> = O.H_2.b(DefaultStateFactory)

    object DefaultStateFactory: (() -> Any) {
        override fun invoke(): Any {
            return w.z0_2()
        }
    }
}
