/*
 * Collects fixed composable content lambdas for task screens, such as titles, icons and button
 * labels, so callers can pass them into other composables' content slots. Each lambda draws only
 * resource strings, drawables, literal text and theme values read at composition time, and keeps
 * no state of its own.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import A.B0_2
import A.E
import A.h
import A.l0_2
import A.n
import F0.z_2
import K.b0_2
import K.c5_2
import K.f5_2
import K.n1_2
import K.p1_2
import L0.h_2
import a0.f_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors
import x0.c_2

object TaskScreenComposables {
  val titleTextContent: @Composable () -> Unit = {
    c5_2.b(
      text = l0_2.A(R.string.title_create_task),
    )
  }
  val closeIconContent: @Composable () -> Unit = {
    p1_2.b(
      painter = c_2.b(R.drawable.round_close_24),
      contentDescription = "close",
      modifier = f_2.n(24),
      tint = b0_2.a_5.current.h(),
    )
  }
  /**
   * emptyTextContent is declared further down, but it is read only when this lambda runs, after
   * the object has finished initialising, so the forward reference is not null here.
   */
  val dialogContent: @Composable () -> Unit = {
    n1_2.a(onClick = { }, content = emptyTextContent)
  }
  val checkIconRowContent: @Composable () -> Unit = {
    Box(
      contentAlignment = a0.a_2.a_3.e,
      modifier = f_2.h(1f),
    ) {
      // The tint is the fixed AppColors.green, whereas the close icon takes its tint from a value
      // read at composition time.
      p1_2.b(
        painter = c_2.b(R.drawable.check_circle),
        contentDescription = "check",
        modifier = f_2.n(48),
        tint = AppColors.green,
      )
    }
  }
  val subtitleTextContent: @Composable () -> Unit = {
    c5_2.b(
      text = l0_2.A(R.string.title_updated_task),
      modifier = f_2.h(1.0f).E(vertical = 10),
      style = f5_2.a_5.current.i.a(fontWeight = z_2.B, textAlign = h_2(3))
    )
  }
  val emptyTextContent: @Composable () -> Unit = {
    p1_2.b(
      imageVector = L.e_2.a(),
      contentDescription = ""
    )
  }
  /**
   * The B0_2 receiver means this lambda and the two button labels below can only be invoked inside
   * a scope that supplies that receiver.
   */
  val contentBoxWithText: @Composable B0_2.() -> Unit = {
    Row(
      verticalAlignment = a0.a_2.a_3.k,
      modifier = f_2) {
      p1_2.b(
        imageVector = L.a_2.a(),
        contentDescription = "",
        tint = b0_2.a_5.current.h(),
      )
      c5_2.b(
        text = l0_2.A(R.string.options),
        style = f5_2.a_5.current.c
      )
    }
  }
  val okButtonContent: @Composable B0_2.() -> Unit = {
    c5_2.b(
      text = "OK",
      style = f5_2.a_5.current.j.a(color = b0_2.a_5.current.j())
    )
  }
  val createButtonContent: @Composable B0_2.() -> Unit = {
    c5_2.b(
      text = "CREATE",
      style = f5_2.a_5.current.j
    )
  }
}
