/*
 * Holds the event listener given by its creator; settingController passes a BackPressListener. The
 * activity argument is accepted but not stored, so the object keeps no reference to it.
 */
package com.free.vpn.ninja.application.settingManager;

import androidx.fragment.app.FragmentActivity;

import app.connection.view.EventHandler;

//====================================================================================================================
public class settingModel
//====================================================================================================================
        {
        public EventHandler listener;

        //----------------------------------------------------------------------------------------------------------------
        public settingModel(final FragmentActivity context, final EventHandler listener)
//----------------------------------------------------------------------------------------------------------------
        {
        // The field is public and assigned only here.
        this.listener = listener;
        }
        }
