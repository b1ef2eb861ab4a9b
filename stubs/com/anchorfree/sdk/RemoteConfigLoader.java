// Stand-in for the VPN SDK (stubs/): loads a remote config file and stores it under "sdk:config:extra:<key>".
package com.anchorfree.sdk;

import android.content.SharedPreferences;

import app.sdk.connection.ConfigDownloader;
import app.sdk.tasks.Task;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class RemoteConfigLoader {
    public final String key;
    public final SharedPreferences storage;
    public final File source;
    /** The last failure, null after a good load. */
    public volatile Throwable lastError;

    public RemoteConfigLoader(String key, SharedPreferences storage, File source) {
        this.key = key;
        this.storage = storage;
        this.source = source;
    }

    public Task load() {
        return new ConfigDownloader(this).download(new FilesObject(source));
    }

    public void onFileReceived(File file, FilesObject request) throws IOException {
        String config = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        storage.edit().putString("sdk:config:extra:" + key, config).commit();
        lastError = null;
    }

    public static class FilesObject {
        public final File file;

        public FilesObject(File file) {
            this.file = file;
        }
    }
}
