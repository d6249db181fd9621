package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

/**
 * Element type of ResponseGradeList; no code reads a member of it, so it holds none.
 */
public class ResponseGrade {
}
