/*
 * Builds, from configuration, a map of client name to password for each of four fixed groups, then
 * checks passwords for the sys and api groups and lists client names for templates. The maps are
 * filled once in the constructor and only read afterward.
 */
package tangram.services;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Клиенты сервисов по группам
 */
public final class Access {

    /**
     * Group name to its clients; each of the four groups gets an entry, possibly empty.
     */
    private final Map<String, Map<String, String>> groups = new HashMap<>();

    /** Группа из настройки clients.группа=имя:пароль,... */
    public Access(Config config) {
        for (String group : new String[] {"sys", "api", "pckasa", "collector"}) {
            Map<String, String> clients = new LinkedHashMap<>();
            for (String client : config.getProperty("clients." + group).split(",")) {
                // Limit 2 keeps any later colons inside the password; an entry without a colon,
                // such as the single empty entry from a blank setting, is skipped. A repeated name
                // keeps its last password.
                String[] pair = client.split(":", 2);
                if (pair.length == 2) {
                    clients.put(pair[0], pair[1]);
                }
            }
            groups.put(group, clients);
        }
    }

    /** Клиент sys или api с верным паролем */
    public boolean isClientEos(String client, String pswd) {
        return pswd != null && (pswd.equals(groups.get("sys").get(client)) || pswd.equals(groups.get("api").get(client)));
    }

    private List<Map<String, String>> ftlList(String group) {
        return groups.get(group).keySet().stream().map(name -> Map.of("name", name)).collect(Collectors.toList());
    }

    public List<Map<String, String>> getClientSysFtlList() {
        return ftlList("sys");
    }

    public List<Map<String, String>> getClientApiFtlList() {
        return ftlList("api");
    }

    public List<Map<String, String>> getClientPckasaFtlList() {
        return ftlList("pckasa");
    }

    public List<Map<String, String>> getClientCollectorFtlList() {
        return ftlList("collector");
    }
}
