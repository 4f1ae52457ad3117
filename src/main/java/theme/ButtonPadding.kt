package theme

import androidx.compose.ui.unit.dp

/** Inner padding of the Compose brush buttons (app.ui.button.ButtonContentLambda). */
val ButtonHorizontalPadding = 16.dp
val ButtonVerticalPadding = 12.dp
