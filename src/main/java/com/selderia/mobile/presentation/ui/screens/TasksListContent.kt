package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.tasks.TaskFilter
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel
import kotlin.jvm.internal.Lambda

class TasksListContent(private val tasksListViewModel: TasksListViewModel): Lambda<Unit>(2), Function2<O.i_2, Int, Unit> {
    override fun invoke(composer: O.i_2, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.y()
        } else {
            val viewModel = tasksListViewModel
            // Column holding both filter rows
            composer.e(-483455358)
            val modifier = a0.f_2.a_2.u
            val columnPolicy = A.w_2.a(A.g_2.c, a0.a_2.a_3.m, composer)
            composer.e(-1323940314)
            val localDensity = androidx.compose.ui.platform.d0_2.e_4
            val density = composer.x(localDensity) as M0.c_2
            val localLayoutDirection = androidx.compose.ui.platform.d0_2.k_3
            val layoutDirection = composer.x(localLayoutDirection) as M0.k_2
            val localViewConfiguration = androidx.compose.ui.platform.d0_2.p_2
            val viewConfiguration = composer.x(localViewConfiguration) as androidx.compose.ui.platform.S0_2
            val nodeFactory = u0.g_2.a_2.b_4
            val columnContent = s0.t_2.a(modifier)
            // The layout node can only be emitted into an applier of type O.d_2; any other applier
            // fails here before any node is created.
            if (composer.u() !is O.d_2) {
                O.j0_2.b()
                throw NullPointerException()
            }
            composer.r()
            // When inserting, a new node is created from nodeFactory; otherwise the existing node
            // is reused.
            if (composer.m()) {
                composer.v(nodeFactory)
            } else {
                composer.A()
            }
            composer.t()
            val setMeasurePolicy = u0.g_2.a_2.e_4
            // Measure policy, density and layout direction are written onto the node in this order
            // before the content is composed.
            A.U0_2.w(setMeasurePolicy, composer, columnPolicy)
            val setDensity = u0.g_2.a_2.d_4
            A.U0_2.w(setDensity, composer, density)
            val setLayoutDirection = u0.g_2.a_2.f
            A.U0_2.w(setLayoutDirection, composer, layoutDirection)
            val setViewConfiguration = u0.g_2.a_2.g
            I.T_2.i(0, columnContent, C2.h_2.b(composer, viewConfiguration, setViewConfiguration, composer), composer, 2058660585)

            // Row for the "all tasks" filter
            val spacing = 10f
            // The first row is padded by 10 on the start and bottom; the second row has start
            // padding only.
            val firstRowModifier = A.p0_2.G(modifier, spacing, 0.0f, 0.0f, spacing, 6)
            val centerVertically = a0.a_2.a_3.k
            composer.e(693286680)
            val start = A.g_2.a
            val firstRowPolicy = A.z0_2.a(start, centerVertically, composer)
            composer.e(-1323940314)
            val firstRowDensity = composer.x(localDensity) as M0.c_2
            val firstRowLayoutDirection = composer.x(localLayoutDirection) as M0.k_2
            val firstRowViewConfiguration = composer.x(localViewConfiguration) as androidx.compose.ui.platform.S0_2
            val firstRowContent = s0.t_2.a(firstRowModifier)
            if (composer.u() !is O.d_2) {
                O.j0_2.b()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(nodeFactory)
            } else {
                composer.A()
            }
            composer.t()
            A.U0_2.w(setMeasurePolicy, composer, firstRowPolicy)
            A.U0_2.w(setDensity, composer, firstRowDensity)
            A.U0_2.w(setLayoutDirection, composer, firstRowLayoutDirection)
            I.T_2.i(0, firstRowContent, C2.h_2.b(composer, firstRowViewConfiguration, setViewConfiguration, composer), composer, 2058660585)
            val rowScope = A.C0_2.a
            // The radio button is selected only while the filter is ALL, so at most one of the two
            // rows shows as selected.
            val allSelected = viewModel.getFilterState().value == TaskFilter.ALL
            val showAllAction = ShowAllTasksAction(viewModel)
            val localColors = K.b0_2.a_5
            K.r2_2.a(allSelected, showAllAction, null, false, null, n0.c_2.i((composer.x(localColors) as K.a0_2).h(), 0L, composer, 6), composer, 0, 28)
            I.l0_2.d(composer, A.G0_2.q(modifier, spacing))
            // Weight 1.0 with fill true makes the label take the rest of the row after the button
            // and spacer.
            val showAllModifier = rowScope.a(modifier, 1.0f, true)
            val showAll = A.l0_2.A(2131886134, composer)
            val localTypography = K.f5_2.a_5
            K.c5_2.b(showAll, showAllModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.x(localTypography) as K.e5_2).j, composer, 0, 0, 65532)
            // Closes the first row's groups before the second row opens; removing it would
            // unbalance the composer group stack.
            D6.b_2.o(composer)

            // Row for the "my tasks" filter
            val secondRowModifier = A.p0_2.G(modifier, spacing, 0.0f, 0.0f, 0.0f, 14)
            composer.e(693286680)
            val secondRowPolicy = A.z0_2.a(start, centerVertically, composer)
            composer.e(-1323940314)
            val secondRowDensity = composer.x(localDensity) as M0.c_2
            val secondRowLayoutDirection = composer.x(localLayoutDirection) as M0.k_2
            val secondRowViewConfiguration = composer.x(localViewConfiguration) as androidx.compose.ui.platform.S0_2
            val secondRowContent = s0.t_2.a(secondRowModifier)
            if (composer.u() !is O.d_2) {
                O.j0_2.b()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(nodeFactory)
            } else {
                composer.A()
            }
            composer.t()
            A.U0_2.w(setMeasurePolicy, composer, secondRowPolicy)
            A.U0_2.w(setDensity, composer, secondRowDensity)
            A.U0_2.w(setLayoutDirection, composer, secondRowLayoutDirection)
            I.T_2.i(0, secondRowContent, C2.h_2.b(composer, secondRowViewConfiguration, setViewConfiguration, composer), composer, 2058660585)
            // Same layout as the first row, bound to the MINE filter and its own action.
            K.r2_2.a(viewModel.getFilterState().value == TaskFilter.MINE, ShowMyTasksAction(viewModel),
                null, false, null, n0.c_2.i((composer.x(localColors) as K.a0_2).h(), 0L, composer, 6), composer, 0, 28)
            I.l0_2.d(composer, A.G0_2.q(modifier, spacing))
            val showMineModifier = rowScope.a(modifier, 1.0f, true)
            val showMine = A.l0_2.A(2131886153, composer)
            val showMineStyle = (composer.x(localTypography) as K.e5_2).j
            K.c5_2.b(showMine, showMineModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, showMineStyle, composer, 0, 0, 65532)
            // Ends the second row and the enclosing column; the start and end calls must stay
            // paired.
            A.e_2.j(composer)
        }
    }
}
