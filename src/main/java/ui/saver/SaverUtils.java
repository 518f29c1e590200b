package ui.saver;

import androidx.compose.ui.platform.s_2;

import checks.Preconditions;

import saveable.SaveScope;
import saveable.SaverFactory;
import saveable.StateSaver;

import textsave.TextSaveLambda;

/**
 * Shared savers are built once when the class loads. Each pairs a save function from SaverLambda
 * or TextSaveLambda with a second function from s_2. SaverLambda kind 0 reads several of these
 * fields, so removing one breaks the span style list.
 */
public abstract class SaverUtils {
    public static final StateSaver annotatedStringSaver = SaverFactory.create(TextSaveLambda.saveAnnotatedString, s_2.F);
    public static final StateSaver annotationRangeListSaver = SaverFactory.create(TextSaveLambda.saveAnnotationRangeList, s_2.G);
    public static final StateSaver annotationRangeSaver = SaverFactory.create(TextSaveLambda.saveAnnotationRange, s_2.H);
    public static final StateSaver verbatimAnnotationSaver = SaverFactory.create(SaverLambda.saveVerbatimAnnotation, s_2.W);
    public static final StateSaver paragraphStyleSaver = SaverFactory.create(TextSaveLambda.saveParagraphStyle, s_2.O);
    public static final StateSaver spanStyleSaver = SaverFactory.create(SaverLambda.saveSpanStyle, s_2.Q);
    public static final StateSaver decorationSaver = SaverFactory.create(SaverLambda.saveDecoration, s_2.R);
    public static final StateSaver geometricTransformSaver = SaverFactory.create(SaverLambda.saveGeometricTransform, s_2.S);
    public static final StateSaver indentSaver = SaverFactory.create(SaverLambda.saveIndent, s_2.T);
    public static final StateSaver fontWeightSaver = SaverFactory.create(TextSaveLambda.saveFontWeight, s_2.K);
    public static final StateSaver baselineShiftSaver = SaverFactory.create(TextSaveLambda.saveBaselineShift, s_2.I);
    public static final StateSaver textRangeSaver = SaverFactory.create(SaverLambda.saveTextRange, s_2.U);
    public static final StateSaver shadowSaver = SaverFactory.create(TextSaveLambda.saveShadow, s_2.P);
    public static final StateSaver colorSaver = SaverFactory.create(TextSaveLambda.saveColor, s_2.J);
    public static final StateSaver textUnitSaver = SaverFactory.create(SaverLambda.saveTextUnit, s_2.V);
    public static final StateSaver offsetSaver = SaverFactory.create(TextSaveLambda.saveOffset, s_2.N);
    public static final StateSaver localeListSaver = SaverFactory.create(TextSaveLambda.saveLocaleList, s_2.L);
    public static final StateSaver localeSaver = SaverFactory.create(TextSaveLambda.saveLocale, s_2.M);

    /**
     * Saves one nested value with its saver. The saver and scope must be non-null even when the
     * value is null.
     */
    public static final Object saveValue(Object value, StateSaver saver, SaveScope scope) {
        Preconditions.checkParam(saver, "saver");
        Preconditions.checkParam(scope, "scope");
        // A null value and a null result from the saver are both stored as Boolean.FALSE, so no
        // slot filled here is ever null.
        if (value == null) {
            return Boolean.FALSE;
        }
        Object saved = saver.save.invoke(scope, value);
        return saved == null ? Boolean.FALSE : saved;
    }
}
