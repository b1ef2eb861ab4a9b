// Stand-in for the VPN SDK (stubs/): an initialised SDK instance, registered by name. It builds the VPN, the backend,
// the connection test service, the tracker's remote config and the SDK's config storage.
package app.sdk.connection;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.core.tracking.Tracker;
import app.sdk.tasks.Task;

import com.anchorfree.sdk.RemoteConfigLoader;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class u6 {
    public static final Map<String, u6> a = new ConcurrentHashMap<>();

    public final Backend backend;
    public final EventPipe events = new EventPipe();
    public final e4 vpn;
    public final ConnectionTestService testService;
    public final SharedPreferences storage;
    public final ConfigRepository configRepository;
    public final RemoteConfigLoader remoteConfig;

    public u6(Context context) {
        backend = new Backend(context.getApplicationContext());
        vpn = new e4(backend, events);
        testService = new ConnectionTestService(() -> vpn.session, events, () -> vpn,
                Executors.newSingleThreadScheduledExecutor(runnable -> {
                    Thread thread = new Thread(runnable, "connection-test");
                    thread.setDaemon(true);
                    return thread;
                }));
        storage = context.getSharedPreferences("sdk", Context.MODE_PRIVATE);
        configRepository = new ConfigRepository(storage);
        // The setting "sdk:config:file" names the remote config file.
        File source = new File(storage.getString("sdk:config:file", new File(context.getFilesDir(), "sdk_config.json").getPath()));
        remoteConfig = new RemoteConfigLoader("tracking", storage, source);
        remoteConfig.load().continueWithTask(task -> configRepository.trackingConfig(), Task.BACKGROUND_EXECUTOR, null)
                .continueWith(task -> Tracker.INSTANCE.config = (String) task.getResult(), Task.CALLBACK_EXECUTOR, null);
    }

    /** The instance of that name, created on first use. */
    public static synchronized u6 init(Context context, String name) {
        u6 instance = a.get(name);
        if (instance == null) {
            instance = new u6(context);
            a.put(name, instance);
        }
        return instance;
    }

    /** The VPN. */
    public b7 a() {
        return vpn;
    }

    /** The backend. */
    public Backend b() {
        return backend;
    }
}
