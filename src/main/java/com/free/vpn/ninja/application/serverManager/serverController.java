/*
 * Fragment for the server-picking screen. onCreateView copies the "type_response" argument into
 * the static ServerTabFragment flag and loads two tab icons. It then calls setupWindow, which
 * creates a BackNavigator with a QuitListener and subscribes a PagerReloadListener to the shared
 * CountryListHolder, before binding views and building the pager through setupPager. setupPager
 * runs again each time the holder reports ON_LOAD_LIST. When the "ads" preference is false, an
 * interstitial is created and preloaded; QuitListener shows it after back navigation and then
 * requests the next one.
 */
package com.free.vpn.ninja.application.serverManager;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.Fragment;

import app.server.ui.BackNavigationListener;
import app.server.ui.BackNavigator;
import app.server.ui.CountryListHolder;
import app.server.ui.ServerAdsClickListener;
import app.server.ui.ServerTabFragment;
import app.server.ui.ServerTabPagerAdapter;
import app.server.ui.TabConfigurator;

import app.connection.state.UiEvent;
import app.connection.view.EventHandler;
import app.components.AppComponents;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.free.vpn.ninja.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

//====================================================================================================================
public class serverController extends Fragment
//====================================================================================================================
        {
        /**
         * Created in setupWindow with a QuitListener as its event handler.
         */
        public BackNavigator backNavigator;
        /**
         * Shared CountryListHolder.instance. setupWindow overwrites its single listener field, so
         * only the most recently set-up controller receives its reload events.
         */
        public CountryListHolder serverRegistry;
        /**
         * Found in onCreateView before setupPager runs. setupPager also publishes it through the
         * static ServerTabFragment.pager.
         */
        public ViewPager2 pager;
        public TabLayout tabLayout;
        public LinearLayout fastLocation;
        /**
         * Copied from the "type_response" argument. It stays false when the fragment has no
         * arguments.
         */
        public boolean choosingDefaultServer = false;
        /**
         * Index 0 holds the flag drawable and index 1 the bookmark drawable, both filled in
         * onCreateView.
         */
        public Drawable[] icons = new Drawable[2];
        public SharedPreferences prefs;
        public boolean flagsLoaded = false;

        //----------------------------------------------------------------------------------------------------------------
        public void setupWindow()
//----------------------------------------------------------------------------------------------------------------
        {
        // Stores this instance in the shared AppComponents singleton, replacing any instance
        // stored earlier.
        AppComponents.instance.serverController = this;
        EventHandler listener = new QuitListener();
        this.backNavigator = new BackNavigator(getActivity(), listener);

        // Drawing the system bar background and clearing translucency are both needed for
        // setStatusBarColor to take effect.
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getActivity().getResources().getColor(R.color.colorPrimary));

        // Must be assigned before setupPager, which hands serverRegistry to the adapter.
        this.serverRegistry = CountryListHolder.instance;
        EventHandler reloadListener = new PagerReloadListener();
        this.serverRegistry.listener = reloadListener;
        }

        //----------------------------------------------------------------------------------------------------------------
        public class PagerReloadListener implements EventHandler
//----------------------------------------------------------------------------------------------------------------
        {
        /**
         * The event payload is not read; only the event type decides what happens.
         */
        @Override
        public void handleEvent(final List<Object> data, final UiEvent type)
        {
        // Other event types are ignored. setupPager also runs in onCreateView, so this call rebuilds the
        // adapter when the holder reports a loaded list.
        if (type.equals(UiEvent.ON_LOAD_LIST))
        {
        serverController.this.setupPager();
        }
        }
        }

        //----------------------------------------------------------------------------------------------------------------
        public class QuitListener implements EventHandler
//----------------------------------------------------------------------------------------------------------------
        {
        /**
         * The payload is ignored here as well; the event type alone decides.
         */
        @Override
        public void handleEvent(final List<Object> data, final UiEvent type)
        {
        if (type.equals(UiEvent.GENERIC_QUIT) )
        {
        // Only GENERIC_QUIT is handled. adLoader stays null unless the "ads" preference was false
        // when onCreateView ran.
        serverController.this.getActivity().onBackPressed();

        // the interstitial only exists when ads are enabled
        if (adLoader != null)
        {
        // The loaded ad is shown before the next one is requested; a load first would discard it.
        adLoader.show();


        // The same InterstitialAd object is reused, so the next GENERIC_QUIT shows the ad from
        // this request if it has finished loading.
        adLoader.loadAd(new AdRequest.Builder().build());
        }

        }
        }
        }


        //----------------------------------------------------------------------------------------------------------------
        @Override
        public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
//----------------------------------------------------------------------------------------------------------------
        {
        View view;
      super.onCreate( savedInstanceState );

        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        view = inflater.inflate(R.layout.server_view, null );

        // ServerTabFragment.choosingDefaultServer is static, so it is reset to false when
        // mArguments is null rather than keeping the value from an earlier screen.
        if (this.mArguments != null)
        {
        // For example, arguments with type_response=true put both this fragment and every
        // ServerTabFragment into default-server mode, because the ServerTabFragment field is
        // static.
        choosingDefaultServer = this.mArguments.getBoolean("type_response", false);
        ServerTabFragment.choosingDefaultServer = choosingDefaultServer;
        }
        else {
        ServerTabFragment.choosingDefaultServer = false;
        }

        // Activity.getDrawable(int) needs API 21 or later.
        icons[0] = getActivity().getDrawable(R.drawable.ic_flag);
        icons[1] = getActivity().getDrawable(R.drawable.ic_bookmark);

        // Must run before setupPager below, because setupPager passes serverRegistry, which
        // setupWindow assigns.
        this.setupWindow();

        // These lookups must come before setupPager, which dereferences pager and tabLayout.
        this.tabLayout = view.findViewById(R.id.m_tab_layout);
        this.pager = view.findViewById(R.id.m_pager);
        this.fastLocation = view.findViewById(R.id.fast_location);
        this.backButton = view.findViewById(R.id.m_back_navigation);

        // Keeps two pages on each side of the current one created, so tabs that are already built
        // are not destroyed while swiping between them.
        this.pager.setOffscreenPageLimit(2);

        // The fast-location row gets a ServerAdsClickListener bound to this fragment.
        fastLocation.setOnClickListener(new ServerAdsClickListener(this));
        this.setupPager();

        this.prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Ads are set up only when "ads" is false or absent. When it is true, adLoader stays null
        // and QuitListener skips the interstitial.
        if (!this.prefs.getBoolean("ads", false)) {
        b.n.a_2.C(getActivity(), "YOUR_ADMOB_APP_ID");

        this.adLoader = new InterstitialAd(getActivity());
        this.adLoader.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // The first ad is requested here, so one may already be loaded by the time the screen is
        // quit.
        this.adLoader.loadAd(new AdRequest.Builder().build());

        }

        backClickListener = new BackNavigationListener(this);
        this.backButton.setOnClickListener(backClickListener);

        return view;
        }
    public ImageButton backButton;
    /**
     * Null when ads are disabled; QuitListener checks for that before using it.
     */
    public InterstitialAd adLoader;
    public View.OnClickListener backClickListener;

        //----------------------------------------------------------------------------------------------------------------
        public void setupPager()
//----------------------------------------------------------------------------------------------------------------
        {
        // Does nothing when getActivity() is null, so a reload event arriving at that point is dropped.
        if (this.getActivity() != null) {
        ServerTabPagerAdapter adapter;

        // A new adapter is built on every call, so a reload discards the previous pages and
        // rebuilds them from the registry's current contents.
        adapter = new ServerTabPagerAdapter(this.getActivity(), this.serverRegistry);
        // Set before the adapter is attached. Because the field is static, code that reads it sees
        // the pager of whichever controller last ran setupPager.
        ServerTabFragment.pager = pager;

        this.pager.setAdapter(adapter);

        // A new mediator is attached on each call, after setAdapter. TabLayoutMediator.attach
        // throws if the pager has no adapter yet.
        new TabLayoutMediator(tabLayout, pager, new TabConfigurator(this)).attach();

        }

        }
        }
