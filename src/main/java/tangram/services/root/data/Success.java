/*
 * Empty JAXB root element; SUCESS is one shared instance.
 */
package tangram.services.root.data;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Ответ об успехе
 */
@XmlRootElement
public final class Success {

    public static final Success SUCESS = new Success();
}
