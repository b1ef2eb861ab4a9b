package com.free.vpn.ninja.application.settingManager;

import b.n.c.p;

import app.connection.view.EventHandler;

//====================================================================================================================
public class settingModel
//====================================================================================================================
        {
        /**
         * Holds the handler given by the owning controller. Only the listener is stored; the p
         * argument is not retained.
         */
        public EventHandler listener;

        //----------------------------------------------------------------------------------------------------------------
        public settingModel(final p context, final EventHandler listener)
//----------------------------------------------------------------------------------------------------------------
        {
        this.listener = listener;
        }
        }
