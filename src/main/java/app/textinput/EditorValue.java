/*
 * Immutable value holding a field's annotated text, a selection stored as a single long, and an
 * optional composition range. Before storing them, the constructor passes the selection and the
 * composition's a value through j_2.C, together with the text length. equals, hashCode and
 * toString all read the three stored fields. When the class loads, the static initializer builds a
 * Saver from SaverLambda.saveEditorValue and s_2.X.
 */
package app.textinput;

import androidx.compose.ui.platform.s_2;

import j1.u_2;

import androidx.compose.runtime.saveable.SaverKt;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;

import ui.saver.SaverLambda;

import app.prefs.j_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Text field's content data: text instance, selection and composition.
 */
public final class EditorValue {

    /**
     * Creates the saver for values of this class.
     */
    static {
        SaverLambda save = SaverLambda.saveEditorValue;
        s_2 restore = s_2.X;

        SaverKt.Saver(save, restore);
    }

    /**
     * Text of the field.
     */
    public final AnnotatedString text;

    /**
     * Selection range.
     */
    public final long selection;

    /**
     * Composition range, or null when there is none.
     */
    public final TextRange composition;

    /**
     * @param text      Text of the field.
     * @param selection Selection range.
     */
    public EditorValue(AnnotatedString text, long selection, TextRange composition) {
        TextRange textRange;

        this.text = text;
        // Reads the stored text's length, so the text must be assigned first. A null text throws
        // here.
        this.selection = j_2.C(selection, this.text.getText().length());
        if (composition != null) {
            long compositionStart = j_2.C(composition.a, this.text.getText().length());
            // The stored composition is rebuilt from the single value computed from composition.a.
            textRange = new TextRange(compositionStart);
        } else {
            textRange = null;
        }
        this.composition = textRange;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = true;

        if (this == o) {
            return true;
        }
        if (!(o instanceof EditorValue)) {
            return false;
        }
        long selection = this.selection;
        long selectionOther = ((EditorValue) o).selection;
        TextRange.Companion companion = TextRange.Companion;
        // Selections are compared as raw longs. Composition and text are compared only after this
        // check passes.
        if (!(selection == selectionOther ? equal : false)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.composition, ((EditorValue) o).composition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, ((EditorValue) o).text)) {
            return false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int i = this.text.hashCode() * 31;
        long packedSelection = this.selection;
        TextRange.Companion companion = TextRange.Companion;
        int hash = u_2.g(packedSelection, i, 31);
        TextRange compositionRange = this.composition;
        // A null composition adds 0 to the hash, which matches equals, where two null compositions
        // compare as equal.
        return hash + (compositionRange != null ? Long.hashCode(compositionRange.a) : 0);
    }

    /**
     * Returns string representation of the instance.
     */
    @Override
    public String toString() {
        StringBuilder sb = a0.h_2.m("TextFieldValue(text='");
        sb.append((Object) this.text);
        sb.append("', selection=");
        sb.append((Object) TextRange.b(this.selection));
        sb.append(", composition=");
        sb.append(this.composition);
        sb.append(')');

        return sb.toString();
    }
}
