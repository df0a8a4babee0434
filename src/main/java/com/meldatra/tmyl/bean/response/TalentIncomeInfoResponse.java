package com.meldatra.tmyl.bean.response;

/**
 * Income info of the price screen; the screen reads none of it.
 */
public class TalentIncomeInfoResponse {
}
