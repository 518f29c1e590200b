/*
 * Builds the shared Compose Saver objects, each pairing a save function from SaverLambda or
 * TextSaveLambda with a restore function, and provides saveValue, which the save cases in
 * SaverLambda call for nested fields. saveValue always returns a non-null result, storing
 * Boolean.FALSE for a missing value or a null save.
 */
package ui.saver;

import androidx.compose.ui.platform.s_2;

import checks.Preconditions;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.Saver;

import textsave.TextSaveLambda;

/**
 * Holds only static state; the savers are created once, when the class is first initialized, and
 * shared by every caller.
 */
public abstract class SaverUtils {
    /**
     * SaverKt.Saver takes the save function first and the restore function second.
     */
    public static final Saver annotatedStringSaver = SaverKt.Saver(TextSaveLambda.saveAnnotatedString, s_2.F);
    public static final Saver annotationRangeListSaver = SaverKt.Saver(TextSaveLambda.saveAnnotationRangeList, s_2.G);
    public static final Saver annotationRangeSaver = SaverKt.Saver(TextSaveLambda.saveAnnotationRange, s_2.H);
    public static final Saver verbatimAnnotationSaver = SaverKt.Saver(SaverLambda.saveVerbatimAnnotation, s_2.W);
    public static final Saver paragraphStyleSaver = SaverKt.Saver(TextSaveLambda.saveParagraphStyle, s_2.O);
    public static final Saver spanStyleSaver = SaverKt.Saver(SaverLambda.saveSpanStyle, s_2.Q);
    public static final Saver decorationSaver = SaverKt.Saver(SaverLambda.saveDecoration, s_2.R);
    public static final Saver geometricTransformSaver = SaverKt.Saver(SaverLambda.saveGeometricTransform, s_2.S);
    public static final Saver indentSaver = SaverKt.Saver(SaverLambda.saveIndent, s_2.T);
    public static final Saver fontWeightSaver = SaverKt.Saver(TextSaveLambda.saveFontWeight, s_2.K);
    public static final Saver baselineShiftSaver = SaverKt.Saver(TextSaveLambda.saveBaselineShift, s_2.I);
    public static final Saver textRangeSaver = SaverKt.Saver(SaverLambda.saveTextRange, s_2.U);
    public static final Saver shadowSaver = SaverKt.Saver(TextSaveLambda.saveShadow, s_2.P);
    public static final Saver colorSaver = SaverKt.Saver(TextSaveLambda.saveColor, s_2.J);
    public static final Saver textUnitSaver = SaverKt.Saver(SaverLambda.saveTextUnit, s_2.V);
    public static final Saver offsetSaver = SaverKt.Saver(TextSaveLambda.saveOffset, s_2.N);
    public static final Saver localeListSaver = SaverKt.Saver(TextSaveLambda.saveLocaleList, s_2.L);
    public static final Saver localeSaver = SaverKt.Saver(TextSaveLambda.saveLocale, s_2.M);

    /**
     * A null value never reaches the saver, and both null cases become Boolean.FALSE, so callers
     * always get a non-null entry to put in their lists.
     */
    public static final Object saveValue(Object value, Saver saver, SaverScope scope) {
        Preconditions.checkParam(saver, "saver");
        Preconditions.checkParam(scope, "scope");
        if (value == null) {
            return Boolean.FALSE;
        }
        Object saved = saver.save(scope, value);
        return saved == null ? Boolean.FALSE : saved;
    }
}
