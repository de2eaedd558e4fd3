/*
 * JAX-RS application that, when constructed, loads configuration, creates the connection pool and
 * client access, stores them in static fields for the static getters, and registers the root
 * resource. Each new App replaces these shared objects.
 */
package tangram.services;

import javax.ws.rs.ApplicationPath;

import org.glassfish.jersey.server.ResourceConfig;

import tangram.services.root.RootRest;

/**
 * Приложение JAX-RS
 */
@ApplicationPath("/")
public final class App extends ResourceConfig {

    private static Config config;
    private static ConnectionPool connectionPool;
    private static Access access;

    public App() {
        config = new Config();
        connectionPool = new ConnectionPool(config);
        access = new Access(config);
        register(RootRest.class);
    }

    public static Config getConfig() {
        return config;
    }

    public static ConnectionPool getConnectionPool() {
        return connectionPool;
    }

    public static Access getAccess() {
        return access;
    }

    /** Системная информация */
    public static String getSysInfo() {
        Runtime r = Runtime.getRuntime();
        // 1048576 bytes is one MB; integer division truncates, so 268435456 bytes shows as 256.
        return AppInfo.APPLICATION_FULL
                + "\nJava " + System.getProperty("java.version")
                + "\n" + System.getProperty("os.name") + " " + System.getProperty("os.version")
                + "\nMemory MB: " + r.totalMemory() / 1048576 + " of " + r.maxMemory() / 1048576;
    }
}
