package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

/**
 * Element type of ResponseClassListBySchoolID; no code reads a member of it, so it holds none.
 */
public class ResponseClassBySchoolID {
}
