package resources;

/**
 * The app's resource ids under the name the ButterKnife bindings import.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class ViewIds extends com.gardenor.international.R.id {
    }
}
