package com.zaldetec.whitelabelandroid.util;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JOSEObjectType;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import net.minidev.json.JSONObject;

import java.util.Date;

/**
 * Signs one claim with the stored RSA key (RS256): as a plain JWS for the stateless request
 * signature, and as a JWT for the action challenges.
 */
public class TokenUtils {

    /**
     * A compact JWS whose JSON payload holds the single claim, e.g. {"payload": "<request URL>"}.
     */
    public static String createJws(RSAKey key, String claim, String value) throws JOSEException {
        JSONObject payload = new JSONObject();
        payload.put(claim, value);
        JWSObject jws = new JWSObject(new JWSHeader.Builder(JWSAlgorithm.RS256).keyID(key.getKeyID()).build(), new Payload(payload));
        jws.sign(new RSASSASigner(key));
        return jws.serialize();
    }

    /**
     * A signed JWT carrying the claim, e.g. {"action": "<challenge action>"}, and its issue time.
     */
    public static String createJwt(RSAKey key, String claim, String value) throws JOSEException {
        JWTClaimsSet claims = new JWTClaimsSet.Builder().claim(claim, value).issueTime(new Date()).build();
        SignedJWT jwt = new SignedJWT(new JWSHeader.Builder(JWSAlgorithm.RS256).keyID(key.getKeyID()).type(JOSEObjectType.JWT).build(), claims);
        jwt.sign(new RSASSASigner(key));
        return jwt.serialize();
    }
}
