/*
 * A Material 3 switch whose checked value is two-way bound to the caller's MutableState.
 */
package xyz.elvaro.compose.comps.switch_

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable
fun BooleanSwitch(
    state: MutableState<Boolean>,
    modifier: Modifier = Modifier
) {
    // Toggling writes the new value into state, which recomposes this switch with it.
    Switch(
        checked = state.value,
        onCheckedChange = {state.value = it},
        modifier = modifier
    )
}
