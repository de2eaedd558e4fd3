/*
 * Wraps a JDBC connection held by the pool; the package-private field and constructor let only
 * this package create it and reach the raw connection.
 */
package tangram.services;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Соединение с БД из пула
 */
public final class SqlConnection {

    final Connection connection;

    SqlConnection(Connection connection) {
        this.connection = connection;
    }

    public PreparedStatement prepareStatement(String sql) throws SQLException {
        return connection.prepareStatement(sql);
    }

    /** Закрыть, не бросая ошибок */
    public void closeSafe(Statement st) {
        try {
            // Any Exception is swallowed here, including one from a null statement.
            st.close();
        } catch (Exception e) {
        }
    }
}
