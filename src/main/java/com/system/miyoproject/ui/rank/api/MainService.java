/*
 * Hands out a Retrofit proxy for the ranking endpoints. Each getService call builds a new proxy
 * and overwrites the static field.
 */
package com.system.miyoproject.ui.rank.api;

import com.system.miyoproject.api.base.BaseApi;
import com.system.miyoproject.ui.rank.api.service.ApiService;

public class MainService {

    private static ApiService service;


    public static ApiService getService() {
        service = BaseApi.retrofit().create(ApiService.class);
        return service;
    }
}
