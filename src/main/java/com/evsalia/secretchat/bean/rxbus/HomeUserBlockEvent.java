package com.evsalia.secretchat.bean.rxbus;

public class HomeUserBlockEvent {
}
