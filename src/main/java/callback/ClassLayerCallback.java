package callback;

/**
 * Action codes of the classroom layer (ClassLayerView), received as onLayerAction.
 */
public interface ClassLayerCallback extends BottomBarCallback {

    void onLayerAction(int action);

    @Override
    default void onAction(int code) {
        onLayerAction(code);
    }
}
