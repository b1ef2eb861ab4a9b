// Stand-in for the VPN SDK (stubs/): fetches a remote config file for its loader. The remote is a local file:
// the "download" copies it, and a missing file is a failed download.
package app.sdk.connection;

import app.sdk.core.logging.Logger;
import app.sdk.tasks.Task;

import com.anchorfree.sdk.RemoteConfigLoader;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ConfigDownloader {
    public static final Logger LOGGER = new Logger("ConfigDownloader");

    public final RemoteConfigLoader owner;

    public ConfigDownloader(RemoteConfigLoader owner) {
        this.owner = owner;
    }

    public Task download(final RemoteConfigLoader.FilesObject files) {
        return Task.call(() -> {
            File copy = File.createTempFile("config", ".json");
            Files.copy(files.file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return copy;
        }, Task.BACKGROUND_EXECUTOR).continueWith(new FileResponseHandler(this, files), Task.CALLBACK_EXECUTOR, null);
    }

    public void fail(Throwable throwable) {
        owner.lastError = throwable;
        LOGGER.error(throwable);
    }
}
