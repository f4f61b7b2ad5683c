/*
 * Declares four moments endpoints as Retrofit calls whose Observables emit the decoded answer. The
 * relative paths resolve against the base url of the Retrofit instance that builds this interface.
 */
package ai.selnetix.kid.data;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit requests of the moments feed, as NetworkApi makes them.
 */
public interface MomentsService {

    @GET("moments/momentsAll")
    Observable<MomentsInfoRsp> momentsAll(@Query("page") int page, @Query("capacity") int capacity);

    /**
     * Like and dislike send the same body type; only the path differs.
     */
    @POST("moments/momentsDislike")
    Observable<MomentsLikeRsp> momentsDislike(@Body MomentsLikeReq momentsLikeReq);

    @POST("moments/momentsInfo")
    Observable<MomentsInfoRsp> momentsInfo(@Body MomentsInfoReq momentsInfoReq);

    @POST("moments/momentsLike")
    Observable<MomentsLikeRsp> momentsLike(@Body MomentsLikeReq momentsLikeReq);
}
