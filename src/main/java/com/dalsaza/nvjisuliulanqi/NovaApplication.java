package com.dalsaza.nvjisuliulanqi;

import android.app.Application;

import app.download.ActionHandler;

import com.brivatec.gremorelib.fk.manager.FkManager;
import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;

import settings.SettingsManager;
import store.BrowserStore;

/**
 * Creates the database and fills the store once, before any screen reads them: BrowserStore and
 * ActionHandler's kind 0 instance (context in value, database in target) hold the same two objects.
 * The privacy lock counts as locked again in each new run. Then the ad layer is set up.
 */
public class NovaApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        NovaDatabase database = NovaDatabase.create(this);
        BrowserStore store = BrowserStore.getInstance();
        store.context = this;
        store.database = database;
        ActionHandler handler = new ActionHandler(0, this, database);
        handler.database = database;
        ActionHandler.instance = handler;
        SettingsManager.getInstance().setUnlocked(this, false);
        FkManager.init(this);
    }
}
