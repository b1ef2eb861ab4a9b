// Stand-in for the VPN SDK (stubs/): the VPN backend. There is no server: the countries come from the data file
// countries.json beside this class (documentation addresses, never contacted), login and credentials are local.
package app.sdk.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.sdk.tasks.Task;

import app.sdk.tasks.Task;
import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.data.Country;
import com.anchorfree.partner.api.response.AvailableCountries;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

import com.anchorfree.sdk.SessionConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Backend {
    public final Context context;
    public volatile String token;

    public Backend(Context context) {
        this.context = context;
    }

    /** Login: gives a token, or an error without a network. */
    public void f(final AuthMethod auth, final Callback callback) {
        Task.call(() -> {
            requireNetwork();
            token = auth.type + ":" + UUID.randomUUID();
            return token;
        }, Task.BACKGROUND_EXECUTOR).continueWith(new c.b.f.b_2(callback), Task.CALLBACK_EXECUTOR, null);
    }

    /** Logged in. */
    public boolean a() {
        return token != null;
    }

    /** The countries with servers, as AvailableCountries. */
    public void d(final Callback callback) {
        Task.call(() -> {
            requireNetwork();
            requireLogin();
            List<Country> countries = new ArrayList<>();
            for (JSONObject entry : entries()) {
                countries.add(new Country(entry.getString("code"), entry.getInt("servers")));
            }
            return new AvailableCountries(countries);
        }, Task.BACKGROUND_EXECUTOR).continueWith(new c.b.f.b_2(callback), Task.CALLBACK_EXECUTOR, null);
    }

    /** The server entry of a country, or the first listed one for an empty code; null when none. */
    public JSONObject server(String country) throws Exception {
        for (JSONObject entry : entries()) {
            if (country.isEmpty() || entry.getString("code").equals(country)) {
                return entry;
            }
        }
        return null;
    }

    /** Session credentials for a config. */
    public Task credentials(final SessionConfig config) {
        return Task.call(() -> {
            requireLogin();
            return token + "@" + config.country + "/" + config.transport;
        }, Task.BACKGROUND_EXECUTOR);
    }

    public List<JSONObject> entries() throws Exception {
        try (InputStream in = Backend.class.getResourceAsStream("countries.json")) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<JSONObject> entries = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                entries.add(array.getJSONObject(i));
            }
            return entries;
        }
    }

    public void requireLogin() throws VpnException {
        if (token == null) {
            throw new VpnException("Not logged in", new IllegalStateException("Not logged in"));
        }
    }

    public void requireNetwork() throws VpnException {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            throw new VpnException("Network unavailable", new java.io.IOException("Network Exception Error. Internet Connection Might be Down or Poor"));
        }
    }
}
