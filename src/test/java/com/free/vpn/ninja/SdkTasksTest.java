/*
 * Tests three SDK pieces without a running VPN. ProbeReportTask.buildBundle turns test results, a
 * server location and optional probe info into a bundle whose "notes" string is JSON.
 * ConfigRepository and RemoteConfigLoader share one SharedPreferences: the loader stores a file's
 * content under a key that the repository reads back. ParcelableStub writes nothing into a parcel.
 * finish waits for each Task and fails on a timeout or a fault, so load errors are checked through
 * lastError instead.
 */
package com.free.vpn.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;

import app.sdk.connection.ConfigRepository;
import app.sdk.connection.ConnectionTestService.ProbeInfo;
import app.sdk.connection.ConnectionTestService.ProbeReportTask;
import app.sdk.connection.ConnectionTestService.TestResult;
import app.sdk.connection.ParcelableStub;
import app.sdk.core.data.ServerLocation;
import app.sdk.tasks.Task;

import com.anchorfree.sdk.RemoteConfigLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.List;

/** VPN service rules: the probe report's bundle, the remote config download, the parcel. */
@RunWith(RobolectricTestRunner.class)
public class SdkTasksTest {

    @Test
    public void probeReportBundleRules() throws Exception {
        TestResult ok = new TestResult(true, 40, 1, 0);
        ok.serverIp = "192.0.2.16";
        TestResult failed = new TestResult(false, 10, 2, 0);
        failed.error = "Not connected: IDLE";
        // One success and one failure give counts of 1, 1 and 2. ServerLocation.NONE with null
        // probe info gives an empty connection_start_at and no "country" key.
        Bundle none = new ProbeReportTask(List.of(ok, failed), ServerLocation.NONE, null).buildBundle();
        JSONObject notes = new JSONObject(none.getString("notes"));
        assertEquals("", notes.getString("connection_start_at"));
        assertFalse(notes.has("country"));
        assertEquals(1, notes.getInt("success_attempts"));
        assertEquals(1, notes.getInt("failed_attempts"));
        assertEquals(2, notes.getInt("total_attempts"));
        assertEquals("192-0-2-16", notes.getJSONArray("attempts").getJSONObject(0).getString("server_ip"));
        assertFalse(notes.getJSONArray("attempts").getJSONObject(1).has("server_ip"));

        // The location's first value appears as "caid" at the top level of the bundle. Its second
        // value appears as text in connection_start_at, so 1234L becomes "1234".
        ServerLocation location = new ServerLocation("ca-1", 1234L);
        Bundle started = new ProbeReportTask(List.of(ok), location, new ProbeInfo("gb", "hydra")).buildBundle();
        notes = new JSONObject(started.getString("notes"));
        assertEquals("ca-1", started.getString("caid"));
        assertEquals("1234", notes.getString("connection_start_at"));
        assertEquals("gb", notes.getString("country"));
        assertEquals("hydra", notes.getString("transport"));
    }

    @Test
    public void remoteConfigDownloadFailsOrIsStoredAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences storage = context.getSharedPreferences("sdk", Context.MODE_PRIVATE);
        ConfigRepository repository = new ConfigRepository(storage);
        // Nothing is stored yet, so trackingConfig completes with "".
        assertEquals("", finish(repository.trackingConfig()).getResult());

        // A missing file ends in NoSuchFileException, and a directory ends in a general
        // IOException. Both tasks still finish without a fault, and neither stores anything.
        RemoteConfigLoader missing = new RemoteConfigLoader("tracking", storage, new File(context.getFilesDir(), "none.json"));
        finish(missing.load());
        assertTrue(String.valueOf(missing.lastError), missing.lastError instanceof NoSuchFileException);
        RemoteConfigLoader unreadable = new RemoteConfigLoader("tracking", storage, context.getCacheDir());
        finish(unreadable.load());
        assertTrue(String.valueOf(unreadable.lastError), unreadable.lastError instanceof java.io.IOException);
        assertFalse(storage.contains("sdk:config:extra:tracking"));

        File file = new File(context.getFilesDir(), "sdk_config.json");
        String json = "{\"events\":[\"connection_probe\"]}";
        Files.writeString(file.toPath(), json);
        RemoteConfigLoader loader = new RemoteConfigLoader("tracking", storage, file);
        finish(loader.load());
        assertNull(loader.lastError);
        // The content is stored unchanged under "sdk:config:extra:tracking", the key built from
        // the loader's name "tracking".
        assertEquals(json, storage.getString("sdk:config:extra:tracking", null));
        // The repository reads the same key, so it returns what the loader stored.
        assertEquals(json, finish(repository.trackingConfig()).getResult());
    }

    @Test
    public void parcelableStubWritesAndReadsNothing() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new ParcelableStub(), 0);
        // The int written after the stub shows that reading the stub consumes nothing of its own:
        // 7 is read next.
        parcel.writeInt(7);
        parcel.setDataPosition(0);
        assertTrue(parcel.readParcelable(ParcelableStub.class.getClassLoader()) instanceof ParcelableStub);
        assertEquals(7, parcel.readInt());
        parcel.recycle();
    }

    static Task finish(Task task) throws Exception {
        // The wait is bounded by 5000 so that a task that never completes fails the test instead
        // of hanging it.
        assertTrue("task finished", task.waitForCompletion(5000));
        assertFalse(String.valueOf(task.getError()), task.isFaulted());
        return task;
    }
}
