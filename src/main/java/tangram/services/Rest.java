/*
 * Base for REST resources: turns failures into HTTP errors, borrows and returns pool connections
 * through App, and rejects clients outside the sys and api groups.
 */
package tangram.services;

import java.sql.SQLException;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

/**
 * Базовый класс REST-сервисов
 */
public abstract class Rest {

    /** WebApplicationException как есть, иное 500 */
    protected WebApplicationException restException(Throwable e) {
        // A WebApplicationException keeps its own status; anything else becomes 500 with the
        // exception message as the body.
        return e instanceof WebApplicationException ? (WebApplicationException) e
                : new WebApplicationException(e, Response.serverError().entity(e.getMessage()).build());
    }

    protected WebApplicationException restException(Throwable e, SqlConnection connection) {
        return restException(e);
    }

    protected SqlConnection getConnection() throws SQLException {
        return App.getConnectionPool().getConnection();
    }

    protected void closeConnenction(SqlConnection connection) {
        // Accepting null lets callers release in a finally block even when getConnection threw
        // before the variable was assigned.
        if (connection != null) {
            App.getConnectionPool().release(connection);
        }
    }

    /** Клиент sys или api, иначе 403 */
    protected void clientEos(String client, String pswd, SqlConnection connection) {
        if (!App.getAccess().isClientEos(client, pswd)) {
            throw new WebApplicationException(Response.Status.FORBIDDEN);
        }
    }
}
