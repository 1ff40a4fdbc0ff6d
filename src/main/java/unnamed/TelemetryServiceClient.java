/*
 * Play services client for the client telemetry service. It passes its own service id to the base
 * client, sets a minimum services version, lists required features and turns the bound binder into
 * a service interface. Its start action and descriptor name the service for binding.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Class used to communicate with the Telemetry Service.
 *
 */
public final class TelemetryServiceClient extends GmsClientBase {

    public final TelemetryOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ClientConfig clientConfig,
            TelemetryOptions options, ConnectionListener connectionListener, ConnectionListener failureListener) {
        super(context, looper, 270, clientConfig, connectionListener, failureListener);
        this.options = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // No binder means no interface, so null comes back.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface(
                "com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A same-process binder that already exposes the expected type is used as is; otherwise
        // the remote binder is wrapped in a proxy.
        if (localInterface instanceof TelemetryServiceProxy) {
            return localInterface;
        }
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", (byte) 0);
    }

    @Override
    public final FeatureDescriptor[] getRequiredFeatures() {
        return FeatureConstants.TELEMETRY_FEATURES;
    }

    @Override
    public final Bundle buildExtras() {
        // Fails with NullPointerException if options is null; the extras themselves are always an
        // empty Bundle.
        this.options.getClass();
        return new Bundle();
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean usesTelemetry() {
        return true;
    }
}
