/*
 * Declares one GET call that returns brdndm.json as a raw, unparsed body.
 */
package com.brinero.whtstrackerpro;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RetrofitInterface {
    @GET("brdndm.json")
    Call<ResponseBody> getJson();

}
