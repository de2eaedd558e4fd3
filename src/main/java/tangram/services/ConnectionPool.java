/*
 * Hands out database connections, reusing released ones from a concurrent queue and opening new
 * ones through DriverManager when the queue is empty. Callers must pass each connection back to
 * release to make it reusable.
 */
package tangram.services;

import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Пул соединений с БД
 */
public final class ConnectionPool {

    private final Config config;
    private final Queue<SqlConnection> free = new ConcurrentLinkedQueue<>();

    public ConnectionPool(Config config) {
        this.config = config;
    }

    /** Свободное соединение или новое */
    public SqlConnection getConnection() throws SQLException {
        SqlConnection connection = free.poll();
        return connection != null ? connection : new SqlConnection(DriverManager.getConnection(
                config.getProperty("db.url"), config.getProperty("db.user"), config.getProperty("db.password")));
    }

    public void release(SqlConnection connection) {
        free.add(connection);
    }

    /** Версия сервера БД */
    public String getServerVersion() throws SQLException {
        SqlConnection connection = getConnection();
        try {
            // The finally block returns the connection to the pool even when reading metadata
            // fails.
            return connection.connection.getMetaData().getDatabaseProductVersion();
        } finally {
            release(connection);
        }
    }

    /** Версия схемы EOS, при ошибке null */
    public String loadVersionSchemaEosSafe(SqlConnection connection) {
        // Uses the caller's connection and leaves releasing it to the caller; the schema name
        // comes from schema.eos.
        try (PreparedStatement st = connection.prepareStatement("SELECT VERSION FROM " + config.getSchemaEos() + ".VERSION_SCHEMA");
                ResultSet rs = st.executeQuery()) {
            // Only the first row is read; an empty table gives null, as does any SQLException
            // below.
            return rs.next() ? rs.getString(1) : null;
        } catch (SQLException e) {
            return null;
        }
    }
}
