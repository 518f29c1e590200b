/*
 * Dependency-injection provider that builds a new CalibrationRepository on every get call, taking
 * one value from each of nine injected providers and passing them to the constructor.
 */
package app.calibration;

import android.content.Context;
import androidx.work.WorkManager;
import com.google.firebase.database.FirebaseDatabase;
import com.renrirel.capture.calibration.repository.source.AssetCalibrationReader;
import com.renrirel.capture.calibration.repository.source.CalibrationLocalSource;
import com.renrirel.capture.calibration.repository.source.CalibrationStorageHolder;
import providers.ServiceProvider;
import auth.FirebaseAuthenticator;
import config.BuildConfigProvider;
import javax.inject.Provider;

public final class CalibrationRepositoryFactory implements ServiceProvider {
    public final Provider authenticatorProvider;
    public final Provider assetReaderProvider;
    public final Provider buildConfigProvider;
    public final Provider deviceInfoLoggerProvider;
    public final Provider dispatcherProvider;
    public final Provider localSourceProvider;
    public final Provider repositoryProvider;
    public final Provider schedulerProvider;
    public final Provider storageHolderProvider;

    /**
     * Parameter order differs from field declaration order, so callers must pass the providers in
     * the order of this signature.
     */
    public CalibrationRepositoryFactory(Provider storageHolder, Provider localSource, Provider repository,
                                     Provider authenticator, Provider assetReader, Provider deviceInfoLogger,
                                     Provider buildConfig, Provider scheduler, Provider dispatcher) {
        this.storageHolderProvider = storageHolder;
        this.localSourceProvider = localSource;
        this.repositoryProvider = repository;
        this.authenticatorProvider = authenticator;
        this.assetReaderProvider = assetReader;
        this.deviceInfoLoggerProvider = deviceInfoLogger;
        this.buildConfigProvider = buildConfig;
        this.schedulerProvider = scheduler;
        this.dispatcherProvider = dispatcher;
    }

    @Override
    public final Object get() {
        // Each cast fails with ClassCastException if a provider is bound to the wrong type. The
        // provider named repositoryProvider supplies the default calibration source.
        CalibrationStorageHolder storageHolder = (CalibrationStorageHolder) storageHolderProvider.get();
        CalibrationLocalSource localSource = (CalibrationLocalSource) localSourceProvider.get();
        com.renrirel.capture.calibration.repository.source.CalibrationRepository defaults = (com.renrirel.capture.calibration.repository.source.CalibrationRepository) repositoryProvider.get();
        FirebaseAuthenticator authenticator = (FirebaseAuthenticator) authenticatorProvider.get();
        AssetCalibrationReader assetReader = (AssetCalibrationReader) assetReaderProvider.get();
        // The BuildConfigProvider comes from deviceInfoLoggerProvider, the FirebaseDatabase from
        // buildConfigProvider, the Context from schedulerProvider and the WorkManager from
        // dispatcherProvider. Each of those providers must therefore be bound to the type cast
        // here, whatever its field name says.
        BuildConfigProvider buildConfig = (BuildConfigProvider) deviceInfoLoggerProvider.get();
        FirebaseDatabase database = (FirebaseDatabase) buildConfigProvider.get();
        Context context = (Context) schedulerProvider.get();
        WorkManager workManager = (WorkManager) dispatcherProvider.get();

        // Nothing is cached here, so each get call yields a separate repository even if the
        // providers return shared objects.
        return new CalibrationRepository(
            storageHolder, localSource, defaults, authenticator, assetReader, buildConfig, database, context, workManager
        );
    }
}
