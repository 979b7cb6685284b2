// Stand-in for Firebase Messaging's component registrar: only the factory the app's component calls; messaging is not rebuilt, so it hands back the stand-in instance.
package com.google.firebase.messaging;

import unnamed.QualifiedType;
import unnamed.a;

public class FirebaseMessagingRegistrar {
    /** The FirebaseMessaging component, from the container (the transport factory qualifier is not used here). */
    public static Object a(QualifiedType transportFactory, a container) {
        return FirebaseMessaging.getInstance();
    }
}
