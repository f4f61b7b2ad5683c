/*
 * Retrofit interface for picture-book endpoints under gkids/class: five GET queries and one POST
 * upload, each returning an RxJava Observable that emits the parsed body. Query parameter names
 * are sent exactly as annotated, mixing snake_case with camelCase such as eventStartTime.
 */
package ai.selnetix.kid.data;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * Retrofit requests of picture books and their levels, as NetworkApi makes them.
 */
public interface ClassService {

    @GET("gkids/class/getDalteNix")
    Observable<DalteNix> getDalteNix(@Query("book_id") String book_id, @Query("level_id") String level_id);

    /**
     * page and capacity select one page of the list; type is an int filter whose values are not
     * defined here.
     */
    @GET("gkids/class/getPictureBooks")
    Observable<PictureBooks> getPictureBooks(@Query("start_time") String start_time, @Query("page") int page, @Query("capacity") int capacity, @Query("type") int type);

    @GET("gkids/class/getPictureByLevel")
    Observable<PictureByLevelRsp> getPictureByLevel(@Query("level") String level, @Query("page") int page, @Query("capacity") int capacity, @Query("type") int type);

    /**
     * History comes back as a bare list instead of a wrapper object, so the converter must parse a
     * JSON array.
     */
    @GET("gkids/class/getPictureHistory")
    Observable<List<PictureBooks.PictureBooksBean>> getPictureHistory(@Query("eventStartTime") String eventStartTime, @Query("page") int page, @Query("capacity") int capacity);

    @GET("gkids/class/getPictureLevels")
    Observable<List<PictureLevel>> getPictureLevels();

    /**
     * DalteNixRecorder is serialized as the request body by whichever converter Retrofit is built
     * with.
     */
    @POST("gkids/class/uploadPictureResult")
    Observable<PictureRecordRsp> uploadPictureResult(@Body DalteNixRecorder dalteNixRecorder);
}
