// Stand-in for Firebase's datatransport registrar: only its three component factories the app calls.
package com.google.firebase.datatransport;

import android.content.Context;

import unnamed.TransportDestinations;
import unnamed.TransportHub;
import unnamed.a;

public final class TransportRegistrar {

    public static TransportHub.Factory a(a container) {
        return newFactory(container);
    }

    public static TransportHub.Factory b(a container) {
        return newFactory(container);
    }

    public static TransportHub.Factory c(a container) {
        return newFactory(container);
    }

    // Each factory starts the runtime with the container's context and sends to the default destination.
    private static TransportHub.Factory newFactory(a container) {
        TransportHub.initialize((Context) container.c(Context.class));
        return TransportHub.getInstance().newFactory(TransportDestinations.DEFAULT);
    }
}
