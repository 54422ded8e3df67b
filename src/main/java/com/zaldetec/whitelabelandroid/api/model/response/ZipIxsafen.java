/*
 * Public, mutable pair of a token string and a Nationality list, set by the constructor and
 * reassignable afterwards.
 */
package com.zaldetec.whitelabelandroid.api.model.response;

import com.zaldetec.whitelabelandroid.data.pojo.Nationality;

import java.util.List;

public class ZipIxsafen {
    public String token;
    public List<Nationality> list;

    public ZipIxsafen(String token, List<Nationality> list) {
        this.token = token;
        this.list = list;
    }
}
