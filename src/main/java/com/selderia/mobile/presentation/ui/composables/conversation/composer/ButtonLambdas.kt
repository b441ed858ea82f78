package com.selderia.mobile.presentation.ui.composables.conversation.composer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

/**
 * Composer 버튼용 람다 객체들.
 *
 * - lambda1: 버튼 텍스트 라벨
 * - lambda2: 버튼 아이콘
 * - lambda3: 빈 컨텐츠
 */
object ButtonLambdas {
    /**
     * 버튼의 텍스트 라벨 (lambda1)
     *
     * 문자열 리소스를 텍스트로 표시합니다.
     */
    val lambda1: @Composable RowScope.() -> Unit =
        {
            ButtonTextLabel()
        }

    /**
     * Declared on RowScope to match lambda1's receiver, so the label can only be placed inside a
     * Row-based button.
     */
    @Composable
    private fun RowScope.ButtonTextLabel() {
        Text(
            text = stringResource(R.string.send)
        )
    }

    /**
     * 버튼 아이콘 (lambda2)
     *
     * drawable 리소스 아이콘을 접근성 설명 없이 표시합니다.
     */
    val lambda2: @Composable () -> Unit =
        {
            ButtonIcon()
        }

    @Composable
    private fun ButtonIcon() {
        // A null content description means accessibility services skip this icon, so the
        // surrounding button must supply its own label.
        Icon(
            painter = painterResource(R.drawable.ic_send),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }

    /**
     * 빈 컨텐츠 (lambda3)
     *
     * 아무것도 렌더링하지 않습니다.
     */
    val lambda3: @Composable () -> Unit =
        {
            EmptyContent()
        }

    /**
     * Intentionally empty so lambda3 can fill a required content slot with nothing.
     */
    @Composable
    private fun EmptyContent() {
    }
}
