package contract;

import h5.H5Document;

/**
 * The screen that shows the classroom's H5 courseware (H5Fragment), told by H5Presenter how the
 * document loads.
 */
public interface H5View {
    void h5Init(H5Document h5Document);

    void h5LoadFinished();

    void h5LoadError(String msg);
}
