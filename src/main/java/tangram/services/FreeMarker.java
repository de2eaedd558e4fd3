/*
 * Renders FreeMarker templates loaded from the classpath root into a string, using one static
 * Configuration shared by all calls.
 */
package tangram.services;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;

/**
 * Шаблоны FreeMarker из classpath
 */
public final class FreeMarker {

    private static final Configuration CONFIG = new Configuration(Configuration.VERSION_2_3_34);

    static {
        CONFIG.setClassForTemplateLoading(FreeMarker.class, "/");
    }

    public static String getHtml(String templateName, Map<String, Object> data) throws IOException, TemplateException {
        StringWriter out = new StringWriter();
        // The template is looked up by name relative to the classpath root, and the output is
        // collected in memory.
        CONFIG.getTemplate(templateName).process(data, out);
        return out.toString();
    }
}
