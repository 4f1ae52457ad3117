package com.google.android.gms.internal.measurement;

import android.app.Application;

import app.di.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import modules.AppContextModule;
import modules.AppModuleHolder;

import parcelables.NetworkModule;

/**
 * Supplies the application's singleton component to the Hilt application component manager. The
 * kind says which component: 12 is the one of the application.
 */
public final class SingletonComponentSupplier implements ComponentSupplier {
    public final Object owner;

    public final int kind;

    public SingletonComponentSupplier(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind != 12) {
            throw new AssertionError(kind);
        }
        // A new component on each call; ApplicationComponentManager asks once and keeps it.
        return new SingletonComponentImpl(new NetworkModule() {
        }, new p3_2(), new AppModuleHolder(), new AppContextModule((Application) owner));
    }
}
