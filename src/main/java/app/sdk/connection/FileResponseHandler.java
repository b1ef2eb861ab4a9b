/*
 * Continuation that handles a config file download for a ConfigDownloader. A faulted task passes
 * its error to fail. Otherwise the downloaded File and the request go to the owner's
 * onFileReceived, and any throwable from that also goes to fail. It always returns null.
 */
package app.sdk.connection;

import app.sdk.tasks.Continuation;
import app.sdk.tasks.Task;

import com.anchorfree.sdk.RemoteConfigLoader;

import java.io.File;
import java.util.Objects;

public final class FileResponseHandler implements Continuation {

    public final ConfigDownloader uploader;
    public final RemoteConfigLoader.FilesObject request;

    @Override
    public Object then(Task task) {
        ConfigDownloader uploader = this.uploader;
        RemoteConfigLoader.FilesObject request = this.request;
        if (task.isFaulted()) {
            ConfigDownloader.LOGGER.debug("Got response for: %s error: %s", uploader.owner.key, task.getError());
            uploader.fail(task.getError());
        } else {
            File file = (File) task.getResult();
            // A null result throws here, outside the try below, so fail is not called for it.
            Objects.requireNonNull(file);
            ConfigDownloader.LOGGER.debug("Got response for: %s length: %d", uploader.owner.key, file.length());
            try {
                uploader.owner.onFileReceived(file, request);
            } catch (Throwable throwable) {
                ConfigDownloader.LOGGER.error(throwable);
                uploader.fail(throwable);
            }
        }
        return null;
    }

    public FileResponseHandler(ConfigDownloader downloader, RemoteConfigLoader.FilesObject filesObject) {
        this.uploader = downloader;
        this.request = filesObject;
    }
}
