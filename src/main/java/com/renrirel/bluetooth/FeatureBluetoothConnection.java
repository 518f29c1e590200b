/*
 * Exposes one shared, stateless Feature instance with no data or behaviour; the private
 * constructor blocks other copies.
 */
package com.renrirel.bluetooth;

import features.Feature;

public final class FeatureBluetoothConnection implements Feature {
    public static final FeatureBluetoothConnection instance = new FeatureBluetoothConnection();

    private FeatureBluetoothConnection() {
    }
}
