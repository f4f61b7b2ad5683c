package modules;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The school page's module selections: module ids in order and the value chosen for each.
 */
public class ModuleManager {

    private static final ModuleManager INSTANCE = new ModuleManager();

    private final List<String> moduleIds = new ArrayList<>();
    private final Map<String, String> moduleValues = new HashMap<>();

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    public List<String> getModuleIds() {
        return moduleIds;
    }

    public String getModuleValue(String moduleId) {
        return moduleValues.get(moduleId);
    }
}
