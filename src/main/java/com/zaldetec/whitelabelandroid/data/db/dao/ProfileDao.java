package com.zaldetec.whitelabelandroid.data.db.dao;

import com.zaldetec.whitelabelandroid.data.pojo.Nationality;
import com.zaldetec.whitelabelandroid.data.pojo.Profile;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * Access to the single stored profile and to the nationalities list.
 */
public interface ProfileDao {

    /**
     * Get the stored profile.
     */
    Flowable<Profile> getProfile();

    /**
     * Insert Profile
     */
    void insertProfile(Profile profile);

    /**
     * Insert nationalities
     */
    void insertNationalities(List<Nationality> nationalities);


    /**
     * @return all nationalities
     */
    Single<List<Nationality>> getNationalities();


    /**
     * Remove all entries in nationalities table
     */
    void clearNationalities();

    /**
     * Remove all entries in profile table
     */
    void clearProfile();

}
