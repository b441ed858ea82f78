/*
 * Holds constraints and density for a box scope, delegating BoxScope members to BoxScopeInstance;
 * the hash combines the same two fields the data-class equality compares.
 */
package app.core2

import unit.Constraints
import unit.Density

/**
 * The implementation of [BoxWithConstraintsScope].
 */
data class BoxWithConstraintsScopeImpl(
    override val constraints: Long,
    val density: Density
) : BoxWithConstraintsScope, BoxScope by BoxScopeInstance {

    override fun hashCode(): Int = density.hashCode() * 31 + constraints.hashCode()

    override fun toString(): String =
        "BoxWithConstraintsScopeImpl(density=" + density + ", constraints=" + Constraints.describe(constraints) + ")"
}
