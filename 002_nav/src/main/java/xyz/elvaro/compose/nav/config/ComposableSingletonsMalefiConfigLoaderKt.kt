package xyz.elvaro.compose.nav.config

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsMalefiConfigLoaderKt {
    val lambda1: @Composable ((List<String>) -> Unit) = { _ ->
        Text("Unknown route")
    }
}
