/*
 * Passes each request for a page of treasure records straight to this presenter's own
 * TreasureRecordModel, together with the presenter's view that receives the loaded page; the page
 * number is not checked here.
 */
package presenter;

import android.content.Context;

import com.gardenor.basiclib.baseui.mvp.BasePresenter;
import com.gardenor.course.magic.model.TreasureRecordModel;
import com.gardenor.course.magic.view.TreasureRecordView;

/**
 * 宝藏记录：按页加载
 */
public class TreasureRecordPresenter extends BasePresenter<TreasureRecordView> {

    private final TreasureRecordModel model = new TreasureRecordModel();

    public TreasureRecordPresenter(Context context) {
        super(context);
    }

    public void loadRecords(int page) {
        model.getData(mView, page);
    }
}
