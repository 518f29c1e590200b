package app.textinput;

import androidx.compose.ui.platform.s_2;

import j1.u_2;

import n0.SaverKt;

import ui.saver.c_2;
import ui.saver.n_2;
import ui.saver.t_2;

import app.prefs.j_2;

/**
 * Text field's content data: text instance, selection and composition.
 */
public final class EditorValue {

    /**
     * Creates the saver for values of this class.
     */
    static {
        n_2 save = n_2.C;
        s_2 restore = s_2.X;

        // Runs once, when the class is first loaded, registering this save and restore pair.
        SaverKt.a(save, restore);
    }

    /**
     * Text of the field.
     */
    public final c_2 text;

    /**
     * Selection range.
     */
    public final long selection;

    /**
     * Composition range, or null when there is none.
     */
    public final t_2 composition;

    /**
     * @param text      Text of the field.
     * @param selection Selection range.
     */
    public EditorValue(c_2 text, long selection, t_2 composition) {
        t_2 textRange;

        this.text = text;
        // Both selection and composition are passed through j_2.C with the text length, so text
        // must be assigned before either of them.
        this.selection = j_2.C(selection, this.text.t.length());
        if (composition != null) {
            long compositionStart = j_2.C(composition.a, this.text.t.length());
            // Only the start value of the given composition is carried into the stored range.
            textRange = new t_2(compositionStart);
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
        g5.f_2 companion = t_2.b;
        // Selections compare as raw long values, so two ranges match only when their packed values
        // are identical.
        if (!(selection == selectionOther ? equal : false)) {
            return false;
        }
        // Composition is compared after selection and before text; the first mismatch returns
        // false.
        if (!xf.b_2.j(this.composition, ((EditorValue) o).composition)) {
            return false;
        }
        if (!xf.b_2.j(this.text, ((EditorValue) o).text)) {
            return false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Hashes text, selection and composition with multiplier 31, the same three fields equals
        // compares, so equal values hash alike.
        int i = this.text.hashCode() * 31;
        long packedSelection = this.selection;
        g5.f_2 companion = t_2.b;
        int hash = u_2.g(packedSelection, i, 31);
        t_2 compositionRange = this.composition;
        // A null composition adds zero to the hash.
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
        // The selection is formatted through t_2.b instead of being printed as a raw long.
        sb.append((Object) t_2.b(this.selection));
        sb.append(", composition=");
        sb.append(this.composition);
        sb.append(')');

        return sb.toString();
    }
}
