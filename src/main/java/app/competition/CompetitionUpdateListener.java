/*
 * Callback contract for competition updates: one method receives a catalog map plus one changed
 * item, the other a single paper bean.
 */
package app.competition;

import com.gardenor.competition.bean.CompetitionCatalogBean;
import com.gardenor.competition.bean.CompetitionPaperBean;

import java.util.HashMap;

public interface CompetitionUpdateListener {

    void onUpdateTarget(HashMap<String, CompetitionCatalogBean> targetMap, CompetitionCatalogBean   itemBean);

    void onUpdatePaper(CompetitionPaperBean bean);
}
