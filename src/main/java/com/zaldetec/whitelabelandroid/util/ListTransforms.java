/*
 * Minimal map and filter helpers over lists, built on two single-method interfaces that can be
 * passed as lambdas.
 */
package com.zaldetec.whitelabelandroid.util;

import java.util.ArrayList;
import java.util.List;

public class ListTransforms {
    public interface Condition<T>{
        boolean matches(T value);
    }

    public interface Mapper<T,K>{
        K apply(T value);
    }
    public static <T, K> List<K> map(List<T> inputList, Mapper<T, K> lambdaDirect){
        // Both helpers return a new ArrayList in input order and leave the input list unchanged.
        List<K> resultList = new ArrayList<>();
        for(T item : inputList){
            resultList.add(lambdaDirect.apply(item));
        }
        return resultList;
    }

    public static <T> List<T> filter(List<T> input, Condition<T> filter){
        List<T> outList = new ArrayList<>();
        for(T item : input){
            if(filter.matches(item)){
                outList.add(item);
            }
        }
        return outList;
    }
}
