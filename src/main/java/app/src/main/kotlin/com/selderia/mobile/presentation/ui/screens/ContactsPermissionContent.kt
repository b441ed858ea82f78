package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composer

/** Renders the contacts permission explanation with a button that requests it. */
class ContactsPermissionContent(
    val contactsPermissionState: M4.d_2,
) : kotlin.jvm.internal.Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    public override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // One padding value of 16 is used for the column inset, for the gap after the first
            // text, and for the spacer.
            val companion = a0.f_2.a_2.u
            val contentModifier = A.G0_2.g(companion)
            val contentPadding = 16f
            val padded = A.p0_2.C(contentModifier, contentPadding)
            val horizontalAlignment = a0.a_2.a_3.n
            val verticalArrangement = A.g_2.e
            val permissionState = contactsPermissionState

            // Column
            composer.startReplaceableGroup(-483455358)
            // The measure policy is computed before the node group opens, and the layout node then
            // receives it.
            val columnMeasurePolicy = A.w_2.a(verticalArrangement, horizontalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            // Density, layout direction and view configuration are read once here and set on the
            // new node below.
            val localDensity = androidx.compose.ui.platform.d0_2.e_4
            val density = composer.consume(localDensity)
            val localLayoutDirection = androidx.compose.ui.platform.d0_2.k_3
            val layoutDirection = composer.consume(localLayoutDirection)
            val localViewConfiguration = androidx.compose.ui.platform.d0_2.p_2
            val viewConfiguration = composer.consume(localViewConfiguration)
            val nodeFactory = u0.g_2.a_2.b_4
            val columnContent = s0.t_2.a(padded)
            // The layout node needs the expected applier type; with any other applier the call
            // below fails.
            if (composer.applier !is O.d_2<*>) {
                O.j0_2.b()
            }
            composer.startReusableNode()
            // A node is created only on first insertion; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val setMeasurePolicy = u0.g_2.a_2.e_4
            // These setters must run after the node is created or reused, because they update that
            // current node.
            A.U0_2.w(setMeasurePolicy, composer, columnMeasurePolicy)
            val setDensity = u0.g_2.a_2.d_4
            A.U0_2.w(setDensity, composer, density)
            val setLayoutDirection = u0.g_2.a_2.f
            A.U0_2.w(setLayoutDirection, composer, layoutDirection)
            val setViewConfiguration = u0.g_2.a_2.g
            I.T_2.i(
                0,
                columnContent,
                C2.h_2.b(composer, viewConfiguration, setViewConfiguration, composer),
                composer,
                2058660585,
            )
            // The 11 mask keeps only the end padding, so the text is indented on the end side
            // only.
            K.c5_2.b(
                "The Read Contacts Permission is required to import your device contacts.",
                A.G0_2.h(A.p0_2.G(companion, 0.0f, 0.0f, contentPadding, 0.0f, 11), 1.0f),
                0L, 0L, null, null, null, 0L, null,
                L0.h_2(3),
                0L, 0, false, 0, 0, null, null,
                composer, 54, 0, 130556,
            )
            K.c5_2.b(
                "Please grant permission to proceed.",
                A.G0_2.h(companion, 1.0f),
                0L, 0L, null, null, null, 0L, null,
                L0.h_2(3),
                0L, 0, false, 0, 0, null, null,
                composer, 54, 0, 130556,
            )
            I.l0_2.d(composer, A.G0_2.j(companion, contentPadding))

            // Row holding the button
            composer.startReplaceableGroup(693286680)
            // The row reuses the column's node factory and setters; only the measure policy
            // differs.
            val rowMeasurePolicy = A.z0_2.a(A.g_2.a, a0.a_2.a_3.j, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowDensity = composer.consume(localDensity)
            val rowLayoutDirection = composer.consume(localLayoutDirection)
            val rowViewConfiguration = composer.consume(localViewConfiguration)
            val rowContent = s0.t_2.a(companion)
            if (composer.applier !is O.d_2<*>) {
                O.j0_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            A.U0_2.w(setMeasurePolicy, composer, rowMeasurePolicy)
            A.U0_2.w(setDensity, composer, rowDensity)
            A.U0_2.w(setLayoutDirection, composer, rowLayoutDirection)
            I.T_2.i(
                0,
                rowContent,
                C2.h_2.b(composer, rowViewConfiguration, setViewConfiguration, composer),
                composer,
                2058660585,
            )

            // Remembered request action, recreated when the permission state changes
            composer.startReplaceableGroup(1157296644)
            // The action is rebuilt only when the permission state object changes, so
            // recompositions keep one stable lambda.
            val stateChanged = composer.changed(permissionState)
            var action = composer.rememberedValue()
            // Composer.Empty marks an unset slot on first composition; without this check the cast
            // below would fail.
            if (stateChanged || action == Composer.Empty) {
                action = RequestContactsPermissionAction(permissionState)
                composer.updateRememberedValue(action)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val permissionAction = action as Function0<Unit>
            K.T_2.a(
                permissionAction,
                null, false, null, null, null, null, null, null,
                DialogContent.lambda4,
                composer,
                805306368,
                510,
            )
            // Closes the groups and nodes opened for the row and the column, in reverse order;
            // removing this breaks the group structure.
            A.e_2.j(composer)
        }
    }
}
