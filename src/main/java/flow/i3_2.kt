/*
 * Gives Compose code a Material-style text call built only on Compose foundation. The separate
 * colour, font, spacing, decoration, alignment and line-height arguments are packed into one
 * TextStyle and merged over the style argument. The result goes to BasicText with the overflow,
 * wrapping, line-limit and layout-callback arguments. Nothing is remembered between calls, so the
 * merged style is rebuilt on every recomposition.
 */
@file:JvmName("i3_2")

package flow

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/*
 * Material's Text composable under its short name (Compose Material is not served): the same
 * parameters, drawn with Compose foundation's BasicText.
 */

/**
 * Draws text; the explicit font and colour parameters override those of style, as in Material.
 */
@Composable
@JvmName("c")
fun text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = TextStyle.Default,
) {
    // merge keeps the style's value wherever an argument is unspecified or null, so only the
    // arguments actually passed win. For example, fontSize 18.sp over a style with 14.sp gives
    // 18.sp, while the default Unspecified keeps 14.sp; a null textAlign becomes
    // TextAlign.Unspecified so that the style's alignment survives.
    val mergedStyle = style.merge(
        TextStyle(
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign ?: TextAlign.Unspecified,
            lineHeight = lineHeight,
        )
    )
    // maxLines defaults to Int.MAX_VALUE, so the text wraps without a line limit unless the caller
    // sets one.
    BasicText(text, modifier, mergedStyle, onTextLayout, overflow, softWrap, maxLines)
}
