package com.evsalia.secretchat.view.adapter;

/**
 * Point records show as coin records do: description, time and amount per row.
 */
public class IntegralDetailAdapter extends IncomeExpendAdapter {
}
