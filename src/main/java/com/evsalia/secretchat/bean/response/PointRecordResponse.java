package com.evsalia.secretchat.bean.response;

/**
 * Same shape as the coin records: the point total and a page of records.
 */
public class PointRecordResponse extends CoinRecordResponse {
}
