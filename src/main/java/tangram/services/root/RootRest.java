/*
 * Serves the application's root REST resource with three GET endpoints: an HTML about page, an XML
 * system-info record and a ping. The about page collects the version, an optional system-info
 * block, a fixed service list and the client lists into a map and renders it through the
 * root_index.html FreeMarker template. The info endpoint opens a connection, checks the client and
 * password, reads the database SYSDATE, fills an Info object, then closes the statement and, in
 * finally, the connection. Any failure in the endpoints is rethrown as a WebApplicationException
 * built by restException.
 */
package tangram.services.root;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;

import tangram.services.App;
import tangram.services.AppInfo;
import tangram.services.Config;
import tangram.services.ConnectionPool;
import tangram.services.FreeMarker;
import tangram.services.Rest;
import tangram.services.SqlConnection;
import tangram.services.root.data.Info;
import tangram.services.root.data.Success;

/**
 * Основной сервис для проверки доступности Tangram Services
 */
@Path("")
public final class RootRest extends Rest {
    
    
    
    /** HTML-страница с информацией о приложении, списком сервисов и клиентов */
    @GET
    @Path("")
    @Produces ("text/html")
    public String about(@QueryParam("sysinfo") String sysinfo) throws WebApplicationException {        
        try {            
            HashMap<String, Object> data = new HashMap<>(6);  
            
            data.put("application", AppInfo.APPLICATION_VERSION);  
            data.put("build", AppInfo.BUILD);  
            
            // Only the parameter's presence matters: any value adds the block. Its newlines become
            // <br> so the lines stay separate in the HTML page.
            if (sysinfo!=null) {       
                data.put("sysinfo", App.getSysInfo().replace("\n", "<br>"));  
            }

            // The service list and the four client lists are handed to the template under these
            // keys.
            data.put("listApi", getApiFtlList());
            data.put("clientsSys", App.getAccess().getClientSysFtlList());
            data.put("clientsApi", App.getAccess().getClientApiFtlList());
            data.put("clientsPckasa", App.getAccess().getClientPckasaFtlList());
            data.put("clientsCollector", App.getAccess().getClientCollectorFtlList());
            
            return FreeMarker.getHtml("root_index.html", data);
        } catch (Throwable e) {
            throw restException(e);
        }
    }
   

    /** Получить системную информацию */
    @GET
    @Path("info")
    @Produces("application/xml")
    public Info info(@QueryParam("client") String client, @QueryParam("pswd") String pswd) throws WebApplicationException {        
        SqlConnection connection = null;
        try {            
            connection = getConnection();
            // The client and password are checked on the same connection before any query runs, so
            // a rejected client reaches the catch without touching SYSDATE.
            clientEos(client, pswd, connection);
            PreparedStatement st = connection.prepareStatement("SELECT SYSDATE FROM DUAL");
            ResultSet rs = st.executeQuery();
            // The result of next() is not checked, because a SELECT from DUAL returns a single
            // row.
            rs.next();

            Info info = new Info();
            
            info.servicesVersion = AppInfo.VERSION;
            // Both times are returned so the service clock and the database clock can be compared;
            // rs.getTimestamp(1) reads the database time with the time of day.
            info.servicesTime = new Date();

            Config config = App.getConfig();
            ConnectionPool pool = App.getConnectionPool();   

            info.oracleHost = config.getHost();
            info.oracleVersion = pool.getServerVersion();
            info.oracleTime = rs.getTimestamp(1);
            info.schemaVersion = pool.loadVersionSchemaEosSafe(connection);
            // With an own food schema both names are joined, for example "A; B". Otherwise only
            // the EOS schema name is returned.
            info.schemaNames = config.isSchemaFoodOwn() ? config.getSchemaEos() + "; " + config.getSchemaFood() : config.getSchemaEos();
            
            // Only the statement is closed here. The connection is left to the finally block.
            connection.closeSafe(st);
            
            return info;                                    
        } catch (Throwable e) {
            // The connection is passed along so restException can use it while building the error.
            throw restException(e, connection);
        } finally {
            // Runs on success and on failure. The connection is still null here when getConnection
            // itself failed.
            closeConnenction(connection);
        }
    }
    
    
    /** Простой пинг для проверки готовности получения услуг */
    @GET
    @Path("ping")
    @Produces("application/xml")
    public Success ping() throws WebApplicationException {        
        try {                                    
            // Returns the same constant on every call, so a response shows only that the service
            // is reachable.
            return Success.SUCESS;                                    
        } catch (Throwable e) {
            throw restException(e);
        } 
    }
    
    
    /** Получить список сервисов */
    private List<HashMap> getApiFtlList() {
        // Five services are listed in a fixed order.
        List<HashMap> apis = new ArrayList<>();  
        
        apis.add(createApiFtl("FILES"));  
        apis.add(createApiFtl("EOS"));
        apis.add(createApiFtl("FOOD"));
        apis.add(createApiFtl("VENDING"));  
        apis.add(createApiFtl("COLLECTOR"));
        
        return apis;
    }    
    
    
    /**
     * Создать описание шаблона FreeMarker для сервиса (URL +  наименование)
     * @param name Наименование сервиса. 
     */
    private HashMap<String, Object> createApiFtl(String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        // The URL segment is the lowercased name, so "VENDING" gives "vending". toLowerCase() uses
        // the default locale.
        map.put("url", name.toLowerCase());
        return map;
    }
    
}
