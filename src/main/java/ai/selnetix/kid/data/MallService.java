/*
 * Declares the mall calls for Retrofit under the mall/ path. POST methods send one body object and
 * GET methods send query parameters. Each returns an RxJava Observable, so a request is sent only
 * when something subscribes, and again on every new subscription.
 */
package ai.selnetix.kid.data;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit requests of the mall, as NetworkApi makes them.
 */
public interface MallService {

    @POST("mall/calculatePrice")
    Observable<CalculatePriceRsp> calculatePrice(@Body CalculatePriceReq calculatePriceReq);

    @POST("mall/createAndPay")
    Observable<CreateAndPayRsp> createAndPay(@Body CreateAndPayReq createAndPayReq);

    @POST("mall/getItemsInfo")
    Observable<ItemInfoRsp> getItemsInfo(@Body ItemInfoReq itemInfoReq);

    @GET("mall/getMallDeliveryInfo")
    Observable<MallDeliveryInfoRsp> getMallDeliveryInfo(@Query("sub_order_id") String sub_order_id);

    /**
     * i0 is an int and so is always sent, 0 included.
     */
    @GET("mall/getMallInfo")
    Observable<MallInfoRsp> getMallInfo(@Query("i0") int i0);

    @GET("mall/getMallOrder")
    Observable<MallOrderRsp> getMallOrder();

    @GET("mall/getStarRainHistory")
    Observable<StarRainHistoryRsp> getStarRainHistory();
}
