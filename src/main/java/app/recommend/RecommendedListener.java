/*
 * Single-method callback contract that delivers one AbsHomeRecommendedBaseBean instance to an
 * implementer.
 */
package app.recommend;

import com.gardenor.course.bean.AbsHomeRecommendedBaseBean;

public interface RecommendedListener {

    /**
     * 接收首页推荐课程数据
     */
    void onRecommendedLoaded(AbsHomeRecommendedBaseBean absHomeRecommendedBaseBean);

}
