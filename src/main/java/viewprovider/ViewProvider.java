package viewprovider;

import android.view.View;

import fg.k_2;

public interface ViewProvider {
    @k_2
    View getView();
}
