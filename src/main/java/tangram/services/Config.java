/*
 * Reads settings from the tangram resource bundle on the classpath; a missing key makes getString
 * throw MissingResourceException rather than return null.
 */
package tangram.services;

import java.util.ResourceBundle;

/**
 * Настройки из tangram.properties
 */
public final class Config {

    private final ResourceBundle settings = ResourceBundle.getBundle("tangram");

    public String getProperty(String name) {
        return settings.getString(name);
    }

    /** Хост БД */
    public String getHost() {
        return getProperty("db.host");
    }

    public String getSchemaEos() {
        return getProperty("schema.eos");
    }

    public String getSchemaFood() {
        return getProperty("schema.food");
    }

    /** Схема FOOD своя */
    public boolean isSchemaFoodOwn() {
        // Only "true", in any letter case, gives true.
        return Boolean.parseBoolean(getProperty("schema.food.own"));
    }
}
