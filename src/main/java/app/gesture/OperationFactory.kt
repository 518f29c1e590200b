/*
 * Composes each inline-content range of an annotated string in its own Layout, and hands that
 * content the text its range covers.
 */
@file:JvmName("OperationFactory")

package app.gesture

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.AnnotatedString

/*
 * The inline children of a text: each inline content is composed with the part of the text it
 * replaces, and laid out to fill the placeholder's constraints.
 */

/** Composes every inline content of text, each in its own layout at the placeholder's size. */
@Composable
fun render(text: AnnotatedString, inlineContents: List<AnnotatedString.Range<@Composable (String) -> Unit>>) {
    for (range in inlineContents) {
        val content = range.item
        // The range must lie within text. For example, start 4 and end 7 pass the three characters
        // at 4, 5 and 6.
        val alternateText = text.subSequence(range.start, range.end).text
        Layout(content = { content(alternateText) }) { children, constraints ->
            val placeables = children.map { it.measure(constraints) }
            layout(width = constraints.maxWidth, height = constraints.maxHeight) {
                // Every child sits at the top-left corner. placeRelative mirrors this to the
                // top-right in right-to-left layouts.
                placeables.forEach { it.placeRelative(0, 0) }
            }
        }
    }
}
