package callback;

/**
 * Clicks from the classroom bars, title bars, layers and page turners, as action codes. The
 * rooms override whichever name they listen on; the others fall through to it
 * (onButtonClick/onEvent/onItemClick/onPageTurn/onStateChanged -> onAction -> onClick ->
 * onFunctionClick -> onViewClick).
 */
public interface BottomBarCallback {

    default void onAction(int code) {
        onClick(code);
    }

    default void onClick(int code) {
        onFunctionClick(code);
    }

    default void onFunctionClick(int functionId) {
        onViewClick(functionId);
    }

    default void onViewClick(int resId) {
    }

    default void onButtonClick(int code) {
        onAction(code);
    }

    default void onEvent(int code) {
        onAction(code);
    }

    default void onItemClick(int code) {
        onAction(code);
    }

    default void onPageTurn(int direction) {
        onAction(direction);
    }

    default void onStateChanged(int state) {
        onAction(state);
    }
}
