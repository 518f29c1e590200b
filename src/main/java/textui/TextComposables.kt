/*
 * Two thin composables that forward every argument unchanged to Compose foundation's BasicText:
 * one takes a plain String, the other an AnnotatedString with inline content. The file-level and
 * function-level JvmName annotations fix the Java class and method names that callers use. The
 * defaults give the default style, clipped overflow, soft wrapping, no practical line limit
 * (Int.MAX_VALUE) and, for annotated text, no inline content.
 */
@file:JvmName("TextComposables")

package textui

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/*
 * Compose foundation's BasicText in the two forms that the restart blocks call: plain and
 * annotated text.
 */

/** Plain text, with BasicText's style, layout callback, overflow, wrapping and line limit. */
@Composable
@JvmName("stringText")
fun stringText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) {
    // A null onTextLayout means no layout callback is made.
    BasicText(
        text = text,
        modifier = modifier,
        style = style,
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
    )
}

/** Annotated text, as stringText, with inline content keyed by the text's annotations. */
@Composable
@JvmName("annotatedText")
fun annotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
) {
    // With the default empty map, the text's placeholders get no content.
    BasicText(
        text = text,
        modifier = modifier,
        style = style,
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
    )
}
