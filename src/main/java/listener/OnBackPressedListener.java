package listener;

/**
 * A page inside an activity that handles the back key itself; the hosting activity hands the
 * back press to it instead of closing.
 */
public interface OnBackPressedListener {
    void onBackPressed();
}
