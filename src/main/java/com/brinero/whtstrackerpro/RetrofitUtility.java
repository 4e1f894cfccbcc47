/*
 * Builds a RetrofitInterface implementation from whatever client RetrofitModel.getClient returns,
 * on every call.
 */
package com.brinero.whtstrackerpro;

public class RetrofitUtility {

    private RetrofitUtility() {
    }

    public static RetrofitInterface getAPIService() {
        return RetrofitModel.getClient().create(RetrofitInterface.class);
    }
}
