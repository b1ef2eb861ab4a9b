/*
 * RecyclerView adapter for a list of server rows. The constructor hides the pager, sets its
 * background colour, keeps the supplied list as initialServers, leaves servers empty and starts a
 * ServerListLoaderThread that is given this adapter. onCreateViewHolder inflates server_row_view.
 * onBindViewHolder looks up each row's views, sets the name and count text, chooses a flag or
 * thunder icon, decides whether the premium badge shows, and attaches a ServerSelectClickListener.
 * getItemCount reports the size of servers, so rows appear only once servers is filled.
 */
package com.free.vpn.ninja.application.serverManager;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.Fragment;

import com.anchorfree.partner.api.data.Country;
import c.g.e.t.f0.h_2;

import app.components.AppComponents;
import app.server.ui.ServerItem;
import app.server.ui.ServerListLoaderThread;
import app.server.ui.ServerSelectClickListener;

import com.free.vpn.ninja.R;
import com.free.vpn.ninja.application.homeManager.homeController;
import com.free.vpn.ninja.application.proxyManager.proxyController;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

//====================================================================================================================
public class serverListAdapter extends RecyclerView.Adapter
//====================================================================================================================
        {
        /**
         * Rows actually displayed. It is empty after construction, and both getItemCount and
         * onBindViewHolder read it.
         */
        public ArrayList<ServerItem> servers = new ArrayList<>();
        public Fragment hostFragment;
        public boolean loading;
        /**
         * True when the list picks the default server (opened from settings). This is static, so
         * the flag of the most recently constructed adapter applies to
         * every instance.
         */
        public static boolean choosingDefaultServer;
        public ViewPager2 pager;
        public homeController home;
        /**
         * The list passed to the constructor, stored as given; servers does not receive its items
         * here.
         */
        public ArrayList<ServerItem> initialServers;
        public SharedPreferences prefs;

        //----------------------------------------------------------------------------------------------------------------
        public serverListAdapter( final Fragment fragment, final ArrayList<ServerItem> servers, ViewPager2 pager, boolean choosingDefaultServer )
//----------------------------------------------------------------------------------------------------------------
        {
        this.hostFragment = fragment;
        this.loading = false;
        this.pager = pager;
        this.pager.setVisibility(View.INVISIBLE);
        this.pager.setBackgroundColor(Color.parseColor("#1b1b26"));
        this.initialServers = servers;
        // For example, building an adapter with false after one built with true switches the
        // earlier adapter back to false as well.
        serverListAdapter.choosingDefaultServer = choosingDefaultServer;

        this.home = AppComponents.instance.home;
        // home is used as the preferences Context, so AppComponents.instance.home must be set
        // before any adapter is created.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.home);

        // start with an empty list
        ArrayList<ServerItem> tempServers = new ArrayList<>();

        // Clearing and then adding an empty list leaves servers empty; initialServers is not
        // copied in.
        this.servers.clear();
        this.servers.addAll(tempServers);

        this.pager.setVisibility(View.INVISIBLE);
        // The thread receives the adapter itself, so through its public fields it can reach
        // servers, pager and initialServers.
        ServerListLoaderThread loader = new ServerListLoaderThread( this );
        loader.start();
        }

        //----------------------------------------------------------------------------------------------------------------
        @Override public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
//----------------------------------------------------------------------------------------------------------------
        {
        // viewType is ignored, so every row uses the same layout.
        return inflateRow(parent);
        }

        //----------------------------------------------------------------------------------------------------------------
        public ServerViewHolder inflateRow(ViewGroup parent)
//----------------------------------------------------------------------------------------------------------------
        {
        LayoutInflater inflater;
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it; RecyclerView attaches the row itself.
        inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.server_row_view, parent, false);
        return new ServerViewHolder(view, this);
        }

        //----------------------------------------------------------------------------------------------------------------
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
//----------------------------------------------------------------------------------------------------------------
        {
        // The cast holds because onCreateViewHolder only ever creates ServerViewHolder instances.
        final ServerViewHolder serverViewHolder = (ServerViewHolder) holder;
        // position must lie within servers; RecyclerView only binds positions below getItemCount.
        final ServerItem item = servers.get(position);

        this.prefs.getBoolean("ads", false);

        // Views are looked up again on each bind and stored in the holder, so recycled holders are
        // refreshed every time.
        serverViewHolder.header = serverViewHolder.itemView.findViewById(R.id.header);
        serverViewHolder.description = serverViewHolder.itemView.findViewById(R.id.description);
        serverViewHolder.icon = serverViewHolder.itemView.findViewById(R.id.icon);
        serverViewHolder.premiumBadge = serverViewHolder.itemView.findViewById(R.id.premium);
        ImageView selected = serverViewHolder.itemView.findViewById(R.drawable.ic_check);
        serverViewHolder.row = serverViewHolder.itemView.findViewById(R.id.server);

        serverViewHolder.header.setText(item.displayName);
        serverViewHolder.description.setText(item.serverCount);

        // the selection is compared but not shown
        Country server = item.server;
        if ( server != null ) {
        server.getCountry().equals(proxyController.instance.getServerName());
        } else {
        proxyController proxy = proxyController.instance;
        if (!proxy.getServerName().equals("")) {
        proxy.getServerName().equals("optimal_server");
        }
        }

        // A null server marks a row with no country. It gets the thunder icon and never shows the
        // badge.
        if ( item.server != null)
                {

                serverViewHolder.icon.setImageDrawable(h_2.m(this.hostFragment.getActivity(), item.server.getCountry()));

                // A server whose country code is one of these seven codes never shows the premium
                // badge. Any other server shows it unless "ads" is true.
                if (item.server.getCountry().equals("gb") || item.server.getCountry().equals("ch") || item.server.getCountry().equals("no")
                || item.server.getCountry().equals("jp") || item.server.getCountry().equals("ie")
                || item.server.getCountry().equals("de") || item.server.getCountry().equals("us")) {
                // Set explicitly because a recycled row may still show the badge from a previous
                // item.
                serverViewHolder.premiumBadge.setVisibility(View.GONE);
                } else {
                // For example, "fr" with "ads" false or absent shows the badge, while "fr" with
                // "ads" true hides it.
                serverViewHolder.premiumBadge.setVisibility(View.VISIBLE);
                if (this.prefs.getBoolean("ads", false)) {
                serverViewHolder.premiumBadge.setVisibility(View.GONE);
                }
                }


                }
                else
                {
                // For a row without a server, the thunder drawable is parsed from its XML resource
                // on every bind.
                Resources res = hostFragment.getResources();
                // try-with-resources closes the XmlResourceParser whether or not parsing succeeds.
                try (XmlResourceParser parser = res.getXml(R.drawable.ic_thunder)) {
                Drawable thunderImage = Drawable.createFromXml(res, parser);

                serverViewHolder.icon.setImageDrawable(thunderImage);
                serverViewHolder.premiumBadge.setVisibility(View.GONE);

                } catch (IOException | XmlPullParserException e) {
                // On a parse failure the stack trace is printed, and the icon and badge keep
                // whatever a recycled row last showed.
                e.printStackTrace();
                }
                }

        // A new listener is created on every bind and tied to this row's item, replacing any
        // listener left from a previous item on a recycled row.
        serverViewHolder.row.setOnClickListener(new ServerSelectClickListener( serverViewHolder, item ));
        }

        //----------------------------------------------------------------------------------------------------------------
        @Override
        public int getItemCount()
//----------------------------------------------------------------------------------------------------------------
        {
        // Stays zero until servers is filled, so no rows are bound while the list is empty.
        return this.servers.size();
        }

        }
