/*
 * Six power modes whose value runs from 0 to 5 in declaration order, matching ordinal().
 */
package device.messages;

public enum PowerModeKind {

    Free( 0 ),
    Proportional( 1 ),
    FlickerFree( 2 ),
    Min( 3 ),
    Max( 4 ),
    ProportionalMax( 5 );

    public final int value;

    PowerModeKind( final int value ) {
        this.value = value;
    }

}
