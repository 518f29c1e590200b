/*
 * Maps three percentages to codes 1 to 3, not to the percentages themselves.
 */
package device.messages;

public enum HssPercentage {

    Percent100( 1 ),
    Percent50( 2 ),
    Percent25( 3 );

    public final int value;

    HssPercentage( final int value ) {
        this.value = value;
    }

}
