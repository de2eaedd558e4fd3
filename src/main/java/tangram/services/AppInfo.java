package tangram.services;

import java.math.BigDecimal;

/**
 * Информация о версии приложения
 */
public final class AppInfo {
    
    /** Наименование приложения */
    public final static String APPLICATION_TITLE = "Tangram Services";
    
    /** Версия приложения */
    public final static BigDecimal VERSION = new BigDecimal("24.02");
    
    /** Дата и время сборки приложения */
    public final static String BUILD = "24.10.2024 09:28";
    
    /** Наименование и версия приложения */ 
    public final static String APPLICATION_VERSION = APPLICATION_TITLE + " " + VERSION;
    
    /** Наименование и версия приложения с датой сборки */ 
    public final static String APPLICATION_FULL = APPLICATION_TITLE + " " + VERSION + " (build " + BUILD + ")";
            
}
