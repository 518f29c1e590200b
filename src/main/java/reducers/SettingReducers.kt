package reducers

import coercion.AggregateSettingKt

/** The name FlashGroupLambda uses for the defaults of [settings.AggregateSetting]. */
object SettingReducers {
    /** [AggregateSettingKt.coerceIntoRange]: the coercion an aggregate gets when none is given. */
    @JvmField
    val DEFAULT: Function1<Any?, Any?> = AggregateSettingKt.coerceIntoRange
}
