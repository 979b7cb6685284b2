package com.gallatec.qualera;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import appserver.AppServer;
import unnamed.AppConfig;

/**
 * The host as a device has it: a connected network with internet access, and the app's server
 * (the stand-in in stubs/java/appserver) on a free port of this machine.
 */
final class ServerHost {

    private ServerHost() {
    }

    /** Starts the stand-in on a free port and points app.host at it. */
    static AppServer start() throws IOException {
        AppServer server = new AppServer().start(0);
        point(server.port());
        return server;
    }

    /** A server that cannot be reached: app.host names a port where nothing listens. */
    static void unreachable() throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        point(port);
    }

    /** Sets app.host before AppConfig reads it, and AppConfig's copy if it already has. */
    static void point(int port) {
        System.setProperty("app.host", "http://127.0.0.1:" + port + "/");
        AppConfig.appHost = System.getProperty("app.host");
        connect();
    }

    /** Robolectric's default network lacks the INTERNET capability that a device's network has. */
    static void connect() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }
}
