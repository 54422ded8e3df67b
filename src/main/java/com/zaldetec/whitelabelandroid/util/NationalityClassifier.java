/*
 * Classifies a list of nationalities as EU, NON_EU or BOTH_WITH_EU from each entry's EU flag.
 */
package com.zaldetec.whitelabelandroid.util;

import com.zaldetec.whitelabelandroid.data.pojo.Nationality;

import java.util.List;

public class NationalityClassifier {

    public static RegionType classify(List<Nationality> nationalities){
        // The first entry seeds the result, so the list must be non-empty. The loop returns
        // BOTH_WITH_EU at the first entry whose flag differs from the first entry's: [EU, non-EU]
        // gives BOTH_WITH_EU, while [EU, EU] stays EU.
        RegionType type = classifySingle(nationalities.get(0));
        if(nationalities.size() == 1){
            return type;
        }
        for(Nationality nationality : nationalities){
                if(nationality.getEuropeanUnion()){
                    if(type == RegionType.NON_EU){
                        return RegionType.BOTH_WITH_EU;
                    }
                }else{
                    if(type == RegionType.EU){
                        return RegionType.BOTH_WITH_EU;
                    }
                }
            }

        return type;
    }

    private static RegionType classifySingle(Nationality nationality){
        return nationality.getEuropeanUnion()?RegionType.EU:RegionType.NON_EU;
    }
}
