/*
 * Packs many small two-argument functions into one class: each SaverLambda instance carries a
 * fixed kind number, and invoke switches on it to pick the behaviour, casting its two Object
 * arguments to the types that kind expects. Kinds 0 to 7 turn text values into lists or plain
 * values for Compose state saving, passing nested fields through the shared savers in SaverUtils,
 * which in turn wrap several of these instances. Kind 8 draws a "Next" text label inside a
 * composition. Kinds 9 to 18 map a boolean onto a camera control's mode or power, and kinds 19 to
 * 27 are fold steps over context elements.
 */
package ui.saver;

import android.graphics.Rect;

import camera.CameraSession;
import camera.TorchSwitch;
import camera.TorchSwitchImpl;

import checks.Preconditions;

import collections.CollectionUtils;

import androidx.compose.runtime.Composer;

import context.CombinedContextNode;
import context.ContextElement;
import context.ContextInterceptor;
import context.EmptyContext;
import context.ExecutionContext;

import exposure.IsoControl;
import exposure.ShutterControl;
import exposure.WhiteBalanceControl;

import flash.FlashControl;
import flash.FlashModeControl;

import focus.FocusControl;

import fonts.FontWeightValue;

import functions.TwoArgFunction;

import graphics.ColorValue;
import graphics.DropShadow;

import graphicscompanion.GraphicsCompanion;

import interceptor.InterceptorKey;

import lambdas.ArityLambda;

import layoutcompanion.LayoutCompanion;

import results.UnitValue;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.saveable.Saver;

import settings.PowerState;
import settings.SettingMode;

import textcompanion.TextCompanion;

import app.textinput.EditorValue;

import textstyle.DecorationMask;
import textstyle.GeometricTransform;
import textstyle.IndentValue;

import threadlocal.ThreadLocalElement;

import threadstate.ThreadStateRecord;

import units.TextUnitValue;
import units.UnitType;

import widgets.TextWidgets;

public final class SaverLambda extends ArityLambda implements TwoArgFunction {
    /**
     * Each public constant is a shared instance with its own kind, and that number is the case
     * label it runs in invoke, so renumbering a constant changes what it does.
     */
    public static final SaverLambda saveSpanStyle = new SaverLambda(0);
    public static final SaverLambda saveDecoration = new SaverLambda(1);
    public static final SaverLambda saveGeometricTransform = new SaverLambda(2);
    public static final SaverLambda saveIndent = new SaverLambda(3);
    public static final SaverLambda saveTextRange = new SaverLambda(4);
    public static final SaverLambda saveTextUnit = new SaverLambda(5);
    public static final SaverLambda saveVerbatimAnnotation = new SaverLambda(6);
    public static final SaverLambda saveEditorValue = new SaverLambda(7);
    public static final SaverLambda nextLabel = new SaverLambda(8);
    public static final SaverLambda setFocusMode = new SaverLambda(9);
    public static final SaverLambda ignoreSessionToggle = new SaverLambda(10);
    public static final SaverLambda setTorchPower = new SaverLambda(11);
    public static final SaverLambda ignoreRectToggle = new SaverLambda(12);
    public static final SaverLambda setIsoMode = new SaverLambda(13);
    public static final SaverLambda setShutterMode = new SaverLambda(14);
    public static final SaverLambda setWhiteBalanceMode = new SaverLambda(15);
    public static final SaverLambda setFlashMode = new SaverLambda(16);
    public static final SaverLambda enableFlashWithMode = new SaverLambda(17);
    public static final SaverLambda setFlashPower = new SaverLambda(18);
    public static final SaverLambda joinElements = new SaverLambda(19);
    public static final SaverLambda combineElement = new SaverLambda(20);
    public static final SaverLambda plusElement = new SaverLambda(21);
    public static final SaverLambda keepFlag = new SaverLambda(22);
    public static final SaverLambda compareValues = new SaverLambda(23);
    public static final SaverLambda countElements = new SaverLambda(24);
    public static final SaverLambda keepAccumulator = new SaverLambda(25);
    public static final SaverLambda keepThreadLocal = new SaverLambda(26);
    public static final SaverLambda keepThreadState = new SaverLambda(27);
    /**
     * Selects the branch in invoke, combine and applyPower; it is fixed at construction, so one
     * instance always behaves the same way.
     */
    public final int kind;

    public SaverLambda(int i) {
        // Arity 2 is passed up because invoke always takes two arguments, even in the kinds that
        // ignore one of them.
        super(2);
        kind = i;
    }

    /**
     * Fold step that adds element to acc; kind 20 rebuilds the chain so any entry found under
     * InterceptorKey.KEY stays outermost, while other kinds hand the work to acc.plus.
     */
    public final ExecutionContext combine(
            ExecutionContext acc,
            ContextElement element) {
        switch (kind) {
            case 20: {
                Preconditions.checkParam(acc, "acc");
                Preconditions.checkParam(element, "element");
                // Removing the element's key first means a new element replaces an older one with
                // the same key instead of appearing twice.
                ExecutionContext remaining = acc.minusKey(element.getKey());
                EmptyContext empty = EmptyContext.INSTANCE;
                // When nothing else remains, the element alone is returned below, so no node ever
                // wraps a single entry.
                if (remaining != empty) {
                    InterceptorKey key = InterceptorKey.KEY;
                    ContextInterceptor interceptor = (ContextInterceptor) remaining.get(key);
                    if (interceptor == null) {
                        // With no interceptor present, the element is simply appended to what
                        // remains.
                        return new CombinedContextNode(remaining, element);
                    }
                    // keep the interceptor as the last element of the chain
                    ExecutionContext left = remaining.minusKey(key);
                    // Example with distinct keys: acc holds A and interceptor I, element B, so
                    // left is A and the result is ((A, B), I); if acc held only I, left is empty
                    // and the result is (B, I).
                    return left == empty ? new CombinedContextNode(element, interceptor) : new CombinedContextNode(new CombinedContextNode(left, element), interceptor);
                }
                return element;
            }
            default:
                // Every kind other than 20, kind 21 included, leaves the merge to
                // ExecutionContext.plus.
                return acc.plus(element);
        }
    }

    /**
     * Shared by kinds 17 and 18 for flash controls; kind 17 always turns power on and uses the
     * boolean to choose the mode, while any other kind uses the boolean for the power itself.
     */
    public final void applyPower(FlashControl control, boolean enabled) {
        PowerState on = PowerState.On;
        switch (kind) {
            case 17:
                Preconditions.checkParam(control, "$this$setterOrNop");
                control.state.power.setValue(on);
                // Power is written first and the mode second; here the boolean only picks between
                // Manual for true and Auto for false.
                control.setMode(enabled ? SettingMode.Manual : SettingMode.Auto);
                return;
            default: {
                Preconditions.checkParam(control, "$this$setterOrNop");
                // Example: enabled=false gives Off and enabled=true gives On, and the mode is left
                // untouched.
                PowerState power = !enabled ? PowerState.Off : on;
                control.state.power.setValue(power);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read by kinds 9 and 13 to 16, which all map true to Manual and false to Auto.
        SettingMode manual = SettingMode.Manual;
        SettingMode auto = SettingMode.Auto;
        switch (kind) {
            case 0: {
                SaverScope scope = (SaverScope) obj;
                SpanStyleValues style = (SpanStyleValues) obj2;
                Preconditions.checkParam(scope, "$this$Saver");
                Preconditions.checkParam(style, "it");
                // Fourteen slots in a fixed order; the index of each field in this list is the
                // saved layout, so slots must not be moved.
                Object[] values = new Object[14];
                long color = style.color();
                ColorValue colorValue = new ColorValue(color);
                GraphicsCompanion colorCompanion = ColorValue.COMPANION;
                Saver annotatedSaver = SaverUtils.annotatedStringSaver;
                Saver colorSaver = SaverUtils.colorSaver;
                // Nested values go through saveValue, so a null field, or a saver that returns
                // null, is stored as Boolean.FALSE rather than null.
                values[0] = SaverUtils.saveValue(colorValue, colorSaver, scope);
                long fontSize = style.fontSize;
                TextUnitValue fontSizeValue = new TextUnitValue(fontSize);
                TextCompanion textUnitCompanion = TextUnitValue.COMPANION;
                Saver textUnitSaver = SaverUtils.textUnitSaver;
                values[1] = SaverUtils.saveValue(fontSizeValue, textUnitSaver, scope);
                FontWeightValue fontWeight = style.fontWeight;
                LayoutCompanion fontWeightCompanion = FontWeightValue.COMPANION;
                values[2] = SaverUtils.saveValue(fontWeight, SaverUtils.fontWeightSaver, scope);
                values[3] = style.fontStyle;
                values[4] = style.fontSynthesis;
                values[5] = -1;
                values[6] = style.fontFeatureSettings;
                long letterSpacing = style.letterSpacing;
                values[7] = SaverUtils.saveValue(new TextUnitValue(letterSpacing), textUnitSaver, scope);
                values[8] = SaverUtils.saveValue(style.baselineShift, SaverUtils.baselineShiftSaver, scope);
                GeometricTransform transform = style.geometricTransform;
                TextCompanion transformCompanion = GeometricTransform.COMPANION;
                values[9] = SaverUtils.saveValue(transform, SaverUtils.geometricTransformSaver, scope);
                values[10] = SaverUtils.saveValue(style.localeList, SaverUtils.localeListSaver, scope);
                long background = style.background;
                values[11] = SaverUtils.saveValue(new ColorValue(background), colorSaver, scope);
                DecorationMask decoration = style.decoration;
                TextCompanion decorationCompanion = DecorationMask.COMPANION;
                values[12] = SaverUtils.saveValue(decoration, SaverUtils.decorationSaver, scope);
                DropShadow shadow = style.shadow;
                GraphicsCompanion shadowCompanion = DropShadow.COMPANION;
                values[13] = SaverUtils.saveValue(shadow, SaverUtils.shadowSaver, scope);
                return CollectionUtils.listOf(values);
            }
            case 1: {
                SaverScope scope = (SaverScope) obj;
                DecorationMask decoration = (DecorationMask) obj2;
                Preconditions.checkParam(scope, "$this$Saver");
                Preconditions.checkParam(decoration, "it");
                // Only the mask field is saved, so the saved form is that value itself rather than
                // a list.
                return decoration.mask;
            }
            case 2: {
                SaverScope scope = (SaverScope) obj;
                GeometricTransform transform = (GeometricTransform) obj2;
                Preconditions.checkParam(scope, "$this$Saver");
                Preconditions.checkParam(transform, "it");
                // Two-element list with scaleX at index 0 and skewX at index 1.
                return CollectionUtils.listOf(new Float[]{transform.scaleX, transform.skewX});
            }
            case 3: {
                SaverScope scope = (SaverScope) obj;
                IndentValue indent = (IndentValue) obj2;
                Preconditions.checkParam(scope, "$this$Saver");
                Preconditions.checkParam(indent, "it");
                Object[] values = new Object[2];
                long firstLine = indent.firstLine;
                TextUnitValue firstLineValue = new TextUnitValue(firstLine);
                TextCompanion textUnitCompanion = TextUnitValue.COMPANION;
                Saver annotatedSaver = SaverUtils.annotatedStringSaver;
                Saver textUnitSaver = SaverUtils.textUnitSaver;
                // Both indents reuse textUnitSaver, giving a two-element list of saved text units:
                // first line, then the rest.
                values[0] = SaverUtils.saveValue(firstLineValue, textUnitSaver, scope);
                long restLine = indent.restLine;
                values[1] = SaverUtils.saveValue(new TextUnitValue(restLine), textUnitSaver, scope);
                return CollectionUtils.listOf(values);
            }
            case 4: {
                SaverScope scope = (SaverScope) obj;
                long packed = ((TextRangeValue) obj2).packed;
                Preconditions.checkParam(scope, "$this$Saver");
                Integer[] bounds = new Integer[2];
                LayoutCompanion rangeCompanion = TextRangeValue.COMPANION;
                // The start offset is the upper 32 bits of the packed long; for packed = (3L <<
                // 32) | 7 the start is 3, and the end comes from TextRangeValue.end.
                Integer start = (int) (packed >> 32);
                Saver annotatedSaver = SaverUtils.annotatedStringSaver;
                bounds[0] = start;
                bounds[1] = TextRangeValue.end(packed);
                return CollectionUtils.listOf(bounds);
            }
            case 5: {
                SaverScope scope = (SaverScope) obj;
                long packed = ((TextUnitValue) obj2).packed;
                Preconditions.checkParam(scope, "$this$Saver");
                Object[] values = new Object[2];
                // TextUnitValue splits the packed long into its float value and its unit type; the
                // type is wrapped in UnitType before being stored at index 1.
                Float value = TextUnitValue.value(packed);
                Saver annotatedSaver = SaverUtils.annotatedStringSaver;
                values[0] = value;
                long type = TextUnitValue.type(packed);
                values[1] = new UnitType(type);
                return CollectionUtils.listOf(values);
            }
            case 6: {
                SaverScope scope = (SaverScope) obj;
                VerbatimAnnotation annotation = (VerbatimAnnotation) obj2;
                Preconditions.checkParam(scope, "$this$Saver");
                Preconditions.checkParam(annotation, "it");
                String verbatim = annotation.verbatim;
                Saver annotatedSaver = SaverUtils.annotatedStringSaver;
                // Only the verbatim string is saved; the scope plays no part beyond the
                // precondition.
                return verbatim;
            }
            case 7: {
                SaverScope scope = (SaverScope) obj;
                EditorValue editorValue = (EditorValue) obj2;
                Preconditions.checkParam(scope, "$this$Saver");
                Preconditions.checkParam(editorValue, "it");
                Object[] values = new Object[2];
                // Text goes through the annotated-string saver and the packed selection through
                // textRangeSaver, whose save side is kind 4, so the result nests both saved forms.
                values[0] = SaverUtils.saveValue(editorValue.text, SaverUtils.annotatedStringSaver, scope);
                long selection = editorValue.selection;
                TextRangeValue selectionValue = new TextRangeValue(selection);
                LayoutCompanion rangeCompanion = TextRangeValue.COMPANION;
                values[1] = SaverUtils.saveValue(selectionValue, SaverUtils.textRangeSaver, scope);
                return CollectionUtils.listOf(values);
            }
            case 8: {
                Composer composeScope = (Composer) obj;
                Composer composeScopeImpl;
                // Compose changed-flag check: when obj2 masked with 0xb equals 2 and the composer
                // reports skipping, the label is not emitted again; flags of 3 give 3 & 0xb = 3,
                // so the text is always drawn.
                if ((((Number) obj2).intValue() & 0xb) == 2 && (composeScopeImpl = composeScope).getSkipping()) {
                    composeScopeImpl.skipToGroupEnd();
                } else {
                    // Draws the fixed text "Next" with null, zero or false for every other styling
                    // argument, passing the trailing numbers unchanged to TextWidgets.text.
                    TextWidgets.text("Next", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composeScope,
                            6, 0, 65534);
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                FocusControl control = (FocusControl) obj;
                boolean enabled = (Boolean) obj2;
                Preconditions.checkParam(control, "$this$setterOrNop");
                // false selects Auto and true selects Manual, written straight into state.mode
                // rather than through a setMode call.
                SettingMode mode = !enabled ? auto : manual;
                control.state.mode.set(mode);
                return UnitValue.INSTANCE;
            }
            case 10: {
                CameraSession session = (CameraSession) obj;
                ((Boolean) obj2).booleanValue();
                Preconditions.checkParam(session, "<anonymous parameter 0>");
                return UnitValue.INSTANCE;
            }
            case 11: {
                TorchSwitch torch = (TorchSwitch) obj;
                boolean enabled = (Boolean) obj2;
                Preconditions.checkParam(torch, "$this$setterOrNop");
                // Torch power follows the boolean directly; the setter is reached through
                // TorchSwitchImpl, so any other TorchSwitch instance fails the cast.
                PowerState power = enabled ? PowerState.On : PowerState.Off;
                ((TorchSwitchImpl) torch).setState(power);
                return UnitValue.INSTANCE;
            }
            case 12: {
                Rect rect = (Rect) obj;
                ((Boolean) obj2).booleanValue();
                // Same shape as kind 10: the rectangle is checked and the boolean is ignored.
                Preconditions.checkParam(rect, "<anonymous parameter 0>");
                return UnitValue.INSTANCE;
            }
            case 13: {
                IsoControl control = (IsoControl) obj;
                boolean enabled = (Boolean) obj2;
                Preconditions.checkParam(control, "$this$setterOrNop");
                // Kinds 13 to 16 apply one rule to four control types: true sets Manual, false
                // sets Auto.
                control.setMode(!enabled ? auto : manual);
                return UnitValue.INSTANCE;
            }
            case 14: {
                ShutterControl control = (ShutterControl) obj;
                boolean enabled = (Boolean) obj2;
                Preconditions.checkParam(control, "$this$setterOrNop");
                control.setMode(!enabled ? auto : manual);
                return UnitValue.INSTANCE;
            }
            case 15: {
                WhiteBalanceControl control = (WhiteBalanceControl) obj;
                boolean enabled = (Boolean) obj2;
                Preconditions.checkParam(control, "$this$setterOrNop");
                control.setMode(!enabled ? auto : manual);
                return UnitValue.INSTANCE;
            }
            case 16: {
                FlashModeControl control = (FlashModeControl) obj;
                boolean enabled = (Boolean) obj2;
                Preconditions.checkParam(control, "$this$setterOrNop");
                control.setMode(!enabled ? auto : manual);
                return UnitValue.INSTANCE;
            }
            case 17:
                // Kind 17 turns power on and takes the mode from the boolean, as described on
                // applyPower.
                applyPower((FlashControl) obj, (Boolean) obj2);
                return UnitValue.INSTANCE;
            case 18:
                // Kind 18 falls to the default branch of applyPower, so the boolean sets power On
                // or Off.
                applyPower((FlashControl) obj, (Boolean) obj2);
                return UnitValue.INSTANCE;
            case 19: {
                String acc = (String) obj;
                ContextElement element = (ContextElement) obj2;
                Preconditions.checkParam(acc, "acc");
                Preconditions.checkParam(element, "element");
                // Joins elements into one string: starting from "" with elements A then B gives
                // "A" and then "A, B", so no leading separator appears.
                if (acc.length() == 0) {
                    return element.toString();
                }
                return acc + ", " + element;
            }
            case 20:
                // Kinds 20 and 21 both enter combine, which switches on kind again, so only kind
                // 20 keeps the interceptor last.
                return combine((ExecutionContext) obj, (ContextElement) obj2);
            case 21:
                return combine((ExecutionContext) obj, (ContextElement) obj2);
            case 22: {
                boolean flag = (Boolean) obj;
                ContextElement element = (ContextElement) obj2;
                // Returns the accumulator unchanged, so a fold with kind 22 yields its initial
                // flag whatever the elements are.
                return flag;
            }
            case 23:
                return Preconditions.isEqual(obj, obj2);
            case 24: {
                int count = ((Number) obj).intValue();
                ContextElement element = (ContextElement) obj2;
                // Counting fold: each element adds one, so folding three elements from 0 gives 3.
                return count + 1;
            }
            case 25: {
                ContextElement element = (ContextElement) obj2;
                // Returns the accumulator untouched, whatever the element is.
                return obj;
            }
            case 26: {
                ThreadLocalElement found = (ThreadLocalElement) obj;
                ContextElement element = (ContextElement) obj2;
                // Passes the found thread-local element through unchanged, null included.
                return found == null ? null : found;
            }
            default: {
                ThreadStateRecord state = (ThreadStateRecord) obj;
                ContextElement element = (ContextElement) obj2;
                // Reached by kind 27 and by any kind with no case above; the state record is
                // returned unchanged.
                return state;
            }
        }
    }
}
