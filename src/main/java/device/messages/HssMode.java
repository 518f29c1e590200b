/*
 * Four modes, each with a value that is a distinct power of two.
 */
package device.messages;

public enum HssMode {

    Normal( 1 ),
    Freeze( 2 ),
    HssEnergy( 4 ),
    HssIntensity( 8 );

    public final int value;

    HssMode( final int value ) {
        this.value = value;
    }

}
