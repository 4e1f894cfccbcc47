/*
 * Builds a new Retrofit client on the current BASE_URL on every call, so a change to the field
 * applies from the next getClient onward.
 */
package com.brinero.whtstrackerpro;

import retrofit2.Retrofit;

public class RetrofitModel {

    /**
     * Where brdndm.json is fetched from; a run or test may point it elsewhere before a request.
     */
    public static String BASE_URL = "https://config.example/";

    public static Retrofit getClient() {
        return new Retrofit.Builder().baseUrl(BASE_URL).build();
    }
}
