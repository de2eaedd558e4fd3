/*
 * Runs the root resource in Jersey's test container using a real App, so configuration, pool and
 * access are built from the tangram properties on the test classpath. Tests check the root page,
 * ping, and info with accepted and rejected credentials.
 */
package tangram.services.root;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.ws.rs.core.Application;

import org.glassfish.jersey.test.JerseyTest;
import org.junit.jupiter.api.Test;

import tangram.services.App;
import tangram.services.root.data.Info;

/**
 * Сервисы RootRest через App
 */
public class RootRestTest extends JerseyTest {

    @Override
    protected Application configure() {
        return new App();
    }

    @Test
    public void about() {
        String page = target().request().get(String.class);
        // The page must list client names such as admin and kasa and must not contain admin1.
        assertTrue(page.contains("Tangram Services 24.02") && page.contains("href=\"collector\"")
                && page.contains("admin<br>") && page.contains("kasa<br>") && !page.contains("admin1"), page);
        page = target().queryParam("sysinfo", "1").request().get(String.class);
        assertTrue(page.contains("(build 24.10.2024 09:28)<br>Java "), page);
    }

    @Test
    public void ping() {
        assertTrue(target("ping").request().get(String.class).endsWith("<success/>"));
    }

    @Test
    public void info() {
        Info info = target("info").queryParam("client", "api").queryParam("pswd", "api1").request().get(Info.class);
        assertEquals("24.02", info.schemaVersion);
        // The database time must be within 60000 ms, one minute, of the local clock.
        assertTrue(Math.abs(info.oracleTime.getTime() - System.currentTimeMillis()) < 60000);
        assertEquals(403, target("info").queryParam("client", "admin").queryParam("pswd", "api1").request().get().getStatus());
    }
}
