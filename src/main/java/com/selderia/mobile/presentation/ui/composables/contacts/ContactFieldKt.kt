/*
 * Renders one labeled contact-field row per value, choosing its icon, text styling and tap action
 * from a FieldType. FieldByType is the entry point: it dispatches to one per-type composable, and
 * each of those wraps its value in FieldWithIcon, which supplies the shared icon-then-name row
 * layout. Tap handling arrives as callbacks, so these composables keep no state and only forward
 * the raw, possibly null value outward. Divider draws a loading skeleton with the same spacing and
 * icon size.
 */
package com.selderia.mobile.presentation.ui.composables.contacts

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AlternateEmail
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Numbers
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.placeholder
import com.selderia.mobile.R

/**
 * Shows a location value. Tapping anywhere in the row, including the icon and name, hands the raw
 * value to copyAddress.
 */
@Composable
fun AddressField(
    modifier: Modifier,
    fieldName: String,
    fieldValue: String?,
    copyAddress: (String?) -> Unit
){
    FieldWithIcon(
        modifier = modifier
            .clickable {
                // The original value is passed, so a null field sends null even though the row
                // shows the no-value string.
                copyAddress(fieldValue)
            },
        fieldName = fieldName,
        fieldIcon = Icons.Filled.Home
    ){
        Text(
            text = fieldValue ?: stringResource(R.string.no_value),
            style = MaterialTheme.typography.caption,
        )
    }
}

/**
 * There is no tap callback, so this row is display only.
 */
@Composable
fun CheckboxField(
    modifier: Modifier,
    fieldName: String,
    fieldValue: String?
){
    FieldWithIcon(
        modifier = modifier,
        fieldName = fieldName,
        fieldIcon = Icons.Filled.CheckCircle
    ){
        val iconModifier = Modifier.size(16.dp)
        // Kotlin's nullable toBoolean is true only for "true" in any letter case. So "TRUE" shows
        // a checked box, while "1", "yes", an empty string or null all show the blank outline.
        when (fieldValue.toBoolean()){
            true -> Icon(
                imageVector = Icons.Filled.CheckBox,
                contentDescription = "checkbox",
                modifier = iconModifier,
                tint = MaterialTheme.colors.secondary
            )
            false -> Icon(
                imageVector = Icons.Filled.CheckBoxOutlineBlank,
                contentDescription = "checkbox",
                modifier = iconModifier,
                tint = MaterialTheme.colors.secondary
            )
        }
    }
}

/**
 * copyText serves text, email, number, location and date rows, openUrl serves only URL rows, and
 * checkboxes take neither. Callers must still supply both callbacks whatever the type.
 */
@Composable
fun FieldByType(
    modifier: Modifier = Modifier,
    fieldName: String,
    fieldType: FieldType,
    fieldValue: String?,
    copyText: (String?) -> Unit,
    openUrl: (String?) -> Unit
){
    // Any FieldType not named below falls to the else branch, which shows only the
    // unimplemented-field text, with no icon, name or padding.
    when(fieldType){

        FieldType.TEXT -> TextValueField(
            modifier = modifier,
            fieldName = fieldName,
            fieldValue = fieldValue,
            copyText = copyText
        )
        FieldType.CHECKBOX -> CheckboxField(
            modifier = modifier,
            fieldName = fieldName,
            fieldValue = fieldValue,
        )
        FieldType.EMAIL -> EmailField(
            modifier = modifier,
            fieldName = fieldName,
            fieldValue = fieldValue,
            copyEmail = copyText
        )
        FieldType.NUMBER -> NumberField(
            modifier = modifier,
            fieldName = fieldName,
            fieldValue = fieldValue,
            copyNumber = copyText
        )
        FieldType.URL -> UrlField (
            modifier = modifier,
            fieldName = fieldName,
            fieldValue = fieldValue,
            openUrl = openUrl
        )
        FieldType.LOCATION -> AddressField(
            modifier = modifier,
            fieldName = fieldName,
            fieldValue = fieldValue,
            copyAddress = copyText
        )
        FieldType.DATE -> DateField(
            modifier = modifier,
            fieldName = fieldName,
            fieldValue = fieldValue,
            copyDate = copyText
        )
        else -> Text(
            text = stringResource(R.string.unimplemented_field),
        )
    }
}



/**
 * Lays out a 16dp icon, the field name and then the caller's content, spaced 16dp apart and
 * vertically centered.
 */
@Composable
fun FieldWithIcon(
    modifier: Modifier,
    fieldName: String,
    fieldIcon: ImageVector,
    content: @Composable () -> Unit
){
    // Padding is chained after the caller's modifier, so a clickable added by the caller also
    // covers the 8dp vertical padding, which gives each row a taller touch area.
    Row(
        modifier = modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        Icon(
            imageVector = fieldIcon,
            contentDescription = "icon",
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colors.onBackground
        )
        Text(
            text = fieldName,
            style = MaterialTheme.typography.body2
        )
        // The value content is placed last, after the name, with the same 16dp spacing.
        content()

    }
}

/**
 * These blocks lack the 8dp vertical padding that FieldWithIcon adds, so a skeleton row is shorter
 * than a real row unless the caller adds spacing.
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier
){
    // Placeholder blocks laid out like a field row
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        // The 16dp square matches the field icon size. Because visible is fixed to true, the
        // placeholder shows whenever this composable is on screen.
        Box(
            modifier = Modifier
                .width(16.dp)
                .height(16.dp)
                .placeholder(
                    visible = true,
                    color = MaterialTheme.colors.onBackground.copy(0.1f),
                    shape = MaterialTheme.shapes.small,
                    highlight = PlaceholderHighlight.fade(MaterialTheme.colors.surface)
                )
        )
        // The 60dp block sits where the field name would be. Both blocks use a 10% alpha
        // onBackground fill that fades toward the surface color.
        Box(
            modifier = Modifier
                .width(60.dp)
                .height(16.dp)
                .placeholder(
                    visible = true,
                    color = MaterialTheme.colors.onBackground.copy(0.1f),
                    shape = MaterialTheme.shapes.small,
                    highlight = PlaceholderHighlight.fade(MaterialTheme.colors.surface)
                )
        )
    }
}

/**
 * Shows the date string as given, with no parsing or formatting, and copies the raw value on tap.
 */
@Composable
fun DateField(
    modifier: Modifier,
    fieldName: String,
    fieldValue: String?,
    copyDate: (String?) -> Unit
){
    FieldWithIcon(
        modifier = modifier
            .clickable {
                copyDate(fieldValue)
            },
        fieldName = fieldName,
        fieldIcon = Icons.Filled.CalendarMonth
    ){
        Text(
            text = fieldValue ?: stringResource(R.string.no_value),
            style = MaterialTheme.typography.caption,
        )
    }
}

@Composable
fun EmailField(
    modifier: Modifier,
    fieldName: String,
    fieldValue: String?,
    copyEmail: (String?) -> Unit
){
    FieldWithIcon(
        modifier = modifier
            .clickable {
                copyEmail(fieldValue)
            },
        fieldName = fieldName,
        fieldIcon = Icons.Filled.AlternateEmail
    ){
        // The text is underlined in the primary color like a link, but a tap copies the address
        // rather than opening it. With maxLines 1, Text's default clipping applies, not an
        // ellipsis.
        Text(
            text = fieldValue ?: stringResource(R.string.no_value),
            style = MaterialTheme.typography.caption,
            color = MaterialTheme.colors.primary,
            textDecoration = TextDecoration.Underline,
            maxLines = 1
        )
    }
}

/**
 * Shows the number text unformatted, and a tap copies the raw value.
 */
@Composable
fun NumberField(
    modifier: Modifier,
    fieldName: String,
    fieldValue: String?,
    copyNumber: (String?) -> Unit
){
    FieldWithIcon(
        modifier = modifier
            .clickable {
                copyNumber(fieldValue)
            },
        fieldName = fieldName,
        fieldIcon = Icons.Filled.Numbers
    ){
        Text(
            text = fieldValue ?: stringResource(R.string.no_value),
            style = MaterialTheme.typography.caption
        )
    }
}

/**
 * A plain text row. A null value shows the no-value string, while a tap still passes null to
 * copyText.
 */
@Composable
fun TextValueField(
    modifier: Modifier,
    fieldName: String,
    fieldValue: String?,
    copyText: (String?) -> Unit
){
    FieldWithIcon(
        modifier = modifier
            .clickable {
                copyText(fieldValue)
            },
        fieldName = fieldName,
        fieldIcon = Icons.Filled.TextFields
    ){
        Text(
            text = fieldValue ?: stringResource(R.string.no_value),
            style = MaterialTheme.typography.caption,
        )
    }
}

/**
 * This is the only row type whose tap goes to openUrl. The raw, possibly null value is forwarded
 * without validation.
 */
@Composable
fun UrlField(
    modifier: Modifier,
    fieldName: String,
    fieldValue: String?,
    openUrl: (String?) -> Unit
){
    FieldWithIcon(
        modifier = modifier
            .clickable {
                openUrl(fieldValue)
            },
        fieldName = fieldName,
        fieldIcon = Icons.Filled.Link
    ){
        // Long URLs are cut to one line ending in an ellipsis. This affects only the display,
        // since openUrl still receives the full string.
        Text(
            text = fieldValue ?: stringResource(R.string.no_value),
            style = MaterialTheme.typography.caption,
            color = MaterialTheme.colors.primary,
            textDecoration = TextDecoration.Underline,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
