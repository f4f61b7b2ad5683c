package ai.selnetix.kid.utils;

import com.gardenor.international.AppBuildConfig;

/**
 * The build's flavor and version name, as the Unity lessons send them: the app's own.
 */
public final class BuildConfigHelper {

    public static final String FLAVOR = AppBuildConfig.FLAVOR;
    public static final String VERSION_NAME = AppBuildConfig.VERSION_NAME;

    private BuildConfigHelper() {
    }
}
