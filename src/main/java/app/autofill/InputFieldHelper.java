/*
 * Helper for autofill and card UI, packed into one class that acts as a transform, a value
 * supplier and a card backend. isSensitiveInput classifies a view by running a chain of input-type
 * and text checks, including a Luhn test, and stops at the first match. Each check runs under
 * CrashGuard, so a throw switches off later checks instead of reaching the caller. Other methods
 * handle shared preferences, the locale list, rounded-card radius and shadow padding, and a
 * reflective display-list refresh whose lookup state is cached in static fields.
 */
package app.autofill;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.LocaleList;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import card.CardBackend;

import config.ConfigStore;
import config.ConfigStores;
import config.ValueSupplier;

import function.Transform;

import guard.CrashGuard;

import intl.AppLocale;
import intl.AppLocaleList;
import intl.PlatformLocale;

import shadow.RoundedCardDrawable;
import shadow.ShadowPadding;

import support.CardHolder;
import support.Settings;
import support.SettingsSupplier;

import app.ui.IntValue;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import mappers.IndexedMapper;

/**
 * Implements three unrelated interfaces; apply, get and the card methods are the entry points
 * those interfaces' callers reach.
 */
public final class InputFieldHelper implements Transform, ValueSupplier, CardBackend {
    // The hidden View members that refreshDisplayList looks up once, and whether it gave up.
    private static boolean displayListLookedUp;
    private static boolean displayListFailed;
    private static Method updateDisplayListIfDirty;
    private static Field recreateDisplayList;

    /**
     * Separate instances of the same class, so the CrashGuard checks keyed on an instance, as in
     * hasValidCardNumber, can disable one instance without affecting the others.
     */
    public static final InputFieldHelper sensitiveDetector = new InputFieldHelper();
    public static final InputFieldHelper cardDetector = new InputFieldHelper();
    public static final InputFieldHelper emailDetector = new InputFieldHelper();
    public static final InputFieldHelper cardPadding = new InputFieldHelper();
    public static final InputFieldHelper localeProvider = new InputFieldHelper();
    public static final IndexedMapper INT_ZERO_MAPPER = new IndexedMapper(0);
    public static final IndexedMapper INT_ONE_MAPPER = new IndexedMapper(1);

    // True for password, card number, person name, postal address, phone and e-mail fields
    public static final boolean isSensitiveInput(View view) {
        // A class-level crash mark makes every call return false without inspecting the view.
        if (CrashGuard.isCrashing(InputFieldHelper.class)) return false;
        try {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                boolean sensitive = false;
                // Every check below is guarded by the same sensitiveDetector key, so once one
                // check throws and is reported, all later checks are skipped and the result stays
                // false.
                if (!CrashGuard.isCrashing(sensitiveDetector)) {
                    try {
                        // The input type must be exactly equal here, so a type with any extra flag
                        // bits set does not match.
                        sensitive = textView.getInputType() == 128
                                || textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                    } catch (Throwable e) {
                        CrashGuard.handle(e, sensitiveDetector);
                    }
                }
                if (!sensitive) {
                    // Called on sensitiveDetector, so a failure inside the Luhn test disables the
                    // remaining checks too.
                    sensitive = sensitiveDetector.hasValidCardNumber(textView);
                }
                // person name
                if (!sensitive && !CrashGuard.isCrashing(sensitiveDetector)) {
                    try {
                        sensitive = isTextVariation(textView.getInputType(), 96);
                    } catch (Throwable e) {
                        CrashGuard.handle(e, sensitiveDetector);
                    }
                }
                // postal address
                if (!sensitive && !CrashGuard.isCrashing(sensitiveDetector)) {
                    try {
                        sensitive = isTextVariation(textView.getInputType(), 112);
                    } catch (Throwable e) {
                        CrashGuard.handle(e, sensitiveDetector);
                    }
                }
                // phone
                if (!sensitive && !CrashGuard.isCrashing(sensitiveDetector)) {
                    try {
                        // Exact equality again: a phone type combined with any flag bit is not
                        // counted here.
                        sensitive = textView.getInputType() == 3;
                    } catch (Throwable e) {
                        CrashGuard.handle(e, sensitiveDetector);
                    }
                }
                // e-mail, by input type or by the current text
                if (!sensitive && !CrashGuard.isCrashing(sensitiveDetector)) {
                    try {
                        if (isTextVariation(textView.getInputType(), 32)) {
                            sensitive = true;
                        } else {
                            // Fallback when the input type says nothing: non-empty current text
                            // that fully matches the platform e-mail pattern marks the field
                            // sensitive, whatever its declared type.
                            ChannelValueB channelValue = ChannelValueB.INSTANCE;
                            String text = ChannelValueB.getText(textView);
                            if (text != null && text.length() != 0) {
                                sensitive = Patterns.EMAIL_ADDRESS.matcher(text).matches();
                            }
                        }
                    } catch (Throwable e) {
                        CrashGuard.handle(e, sensitiveDetector);
                    }
                }
                if (!sensitive) {
                    return false;
                }
                return true;
            }
            return false;
        } catch (Throwable e) {
            // Errors outside the individual guards, such as in the type check or the cast, mark
            // the whole class as crashing, which turns every later call into a quick false.
            CrashGuard.handle(e, InputFieldHelper.class);
            return false;
        }
    }

    // True when the type is of the text class (or has no class) and carries the given variation
    private static boolean isTextVariation(int inputType, int variation) {
        // Example: inputType 33 gives class 33 & 0xf = 1 (text) and variation 33 & 0xff0 = 32, so
        // it matches variation 32 and no other. A type with class bits 0 also qualifies.
        int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        return (inputClass == InputType.TYPE_CLASS_TEXT || inputClass == InputType.TYPE_NULL)
                && (inputType & InputType.TYPE_MASK_VARIATION) == variation;
    }

    /**
     * Removes every key through one editor; apply() writes asynchronously, so a read from disk
     * right afterwards may still see the old values.
     */
    public static void clearPreferences(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static final SharedPreferences getSignInSessionPreferences(Context context, String sessionId) {
        // One preferences file per session id, formed by inserting the id into the fixed name;
        // mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(String.format("com.google.firebase.auth.internal.browserSignInSessionStore.%s", sessionId), 0);
    }

    @Override
    public Object apply(Object value) {
        // Throws ClassCastException for a non-Number, and truncates fractions, so 2.9 becomes
        // IntValue(2).
        int intValue = ((Number) value).intValue();
        return new IntValue(intValue);
    }

    public AppLocaleList getLocales() {
        // Two passes keep the platform's default order: each Locale is wrapped in a
        // PlatformLocale, then each wrapper in an AppLocale. An empty default list gives an empty
        // AppLocaleList.
        LocaleList localeList = LocaleList.getDefault();
        ArrayList localeWrappers = new ArrayList();
        for (int i = 0; i < localeList.size(); i++) {
            Locale locale = localeList.get(i);
            localeWrappers.add(new PlatformLocale(locale));
        }
        int capacity = localeWrappers.size();
        ArrayList localeItems = new ArrayList(capacity);
        int size = localeWrappers.size();
        for (int i = 0; i < size; i++) {
            PlatformLocale wrapper = (PlatformLocale) localeWrappers.get(i);
            localeItems.add(new AppLocale(wrapper));
        }
        return new AppLocaleList(localeItems);
    }

    public float getCornerRadius(CardHolder metrics) {
        // Assumes the card background is a RoundedCardDrawable, and throws ClassCastException
        // otherwise; the same holds for getShadowSize and setCardRadius.
        return ((RoundedCardDrawable) (Drawable) metrics.background).radius;
    }

    public float getShadowSize(CardHolder metrics) {
        return ((RoundedCardDrawable) (Drawable) metrics.background).shadowSize;
    }

    // Luhn check on the text with whitespace removed
    public boolean hasValidCardNumber(TextView view) {
        // Keyed on the receiving instance, so a throw here disables only that instance's card
        // checks.
        if (CrashGuard.isCrashing(this)) return false;
        try {
            ChannelValueB channelValue = ChannelValueB.INSTANCE;
            String text = ChannelValueB.getText(view);
            // All whitespace is stripped first, so "1234 5678 9012" is checked as 12 digits; a
            // null text makes the matcher throw, which the catch turns into false.
            Pattern pattern = Pattern.compile("\\s");
            String digitsOnly = pattern.matcher(text).replaceAll("");
            int length = digitsOnly.length();
            boolean valid = false;
            // Lengths below 12 or above 19 return false without running the checksum.
            if (length >= 12 && length <= 19) {
                int sum = 0;
                boolean doubleDigit = false;
                // Walks from the rightmost digit and doubles every second one; a doubled 7 gives
                // 14, folded to 14 % 10 + 1 = 5, the same as subtracting 9.
                for (int i = length - 1; i >= 0; i--) {
                    char ch = digitsOnly.charAt(i);
                    // Any non-digit left after whitespace removal, such as a dash, rejects the
                    // text at once.
                    if (!Character.isDigit(ch)) return false;
                    int digit = Character.digit((int) ch, 10);
                    if (digit >= 0) {
                        if (doubleDigit) {
                            digit *= 2;
                            if (digit > 9) {
                                digit = digit % 10 + 1;
                            }
                        }
                        sum += digit;
                        doubleDigit = !doubleDigit;
                    } else {
                        throw new IllegalArgumentException("Char " + ch + " is not a decimal digit");
                    }
                }
                // Valid only when the total is a multiple of 10, for example a sum of 60.
                if (sum % 10 == 0) {
                    valid = true;
                }
            }
            return valid;
        } catch (Throwable e) {
            CrashGuard.handle(e, this);
            return false;
        }
    }

    public void setCardRadius(CardHolder metrics, float radius) {
        RoundedCardDrawable cardDrawable = (RoundedCardDrawable) (Drawable) metrics.background;
        boolean useCompatPadding = ((CardView) metrics.view).getUseCompatPadding();
        boolean useRounded = metrics.preventsCornerOverlap();
        // The drawable is rebuilt and invalidated only when the radius or either flag actually
        // differs, so repeated calls with the same values skip the redraw.
        if (radius != cardDrawable.radius || cardDrawable.useCompatPadding != useCompatPadding
                || cardDrawable.preventCornerOverlap != useRounded) {
            cardDrawable.radius = radius;
            cardDrawable.useCompatPadding = useCompatPadding;
            cardDrawable.preventCornerOverlap = useRounded;
            cardDrawable.updateBounds(null);
            cardDrawable.invalidateSelf();
        }
        // Without compat padding no shadow space is reserved, so all four paddings are zeroed.
        if (!((CardView) metrics.view).getUseCompatPadding()) {
            metrics.setShadowPadding(0, 0, 0, 0);
            return;
        }
        RoundedCardDrawable drawableState = (RoundedCardDrawable) (Drawable) metrics.background;
        float radius2 = drawableState.radius;
        float shadow = drawableState.shadowSize;
        // Rounding up keeps the padding at least as large as the computed shadow extent; 3.2
        // becomes 4. Left and right share one value, and top and bottom share another.
        int horizontal = (int) Math.ceil(ShadowPadding.horizontalPadding(radius2, shadow, metrics.preventsCornerOverlap()));
        int vertical = (int) Math.ceil(ShadowPadding.verticalPadding(radius2, shadow, metrics.preventsCornerOverlap()));
        metrics.setShadowPadding(horizontal, vertical, horizontal, vertical);
    }

    // Forces a display list rebuild through hidden View members; gives up for good on any failure
    public void refreshDisplayList(View view) {
        try {
            if (!displayListLookedUp) {
                // The flag is set before the lookup, so a failed or partial lookup is never
                // retried; fields that were not found stay null and their steps are skipped.
                displayListLookedUp = true;
                // Fetches Class.getDeclaredMethod itself and invokes it on View.class; new
                // Class[0].getClass() supplies the Class[] type of its varargs parameter.
                Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                updateDisplayListIfDirty = (Method) getDeclaredMethod.invoke(View.class, "updateDisplayListIfDirty", new Class[0]);
                Method getDeclaredField = Class.class.getDeclaredMethod("getDeclaredField", String.class);
                recreateDisplayList = (Field) getDeclaredField.invoke(View.class, "mRecreateDisplayList");
                AccessibleObject method = updateDisplayListIfDirty;
                if (method != null) {
                    method.setAccessible(true);
                }
                AccessibleObject field = recreateDisplayList;
                if (field != null) {
                    field.setAccessible(true);
                }
            }
            // The boolean field is set on this view before the method runs on the same view;
            // either step is skipped when its member was not found.
            Field field = recreateDisplayList;
            if (field != null) {
                field.setBoolean(view, true);
            }
            Method method = updateDisplayListIfDirty;
            if (method != null) {
                method.invoke(view);
            }
        } catch (Throwable throwable) {
            // Any failure, during the lookup or the calls, is swallowed and recorded in this flag.
            displayListFailed = true;
        }
    }

    @Override
    public Object get() {
        ConfigStore unused = ConfigStores.DEFAULT;
        // Throws NullPointerException if the supplier returns null; the stored entry is then cast
        // to Long and unboxed, so a null or non-Long entry also throws.
        Objects.requireNonNull((Settings) SettingsSupplier.INSTANCE.get());
        return ((Long) Settings.entry.read()).longValue();
    }

    public long getCurrentTime() {
        // Wall-clock milliseconds since the epoch, which can jump when the device clock changes.
        return System.currentTimeMillis();
    }
}
