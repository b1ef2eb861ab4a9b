/*
 * RecyclerView holder for one server row. The constructor fixes the adapter that created the row
 * and leaves the header, description, icon, premium badge and row fields null. Code that binds the
 * row has to assign those views before they are used.
 */
package com.free.vpn.ninja.application.serverManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

//====================================================================================================================
public class ServerViewHolder extends RecyclerView.ViewHolder
//====================================================================================================================
        {
        /**
         * One server row. adapter is the serverListAdapter that created it, which the row click
         * listener reads.
         */
        public final serverListAdapter adapter;
        /**
         * Null after construction; the constructor does not look these views up.
         */
        public TextView header;
        public TextView description;
        public ImageView icon;
        public ImageView premiumBadge;
        public LinearLayout row;

        //----------------------------------------------------------------------------------------------------------------
        public ServerViewHolder(View view, serverListAdapter adapter)
//----------------------------------------------------------------------------------------------------------------
        {
        // super stores view as itemView, the view RecyclerView recycles and positions for this
        // holder.
        super(view);
        this.adapter = adapter;
        }
        }
