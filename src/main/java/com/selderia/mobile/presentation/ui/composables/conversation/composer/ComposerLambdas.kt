package com.selderia.mobile.presentation.ui.composables.conversation.composer

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

/**
 * Composer 컴포넌트용 람다 객체들.
 */
object ComposerLambdas {
    /**
     * 안내 텍스트 (lambda1)
     *
     * 테마 타이포그래피 스타일에 테마 색상을 alpha 0.4f로 흐리게 적용해 표시합니다.
     */
    val Lambda1 =
        @Composable {
            HintText()
        }

    /**
     * Kept private so the hint is reached only through Lambda1.
     */
    @Composable
    private fun HintText() {
        // The hint colour is the theme colour at alpha 0.4f, so it reads as faded next to entered
        // text.
        Text(
            text = stringResource(R.string.input_text_enter),
            style =
                MaterialTheme.typography.caption
                    .copy(color = MaterialTheme.colors.onSurface.copy(alpha = 0.4f))
        )
    }

    /**
     * 아이콘 (lambda2)
     *
     * drawable 리소스 아이콘을 접근성 설명과 함께 표시합니다.
     */
    val Lambda2 =
        @Composable {
            FooterIcon()
        }

    @Composable
    private fun FooterIcon() {
        // Unlike the send icon, this icon has a content description, so screen readers announce
        // it.
        Icon(
            painterResource(R.drawable.ic_composer),
            contentDescription = stringResource(R.string.input_icon),
            tint = Color.Unspecified
        )
    }
}
