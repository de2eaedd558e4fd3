/*
 * JAXB root element for the info response; public fields carry the services and database versions,
 * times, host and schema names.
 */
package tangram.services.root.data;

import java.math.BigDecimal;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Версии и время сервисов и БД
 */
@XmlRootElement
public final class Info {
    public BigDecimal servicesVersion;
    public Date servicesTime;
    public String oracleHost;
    public String oracleVersion;
    public Date oracleTime;
    public String schemaVersion;
    public String schemaNames;
}
